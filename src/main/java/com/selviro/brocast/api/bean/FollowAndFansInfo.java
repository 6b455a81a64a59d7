package com.selviro.brocast.api.bean;

/**
 * One row of the fans or follows list; a fan row carries fan_uid, a follow row idol_uid.
 */
public class FollowAndFansInfo {
    private String avatar;
    private String nickname;
    /**
     * Read fan_uid for a fan row and idol_uid for a follow row; the other field may be null.
     */
    private String fan_uid;
    private String idol_uid;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFan_uid() {
        return fan_uid;
    }

    public String getIdol_uid() {
        return idol_uid;
    }
}
