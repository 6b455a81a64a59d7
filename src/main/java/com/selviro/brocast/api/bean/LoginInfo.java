/*
 * Holds the logged-in user's profile and session as strings plus one int. No field is assigned in
 * the class, so it is filled from outside and read through getters that return null or 0 for
 * anything absent.
 */
package com.selviro.brocast.api.bean;

/**
 * 登录用户信息, also kept in the preferences under "LoginInfo".
 */
public class LoginInfo {
    private String user_id;
    private String uuid;
    private String token;
    private String mobile;
    private String nickname;
    private String avatar;
    /**
     * Both avatar and avatar_url are kept, and the class does not relate one to the other.
     */
    private String avatar_url;
    private String usersex;
    private String province_id;
    private String province;
    private String city_id;
    private String city;
    private String intro;
    private String user_group;
    /**
     * money_count is text, so parse it before any arithmetic.
     */
    private String money_count;
    /**
     * is_anonymous and isfinish are strings, while must_to_complete below is an int, so these
     * flags need equals and that one needs ==.
     */
    private String is_anonymous;
    private String isfinish;
    /**
     * Reads 0 when the field is absent.
     */
    private int must_to_complete;

    public String getUser_id() {
        return user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getUsersex() {
        return usersex;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity() {
        return city;
    }

    public String getIntro() {
        return intro;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getMoney_count() {
        return money_count;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public String getIsfinish() {
        return isfinish;
    }

    public int getMust_to_complete() {
        return must_to_complete;
    }
}
