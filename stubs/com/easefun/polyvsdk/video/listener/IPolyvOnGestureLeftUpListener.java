// Stand-in for the Polyv player listener IPolyvOnGestureLeftUpListener: an upward drag on the left half.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftUpListener {
    void callback(boolean start, boolean end);
}
