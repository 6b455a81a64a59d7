/*
 * Envelope that Gson fills from every response body, so the converter can check status and code
 * before parsing the requested type.
 */
package com.selviro.brocast.api.common;

/**
 * Description:服务器返回数据
 */

public class CommonResult<T> {

    public int code;
    public String info;
    public T result;
    public boolean status;

    @Override
    public String toString() {
        return "CommonResult{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", result=" + result +
                ", status=" + status +
                '}';
    }
}
