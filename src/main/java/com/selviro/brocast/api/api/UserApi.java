/*
 * Declares the Retrofit endpoints for user-account operations, each returning an RxJava Observable
 * of a CommonResult wrapping a reply bean. Methods marked FormUrlEncoded send their values as a
 * form body, either as named Field parameters or as every entry of a FieldMap. The two GET methods
 * put their map entries into the query string instead. Relative paths resolve against the Retrofit
 * base URL; paths with a full http URL go to that host regardless of the base URL.
 */
package com.selviro.brocast.api.api;

import rx.Observable;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.api.common.CommonResult;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 用户模块URL
 */

public interface UserApi {



    /**
     * Sends only sign and token as form fields; the reply body is parsed into UserExtendFieldsInfo
     * inside CommonResult.
     */
    @FormUrlEncoded
    @POST("user/User/getUserExtendFields")
    Observable<CommonResult<UserExtendFieldsInfo>> getUserExtendFields(@Field("sign") String sign, @Field("token") String token);

    /**
     *校验手机验证码
     * @param sign 加密串
     * @param mobile 手机号
     * @param mobile_code 手机验证码
     */
    @FormUrlEncoded
    @POST("user/User/checkMobileCode")
    Observable<CommonResult<CommonInfo>> checkMobileCode(@Field("sign") String sign , @Field("token") String token, @Field("mobile") String mobile, @Field("mobile_code") String mobile_code);

    /**
     * The full URL bypasses the base URL, and every map entry becomes a form field; Retrofit
     * rejects a null key or value in a FieldMap.
     */
    @FormUrlEncoded
    @POST("http://api.example/user/User/perfect")
    Observable<CommonResult<PerfectInfo>> perfect(@FieldMap Map<String,Object> params);

    /**
     * 获取用户信息
     *
     */
    @FormUrlEncoded
    @POST("user/User/getUserInfo")
    Observable<CommonResult<LoginInfo>> getUserInfo(@Field("sign") String sign , @Field("token") String token);

    /**
     * 更换手机
     * @param mobile 手机号
     * @param mobile_code 验证码
     */
    @FormUrlEncoded
    @POST("user/User/modifyMobile")
    Observable<CommonResult<CommonInfo>> modifyMobile(@Field("sign") String sign , @Field("token") String token, @Field("mobile") String mobile, @Field("mobile_code") String mobile_code);

    /**
     * 退出登录
     */
    @GET("user/User/logout")
    Observable<CommonResult<CommonInfo>> logout(@QueryMap Map<String,Object> params);

    /**
     * 获取用户数据
     */

    @GET("user/User/getUserData")
    Observable<CommonResult<UserDataInfo>> getUserData(@QueryMap Map<String,Object> params);


    /**
     * Posts to the article module by absolute URL even though it sits in this user interface;
     * every map entry is sent as a form field.
     */
    @FormUrlEncoded
    @POST("http://api.example/article/Article/report")
    Observable<CommonResult<ReportInfo>> report(@FieldMap Map<String,Object> params);



 }
