// Stand-in for the Polyv player demo's screen mode constant.
package com.liveBrocast.player.polyvsdk.constant;

public enum ScreenMode {
    portrait
}
