/*
 * Stores app settings in the private SharedPreferences file named SETTING_GROUP, through a Context
 * held in a static field. init must run before any other method, since every getter and setter
 * dereferences that Context. Setters open an editor, write one value and commit synchronously. The
 * int methods route through the group-taking pair, which can also target other files.
 */
package com.selviro.brocast.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基于SharedPreferences的通用配置工具类
 */
public class SettingPrefs{


    /**
     * Preferences file name used by every method here unless a different group is passed to
     * getIntFromGroup or putIntToGroup.
     */
    public static final String SETTING_GROUP = "SETTING_NORMAL_GROUP";

    public static final String KEY_FILE_TYPE = "filetype";
    public static final String KEY_IS_SHOW_COLLECT = "isShowCollect";

    /**
     * UserInfoUtils.logout blanks this key with an empty string rather than removing it.
     */
    public static final String KEY_TOKEN = "token";

    public static final String KEY_IS_FIRST = "isFirst";

    public static final String KEY_PROVINCE = "provice";
    public static final String KEY_ADDRESS = "address";


    /**
     * Set by init and shared by every call; null before init.
     */
    private static Context appContext;

    public static void init(Context context) {
        SettingPrefs.appContext = context;
    }

    /**
     * 获取全局Context
     */
    public static Context getContext() {
        return appContext;
    }

    public static Boolean getBoolean4(String key, boolean defValue) {
        return appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit blocks until the write finishes.
        editor.commit();
    }

    public static int getInt4(String key, int defValue) {
        return getIntFromGroup(SETTING_GROUP, key, defValue);
    }

    public static void putInt(String key, int value) {
        putIntToGroup(SETTING_GROUP, key, value);
    }

    public static long getLong4(String key, long defValue) {
        return appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static String getString4(String key, String defValue) {
        return appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getIntFromGroup(String group, String key, int defValue) {
        return appContext.getSharedPreferences(group, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putIntToGroup(String group, String key, int value) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(group, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String getStringOrEmpty(String key){
        // A missing key reads as an empty string rather than null, unlike getString4 where the
        // caller chooses the default.
        return appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Writes exactly as putString does.
     */
    public static void putStringValue(String key,String value){
        SharedPreferences.Editor editor = appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void clearAll() {
        // clear removes every key in SETTING_GROUP only; files written through putIntToGroup with
        // another group keep their values.
        SharedPreferences.Editor editor = appContext.getSharedPreferences(SETTING_GROUP, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
