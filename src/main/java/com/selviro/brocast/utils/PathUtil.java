package com.selviro.brocast.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 路径与字符串的小工具
 */
public class PathUtil {

    private PathUtil() {
        throw new AssertionError();
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Normalises a picked path: repeated and trailing separators are dropped.
     */
    public static String formatPath(String path) {
        return new File(path).getPath();
    }
}
