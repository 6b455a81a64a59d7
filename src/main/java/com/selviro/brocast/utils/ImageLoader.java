package com.selviro.brocast.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.f.f;
import com.bumptech.glide.l;
import com.bumptech.glide.load.resource.bitmap.e;
import com.selviro.brocast.utils.transform.RoundTransformation;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * <p>
 * 同步以及异步加载图片的类，需异步加载图片时使用，若UI显示某一块时注意判断好显示与隐藏，
 * </p>
 */

public final class ImageLoader {
    private ImageLoader() {
        throw new RuntimeException("ImageLoader cannot be initialized!");
    }

    // 图片加载方法与工具
    public static void displayImage(final Context context, String url, final ImageView imageView,
                                    int defaultResource) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            l.c(context).a(url).e().g()
                    .d(defaultResource).a(imageView);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    // 图片加载方法与工具
    public static void displayImageFitCenter(final Context context, String url, final ImageView imageView,
                                             int defaultResource) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            l.c(context).a(url).g()
                    .d(defaultResource).a(imageView);
        } else {
            imageView.setImageResource(defaultResource);
        }
    }

    // 图片加载方法与工具
    public static void displayImageCropped(final Context context, String url, final ImageView imageView,
                                           int defaultResource) {
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            l.c(context).a(url).d()
                    .g().d(defaultResource).a(imageView);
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
        Bitmap bitmapSync = null;
        if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
            try {
                bitmapSync = l.c(context).a(url).j().a(com.bumptech.glide.load.b.c_2.ALL)
                        .f(Integer.MIN_VALUE, Integer.MIN_VALUE)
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

        switch (shape) {
            case 0:
                if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
                    l.c(context).a(url).d()
                            .g().d(defaultResource).a(new e[]{new RoundTransformation(context)}).a(imageView);
                } else {
                    imageView.setImageResource(defaultResource);
                }
                return;
            case 1:
                if (PrefsUtils.isNoImage(context) || NetworkUtils.isWifiConnected(context)) {
                    l.c(context).a(url).j().f()
                            .h().b(defaultResource).b(new com.bumptech.glide.f.b.c_2(imageView) {
                        @Override
                        protected void a(Bitmap resource) {
                            super.a(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(20);
                            b.setImageDrawable(circularBitmapDrawable);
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
            l.c(context).a(url).e()
                    .g().d(defaultResource).a(imageView);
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
                                               final ImageView imageView, f displayOption) {
        l.c(context).a(imageUrl).e()
                .g().a(displayOption).a(imageView);
    }

    public static void displayImageWithOptionsFitCenter(final Context context, String imageUrl,
                                                        final ImageView imageView, f displayOption) {
        l.c(context).a(imageUrl).d()
                .g().a(displayOption).a(imageView);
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
            l.c(context).a(url).e()
                    .g().e(outWidth,outHeight).d(defaultResource).a(imageView);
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
        res = l.c(context)
                .a(url)
                .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
        BitmapFactory.Options opts;
        opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(res.getAbsolutePath(), opts);  //获取图片大小，不把图片读进内存当中
        return opts.outWidth + "*" + opts.outHeight;
    }
}
