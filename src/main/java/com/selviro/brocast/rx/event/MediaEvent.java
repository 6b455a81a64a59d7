package com.selviro.brocast.rx.event;

/**
 * 播放控制栏上的操作事件：301 收藏，302 点赞，303 提问
 */
public class MediaEvent {
    public static final int CODE_COLLECT = 301;
    public static final int CODE_PRAISE = 302;
    public static final int CODE_ASK = 303;

    public final int code;

    public MediaEvent(int code) {
        this.code = code;
    }
}
