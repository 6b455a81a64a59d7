package com.selviro.brocast.api.api;

import rx.Observable;

import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DeleteLessonInfo;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.api.common.CommonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 个人中心的URL
 */

public interface UserCenterApi {

    /**
     *我的主页——> 观点列表
     */
    @GET("http://api.example/usercenter/Article/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<ViewPointInfo>>>  getUserArticleList(@Query("sign") String sign,@Query("token") String token,@Query("uid") String uid, @Query("index") int index, @Query("legnth") int legnth);

    /**
     * 关注用户
     */
    @GET("usercenter/MyFollow/follow")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<CommonInfo>> follow(@QueryMap Map<String,Object> params);


    /**
     * 我的主页——> 讲堂
     */
    @GET("http://api.example/usercenter/Lesson/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<VideoListInfo>>> getUserLessonList(@Query("sign") String sign,@Query("token") String token,@Query("uid") String uid, @Query("index") int index, @Query("legnth") int legnth);

    /**
     * 取消关注
     */
    @GET("usercenter/MyFollow/cancelFollow")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<CommonInfo>> cancelFollow(@QueryMap Map<String,Object> params);


    /**
     * 获取关注数、粉丝数、积分等信息
     *
     */
    @GET("usercenter/MyFollow/fCount")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<FollowInfo>> getFollowCount(@QueryMap Map<String,Object> params);

    /**
     * 积分商城
     *
     */

    @GET("usercenter/Goods/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<IntegrationInfo>>> getGoodsList(@QueryMap Map<String,Object> params);

    /**
     * 获取积分商品详情
     *
     */
    @GET("usercenter/Goods/getDetail")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<IntegrationDetailInfo>> getGoodsDetail(@QueryMap Map<String,Object> params);

    /**
     * 兑换商品
     *
     */
    @GET("usercenter/Goods/exchange")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<IntegrationExchangeInfo>> exchange(@QueryMap Map<String,Object> params);

    /**
     * 兑换记录
     *
     */
    @GET("http://api.example/usercenter/Goods/getMyExchangeList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<IntegrationRecordInfo>>> getMyExchangeList(@QueryMap Map<String,Object> params);

    /**
     * 点赞 、收藏、积分历史 日志
     *
     */
    @GET("usercenter/UserJiaoyibiLog/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<IntegrationRuleInfo>>> getRuleList(@QueryMap Map<String,Object> params);

    /**
     * 获取积分规则配置
     */
    @GET("usercenter/HospiInfo/getMoneyRules")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<MoneyRulesInfo>> getMoneyRules(@QueryMap Map<String,Object> params);
    /**
     * 兑换商品详情
     */
    @GET("usercenter/Goods/getMyExchangeOne")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<IntegrationExchangeOneInfo>> getMyExchangeOne(@QueryMap Map<String,Object> params);
    /**
     * 关注列表
     *
     */
    @GET("usercenter/MyFollow/getIdolList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<FollowAndFansInfo>>> getIdolList(@QueryMap Map<String,Object> params);

    /**
     * 粉丝列表
     */
    @GET("usercenter/MyFollow/getFanList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<FollowAndFansInfo>>> getFanList(@QueryMap Map<String,Object> params);

    /**
     * 收藏列表
     */
    @GET("http://api.example/usercenter/MyMark/getList")
    @Headers({"Cache-Control: public, max-age=3600"})
    Observable<CommonResult<List<MineCollectsInfo>>> getMarkList(@QueryMap Map<String,Object> params);

    /**
     * 删除讲堂
     */
    @GET("http://api.example/lesson/Lesson/deleteLesson")
    Observable<CommonResult<DeleteLessonInfo>> deleteLesson(@QueryMap Map<String,Object> params);

    /**
     * 获取关于我们
     *
     */
    @GET("http://api.example/usercenter/HospiInfo/getAbout")
    Observable<CommonResult<AboutInfo>> getAbout(@QueryMap Map<String,Object> params);

    /**
     * 取消收藏
     */
    @GET("http://api.example/usercenter/MyMark/cancelMark")
    Observable<CommonResult<CommonInfo>> cancelMark(@QueryMap Map<String,Object> params);


}
