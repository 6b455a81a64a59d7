/*
 * Banner page holder for drawable resource ids, stretched with FIT_XY to fill the view regardless
 * of aspect ratio.
 */
package com.selviro.brocast.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

public class IntegerBannerHolder implements Holder<Integer> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // data is unboxed here, so a null id throws NullPointerException.
        imageView.setImageResource(data);
    }
}
