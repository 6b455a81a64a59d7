/*
 * Loads images into ImageViews through Glide. Most display methods share one gate: when
 * PrefsUtils.isNoImage or NetworkUtils.isWifiConnected returns true, Glide fetches the URL and
 * shows the default resource as a placeholder; otherwise the view gets only the default resource
 * and nothing is requested. The variants differ in scaling, size override and corner rounding. Two
 * methods block until they have a result, and the two listener-based methods skip the gate.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selviro.brocast.utils.transform.RoundTransformation;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * <p>
 * 同步以及异步加载图片的类，需异步加载图片时使用，若UI显示某一块时注意判断好显示与隐藏，
 * </p>
 */

public final class ImageLoader {
    /**
     * Every member is static; the throw stops instances from being built, even through reflection.
     */
    private ImageLoader() {
        throw new RuntimeException("ImageLoader cannot be initialized!");
    }

    // 图片加载方法与工具
    public static void displayImage(final Context context, String url, final ImageView imageView,
                                    int defaultResource) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            // Glide first fits the bitmap inside the view with fitCenter, then FIT_XY stretches
            // the result to the view's full bounds.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(url).fitCenter().crossFade()
                    .placeholder(defaultResource).into(imageView);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    // 图片加载方法与工具
    public static void displayImageFitCenter(final Context context, String url, final ImageView imageView,
                                             int defaultResource) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            // The scale type is set before the load starts, so the view already uses FIT_CENTER
            // when the placeholder and the image are drawn.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(url).crossFade()
                    .placeholder(defaultResource).into(imageView);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    // 图片加载方法与工具
    public static void displayImageCropped(final Context context, String url, final ImageView imageView,
                                           int defaultResource) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            // The view's own scale type is left as it is; only the bitmap is center-cropped.
            Glide.with(context).load(url).centerCrop()
                    .crossFade().placeholder(defaultResource).into(imageView);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    /**
     * 同步获取bitmap
     *
     * @param context
     * @param url 资源地址
     * @return
     */
    public static Bitmap getBitmapSync(final Context context, String url) {
        // Stays null when the gate fails or when the load is interrupted or fails, so callers must
        // handle null.
        Bitmap bitmapSync = null;
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            try {
                // get() blocks the calling thread until the load completes, so this must run off
                // the main thread; Integer.MIN_VALUE for both sizes asks for the original
                // dimensions, and DiskCacheStrategy.ALL keeps both the source and the decoded
                // result on disk.
                bitmapSync = Glide.with(context).load(url).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
            } catch (InterruptedException e) {
                e.printStackTrace();
                bitmapSync = null;
            } catch (ExecutionException e) {
                e.printStackTrace();
                bitmapSync = null;
            }
        }
        return bitmapSync;
    }

    /**
     * 按类型显示变换后的图片
     * @param context
     * @param url
     * @param imageView
     * @param defaultResource
     * @param shape 类型
     */
    public static void displayRoundedImage(final Context context, String url, final ImageView imageView,
                                                int defaultResource, int shape) {

        // Shape 0 applies RoundTransformation after centerCrop, and shape 1 wraps the bitmap in a
        // RoundedBitmapDrawable; any other value returns without touching the view, not even to
        // set the placeholder.
        switch (shape) {
            case 0:
                if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
                    Glide.with(context).load(url).centerCrop()
                            .crossFade().placeholder(defaultResource).transform(new BitmapTransformation[]{new RoundTransformation(context)}).into(imageView);
                } else {
                    imageView.setImageResource(defaultResource);
                }
                return;
            case 1:
                if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
                    // asBitmap makes setResource receive a Bitmap to wrap, and this load is not
                    // animated.
                    Glide.with(context).load(url).asBitmap().centerCrop()
                            .dontAnimate().placeholder(defaultResource).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The superclass first sets the plain bitmap, which the rounded
                            // drawable then replaces; the radius of 20 is in pixels, so the
                            // visible rounding changes with screen density.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(20);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    });

                } else {
                    imageView.setImageResource(defaultResource);
                }
                return;
        }
    }

    /**
     * 显示ta加载图片
     * @param context
     * @param url
     * @param imageView
     * @param defaultResource
     */
    public static void displayImageDefault(final Context context, String url, final ImageView imageView,
                                           int defaultResource) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            Glide.with(context).load(url).fitCenter()
                    .crossFade().placeholder(defaultResource).into(imageView);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    /**
     * 使用指定的加载参数显示图片
     *
     * @param context       上下文
     * @param imageUrl      图片地址
     * @param imageView     图片容器
     * @param displayOption 加载参数
     */
    public static void displayImageWithOptions(final Context context, String imageUrl,
                                               final ImageView imageView, RequestListener displayOption) {
        // Bypasses the image gate and sets no placeholder; the listener receives Glide's success
        // and failure callbacks.
        Glide.with(context).load(imageUrl).fitCenter()
                .crossFade().listener(displayOption).into(imageView);
    }

    public static void displayImageWithOptionsFitCenter(final Context context, String imageUrl,
                                                        final ImageView imageView, RequestListener displayOption) {
        // Uses centerCrop, so the image fills the view and any overflow is cut off; like the
        // method above, it skips the gate and has no placeholder.
        Glide.with(context).load(imageUrl).centerCrop()
                .crossFade().listener(displayOption).into(imageView);
    }

    /**
     * 显示调整尺寸的图片
     * @param context
     * @param url
     * @param imageView
     * @param defaultResource
     * @param outWidth
     * @param outHeight  压缩尺寸
     */
    public static void displayResizedImage(final Context context, String url, final ImageView imageView,
                                           int defaultResource,int outWidth, int outHeight) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            // override replaces the view's measured size with outWidth by outHeight, and fitCenter
            // scales the image to fit within that box while keeping its aspect ratio.
            Glide.with(context).load(url).fitCenter()
                    .crossFade().override(outWidth,outHeight).placeholder(defaultResource).into(imageView);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    /**
     * 获取图片尺寸
     * @param context
     * @param url
     * @return  返回尺寸字符串
     */
    public static String getImageSize(final Context context, String url) throws InterruptedException, ExecutionException {
        File res = null;
        // Blocks until Glide has downloaded the original file into its cache and returns that
        // file; failures reach the caller as the declared exceptions.
        res = Glide.with(context)
                .load(url)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
        BitmapFactory.Options opts;
        opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels, so a 640 by 480 image yields "640*480".
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(res.getAbsolutePath(), opts);  //获取图片大小，不把图片读进内存当中
        return opts.outWidth + "*" + opts.outHeight;
    }
}
