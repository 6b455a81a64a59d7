/*
 * Mutable holder for common request values: token, sign, mobile, password and userId.
 */
package com.selviro.brocast.api.params;

/**
 * Fields start null, and the accessors read and write them with no checks, so null or empty values
 * pass through unchanged.
 */
public class RequestParams {

    /**
     * The fields are public as well as behind accessors, so writes can bypass the setters.
     */
    public String token;
    public String sign;
    public String mobile;
    public String password;

    public String userId;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
