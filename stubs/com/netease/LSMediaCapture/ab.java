// Stand-in for the NetEase live SDK's log settings (lsLogUtil, under its decompiled short names): the
// log level the app hands to the capture builder.
package com.netease.LSMediaCapture;

public final class ab {

    /** Log level. */
    public enum a_2 {INFO}
}
