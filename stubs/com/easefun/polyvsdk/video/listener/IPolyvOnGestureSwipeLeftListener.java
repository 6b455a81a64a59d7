// Stand-in for the Polyv player listener IPolyvOnGestureSwipeLeftListener: a leftward drag (end true when the finger lifts).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, boolean end);
}
