package com.selviro.brocast.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selviro.brocast.utils.xrichtext.XRichText;

/**
 * 富文本显示：HTML转为带链接的文字，&lt;img&gt;图片在后台加载后按文字宽度显示
 */
public class RichTextHelper {

    private RichTextHelper() {
        throw new AssertionError();
    }

    public static void setRichText(Context context, final XRichText textView, final String html) {
        textView.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final ImageHolder holder = new ImageHolder();
                Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (width <= 0 || width > bitmap.getWidth() * 3) {
                            width = bitmap.getWidth();
                        }
                        int height = bitmap.getHeight() * width / bitmap.getWidth();
                        holder.image = new BitmapDrawable(textView.getResources(), bitmap);
                        holder.image.setBounds(0, 0, width, height);
                        holder.setBounds(0, 0, width, height);
                        // Setting the same text again lays the lines out around the new size.
                        textView.setText(textView.getText());
                    }
                });
                return holder;
            }
        }, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Stands in the text for a picture until it has loaded.
     */
    private static class ImageHolder extends BitmapDrawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
