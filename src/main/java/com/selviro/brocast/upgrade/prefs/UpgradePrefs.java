package com.selviro.brocast.upgrade.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selviro.brocast.api.bean.VersionInfo;

/**
 * 新版本信息：检查更新发现的新版本保存在这里（我的页面据此显示"有新版本"，更新页据此显示），
 * 没有新版本时清空
 */
public class UpgradePrefs {

    private static final String PREFS_NAME = "upgrade";

    public static final String KEY_VERSION_CODE = "version_code";
    public static final String KEY_VERSION_NUMBER = "version_number";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_DOWNLOAD_URL = "android_url2";
    public static final String KEY_IS_COMPEL = "is_compel";

    private UpgradePrefs() {
        throw new AssertionError();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or "" when no newer version is known.
     */
    public static String getPrefString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveVersion(Context context, VersionInfo info) {
        prefs(context).edit()
                .putString(KEY_VERSION_CODE, info.getVersionCode())
                .putString(KEY_VERSION_NUMBER, info.getVersion())
                .putString(KEY_CONTENT, info.getVersionDesc())
                .putString(KEY_DOWNLOAD_URL, info.getDownloadUrl())
                .putString(KEY_IS_COMPEL, info.is_compel())
                .apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
