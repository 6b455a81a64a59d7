package com.selviro.brocast.api.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import c.d.p;
import c.h_2;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.api.bean.AddArticleInfo;
import com.selviro.brocast.api.bean.AddLessonInfo;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DeleteLessonInfo;
import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.DelteArticleInfo;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.api.bean.RemarkLessonInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.UploadFile;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.api.bean.VersionInfo;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.api.common.CommonResult;
import com.selviro.brocast.api.common.ExceptionEngine;
import com.selviro.brocast.api.common.ResponseConvertFactory;
import com.selviro.brocast.api.common.ServerException;
import com.selviro.brocast.utils.NetworkUtils;
import com.selviro.brocast.utils.SecurityUtils;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitService {
    static final long CACHE_STALE_SEC = 60 * 60 * 24;
    public static final int Updata=1;
    static final String CACHE_CONTROL_NETWORK = "Cache-Control: public, max-age=3600";
    static final String AVOID_HTTP403_FORBIDDEN = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11";
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;

    public static final int FRAGMENT_TYPE_NEWS = 0;
    public static final int FRAGMENT_TYPE_LESSON = 1;

    private static final String MAIN_HOST = "http://backend.example/";
    private static final int INCREASE_PAGE = 10;

    private static Context mContext;

    public static final Map<String, Object> signMap = new HashMap<>();
    private static MainApi sUserService;


    private static CsrApi mICsrApi;
    private static FeedApi mIFeedBackApi;
    private static UserApi mIUserApi;
    private static UploadApi mIUploadApi;
    private static UserCenterApi mIUsercenterApi;
    private static LessonLiveApi mILessonLiveApi;
    private static String mToken="";

    public static Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ToastUtils.show((String) msg.obj);
            } else if (msg.what == 1) {
                ToastUtils.show((String) msg.obj);
            }
        }
    };

    private RetrofitService() {
        throw new AssertionError();
    }

    public static void init(Context context) {

        mContext = context;

        File httpCacheDirectory = new File(SecurityUtils.cacheDir, "HttpCache");

        Cache cache = new Cache(httpCacheDirectory, 1024 * 1024 * 100);

        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(BackendHost.INTERCEPTOR)
                .retryOnConnectionFailure(true)
                .addInterceptor(sLoggingInterceptor)
                .addInterceptor(sRewriteCacheControlInterceptor)
                .addNetworkInterceptor(sRewriteCacheControlInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ResponseConvertFactory.create(new com.google.gson.Gson()))
                .addCallAdapterFactory(new call.ApiCallAdapterFactory(RxJavaCallAdapterFactory.create())).baseUrl(MAIN_HOST)
                .build();
        sUserService = retrofit.create(MainApi.class);
        mIUserApi = retrofit.create(UserApi.class);
        mIUploadApi = retrofit.create(UploadApi.class);
        mIUsercenterApi = retrofit.create(UserCenterApi.class);
        mILessonLiveApi = retrofit.create(LessonLiveApi.class);
        mICsrApi = retrofit.create(CsrApi.class);
        mIFeedBackApi = retrofit.create(FeedApi.class);
    }

    private static final Interceptor sRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (mContext == null){
                mContext = HxyjwApplication.getAppContext();
            }
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                com.e.a.f.b("no network");
            }

            Response originalResponse = chain.proceed(request);
            Response response;
            if (NetworkUtils.isNetworkConnected(mContext)) {
                String cacheControl = request.cacheControl().toString();
                response = originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + 0)
                        .removeHeader("Pragma")
                        .build();
            } else {
                response = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;


        }
    };

    private static final Interceptor sLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            final Request request = chain.request();

            okio.Buffer buffer = new okio.Buffer();
            if (request.body() != null) {
                request.body().writeTo(buffer);
            } else {
                com.e.a.f.a("LogTAG", "request.body() == null");
            }
            com.e.a.f.e(maskToken(request.url() + (request.body() != null ? "?" + _parseParams(request.body(), buffer) : "")));

            final Response response = chain.proceed(request);
            com.e.a.f.b("response", maskToken(response.toString()));
            return response;
        }
    };

    private static String getToken() {

        mToken = SettingPrefs.getStringOrEmpty("token");
        if(!TextUtils.isEmpty(mToken)){
            return mToken;
        }
        return mToken;
    }

    @NonNull

    public static String _parseParams(RequestBody body, okio.Buffer buffer) throws UnsupportedEncodingException {
        if (body.contentType() != null && !body.contentType().toString().contains("multipart")) {
            return  URLDecoder.decode(buffer.readUtf8(), "UTF-8");
        }
        return "null";
    }

    // hides the session token in logged request data
    private static String maskToken(String text) {
        return text.replaceAll("token=[^&\\s]*", "token=***");
    }

    public static h_2<CommonInfo> getVerificationCode(String mobile) {
        signMap.clear();
        signMap.put("mobile", mobile);
        String sign = SignUtils.sign(MAIN_HOST + "sms/Sms/sendCode", signMap);
        Log.e("signsign", sign);
        return sUserService.sendCode(sign, mobile)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<LoginInfo> getLogin(String mobile, String mobile_code) {
        signMap.clear();
        signMap.put("mobile", mobile);
        signMap.put("mobile_code", mobile_code);
        String sign = SignUtils.sign(MAIN_HOST + "login/Login/login", signMap);
        Log.e("signsign", sign);
        return sUserService.login(sign, mobile, mobile_code)
                .r(new ResultFunc<LoginInfo>())
                .s(new HttpErrorFunc<LoginInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<LoginInfo> getAnonymousLogin() {
        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "login/Login/anonymous", signMap);
        Log.e("signsign", sign);
        return sUserService.anonymousLogin(sign)
                .r(new ResultFunc<LoginInfo>())
                .s(new HttpErrorFunc<LoginInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<LoginInfo> getUserInfo() {
        signMap.clear();
        signMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/getUserInfo", signMap);
        Log.e("signsign", sign);
        return mIUserApi.getUserInfo(sign, getToken())
                .r(new ResultFunc<LoginInfo>())
                .s(new HttpErrorFunc<LoginInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<UserDataInfo> getUserData(String user_id) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/getUserData", paramsMap);
        paramsMap.put("sign", sign);
        return mIUserApi.getUserData(paramsMap)
                .r(new ResultFunc<UserDataInfo>())
                .s(new HttpErrorFunc<UserDataInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<CommonInfo> getLogout(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/logout", paramsMap);
        paramsMap.put("sign", sign);
        return mIUserApi.logout(paramsMap)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<CommonInfo> getFollowStatus(String idol_uid,int status) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token",getToken());
        paramsMap.put("idol_uid", idol_uid);
        String sign =status==0? SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/follow", paramsMap)
                : SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/cancelFollow", paramsMap);
        paramsMap.put("sign", sign);
        return status==0? mIUsercenterApi.follow(paramsMap)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a()) : mIUsercenterApi.cancelFollow(paramsMap)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<FollowAndFansInfo>> getFollowAndFansList(int status,int index,String followAndFansType) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = status==0? SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/getFanList", paramsMap):SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/getIdolList", paramsMap);
        paramsMap.put("sign", sign);
        return  status==0?mIUsercenterApi.getFanList(paramsMap)
                .r(new ResultFunc<List<FollowAndFansInfo>>())
                .s(new HttpErrorFunc<List<FollowAndFansInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a()):mIUsercenterApi.getIdolList(paramsMap)
                .r(new ResultFunc<List<FollowAndFansInfo>>())
                .s(new HttpErrorFunc<List<FollowAndFansInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<MineCollectsInfo> getCollectsList(int index, String dataType) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        if(!TextUtils.isEmpty(dataType)) paramsMap.put("data_type", dataType);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/MyMark/getList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMarkList(paramsMap)
                .r(new ResultFunc<List<MineCollectsInfo>>())
                .s(new HttpErrorFunc<List<MineCollectsInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a())
                .n(_flatMapCollects());
    }

    public static h_2<FollowInfo> getFCount() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/fCount", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getFollowCount(paramsMap)
                .r(new ResultFunc<FollowInfo>())
                .s(new HttpErrorFunc<FollowInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<IntegrationInfo>> getGoodsList(int index) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getGoodsList(paramsMap)
                .r(new ResultFunc<List<IntegrationInfo>>())
                .s(new HttpErrorFunc<List<IntegrationInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<MoneyRulesInfo> getMoneyRules() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/HospiInfo/getMoneyRules", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMoneyRules(paramsMap)
                .r(new ResultFunc<MoneyRulesInfo>())
                .s(new HttpErrorFunc<MoneyRulesInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<IntegrationRecordInfo>> getMyExchangeList(int index) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getMyExchangeList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMyExchangeList(paramsMap)
                .r(new ResultFunc<List<IntegrationRecordInfo>>())
                .s(new HttpErrorFunc<List<IntegrationRecordInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<IntegrationRuleInfo>> getRuleList(int index) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/UserJiaoyibiLog/getList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getRuleList(paramsMap)
                .r(new ResultFunc<List<IntegrationRuleInfo>>())
                .s(new HttpErrorFunc<List<IntegrationRuleInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<IntegrationDetailInfo> getGoodsDetail(String goodsId) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("gid",goodsId);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getDetail", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getGoodsDetail(paramsMap)
                .r(new ResultFunc<IntegrationDetailInfo>())
                .s(new HttpErrorFunc<IntegrationDetailInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<IntegrationExchangeInfo> getExchange(Map<String, Object> paramsMap) {

        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/exchange", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.exchange(paramsMap)
                .r(new ResultFunc<IntegrationExchangeInfo>())
                .s(new HttpErrorFunc<IntegrationExchangeInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<IntegrationExchangeOneInfo> getMyExchangOne(String exchangeId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("log_id", exchangeId);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getMyExchangeOne", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMyExchangeOne(paramsMap)
                .r(new ResultFunc<IntegrationExchangeOneInfo>())
                .s(new HttpErrorFunc<IntegrationExchangeOneInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<UploadImage> getUploadImage(String user_id, String imagedata) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("imagedata", imagedata);
        signMap.put("user_id", user_id);
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/uploadImage", signMap);
        Log.e("signsign", sign);
        return mIUploadApi.uploadImage(sign, getToken(), imagedata, user_id)
                .r(new ResultFunc<UploadImage>())
                .s(new HttpErrorFunc<UploadImage>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }


    public static h_2<UploadImage> postUploadHeadImage(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/uploadImage", paramsMap);
        paramsMap.put("sign",sign);
        return mIUploadApi.uploadHeadImage(paramsMap)
                .r(new ResultFunc<UploadImage>())
                .s(new HttpErrorFunc<UploadImage>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<UploadImage>> postUploadImage(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/upload_image", paramsMap);
        paramsMap.put("sign",sign);
        return mIUploadApi.uploadImages(paramsMap)
                .r(new ResultFunc<List<UploadImage>>())
                .s(new HttpErrorFunc<List<UploadImage>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<UploadFile> postUploadFile(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/upload_file", paramsMap);
        paramsMap.put("sign", sign);
        return mIUploadApi.uploadFile(paramsMap)
                .r(new ResultFunc<UploadFile>())
                .s(new HttpErrorFunc<UploadFile>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<UploadImage>> AddPptImage(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.putAll(paramsMap);

        signMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/addLessonPpt", signMap);
        signMap.put("sign",sign);
        return mILessonLiveApi.addLessonPpt(new HashMap<>(signMap))
                .r(new ResultFunc<List<UploadImage>>())
                .s(new HttpErrorFunc<List<UploadImage>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }
    public static h_2<DeletePpt> deletePptImage(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.put("token", getToken());
        signMap.putAll(paramsMap);

        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            Log.e("paramsMap33", "key= " + entry.getKey() + " and value= " + entry.getValue());
        }
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/deleteLessonPpt", signMap);
        signMap.put("sign",sign);
        for (Map.Entry<String, Object> entry : signMap.entrySet()) {
            Log.e("paramsMap44", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return mILessonLiveApi.deleteLessonPpt(new HashMap<>(signMap))
                .r(new ResultFunc<DeletePpt>())
                .s(new HttpErrorFunc<DeletePpt>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }
    public static h_2<PraiseLessonInfo> getPraiseLesson(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.put("token", getToken());
        signMap.putAll(paramsMap);

        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/praiseLesson", signMap);
        signMap.put("sign",sign);
        return mILessonLiveApi.praiseLesson(new HashMap<>(signMap))
                .r(new ResultFunc<PraiseLessonInfo>())
                .s(new HttpErrorFunc<PraiseLessonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<RemarkLessonInfo> getMarkLesson(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.put("token", getToken());
        signMap.putAll(paramsMap);

        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/mrakLesson", signMap);
        signMap.put("sign",sign);

        return mILessonLiveApi.markLesson(new HashMap<>(signMap))
                .r(new ResultFunc<RemarkLessonInfo>())
                .s(new HttpErrorFunc<RemarkLessonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }


    public static h_2<AddLessonInfo> getAddLesson(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/addLesson", paramsMap);
        paramsMap.put("sign",sign);
        return sUserService.addLesson(paramsMap)
                .r(new ResultFunc<AddLessonInfo>())
                .s(new HttpErrorFunc<AddLessonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<AddArticleInfo> getAddArticle(int status,Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign =status==0? SignUtils.sign(MAIN_HOST + "article/Article/addArticle", paramsMap)
                :SignUtils.sign(MAIN_HOST + "article/Article/editArticle", paramsMap);
        paramsMap.put("sign",sign);

        return status==0? sUserService.addArticle(paramsMap)
                .r(new ResultFunc<AddArticleInfo>())
                .s(new HttpErrorFunc<AddArticleInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a()):sUserService.editArticle(paramsMap)
                .r(new ResultFunc<AddArticleInfo>())
                .s(new HttpErrorFunc<AddArticleInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<UserExtendFieldsInfo> getUserExtendFieldsInfo() {
        signMap.clear();
        signMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/getUserExtendFields", signMap);
        Log.e("signsign", sign);
        return mIUserApi.getUserExtendFields(sign, getToken())
                .r(new ResultFunc<UserExtendFieldsInfo>())
                .x(new RetryWhenFunc(3,1))
                .s(new HttpErrorFunc<UserExtendFieldsInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<CommonInfo> getCheckMobileCode(String mobile,String mobile_code) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("mobile", mobile);
        signMap.put("mobile_code", mobile_code);
        String sign = SignUtils.sign(MAIN_HOST + "user/User/checkMobileCode", signMap);
        Log.e("signsign", sign);
        return mIUserApi.checkMobileCode(sign,getToken(), mobile, mobile_code)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<CommonInfo> getModifyMobile(String mobile, String mobile_code) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("mobile", mobile);
        signMap.put("mobile_code", mobile_code);
        String sign = SignUtils.sign(MAIN_HOST + "user/User/modifyMobile", signMap);
        Log.e("signsign", sign);
        return mIUserApi.modifyMobile(sign,getToken(),mobile, mobile_code)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<PerfectInfo> getPerfect(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/perfect", paramsMap);
        paramsMap.put("sign", sign);
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            Log.e("paramsMap", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return mIUserApi.perfect(paramsMap)
                .r(new ResultFunc<PerfectInfo>())
                .s(new HttpErrorFunc<PerfectInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<ReportInfo> getReport(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/report", paramsMap);
        paramsMap.put("sign", sign);
        return mIUserApi.report(paramsMap)
                .r(new ResultFunc<ReportInfo>())
                .s(new HttpErrorFunc<ReportInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }


    public static h_2<AppLogoInfo> getAppLogo() {
        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/appData", signMap);
        Log.e("signsign", sign);
        return sUserService.getAppData(sign)
                .r(new ResultFunc<AppLogoInfo>())
                .s(new HttpErrorFunc<AppLogoInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<HomeInfo>> getNavList(String categoryId) {
        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/getButtonNavList", signMap);
        return sUserService.getButtonNavList(sign)
                .r(new ResultFunc<List<HomeInfo>>())
                .s(new HttpErrorFunc<List<HomeInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<CityListInfo> getCityList() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/getCityList", paramsMap);
        paramsMap.put("sign", sign);
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            Log.e("paramsMap", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return sUserService.getCityList(paramsMap)
                .r(new ResultFunc<CityListInfo>())
                .s(new HttpErrorFunc<CityListInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<List<NewsTypesInfo>> getArticleType(int status) {

        h_2 result;
        signMap.clear();
        if (status == FRAGMENT_TYPE_NEWS) {
            String sign = SignUtils.sign(MAIN_HOST + "index/Index/getArticleTypeList", signMap);
            result = sUserService.getArticleTypeList(sign)
                    .r(new ResultFunc<List<NewsTypesInfo>>())
                    .s(new HttpErrorFunc<List<NewsTypesInfo>>())
                    .d(c.i.c_2.e())
                    .g(c.i.c_2.e())
                    .d(c.a.b.a_2.a())
                    .a(c.a.b.a_2.a());
        } else {
            String sign = SignUtils.sign(MAIN_HOST + "index/Index/getLessonTypeList", signMap);
            result = sUserService.getLessonTypeList(sign)
                    .r(new ResultFunc<List<NewsTypesInfo>>())
                    .s(new HttpErrorFunc<List<NewsTypesInfo>>())
                    .d(c.i.c_2.e())
                    .g(c.i.c_2.e())
                    .d(c.a.b.a_2.a())
                    .a(c.a.b.a_2.a());
        }
        return result;
    }

    public static h_2<NewsTypesInfo> getArticleTypeMap() {

        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/getArticleTypeList", signMap);
        return sUserService.getArticleTypeList(sign)
                .r(new ResultFunc<List<NewsTypesInfo>>())
                .s(new HttpErrorFunc<List<NewsTypesInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a())
                .n(_flatMapNewsTypes());
    }
    public static h_2<ViewPointInfo> getViewPointList(String uid,int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("uid", TextUtils.isEmpty(uid) ? "": uid);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Article/getList", signMap);
        return mIUsercenterApi.getUserArticleList(sign,getToken(),TextUtils.isEmpty(uid) ? "": uid, index, INCREASE_PAGE)
                .r(new ResultFunc<List<ViewPointInfo>>())
                .s(new HttpErrorFunc<List<ViewPointInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a())
                .n(_flatMapViewPoint());
    }
    public static h_2<VideoListInfo> getVideoList(String uid,int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("uid",TextUtils.isEmpty(uid) ? "": uid);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Lesson/getList", signMap);
        return mIUsercenterApi.getUserLessonList(sign,getToken(),TextUtils.isEmpty(uid) ? "": uid, index, INCREASE_PAGE)
                .r(new ResultFunc<List<VideoListInfo>>())
                .s(new HttpErrorFunc<List<VideoListInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a())
                .n(_flatMapVideoList());
    }

    public static h_2<List<SliderInfo>> getSliderList(String categoryId) {

        signMap.clear();
        if (!TextUtils.isEmpty(categoryId)) {
            signMap.put("cid", categoryId);
        }
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/sliderList", signMap);

        return sUserService.getSliderList(sign, categoryId)
                .r(new ResultFunc<List<SliderInfo>>())
                .s(new HttpErrorFunc<List<SliderInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<NewsInfo> getNewsList(String category, String keyword, int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("category", TextUtils.isEmpty(category) ? "": category);
        signMap.put("keyword", TextUtils.isEmpty(keyword) ? "": keyword);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/getArticleList", signMap);
        return sUserService.getArticleList(sign,getToken(), TextUtils.isEmpty(category) ? "": category, TextUtils.isEmpty(keyword) ? "": keyword, index, INCREASE_PAGE)
                .r(new ResultFunc<List<NewsInfo>>())
                .s(new HttpErrorFunc<List<NewsInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a())
                .n(_flatMapNews());
    }

    public static h_2<LessonInfo> getLessonList(String category, String keyword, int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("category",TextUtils.isEmpty(category) ? "": category);
        signMap.put("keyword", TextUtils.isEmpty(keyword) ? "": keyword);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/getLessonList", signMap);
        return sUserService.getLessonList(sign,getToken(), TextUtils.isEmpty(category) ? "": category, TextUtils.isEmpty(keyword) ? "": keyword, index, INCREASE_PAGE)
                .r(new ResultFunc<List<LessonInfo>>())
                .s(new HttpErrorFunc<List<LessonInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a())
                .n(_flatMapLesson());
    }

    public static h_2<LessonDetailInfo> getLessonDetail(String lesson_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/getLessonDetail", signMap);
        return sUserService.getLessonDetail(sign,getToken(), lesson_id)
                .r(new ResultFunc<LessonDetailInfo>())
                .s(new HttpErrorFunc<LessonDetailInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<RemindInfo> getLessonRemind(String lesson_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/remind", signMap);
        return sUserService.remind(sign,getToken(), lesson_id)
                .r(new ResultFunc<RemindInfo>())
                .s(new HttpErrorFunc<RemindInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<LessonPasswordInfo> getLessonCheckPassword(String lesson_id, String password) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("lesson_id", lesson_id);
        signMap.put("password", password);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/checkLessonPassword", signMap);
        return sUserService.checkLessonPassword(sign,getToken(), lesson_id, password)
                .r(new ResultFunc<LessonPasswordInfo>())
                .s(new HttpErrorFunc<LessonPasswordInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<NewsDetailInfo> getNewsDetail(String article_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/getArticleDetail", signMap);
        return sUserService.getArticleDetail(sign,getToken(), article_id)
                .r(new ResultFunc<NewsDetailInfo>())
                .s(new HttpErrorFunc<NewsDetailInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<PraiseInfo> getNewsDetailPraise(String article_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/praise", signMap);
        return sUserService.praise(sign,getToken(), article_id)
                .r(new ResultFunc<PraiseInfo>())
                .s(new HttpErrorFunc<PraiseInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }

    public static h_2<RemarkInfo> getNewsDetailRemark(String article_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/remark", signMap);
        return sUserService.remark(sign,getToken(), article_id)
                .r(new ResultFunc<RemarkInfo>())
                .s(new HttpErrorFunc<RemarkInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a());
    }
    public static h_2<LessonLivewInfo> getLessonLiveDetail(String lesson_id) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/getLessonDetail", paramMap);
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        paramMap.put("sign", sign);
        return mILessonLiveApi.getLiveLessonDetail(paramMap)
                .r(new ResultFunc<LessonLivewInfo>())
                .s(new HttpErrorFunc<LessonLivewInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<DelteArticleInfo> delArticle(String article_id) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Article/delArticle", paramMap);
        paramMap.put("sign", sign);
        return sUserService.delArticle(paramMap)
                .r(new ResultFunc<DelteArticleInfo>())
                .s(new HttpErrorFunc<DelteArticleInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<DeleteLessonInfo> deleteLesson(String lesson_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/deleteLesson", paramMap);
        paramMap.put("sign", sign);
        return mIUsercenterApi.deleteLesson(paramMap)
                .r(new ResultFunc<DeleteLessonInfo>())
                .s(new HttpErrorFunc<DeleteLessonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<AboutInfo> getAbout() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/HospiInfo/getAbout", paramMap);
        paramMap.put("sign", sign);
        return mIUsercenterApi.getAbout(paramMap)
                .r(new ResultFunc<AboutInfo>())
                .s(new HttpErrorFunc<AboutInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<StartLessonInfo> getStartLesson(String lesson_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/start", paramMap);
        paramMap.put("sign", sign);
        return mILessonLiveApi.startLesson(paramMap)
                .r(new ResultFunc<StartLessonInfo>())
                .s(new HttpErrorFunc<StartLessonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<FinishLesson> getFinishLesson(String lesson_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/finish", paramMap);
        paramMap.put("sign", sign);
        return mILessonLiveApi.finishLesson(paramMap)
                .r(new ResultFunc<FinishLesson>())
                .s(new HttpErrorFunc<FinishLesson>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<HeartbeatInfo> getHeartbeat(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/heartbeat", paramMap);
        paramMap.put("sign", sign);
        return mICsrApi.heartbeat(paramMap)
                .r(new ResultFunc<HeartbeatInfo>())
                .s(new HttpErrorFunc<HeartbeatInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<NewMsgInfo> getNewMsg(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/getnewmsg", paramMap);
        paramMap.put("sign", sign);
        return mICsrApi.getNewMsg(paramMap)
                .r(new ResultFunc<NewMsgInfo>())
                .s(new HttpErrorFunc<NewMsgInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a())
                .n(_flatMapNewMsgInfo());
    }

    public static h_2<RoomStatusInfo> getRoomStatus(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/getroomstatus", paramMap);
        paramMap.put("sign", sign);
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            Log.e("paramsMap", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return mICsrApi.getRoomStatus(paramMap)
                .r(new ResultFunc<RoomStatusInfo>())
                .s(new HttpErrorFunc<RoomStatusInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<VersionInfo> getCheckVersion(String versionName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("version", versionName);
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/checkVersion", paramMap);
        paramMap.put("sign", sign);
        return sUserService.checkVersion(paramMap)
                .r(new ResultFunc<VersionInfo>())
                .s(new HttpErrorFunc<VersionInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<CommonInfo> sendmsg(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/sendmsg", paramMap);
        paramMap.put("sign", sign);
        // A copy is sent: the screens refill their one parameter map for the next message before
        // this request is built on the io thread.
        return mICsrApi.sendMsg(new HashMap<>(paramMap))
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<FeedBackFaqInfo> sendFeed(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "feed/Feed/sendFeed", paramMap);
        paramMap.put("sign", sign);
        return mIFeedBackApi.sendFeed(paramMap)
                .r(new ResultFunc<FeedBackFaqInfo>())
                .s(new HttpErrorFunc<FeedBackFaqInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }

    public static h_2<CommonInfo> getHeartInfo(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/getinfo", paramMap);
        paramMap.put("sign", sign);

        return mICsrApi.getInfo(paramMap)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }
    public static h_2<FeedBackFaqInfo> getFeedBackFaqList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "feed/Feed/getlist", paramMap);
        paramMap.put("sign", sign);
        return mIFeedBackApi.getFeedList(paramMap)
                .r(new ResultFunc<List<FeedBackFaqInfo>>())
                .s(new HttpErrorFunc<List<FeedBackFaqInfo>>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .d(c.a.b.a_2.a())
                .a(c.a.b.a_2.a())
                .n(_flatMapFeedBackFAQInfo());
    }

    public static h_2<CommonInfo> getCancelMark(String mark_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("mark_id", mark_id);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/MyMark/cancelMark", paramMap);
        paramMap.put("sign", sign);
        return mIUsercenterApi.cancelMark(paramMap)
                .r(new ResultFunc<CommonInfo>())
                .s(new HttpErrorFunc<CommonInfo>())
                .d(c.i.c_2.e())
                .g(c.i.c_2.e())
                .a(c.a.b.a_2.a());
    }


    private static class RetryWhenFunc implements p {
        private int retryCount;        //记录重试次数
        private int retryDelay;        //记录重试时间间隔
        private int attemptCount=0;     //记录已经重取的次数


        @Override
        public Object call(Object o) {
            return applyRetry((h_2) o);
        }

        public RetryWhenFunc(int retryCount,int retryDelay){
            this.retryCount=retryCount;
            this.retryDelay=retryDelay;
        }

        // 处理异常
        public h_2<?> applyRetry(h_2<? extends Throwable> errors){
            h_2<?> map = errors.n(new p() {
                @Override
                public Object call(Object o) {
                    return logAndRethrow((Throwable)o);
                }

                public h_2<?> logAndRethrow(Throwable throwable) {
                    if(throwable instanceof ServerException){
                        ServerException exception = (ServerException) throwable;
                        Log.e("ex",exception.getCode()+"--"+exception.getMsg());

                    }
                    return h_2.a(throwable);
                }
            });
            return map;
        }
    }
    private static class HttpErrorFunc<T> implements p {

        @Override
        public Object call(Object o) {
            return handleError((Throwable) o);
        }

        public h_2<T> handleError(Throwable throwable) {
            Log.e("HttpResultFunc", "出错");
            throwable.printStackTrace();
            return h_2.a(ExceptionEngine.handleException(throwable));
        }
    }

    private static class ResultFunc<T> implements p {

        @Override
        public Object call(Object o) {
            return unwrap((CommonResult<T>) o);
        }

        public T unwrap(CommonResult<T> response) {
            if (response.code != 200 || !response.status) {
                throw new ServerException(response.code, response.info);
            } else {
                if(!TextUtils.isEmpty(response.info)&&response.info.contains("短信发送成功")){
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = response.info;
                    mHandler.sendMessage(msg);
                }

                return response.result;
            }
        }
    }

    private static p<List<NewsInfo>, h_2<NewsInfo>> _flatMapNews() {
        return new p<List<NewsInfo>, h_2<NewsInfo>>() {
            @Override
            public h_2<NewsInfo> call(List<NewsInfo> newsInfos) {
                return h_2.d(newsInfos);
            }
        };
    }
    private static p<List<LessonInfo>, h_2<LessonInfo>> _flatMapLesson() {
        return new p<List<LessonInfo>, h_2<LessonInfo>>() {
            @Override
            public h_2<LessonInfo> call(List<LessonInfo> lessonInfo) {
                return h_2.d(lessonInfo);
            }
        };
    }

    private static p<List<MineCollectsInfo>, h_2<MineCollectsInfo>> _flatMapCollects() {
        return new p<List<MineCollectsInfo>, h_2<MineCollectsInfo>>() {
            @Override
            public h_2<MineCollectsInfo> call(List<MineCollectsInfo> collectsInfos) {
                return h_2.d(collectsInfos);
            }
        };
    }

    private static p<List<NewsTypesInfo>, h_2<NewsTypesInfo>> _flatMapNewsTypes() {
        return new p<List<NewsTypesInfo>, h_2<NewsTypesInfo>>() {
            @Override
            public h_2<NewsTypesInfo> call(List<NewsTypesInfo> news) {
                return h_2.d(news);
            }
        };
    }

    private static p<List<ViewPointInfo>, h_2<ViewPointInfo>> _flatMapViewPoint() {
        return new p<List<ViewPointInfo>, h_2<ViewPointInfo>>() {
            @Override
            public h_2<ViewPointInfo> call(List<ViewPointInfo> viewPointinfos) {
                return h_2.d(viewPointinfos);
            }
        };
    }

    private static p<List<VideoListInfo>, h_2<VideoListInfo>> _flatMapVideoList() {
        return new p<List<VideoListInfo>, h_2<VideoListInfo>>() {
            @Override
            public h_2<VideoListInfo> call(List<VideoListInfo> videoListinfo) {
                return h_2.d(videoListinfo);
            }
        };
    }

    private static void _flatCommon(Map<String, Object> map){
        if(!map.isEmpty()) map.clear();

    }
    private static p<List<NewMsgInfo>, h_2<NewMsgInfo>> _flatMapNewMsgInfo() {
        return new p<List<NewMsgInfo>, h_2<NewMsgInfo>>() {
            @Override
            public h_2<NewMsgInfo> call(List<NewMsgInfo> newMsgInfos) {
                return h_2.d(newMsgInfos);
            }
        };
    }
    private static p<List<FeedBackFaqInfo>, h_2<FeedBackFaqInfo>> _flatMapFeedBackFAQInfo() {
        return new p<List<FeedBackFaqInfo>, h_2<FeedBackFaqInfo>>() {
            @Override
            public h_2<FeedBackFaqInfo> call(List<FeedBackFaqInfo> feedBackFaqInfos) {
                FeedBackFaqInfo info = new FeedBackFaqInfo();
                info.setAdd_time("");
                info.setContent("你好，欢迎反馈！反馈时请附上界面显示截屏，可以便于我们查看问题噢~");
                info.setType(1);
                feedBackFaqInfos.add(0,info);
                return h_2.d(feedBackFaqInfos);
            }
        };
    }

}
