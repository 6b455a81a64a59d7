// Stand-in for umeng's log helper: d(tag, message) logs at debug.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
