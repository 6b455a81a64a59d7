// Stand-in for the NetEase video module's log: lines go to the SDK logger once one is set, else to
// android.util.Log.
package com.netease.vcloud.video;

import android.util.Log;

import com.netease.LSMediaCapture.Logger;

public final class VideoLog {

    private static Logger logger;

    public static void setLogger(Logger value) {
        logger = value;
    }

    public static void log(String tag, String msg) {
        if (logger != null) {
            logger.log(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void log(String tag, String msg, Throwable e) {
        if (logger != null) {
            logger.logError(tag, msg, e);
        } else {
            Log.e(tag, msg, e);
        }
    }
}
