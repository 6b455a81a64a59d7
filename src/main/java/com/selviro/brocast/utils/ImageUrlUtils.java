package com.selviro.brocast.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 判断聊天消息内容是否为图片地址
 */
public class ImageUrlUtils {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    private ImageUrlUtils() {
        throw new AssertionError();
    }

    /**
     * An http(s) address whose path ends with an image extension.
     */
    public static boolean isImageUrl(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        String url = content.trim().toLowerCase(Locale.US);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        for (String suffix : IMAGE_SUFFIXES) {
            if (url.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
