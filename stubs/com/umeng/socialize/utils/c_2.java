// Stand-in for umeng's log helper under its short name: c(tag, message) logs at debug.
package com.umeng.socialize.utils;

import android.util.Log;

public class c_2 {

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
