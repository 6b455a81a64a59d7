// Stand-in for the Polyv player listener IPolyvOnGestureRightDownListener: a downward drag on the right half.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureRightDownListener {
    void callback(boolean start, boolean end);
}
