/*
 * Maps a small index to one of four fixed resource ids (a mipmap, a drawable and two colors) used
 * as default images.
 */
package com.selviro.brocast.utils;

import com.selviro.brocast.R;

public class DefIconFactory {

    private static final int[] icons = {
            R.mipmap.ic_loading_avatar, R.drawable.no_img,
            R.color.common_background,R.color.translucent_white_0};


    private DefIconFactory() {
        throw new RuntimeException("DefIconFactory cannot be initialized!");
    }

    /**
     * Valid indexes are 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
     */
    public static int getIconRes(int index) {
        return icons[index];
    }

}
