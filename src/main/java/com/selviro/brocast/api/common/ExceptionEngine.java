/*
 * Maps any Throwable from a request into an ApiException with a numeric code and a display
 * message, which CommonObserver then inspects. Throwables are classified by type in a fixed order,
 * and a ServerException keeps the code and message the server sent. The public token and quota
 * constants are the server codes that CommonObserver intercepts.
 */
package com.selviro.brocast.api.common;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 统一异常处理，根据异常内容生成异常对象
 */

public class ExceptionEngine {

    //对应HTTP的状态码
    private static final int BAD_GATEWAY = 502;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * TOKEN失效1
     */
    public static final int TOKEN_TIMEOUT1 = 40002;

    /**
     * TOKEN失效2
     */
    public static final int TOKEN_TIMEOUT2 = 40003;

    /**
     * TOKEN失效3
     */
    public static final int TOKEN_TIMEOUT3 = 40004;
    /**
     * 流量不足
     */
    public static final int INSUFFICIENT_FLOW = 50004;

    /**
     * 空间不足
     */
    public static final int INSUFFICIENT_SPACE = 50005;

    /**
     * 当前短信条数不足
     */
    public static final int INSUFFICIENT_SHORT_MESSAGE = 50006;
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // Every HTTP status, such as 401 or 500, yields the same code 1003 and the same message,
        // so callers cannot tell statuses apart from the ApiException.
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpExc = (HttpException) e;
            ex = new ApiException(e, 1003);
            httpExc.code();
            ex.setDisplayMessage("网络错误");  //均视为网络错误
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ApiException(resultException, resultException.getCode());
            ex.setDisplayMessage(resultException.getMsg());
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, 1001);
            ex.setDisplayMessage("解析错误");            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {//连接失败
            ex = new ApiException(e, 1002);
            ex.setDisplayMessage("连接失败");  //均视为网络错误
            return ex;
        } else {                                    //未知错误
            ex = new ApiException(e, 1000);
            ex.setDisplayMessage("");
            return ex;
        }
    }

}
