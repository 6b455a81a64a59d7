package com.selviro.brocast.api.common;

/**
 * 服务器返回的错误：code 不是 200 或 status 为 false 时抛出，带着服务器的 code 和 info。
 */
public class ServerException extends RuntimeException {
    private int code;
    /**
     * Same text as the message given to super, so getMsg equals getMessage.
     */
    private String msg;

    public ServerException(int code, String info) {
        super(info);
        this.code = code;
        this.msg = info;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
