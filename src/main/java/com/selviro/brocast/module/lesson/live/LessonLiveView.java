/*
 * Declares the callbacks a live lesson screen receives: a new message with its read flag, and a
 * change in live status.
 */
package com.selviro.brocast.module.lesson.live;

import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.base.DataView;

public interface LessonLiveView extends DataView {
    void onNewMessage(boolean isRead, NewMsgInfo data);

    void onStatusChanged(boolean isPlayLive);
}
