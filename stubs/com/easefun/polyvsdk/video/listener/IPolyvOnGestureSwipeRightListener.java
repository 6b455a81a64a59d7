// Stand-in for the Polyv player listener IPolyvOnGestureSwipeRightListener: a rightward drag (end true when the finger lifts).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeRightListener {
    void callback(boolean start, boolean end);
}
