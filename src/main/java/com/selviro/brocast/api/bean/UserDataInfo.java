package com.selviro.brocast.api.bean;

/**
 * Another user's profile; isfollow is 0 when the current user does not follow them.
 */
public class UserDataInfo {
    private String nickname;
    private String usersex;
    /**
     * Only avatar_url here; there is no avatar field as in LoginInfo.
     */
    private String avatar_url;
    private String city;
    private String intro;
    /**
     * Test against 0, the only value with a stated meaning, not against 1.
     */
    private int isfollow;

    public String getNickname() {
        return nickname;
    }

    public String getUsersex() {
        return usersex;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getCity() {
        return city;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsfollow() {
        return isfollow;
    }
}
