/*
 * Banner page holder that shows an image source string through ImageLoader.
 */
package com.selviro.brocast.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;

/**
 * createView must run before UpdateUI, because UpdateUI loads into the ImageView saved here, so
 * one holder serves one view.
 */
public class BannerHolder implements Holder<String> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.displayImage(context,data, imageView, DefIconFactory.getIconRes(1));
    }
}
