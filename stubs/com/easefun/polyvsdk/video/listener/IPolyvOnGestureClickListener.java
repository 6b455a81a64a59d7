// Stand-in for the Polyv player listener IPolyvOnGestureClickListener: a tap on the player.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureClickListener {
    void callback(boolean start, boolean end);
}
