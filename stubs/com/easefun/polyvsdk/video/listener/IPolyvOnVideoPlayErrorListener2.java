// Stand-in for the Polyv player listener IPolyvOnVideoPlayErrorListener2: a play error code (20014 bad video id, 20016 video could not be loaded).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {
    boolean onVideoPlayError(int what);
}
