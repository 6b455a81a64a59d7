// Replacement for orhanobut's Logger under its short name: b is debug with format arguments, a logs a
// message under the caller's tag, c logs at info and e dumps long text (JSON, URLs) at verbose.
package com.e.a;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class f extends Logger {

    /** d */
    public static void b(String message, Object... args) {
        d(message, args);
    }

    public static void a(String tag, String message) {
        // Goes straight to Log.d, without the bordered layout that Logger gives its own calls.
        Log.d(tag, message);
    }

    public static void c(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.v(TAG, message);
    }
}
