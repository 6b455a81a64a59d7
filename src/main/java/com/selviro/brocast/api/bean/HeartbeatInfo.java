package com.selviro.brocast.api.bean;

/**
 * Live room heartbeat: the lesson status.
 */
public class HeartbeatInfo {
    /**
     * A reply without status reads as 0, the int default.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
