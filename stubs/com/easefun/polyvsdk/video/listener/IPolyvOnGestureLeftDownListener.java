// Stand-in for the Polyv player listener IPolyvOnGestureLeftDownListener: a downward drag on the left half.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureLeftDownListener {
    void callback(boolean start, boolean end);
}
