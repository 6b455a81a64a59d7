// Stand-in for the NetEase live SDK's logger: writes each line to android.util.Log.
package com.netease.LSMediaCapture;

import android.util.Log;

public final class Logger {

    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void info(String tag, String msg, Throwable e) {
        Log.i(tag, msg, e);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
