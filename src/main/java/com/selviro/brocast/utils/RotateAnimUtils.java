/*
 * Plays a 100 ms half-turn rotation on an ImageView around its centre.
 */
package com.selviro.brocast.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 旋转Imageview的辅助类
 */
public class RotateAnimUtils {

    private RotateAnimUtils() {}

    /**
     * 箭头旋转：isOpen为true时从180°转到360°，否则从0°转到180°
     *
     * @param view   ImageView
     * @param isOpen 旋转方向的标记
     */
    public static void rotateArrow(ImageView view, boolean isOpen) {
        float rotateStart, rotateEnd;
        // Pivots come from the view's current size, so before layout both are 0 and the view turns
        // about its top-left corner.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;
        if (isOpen) {
            rotateStart = 180f;
            rotateEnd = 360f;
        } else {
            rotateStart = 0f;
            rotateEnd = 180f;
        }
        RotateAnimation anim = new RotateAnimation(rotateStart, rotateEnd, pivotX, pivotY);
        anim.setDuration(100);
        // fillAfter keeps the end angle after the animation finishes, so the arrow stays flipped.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }
}
