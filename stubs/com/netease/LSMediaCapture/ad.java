// Stand-in for the NetEase live SDK's message handler (lsMessageHandler, under its decompiled short
// name): receives the capture core's messages (23 preview started, 24 stream started, 25 stream
// stopped, 26 video capture stopped, 7 camera error, 41 bad url, 42 empty url, 3 start error).
package com.netease.LSMediaCapture;

public interface ad {
    void a(int what, Object param);
}
