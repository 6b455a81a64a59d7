/*
 * Static helpers that convert camera size lists into the library's own size types and read camera
 * count and facing.
 */
package com.netease.vcloud.video.camera;

import android.hardware.Camera;

import com.netease.vcloud.video.player.VideoFormat;

import java.util.ArrayList;
import java.util.List;

public class CameraUtils {

    static List<CameraSize> toSizeList(List<Camera.Size> cameraSizes)
    {
        List<CameraSize> resultList = new ArrayList<>();
        // A null input list throws NullPointerException; an empty one gives an empty list.
        for(Camera.Size s : cameraSizes)
        {
            resultList.add(new CameraSize(s.width, s.height));
        }
        return resultList;
    }

    /**
     * Each array must hold at least two entries, read as width then height; a shorter one throws
     * ArrayIndexOutOfBoundsException.
     */
    static List<VideoFormat.Size> toFormatList(List<int[]> intSizes)
    {
        List<VideoFormat.Size> resultList = new ArrayList<>();
        for(int[] t : intSizes)
        {
            resultList.add(new VideoFormat.Size(t[0],t[1]));
        }
        return resultList;
    }


    public static int getCameraCount() {
        final int cameraCount = Camera.getNumberOfCameras();
        return cameraCount;
    }
    /*package*/ static boolean isFrontFacing(Camera.CameraInfo info)
    {
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
