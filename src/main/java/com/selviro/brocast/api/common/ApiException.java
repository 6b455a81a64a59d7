package com.selviro.brocast.api.common;

/**
 * 统一的异常类，用于表示错误情况
 * error code:
 * 1000: unknown error
 * 1001: parse error
 * 1002: connect fail
 * 1003: http error
 */

public class ApiException extends Exception {
    private int code;
    private String info;

    /**
     * The code is kept as given and the display message stays null until setDisplayMessage is
     * called.
     */
    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public void setDisplayMessage(String msg) {
        this.info = msg;
    }

    public String getDisplayMessage() {
        return info;
    }

    public int getCode() {
        return code;
    }
}
