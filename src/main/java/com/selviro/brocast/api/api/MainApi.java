/*
 * Declares the main Retrofit service covering index data, articles, lessons, the version check,
 * login and SMS codes. Most methods name relative paths, which Retrofit resolves against the base
 * URL of the Retrofit instance that creates the service. Methods that name ApiUrls constants use
 * absolute addresses, which override that base. Each method returns an RxJava 1 Observable of
 * CommonResult, so an RxJava 1 call adapter must be registered, and the request runs only on
 * subscription. Several read endpoints add a Cache-Control request header that allows reuse for
 * one hour.
 */
package com.selviro.brocast.api.api;

import rx.Observable;

import com.selviro.brocast.api.bean.AddArticleInfo;
import com.selviro.brocast.api.bean.AddLessonInfo;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DelteArticleInfo;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.VersionInfo;
import com.selviro.brocast.api.common.CommonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * api 入口
 */

public interface MainApi {

    @GET("index/Index/getArticleTypeList")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<List<NewsTypesInfo>>> getArticleTypeList(@Query("sign") String sign);

    /** 获取课程类型列表 */
    @GET("index/Index/getLessonTypeList")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<List<NewsTypesInfo>>> getLessonTypeList(@Query("sign") String sign);

    /** 获取资讯列表 */
    @GET("article/Article/getArticleList")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<List<NewsInfo>>> getArticleList(@Query("sign") String sign,
                                                         @Query("token") String token,
                                                         @Query("category") String category,
                                                         @Query("keyword") String keyword,
                                                         @Query("index") int index,
                                                         @Query("legnth") int legnth);

    /**
     * 设备数据
     */
    @GET("index/Index/appData")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<AppLogoInfo>> getAppData(@Query("sign") String sign);

    /**
     * 获取幻灯片列表
     */
    @GET("index/Index/sliderList")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<List<SliderInfo>>> getSliderList(
            @Query("sign") String sign,@Query("cid") String cid);


    /**
     * 获取导航按钮
     */
    @GET("index/Index/getButtonNavList")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<List<HomeInfo>>> getButtonNavList(
            @Query("sign") String sign);

    /** 获取课程详情 */
    @GET("lesson/Lesson/getLessonDetail")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<LessonDetailInfo>> getLessonDetail(@Query("sign") String sign,
                                                             @Query("token") String token,
                                                             @Query("lesson_id") String lessonId);

    /**课程提醒*/
    @GET("lesson/Lesson/remind")
    Observable<CommonResult<RemindInfo>> remind(@Query("sign") String sign,
                                                   @Query("token") String token,
                                                   @Query("lesson_id") String lessonId);

    /**
     * 资讯详情
     */
    @GET("article/Article/getArticleDetail")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<NewsDetailInfo>> getArticleDetail(@Query("sign") String sign,
                                                           @Query("token") String token,
                                                           @Query("article_id") String articleId);


    /**
     * 发布文章
     */
    @FormUrlEncoded
    @POST(ApiUrls.ARTICLE_ADD_URL)
    Observable<CommonResult<AddArticleInfo>>
    addArticle(@FieldMap Map<String,Object> params);

    /**
     * 修改文章
     */
    @FormUrlEncoded
    @POST(ApiUrls.ARTICLE_EDIT_URL)
    Observable<CommonResult<AddArticleInfo>>
    editArticle(@FieldMap Map<String,Object> params);

    /**
     * 添加课程
     */
    @FormUrlEncoded
    @POST("lesson/Lesson/addLesson")
    Observable<CommonResult<AddLessonInfo>>
    addLesson(@FieldMap Map<String,Object> params);


    /**
     * Fetches the city list with a caller-built query map. Unlike the other cached reads, it takes
     * no fixed sign parameter, so the map must supply every key the call needs. Retrofit throws on
     * a null key or value.
     */
    @GET("index/Index/getCityList")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<CityListInfo>>
    getCityList(@QueryMap Map<String,Object> map);

    @GET("article/Article/praise")
    Observable<CommonResult<PraiseInfo>> praise(
            @Query("sign") String sign, @Query("token") String token, @Query("article_id") String articleId
    );

    /** 课程列表 */
    @GET("lesson/Lesson/getLessonList")
    @Headers("Cache-Control: public, max-age=" + 3600)
    Observable<CommonResult<List<LessonInfo>>> getLessonList(
            @Query("sign") String sign, @Query("token") String token,
           @Query("category") String category,
            @Query("keyword") String keyword,
            @Query("index") int index,
            @Query("legnth")  int legnth);

    /**
     * Article remark call, sent as a GET whose only inputs are the sign, token and article_id
     * query parameters.
     */
    @GET("article/Article/remark")
    Observable<CommonResult<RemarkInfo>> remark(
            @Query("sign") String sign, @Query("token") String token,
            @Query("article_id") String articleId
    );

    /**
     * Uses the absolute INDEX_CHECK_VERSION_URL, which ends in the same index/Index/ path as the
     * relative index calls. This call carries no Cache-Control header.
     */
    @GET(ApiUrls.INDEX_CHECK_VERSION_URL)
    Observable<CommonResult<VersionInfo>> checkVersion(
            @QueryMap Map<String,Object> map
    );

    /**
     * Deletes an article through the user center controller rather than article/Article/, with
     * every parameter taken from the map.
     */
    @GET(ApiUrls.USERCENTER_ARTICLE_DELETE_URL)
    Observable<CommonResult<DelteArticleInfo>> delArticle(
            @QueryMap Map<String,Object> map
    );

    /**
     * Checks a lesson password, which travels as a query parameter named "password" alongside
     * sign, token and lesson_id.
     */
    @GET(ApiUrls.LESSON_CHECK_PASSWORD_URL)
    Observable<CommonResult<LessonPasswordInfo>> checkLessonPassword(
            @Query("sign") String sign, @Query("token") String token,
            @Query("lesson_id") String lessonId,
            @Query("password") String password
    );

    /**
     * Logs in with a mobile number and SMS code sent as GET query parameters, and returns the same
     * LoginInfo type as anonymousLogin.
     */
    @GET(ApiUrls.LOGIN_LOGIN_URL)
    Observable<CommonResult<LoginInfo>> login(
            @Query("sign") String sign, @Query("mobile") String mobile,
            @Query("mobile_code") String mobile_code
    );

    /**
     * Requests an SMS code for the given mobile. The result is a CommonInfo rather than login
     * data.
     */
    @GET(ApiUrls.SMS_CODE)
    Observable<CommonResult<CommonInfo>> sendCode(@Query("sign") String sign,
                                                  @Query("mobile") String mobile);

    /**
     * Anonymous login needs only sign and yields LoginInfo, the same type as login.
     */
    @GET(ApiUrls.LOGIN_ANONYMOUS)
    Observable<CommonResult<LoginInfo>> anonymousLogin(@Query("sign") String sign);

}
