/*
 * Reads and writes single values in the app's default SharedPreferences file. Methods that take no
 * default delegate to the overload that does, supplying null, -1, -1L, -1f or false. getSavePath
 * and isNoImage wrap fixed keys with their own defaults. Each call looks the preferences up again,
 * so nothing is cached here.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences相关工具类
 */
public class PrefsUtils {

    /**
     * Throwing AssertionError stops even reflective instantiation of this static-only class.
     */
    private PrefsUtils() {
        throw new AssertionError();
    }

    public static String getSavePath(Context context) {
        // Returns this fixed path when the key has never been written.
        String value = getString2(context, "setting_save_path", "/storage/emulated/0/liveBrocast");
        return value;
    }

    public static boolean isNoImage(Context context) {
        // Defaults to true, so an unset key reads as enabled.
        boolean value = getBoolean3(context, "setting_no_image", true);
        return value;
    }

    public static String getString3(Context context, String key) {
        return getString2(context, key, null);
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static int getInt2(Context context, String key) {
        return getInt3(context, key, -1);
    }

    public static int getInt3(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static long getLong2(Context context, String key) {
        return getLong3(context, key, -1L);
    }

    public static long getLong3(Context context, String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    public static float getFloat2(Context context, String key) {
        return getFloat3(context, key, -1f);
    }

    public static float getFloat3(Context context, String key, float defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(key, defaultValue);
    }

    /**
     * commit writes on the calling thread, and its success flag is returned to the caller.
     */
    public static boolean putBoolean(Context context, String key,boolean value){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean2(Context context, String key) {
        return getBoolean3(context, key, false);
    }

    /**
     * Android's getBoolean throws ClassCastException if the key holds a non-boolean value; the
     * default covers only a missing key.
     */
    public static boolean getBoolean3(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

}
