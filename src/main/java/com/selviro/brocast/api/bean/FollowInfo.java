/*
 * Getters only. Both counts are plain ints that only deserialization fills.
 */
package com.selviro.brocast.api.bean;

/**
 * Fans and follows counts.
 */
public class FollowInfo {
    private int my_fans_num;
    private int my_idol_num;

    public int getMy_fans_num() {
        return my_fans_num;
    }

    public int getMy_idol_num() {
        return my_idol_num;
    }
}
