/*
 * Picks a capture size by area and an fps range nearest a desired rate.
 */
package com.netease.vcloud.video.player;

import com.netease.vcloud.video.camera.CameraSize;

import java.util.Collections;
import java.util.List;

public class SizeSelector {

    public static CameraSize selectBestSize(List<CameraSize> sizes, int width, int height) {
        // Sorts the caller's list in place, smallest area first.
        Collections.sort(sizes, new SizeComparator());
        for (CameraSize size : sizes) {
            if (size.getWidth() >= width && size.getHeight() >= height) {
                return size;
            }
        }
        // No size covers both width and height, so the largest area is returned. An empty list
        // makes get(-1) throw.
        return sizes.get(sizes.size() - 1);
    }

    public static VideoFormat.Size selectClosestSize(List<VideoFormat.Size> list, int desired) {
        // Size values hold fps times 1000. For desired 30, [15000,30000] scores 15000 and
        // [30000,30000] scores 0. An empty list returns null.
        int expected = desired * 1000;
        VideoFormat.Size best = null;
        int diff = expected * 100;
        for (VideoFormat.Size size : list) {
            int temp = Math.abs(expected - size.width) + Math.abs(expected - size.height);
            if (temp < diff) {
                diff = temp;
                best = size;
            }
        }
        return best;
    }
}
