// Replacement for orhanobut's Logger: writes debug messages to android.util.Log under one tag,
// formatting the message with its arguments when there are any.
package com.orhanobut.logger;

import android.util.Log;

public class Logger {

    protected static final String TAG = "Logger";

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    protected static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
