// Stand-in for the Polyv SDK's utility: an exception's full text, stack trace included.
package com.easefun.polyvsdk;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class PolyvSDKUtil {

    public static String getExceptionFullMessage(Throwable e, int code) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return code + " " + out;
    }
}
