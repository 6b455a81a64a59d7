// Stand-in for the NetEase video module's short-form log, over android.util.Log.
package com.netease.vcloud.video;

import android.util.Log;

public final class VideoLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logException(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
