/*
 * Banner page holder that scales images with FIT_CENTER and loads them with
 * ImageLoader.displayImageFitCenter.
 */
package com.selviro.brocast.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;

public class FitCenterBannerHolder implements Holder<String> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Relies on the imageView created in createView, and passes the icon resource
        // DefIconFactory.getIconRes(1) along to the loader.
        ImageLoader.displayImageFitCenter(context,data, imageView, DefIconFactory.getIconRes(1));
    }
}
