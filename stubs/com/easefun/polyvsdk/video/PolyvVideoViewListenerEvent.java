// Stand-in for the Polyv player's listener registration (the part the screens reach through a cast).
package com.easefun.polyvsdk.video;

import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

public interface PolyvVideoViewListenerEvent {
    void setOnPreparedListener(IPolyvOnPreparedListener2 listener);

    void setOnErrorListener(IPolyvOnErrorListener2 listener);
}
