// Stand-in for the Polyv player listener IPolyvOnGestureRightUpListener: an upward drag on the right half.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightUpListener {
    void callback(boolean start, boolean end);
}
