/*
 * Sets a praise or collect button's icon, label and text colour from its on/off state. Icon
 * sources and the highlight colour come from UserInfoUtils, which reads the stored app logo
 * settings. DefIconFactory.getIconRes(2) supplies the placeholder icon that ImageLoader is given.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;

public class ButtonStateUtils {
    public final static int STATE_PRAISE = 0;
    public final static int STATE_COLLECT = 1;

    public static void applyPraiseOrCollectState(Context context, TextView v, ImageView image, int pc, int state) {
        // A pc value other than STATE_PRAISE or STATE_COLLECT matches no case, so the views are
        // left unchanged.
        switch (pc) {
            case STATE_PRAISE:
                // Only state 1 counts as checked; 0 or any other value draws the unchecked look.
                if (1 == state) {
                    ImageLoader.displayImageDefault(context, UserInfoUtils.getPraiseBgChecked(), image, DefIconFactory.getIconRes(2));
                    v.setText(R.string.tv_common_praise);
                    // The checked colour needs getAppColor to return a string Color.parseColor
                    // accepts, such as #RRGGBB, or parseColor throws IllegalArgumentException.
                    v.setTextColor(Color.parseColor(UserInfoUtils.getAppColor()));
                } else {
                    ImageLoader.displayImageDefault(context, UserInfoUtils.getPraiseBg(), image, DefIconFactory.getIconRes(2));
                    v.setText(R.string.tv_common_unpraise);
                    v.setTextColor(context.getResources().getColor(R.color.common_buttom_light_black));
                }
                break;
            case STATE_COLLECT:
                if (1 == state) {
                    ImageLoader.displayImageDefault(context, UserInfoUtils.getCollectBgChecked(), image, DefIconFactory.getIconRes(2));
                    v.setText(R.string.tv_common_collect);
                    v.setTextColor(Color.parseColor(UserInfoUtils.getAppColor()));
                } else {
                    ImageLoader.displayImageDefault(context, UserInfoUtils.getCollectBg(), image, DefIconFactory.getIconRes(2));
                    v.setText(R.string.tv_common_uncollect);
                    v.setTextColor(context.getResources().getColor(R.color.common_buttom_light_black));
                }
                break;
        }
    }

}
