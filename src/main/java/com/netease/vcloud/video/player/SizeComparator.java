/*
 * Orders CameraSize objects by pixel area (width times height), so an ascending sort puts the
 * smallest first.
 */
package com.netease.vcloud.video.player;

import com.netease.vcloud.video.camera.CameraSize;

import java.util.Comparator;

final class SizeComparator implements Comparator {
    @Override
    public int compare(Object oo, Object oo1) {
        CameraSize size = (CameraSize)oo;
        CameraSize size1 = (CameraSize)oo1;
        return compareArea(size, size1);
    }

    public int compareArea(CameraSize array, CameraSize another) {
        // Never returns 0. Equal areas give -1 in either argument order.
        return array.getWidth() * array.getHeight() > another.getWidth() * another.getHeight() ? 1 : -1;
    }
}
