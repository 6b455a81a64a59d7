/*
 * Builds one Retrofit client over OkHttp with a disk cache, request logging and cache-header
 * rewriting, then offers a static method for each backend endpoint that signs its parameters and
 * returns an RxJava 1 Observable. Each method fills a parameter map (the shared signMap, a fresh
 * map, or the caller's map), adds the stored token where the endpoint takes one, and computes a
 * signature with SignUtils over MAIN_HOST plus the endpoint path. It then hands the sign and the
 * parameters to one of the Api proxies created in init. Every chain passes through ResultFunc,
 * which unwraps the CommonResult envelope or throws ServerException, and then through
 * HttpErrorFunc, which converts failures with ExceptionEngine. The network call is subscribed on
 * the io scheduler and results arrive on the main thread; list endpoints may be flattened into one
 * emission per item. init must run before any request method, because the Api fields stay null
 * until then.
 */
package com.selviro.brocast.api.api;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import rx.functions.Func1;
import rx.Observable;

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
    /**
     * One day in seconds: 60 * 60 * 24 = 86400. It becomes the max-stale value written onto
     * offline responses and the number at the end of CACHE_CONTROL_CACHE.
     */
    static final long CACHE_STALE_SEC = 60 * 60 * 24;
    public static final int Updata=1;
    /**
     * Header line in 'Name: value' form with a max-age of 3600 seconds, which is one hour.
     */
    static final String CACHE_CONTROL_NETWORK = "Cache-Control: public, max-age=3600";
    /**
     * A desktop browser User-Agent header, kept in the same 'Name: value' form as the line above.
     */
    static final String AVOID_HTTP403_FORBIDDEN = "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.11 (KHTML, like Gecko) Chrome/23.0.1271.95 Safari/537.11";
    /**
     * Resolves by string concatenation to "only-if-cached, max-stale=86400".
     */
    private static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;

    /**
     * Compared against the status argument of getArticleType: FRAGMENT_TYPE_NEWS selects article
     * types, and any other value, including FRAGMENT_TYPE_LESSON, selects lesson types.
     */
    public static final int FRAGMENT_TYPE_NEWS = 0;
    public static final int FRAGMENT_TYPE_LESSON = 1;

    /**
     * Base URL given to Retrofit. It is also prefixed to each endpoint path before signing, so the
     * string passed to SignUtils.sign is the full URL, e.g. MAIN_HOST + "sms/Sms/sendCode".
     */
    private static final String MAIN_HOST = "http://backend.example/";
    /**
     * Page size for every paged list request. The same number goes both into the signed parameters
     * and into the request, so a change here alters every page request at once.
     */
    private static final int INCREASE_PAGE = 10;

    /**
     * Set by init. The cache interceptor falls back to the application context if a request runs
     * while this is still null.
     */
    private static Context mContext;

    /**
     * Scratch map shared by many request methods. Each of them clears it, fills it and signs it,
     * so it only holds the parameters of the most recent such call. Methods that hand a map to
     * Retrofit pass a new HashMap copy of it, not the map itself, so a later clear cannot reach a
     * request that is still waiting to be built.
     */
    public static final Map<String, Object> signMap = new HashMap<>();
    /**
     * Endpoint proxies created by init from the same Retrofit instance. Each stays null until init
     * has run, so any request method called earlier fails with a NullPointerException.
     */
    private static MainApi sUserService;


    private static CsrApi mICsrApi;
    private static FeedApi mIFeedBackApi;
    private static UserApi mIUserApi;
    private static UploadApi mIUploadApi;
    private static UserCenterApi mIUsercenterApi;
    private static LessonLiveApi mILessonLiveApi;
    /**
     * Holds the last token read by getToken, which reloads it from SettingPrefs on every call.
     */
    private static String mToken="";

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * loads this class. ResultFunc sends what=0 here from the thread that runs the response
     * mapping. Codes 0 and 1 both show msg.obj as a toast, and any other code is ignored.
     */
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

    /**
     * Static-only holder: the AssertionError stops instantiation even through reflection.
     */
    private RetrofitService() {
        throw new AssertionError();
    }

    /**
     * Must be called before any request method. It creates the client, the Retrofit instance and
     * every Api proxy; a second call replaces all of them, and the proxies built earlier are
     * dropped.
     */
    public static void init(Context context) {

        mContext = context;

        // Disk cache of 1024 * 1024 * 100 = 104,857,600 bytes, kept in an HttpCache folder under
        // SecurityUtils.cacheDir.
        File httpCacheDirectory = new File(SecurityUtils.cacheDir, "HttpCache");

        Cache cache = new Cache(httpCacheDirectory, 1024 * 1024 * 100);

        // Application interceptors run in the order added: the backend host interceptor, then
        // logging, then the cache rewrite. The cache rewrite is also registered as a network
        // interceptor, so on a real network fetch it runs a second time below the cache, and the
        // rewritten headers are what the cache stores.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(BackendHost.INTERCEPTOR)
                .retryOnConnectionFailure(true)
                .addInterceptor(sLoggingInterceptor)
                .addInterceptor(sRewriteCacheControlInterceptor)
                .addNetworkInterceptor(sRewriteCacheControlInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        // Responses are converted through ResponseConvertFactory with a plain Gson instance. The
        // RxJava call adapter makes each Api method return an Observable that performs the HTTP
        // call when it is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ResponseConvertFactory.create(new com.google.gson.Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(MAIN_HOST)
                .build();
        // Every proxy shares the one client, so every request gets the interceptors, the cache and
        // the 15-second connect timeout.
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
            // Fallback for requests issued before init has stored a context.
            if (mContext == null){
                mContext = HxyjwApplication.getAppContext();
            }
            // When offline, the request is forced onto the cache. FORCE_CACHE makes OkHttp answer
            // only from the cache and return a 504 response when nothing is stored, instead of
            // trying the network.
            if (!NetworkUtils.isNetworkConnected(mContext)) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                com.e.a.f.b("no network");
            }

            // Connectivity is checked again after the call returns, so the header branch below
            // follows the state at that moment, not the state used to build the request.
            Response originalResponse = chain.proceed(request);
            Response response;
            if (NetworkUtils.isNetworkConnected(mContext)) {
                String cacheControl = request.cacheControl().toString();
                response = originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + 0)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // Offline responses are marked only-if-cached with a max-stale of 86400 seconds,
                // one day.
                response = originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .removeHeader("Pragma")
                        .build();
            }
            return response;


        }
    };

    /**
     * Logs the URL plus the decoded form body before the call, and the response summary after it,
     * with token values masked in both.
     */
    private static final Interceptor sLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            final Request request = chain.request();

            // The body is copied into a local buffer only so its text can be logged; the request
            // passed on to the chain is the same request object.
            okio.Buffer buffer = new okio.Buffer();
            // Requests without a body, such as GET requests, leave the buffer empty and add
            // nothing after the URL in the log line.
            if (request.body() != null) {
                request.body().writeTo(buffer);
            } else {
                com.e.a.f.a("LogTAG", "request.body() == null");
            }
            // For example, a form body token=abc&lesson_id=7 on URL U is logged as
            // U?token=***&lesson_id=7. A multipart body, or one with no content type, adds ?null
            // instead.
            com.e.a.f.e(maskToken(request.url() + (request.body() != null ? "?" + _parseParams(request.body(), buffer) : "")));

            // The response is returned unchanged; only its summary string is logged, which holds
            // protocol, code, message and URL.
            final Response response = chain.proceed(request);
            com.e.a.f.b("response", maskToken(response.toString()));
            return response;
        }
    };

    /**
     * Reads the stored token afresh on every call, keeps it in mToken and returns it either way,
     * so a token saved after login is picked up by the next request.
     */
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
        // The value runs up to the next & or whitespace, and every occurrence is replaced. For
        // example, "?token=ab12&x=1" becomes "?token=***&x=1".
        return text.replaceAll("token=[^&\\s]*", "token=***");
    }

    /**
     * Signs over a map holding only mobile, then passes sign and mobile to sendCode as separate
     * arguments. The later subscribeOn(mainThread) sits further from the source than
     * subscribeOn(io), and in RxJava 1 the one nearest the source decides, so the network call
     * still runs on io.
     */
    public static Observable<CommonInfo> getVerificationCode(String mobile) {
        // signMap is cleared first so that no entry from an earlier call is signed; every method
        // that uses signMap starts this way.
        signMap.clear();
        signMap.put("mobile", mobile);
        String sign = SignUtils.sign(MAIN_HOST + "sms/Sms/sendCode", signMap);
        Log.e("signsign", sign);
        return sUserService.sendCode(sign, mobile)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The signature is computed over exactly the two values that are then passed to login, so both
     * must come from the same arguments.
     */
    public static Observable<LoginInfo> getLogin(String mobile, String mobile_code) {
        signMap.clear();
        signMap.put("mobile", mobile);
        signMap.put("mobile_code", mobile_code);
        String sign = SignUtils.sign(MAIN_HOST + "login/Login/login", signMap);
        Log.e("signsign", sign);
        return sUserService.login(sign, mobile, mobile_code)
                .map(new ResultFunc<LoginInfo>())
                .onErrorResumeNext(new HttpErrorFunc<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Signs an empty map, so the signature is taken over the endpoint URL with no parameters.
     */
    public static Observable<LoginInfo> getAnonymousLogin() {
        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "login/Login/anonymous", signMap);
        Log.e("signsign", sign);
        return sUserService.anonymousLogin(sign)
                .map(new ResultFunc<LoginInfo>())
                .onErrorResumeNext(new HttpErrorFunc<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getToken is called twice, once for the signed map and once for the request argument, and
     * each call reads SettingPrefs again.
     */
    public static Observable<LoginInfo> getUserInfo() {
        signMap.clear();
        signMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/getUserInfo", signMap);
        Log.e("signsign", sign);
        return mIUserApi.getUserInfo(sign, getToken())
                .map(new ResultFunc<LoginInfo>())
                .onErrorResumeNext(new HttpErrorFunc<LoginInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Uses a fresh map and sends it whole. sign is put only after signing, so the signature does
     * not cover itself; the other map-based requests below follow the same order.
     */
    public static Observable<UserDataInfo> getUserData(String user_id) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user_id);
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/getUserData", paramsMap);
        paramsMap.put("sign", sign);
        return mIUserApi.getUserData(paramsMap)
                .map(new ResultFunc<UserDataInfo>())
                .onErrorResumeNext(new HttpErrorFunc<UserDataInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The caller's map is changed in place: token and sign stay in it after the call returns.
     */
    public static Observable<CommonInfo> getLogout(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/logout", paramsMap);
        paramsMap.put("sign", sign);
        return mIUserApi.logout(paramsMap)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * status 0 signs the follow path and calls follow; any other value, e.g. 1, signs the
     * cancelFollow path and calls cancelFollow. Both ternaries test the same status, which keeps
     * the signed path paired with the endpoint actually called.
     */
    public static Observable<CommonInfo> getFollowStatus(String idol_uid,int status) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token",getToken());
        paramsMap.put("idol_uid", idol_uid);
        String sign =status==0? SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/follow", paramsMap)
                : SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/cancelFollow", paramsMap);
        paramsMap.put("sign", sign);
        return status==0? mIUsercenterApi.follow(paramsMap)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) : mIUsercenterApi.cancelFollow(paramsMap)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * status 0 requests the fan list and any other value the idol list. index is the page position
     * chosen by the caller, and the page size is fixed at INCREASE_PAGE, 10.
     */
    public static Observable<List<FollowAndFansInfo>> getFollowAndFansList(int status,int index,String followAndFansType) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = status==0? SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/getFanList", paramsMap):SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/getIdolList", paramsMap);
        paramsMap.put("sign", sign);
        return  status==0?mIUsercenterApi.getFanList(paramsMap)
                .map(new ResultFunc<List<FollowAndFansInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<FollowAndFansInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()):mIUsercenterApi.getIdolList(paramsMap)
                .map(new ResultFunc<List<FollowAndFansInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<FollowAndFansInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * data_type is added only when dataType is non-empty; otherwise it is neither signed nor sent.
     * ResultFunc unwraps a list, and the final flatMap splits it into one emission per collect
     * before completing, so an empty page completes with no items.
     */
    public static Observable<MineCollectsInfo> getCollectsList(int index, String dataType) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        if(!TextUtils.isEmpty(dataType)) paramsMap.put("data_type", dataType);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/MyMark/getList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMarkList(paramsMap)
                .map(new ResultFunc<List<MineCollectsInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<MineCollectsInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapCollects());
    }

    public static Observable<FollowInfo> getFCount() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/MyFollow/fCount", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getFollowCount(paramsMap)
                .map(new ResultFunc<FollowInfo>())
                .onErrorResumeNext(new HttpErrorFunc<FollowInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<IntegrationInfo>> getGoodsList(int index) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getGoodsList(paramsMap)
                .map(new ResultFunc<List<IntegrationInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<IntegrationInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MoneyRulesInfo> getMoneyRules() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/HospiInfo/getMoneyRules", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMoneyRules(paramsMap)
                .map(new ResultFunc<MoneyRulesInfo>())
                .onErrorResumeNext(new HttpErrorFunc<MoneyRulesInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<IntegrationRecordInfo>> getMyExchangeList(int index) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getMyExchangeList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMyExchangeList(paramsMap)
                .map(new ResultFunc<List<IntegrationRecordInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<IntegrationRecordInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Paged request signed against usercenter/UserJiaoyibiLog/getList. The caller picks index, and
     * the page size stays at INCREASE_PAGE.
     */
    public static Observable<List<IntegrationRuleInfo>> getRuleList(int index) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("index", index);
        paramsMap.put("legnth", INCREASE_PAGE);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/UserJiaoyibiLog/getList", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getRuleList(paramsMap)
                .map(new ResultFunc<List<IntegrationRuleInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<IntegrationRuleInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The goods id travels under the key gid, in both the signature and the request.
     */
    public static Observable<IntegrationDetailInfo> getGoodsDetail(String goodsId) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("gid",goodsId);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getDetail", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getGoodsDetail(paramsMap)
                .map(new ResultFunc<IntegrationDetailInfo>())
                .onErrorResumeNext(new HttpErrorFunc<IntegrationDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Signs and sends the caller's map; token and sign are left in it afterwards.
     */
    public static Observable<IntegrationExchangeInfo> getExchange(Map<String, Object> paramsMap) {

        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/exchange", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.exchange(paramsMap)
                .map(new ResultFunc<IntegrationExchangeInfo>())
                .onErrorResumeNext(new HttpErrorFunc<IntegrationExchangeInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * exchangeId is sent under the key log_id.
     */
    public static Observable<IntegrationExchangeOneInfo> getMyExchangOne(String exchangeId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        paramsMap.put("log_id", exchangeId);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Goods/getMyExchangeOne", paramsMap);
        paramsMap.put("sign", sign);
        return mIUsercenterApi.getMyExchangeOne(paramsMap)
                .map(new ResultFunc<IntegrationExchangeOneInfo>())
                .onErrorResumeNext(new HttpErrorFunc<IntegrationExchangeOneInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The signed map holds token, imagedata and user_id. The same three values plus sign are
     * passed to uploadImage as separate arguments, so the signed values and the sent ones come
     * from the same variables.
     */
    public static Observable<UploadImage> getUploadImage(String user_id, String imagedata) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("imagedata", imagedata);
        signMap.put("user_id", user_id);
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/uploadImage", signMap);
        Log.e("signsign", sign);
        return mIUploadApi.uploadImage(sign, getToken(), imagedata, user_id)
                .map(new ResultFunc<UploadImage>())
                .onErrorResumeNext(new HttpErrorFunc<UploadImage>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Signs against the same upload/Upload/uploadImage path as getUploadImage, but sends the
     * caller's map, which keeps token and sign afterwards.
     */
    public static Observable<UploadImage> postUploadHeadImage(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/uploadImage", paramsMap);
        paramsMap.put("sign",sign);
        return mIUploadApi.uploadHeadImage(paramsMap)
                .map(new ResultFunc<UploadImage>())
                .onErrorResumeNext(new HttpErrorFunc<UploadImage>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Signs against upload/Upload/upload_image, and the unwrapped result is a list with one
     * UploadImage per uploaded image.
     */
    public static Observable<List<UploadImage>> postUploadImage(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/upload_image", paramsMap);
        paramsMap.put("sign",sign);
        return mIUploadApi.uploadImages(paramsMap)
                .map(new ResultFunc<List<UploadImage>>())
                .onErrorResumeNext(new HttpErrorFunc<List<UploadImage>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<UploadFile> postUploadFile(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "upload/Upload/upload_file", paramsMap);
        paramsMap.put("sign", sign);
        return mIUploadApi.uploadFile(paramsMap)
                .map(new ResultFunc<UploadFile>())
                .onErrorResumeNext(new HttpErrorFunc<UploadFile>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * token is put after the caller's entries, so the stored token replaces any token key in
     * paramsMap. The caller's map itself is left unchanged, because only signMap receives token
     * and sign.
     */
    public static Observable<List<UploadImage>> AddPptImage(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.putAll(paramsMap);

        signMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/addLessonPpt", signMap);
        signMap.put("sign",sign);
        return mILessonLiveApi.addLessonPpt(new HashMap<>(signMap))
                .map(new ResultFunc<List<UploadImage>>())
                .onErrorResumeNext(new HttpErrorFunc<List<UploadImage>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * token is put before putAll, so a token key in paramsMap overrides the stored one. This is
     * the reverse of the order in AddPptImage.
     */
    public static Observable<DeletePpt> deletePptImage(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.put("token", getToken());
        signMap.putAll(paramsMap);

        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            Log.e("paramsMap33", "key= " + entry.getKey() + " and value= " + entry.getValue());
        }
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/deleteLessonPpt", signMap);
        signMap.put("sign",sign);
        // Logs the signed map, including sign, with the token value shown as ***.
        for (Map.Entry<String, Object> entry : signMap.entrySet()) {
            Log.e("paramsMap44", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return mILessonLiveApi.deleteLessonPpt(new HashMap<>(signMap))
                .map(new ResultFunc<DeletePpt>())
                .onErrorResumeNext(new HttpErrorFunc<DeletePpt>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Same order as deletePptImage: a token supplied by the caller wins over the stored one.
     */
    public static Observable<PraiseLessonInfo> getPraiseLesson(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.put("token", getToken());
        signMap.putAll(paramsMap);

        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/praiseLesson", signMap);
        signMap.put("sign",sign);
        return mILessonLiveApi.praiseLesson(new HashMap<>(signMap))
                .map(new ResultFunc<PraiseLessonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<PraiseLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<RemarkLessonInfo> getMarkLesson(Map<String, Object> paramsMap) {

        signMap.clear();
        signMap.put("token", getToken());
        signMap.putAll(paramsMap);

        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/mrakLesson", signMap);
        signMap.put("sign",sign);

        // A copy is sent because signMap is cleared by the next method that uses it, which can
        // happen before this request is built on the io thread.
        return mILessonLiveApi.markLesson(new HashMap<>(signMap))
                .map(new ResultFunc<RemarkLessonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<RemarkLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<AddLessonInfo> getAddLesson(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/addLesson", paramsMap);
        paramsMap.put("sign",sign);
        return sUserService.addLesson(paramsMap)
                .map(new ResultFunc<AddLessonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<AddLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * status 0 adds an article and any other value edits one. The signed path and the Api method
     * are chosen by the same test, and the caller's map keeps token and sign.
     */
    public static Observable<AddArticleInfo> getAddArticle(int status,Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign =status==0? SignUtils.sign(MAIN_HOST + "article/Article/addArticle", paramsMap)
                :SignUtils.sign(MAIN_HOST + "article/Article/editArticle", paramsMap);
        paramsMap.put("sign",sign);

        return status==0? sUserService.addArticle(paramsMap)
                .map(new ResultFunc<AddArticleInfo>())
                .onErrorResumeNext(new HttpErrorFunc<AddArticleInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()):sUserService.editArticle(paramsMap)
                .map(new ResultFunc<AddArticleInfo>())
                .onErrorResumeNext(new HttpErrorFunc<AddArticleInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only this chain puts retryWhen between ResultFunc and HttpErrorFunc, so a ServerException
     * thrown by ResultFunc is logged by RetryWhenFunc before HttpErrorFunc converts it.
     */
    public static Observable<UserExtendFieldsInfo> getUserExtendFieldsInfo() {
        signMap.clear();
        signMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/getUserExtendFields", signMap);
        Log.e("signsign", sign);
        return mIUserApi.getUserExtendFields(sign, getToken())
                .map(new ResultFunc<UserExtendFieldsInfo>())
                .retryWhen(new RetryWhenFunc(3,1))
                .onErrorResumeNext(new HttpErrorFunc<UserExtendFieldsInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * token, mobile and mobile_code are signed and also passed as separate arguments;
     * getModifyMobile below has the same shape against its own path.
     */
    public static Observable<CommonInfo> getCheckMobileCode(String mobile,String mobile_code) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("mobile", mobile);
        signMap.put("mobile_code", mobile_code);
        String sign = SignUtils.sign(MAIN_HOST + "user/User/checkMobileCode", signMap);
        Log.e("signsign", sign);
        return mIUserApi.checkMobileCode(sign,getToken(), mobile, mobile_code)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public static Observable<CommonInfo> getModifyMobile(String mobile, String mobile_code) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("mobile", mobile);
        signMap.put("mobile_code", mobile_code);
        String sign = SignUtils.sign(MAIN_HOST + "user/User/modifyMobile", signMap);
        Log.e("signsign", sign);
        return mIUserApi.modifyMobile(sign,getToken(),mobile, mobile_code)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Logs every entry of the caller's map, including the sign just added, with the token value
     * shown as ***.
     */
    public static Observable<PerfectInfo> getPerfect(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "user/User/perfect", paramsMap);
        paramsMap.put("sign", sign);
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            Log.e("paramsMap", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return mIUserApi.perfect(paramsMap)
                .map(new ResultFunc<PerfectInfo>())
                .onErrorResumeNext(new HttpErrorFunc<PerfectInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ReportInfo> getReport(Map<String, Object> paramsMap) {
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/report", paramsMap);
        paramsMap.put("sign", sign);
        return mIUserApi.report(paramsMap)
                .map(new ResultFunc<ReportInfo>())
                .onErrorResumeNext(new HttpErrorFunc<ReportInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Signs an empty map, like getAnonymousLogin.
     */
    public static Observable<AppLogoInfo> getAppLogo() {
        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/appData", signMap);
        Log.e("signsign", sign);
        return sUserService.getAppData(sign)
                .map(new ResultFunc<AppLogoInfo>())
                .onErrorResumeNext(new HttpErrorFunc<AppLogoInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<List<HomeInfo>> getNavList(String categoryId) {
        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/getButtonNavList", signMap);
        return sUserService.getButtonNavList(sign)
                .map(new ResultFunc<List<HomeInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<HomeInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<CityListInfo> getCityList() {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/getCityList", paramsMap);
        paramsMap.put("sign", sign);
        for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
            Log.e("paramsMap", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return sUserService.getCityList(paramsMap)
                .map(new ResultFunc<CityListInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CityListInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The raw Observable local lets both branches share one return. FRAGMENT_TYPE_NEWS (0) picks
     * article types, and any other value, e.g. FRAGMENT_TYPE_LESSON (1), picks lesson types; both
     * branches sign an empty map.
     */
    public static Observable<List<NewsTypesInfo>> getArticleType(int status) {

        Observable result;
        signMap.clear();
        if (status == FRAGMENT_TYPE_NEWS) {
            String sign = SignUtils.sign(MAIN_HOST + "index/Index/getArticleTypeList", signMap);
            result = sUserService.getArticleTypeList(sign)
                    .map(new ResultFunc<List<NewsTypesInfo>>())
                    .onErrorResumeNext(new HttpErrorFunc<List<NewsTypesInfo>>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            String sign = SignUtils.sign(MAIN_HOST + "index/Index/getLessonTypeList", signMap);
            result = sUserService.getLessonTypeList(sign)
                    .map(new ResultFunc<List<NewsTypesInfo>>())
                    .onErrorResumeNext(new HttpErrorFunc<List<NewsTypesInfo>>())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return result;
    }

    /**
     * Same request as the news branch of getArticleType, but flattened so each type arrives as its
     * own emission.
     */
    public static Observable<NewsTypesInfo> getArticleTypeMap() {

        signMap.clear();
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/getArticleTypeList", signMap);
        return sUserService.getArticleTypeList(sign)
                .map(new ResultFunc<List<NewsTypesInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<NewsTypesInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapNewsTypes());
    }
    /**
     * index and legnth are signed as strings, e.g. index 3 gives "3" and legnth "10", while the
     * call passes them as ints. A null or empty uid becomes "" in both the signature and the call.
     */
    public static Observable<ViewPointInfo> getViewPointList(String uid,int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("uid", TextUtils.isEmpty(uid) ? "": uid);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Article/getList", signMap);
        return mIUsercenterApi.getUserArticleList(sign,getToken(),TextUtils.isEmpty(uid) ? "": uid, index, INCREASE_PAGE)
                .map(new ResultFunc<List<ViewPointInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<ViewPointInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapViewPoint());
    }
    public static Observable<VideoListInfo> getVideoList(String uid,int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("uid",TextUtils.isEmpty(uid) ? "": uid);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Lesson/getList", signMap);
        return mIUsercenterApi.getUserLessonList(sign,getToken(),TextUtils.isEmpty(uid) ? "": uid, index, INCREASE_PAGE)
                .map(new ResultFunc<List<VideoListInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<VideoListInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapVideoList());
    }

    /**
     * cid is signed only when categoryId is non-empty, while categoryId is always passed to the
     * call exactly as given.
     */
    public static Observable<List<SliderInfo>> getSliderList(String categoryId) {

        signMap.clear();
        if (!TextUtils.isEmpty(categoryId)) {
            signMap.put("cid", categoryId);
        }
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/sliderList", signMap);

        return sUserService.getSliderList(sign, categoryId)
                .map(new ResultFunc<List<SliderInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<SliderInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * category and keyword are turned into "" in both the signature and the call, so a null
     * keyword and an empty one produce the same request. The page is split into one NewsInfo per
     * article.
     */
    public static Observable<NewsInfo> getNewsList(String category, String keyword, int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("category", TextUtils.isEmpty(category) ? "": category);
        signMap.put("keyword", TextUtils.isEmpty(keyword) ? "": keyword);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/getArticleList", signMap);
        return sUserService.getArticleList(sign,getToken(), TextUtils.isEmpty(category) ? "": category, TextUtils.isEmpty(keyword) ? "": keyword, index, INCREASE_PAGE)
                .map(new ResultFunc<List<NewsInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<NewsInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapNews());
    }

    /**
     * Same shape as getNewsList, against the lesson list endpoint, and flattened into one
     * LessonInfo per lesson.
     */
    public static Observable<LessonInfo> getLessonList(String category, String keyword, int index) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("category",TextUtils.isEmpty(category) ? "": category);
        signMap.put("keyword", TextUtils.isEmpty(keyword) ? "": keyword);
        signMap.put("index", index + "");
        signMap.put("legnth", INCREASE_PAGE + "");
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/getLessonList", signMap);
        return sUserService.getLessonList(sign,getToken(), TextUtils.isEmpty(category) ? "": category, TextUtils.isEmpty(keyword) ? "": keyword, index, INCREASE_PAGE)
                .map(new ResultFunc<List<LessonInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<LessonInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapLesson());
    }

    public static Observable<LessonDetailInfo> getLessonDetail(String lesson_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/getLessonDetail", signMap);
        return sUserService.getLessonDetail(sign,getToken(), lesson_id)
                .map(new ResultFunc<LessonDetailInfo>())
                .onErrorResumeNext(new HttpErrorFunc<LessonDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<RemindInfo> getLessonRemind(String lesson_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/remind", signMap);
        return sUserService.remind(sign,getToken(), lesson_id)
                .map(new ResultFunc<RemindInfo>())
                .onErrorResumeNext(new HttpErrorFunc<RemindInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<LessonPasswordInfo> getLessonCheckPassword(String lesson_id, String password) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("lesson_id", lesson_id);
        signMap.put("password", password);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/checkLessonPassword", signMap);
        return sUserService.checkLessonPassword(sign,getToken(), lesson_id, password)
                .map(new ResultFunc<LessonPasswordInfo>())
                .onErrorResumeNext(new HttpErrorFunc<LessonPasswordInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<NewsDetailInfo> getNewsDetail(String article_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/getArticleDetail", signMap);
        return sUserService.getArticleDetail(sign,getToken(), article_id)
                .map(new ResultFunc<NewsDetailInfo>())
                .onErrorResumeNext(new HttpErrorFunc<NewsDetailInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PraiseInfo> getNewsDetailPraise(String article_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/praise", signMap);
        return sUserService.praise(sign,getToken(), article_id)
                .map(new ResultFunc<PraiseInfo>())
                .onErrorResumeNext(new HttpErrorFunc<PraiseInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<RemarkInfo> getNewsDetailRemark(String article_id) {
        signMap.clear();
        signMap.put("token", getToken());
        signMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "article/Article/remark", signMap);
        return sUserService.remark(sign,getToken(), article_id)
                .map(new ResultFunc<RemarkInfo>())
                .onErrorResumeNext(new HttpErrorFunc<RemarkInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public static Observable<LessonLivewInfo> getLessonLiveDetail(String lesson_id) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/getLessonDetail", paramMap);
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        paramMap.put("sign", sign);
        return mILessonLiveApi.getLiveLessonDetail(paramMap)
                .map(new ResultFunc<LessonLivewInfo>())
                .onErrorResumeNext(new HttpErrorFunc<LessonLivewInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The signed path is usercenter/Article/delArticle, while the call goes through the main Api
     * proxy.
     */
    public static Observable<DelteArticleInfo> delArticle(String article_id) {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("article_id", article_id);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/Article/delArticle", paramMap);
        paramMap.put("sign", sign);
        return sUserService.delArticle(paramMap)
                .map(new ResultFunc<DelteArticleInfo>())
                .onErrorResumeNext(new HttpErrorFunc<DelteArticleInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The signed path is under lesson/Lesson, while the call goes through the user-centre Api
     * proxy.
     */
    public static Observable<DeleteLessonInfo> deleteLesson(String lesson_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lesson/deleteLesson", paramMap);
        paramMap.put("sign", sign);
        return mIUsercenterApi.deleteLesson(paramMap)
                .map(new ResultFunc<DeleteLessonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<DeleteLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AboutInfo> getAbout() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/HospiInfo/getAbout", paramMap);
        paramMap.put("sign", sign);
        return mIUsercenterApi.getAbout(paramMap)
                .map(new ResultFunc<AboutInfo>())
                .onErrorResumeNext(new HttpErrorFunc<AboutInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Starting and finishing a live lesson share this shape: token and lesson_id are signed, then
     * sent together with sign.
     */
    public static Observable<StartLessonInfo> getStartLesson(String lesson_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/start", paramMap);
        paramMap.put("sign", sign);
        return mILessonLiveApi.startLesson(paramMap)
                .map(new ResultFunc<StartLessonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<StartLessonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<FinishLesson> getFinishLesson(String lesson_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("lesson_id", lesson_id);
        String sign = SignUtils.sign(MAIN_HOST + "lesson/Lessonlive/finish", paramMap);
        paramMap.put("sign", sign);
        return mILessonLiveApi.finishLesson(paramMap)
                .map(new ResultFunc<FinishLesson>())
                .onErrorResumeNext(new HttpErrorFunc<FinishLesson>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller's map is signed and sent itself, not a copy, and it keeps token and sign
     * afterwards.
     */
    public static Observable<HeartbeatInfo> getHeartbeat(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/heartbeat", paramMap);
        paramMap.put("sign", sign);
        return mICsrApi.heartbeat(paramMap)
                .map(new ResultFunc<HeartbeatInfo>())
                .onErrorResumeNext(new HttpErrorFunc<HeartbeatInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * flatMap runs after observeOn, so the unwrapped result is split on the main thread into one
     * NewMsgInfo per message.
     */
    public static Observable<NewMsgInfo> getNewMsg(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/getnewmsg", paramMap);
        paramMap.put("sign", sign);
        return mICsrApi.getNewMsg(paramMap)
                .map(new ResultFunc<NewMsgInfo>())
                .onErrorResumeNext(new HttpErrorFunc<NewMsgInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapNewMsgInfo());
    }

    public static Observable<RoomStatusInfo> getRoomStatus(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/getroomstatus", paramMap);
        paramMap.put("sign", sign);
        // Token values appear as *** in the log; sign and every other value are printed as they
        // are.
        for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
            Log.e("paramsMap", "key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
        }
        return mICsrApi.getRoomStatus(paramMap)
                .map(new ResultFunc<RoomStatusInfo>())
                .onErrorResumeNext(new HttpErrorFunc<RoomStatusInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The version name is sent under the key version.
     */
    public static Observable<VersionInfo> getCheckVersion(String versionName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("version", versionName);
        String sign = SignUtils.sign(MAIN_HOST + "index/Index/checkVersion", paramMap);
        paramMap.put("sign", sign);
        return sUserService.checkVersion(paramMap)
                .map(new ResultFunc<VersionInfo>())
                .onErrorResumeNext(new HttpErrorFunc<VersionInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<CommonInfo> sendmsg(Map<String, Object> paramMap) {
        // The caller's map itself also keeps token and sign; only the request gets a copy.
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/sendmsg", paramMap);
        paramMap.put("sign", sign);
        // A copy is sent: the screens refill their one parameter map for the next message before
        // this request is built on the io thread.
        return mICsrApi.sendMsg(new HashMap<>(paramMap))
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<FeedBackFaqInfo> sendFeed(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "feed/Feed/sendFeed", paramMap);
        paramMap.put("sign", sign);
        return mIFeedBackApi.sendFeed(paramMap)
                .map(new ResultFunc<FeedBackFaqInfo>())
                .onErrorResumeNext(new HttpErrorFunc<FeedBackFaqInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<CommonInfo> getHeartInfo(Map<String, Object> paramMap) {
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "csr/Csr/getinfo", paramMap);
        paramMap.put("sign", sign);

        return mICsrApi.getInfo(paramMap)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The flatMap step adds a local welcome entry before splitting, so subscribers receive it
     * first, even when the server list is empty.
     */
    public static Observable<FeedBackFaqInfo> getFeedBackFaqList() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        String sign = SignUtils.sign(MAIN_HOST + "feed/Feed/getlist", paramMap);
        paramMap.put("sign", sign);
        return mIFeedBackApi.getFeedList(paramMap)
                .map(new ResultFunc<List<FeedBackFaqInfo>>())
                .onErrorResumeNext(new HttpErrorFunc<List<FeedBackFaqInfo>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(_flatMapFeedBackFAQInfo());
    }

    public static Observable<CommonInfo> getCancelMark(String mark_id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", getToken());
        paramMap.put("mark_id", mark_id);
        String sign = SignUtils.sign(MAIN_HOST + "usercenter/MyMark/cancelMark", paramMap);
        paramMap.put("sign", sign);
        return mIUsercenterApi.cancelMark(paramMap)
                .map(new ResultFunc<CommonInfo>())
                .onErrorResumeNext(new HttpErrorFunc<CommonInfo>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Used as the retryWhen handler, whose call receives the stream of errors. Each error is
     * logged if it is a ServerException and then re-emitted as an error, which makes retryWhen end
     * the chain with that same error instead of resubscribing.
     */
    private static class RetryWhenFunc implements Func1 {
        private int retryCount;        //记录重试次数
        private int retryDelay;        //记录重试时间间隔
        private int attemptCount=0;     //记录已经重取的次数


        @Override
        public Object call(Object o) {
            // The argument is the error notification stream that retryWhen passes in.
            return applyRetry((Observable) o);
        }

        /**
         * For example, getUserExtendFieldsInfo passes 3 and 1.
         */
        public RetryWhenFunc(int retryCount,int retryDelay){
            this.retryCount=retryCount;
            this.retryDelay=retryDelay;
        }

        // 处理异常
        public Observable<?> applyRetry(Observable<? extends Throwable> errors){
            // flatMap turns each Throwable into Observable.error(throwable), so the first error
            // ends the notification stream.
            Observable<?> map = errors.flatMap(new Func1() {
                @Override
                public Object call(Object o) {
                    return logAndRethrow((Throwable)o);
                }

                public Observable<?> logAndRethrow(Throwable throwable) {
                    // Only a ServerException carries the code and message logged here; any other
                    // error is re-emitted without logging.
                    if(throwable instanceof ServerException){
                        ServerException exception = (ServerException) throwable;
                        Log.e("ex",exception.getCode()+"--"+exception.getMsg());

                    }
                    return Observable.error(throwable);
                }
            });
            return map;
        }
    }
    /**
     * onErrorResumeNext handler. Each error that reaches it, whether from the network call or from
     * ResultFunc, is logged with its stack trace and replaced by what
     * ExceptionEngine.handleException returns, so subscribers see the converted exception and not
     * the original.
     */
    private static class HttpErrorFunc<T> implements Func1 {

        @Override
        public Object call(Object o) {
            return handleError((Throwable) o);
        }

        public Observable<T> handleError(Throwable throwable) {
            Log.e("HttpResultFunc", "出错");
            throwable.printStackTrace();
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }

    /**
     * map function that opens the CommonResult envelope. It runs on the thread that delivered the
     * response, not the main thread, so the toast goes through mHandler instead of being shown
     * here.
     */
    private static class ResultFunc<T> implements Func1 {

        @Override
        public Object call(Object o) {
            // The raw Func1 leaves the input typed as Object, so this cast is unchecked; a
            // converter result that is not a CommonResult fails here with a ClassCastException.
            return unwrap((CommonResult<T>) o);
        }

        public T unwrap(CommonResult<T> response) {
            // Success needs both code == 200 and status true. For example, code 200 with status
            // false, or code 500 with status true, throws a ServerException carrying code and
            // info, which the map operator turns into onError.
            if (response.code != 200 || !response.status) {
                throw new ServerException(response.code, response.info);
            } else {
                // Only a success whose info contains the fixed marker phrase triggers a toast;
                // what=0 selects the first branch of mHandler.
                if(!TextUtils.isEmpty(response.info)&&response.info.contains("短信发送成功")){
                    // Message.obtain takes a message from the shared pool instead of allocating a
                    // new one.
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = response.info;
                    mHandler.sendMessage(msg);
                }

                // The envelope's result is returned as T; a null result is emitted as null.
                return response.result;
            }
        }
    }

    /**
     * Each _flatMap helper wraps Observable.from, which emits the list elements in order and then
     * completes; an empty list completes at once with no items.
     */
    private static Func1<List<NewsInfo>, Observable<NewsInfo>> _flatMapNews() {
        return new Func1<List<NewsInfo>, Observable<NewsInfo>>() {
            @Override
            public Observable<NewsInfo> call(List<NewsInfo> newsInfos) {
                return Observable.from(newsInfos);
            }
        };
    }
    private static Func1<List<LessonInfo>, Observable<LessonInfo>> _flatMapLesson() {
        return new Func1<List<LessonInfo>, Observable<LessonInfo>>() {
            @Override
            public Observable<LessonInfo> call(List<LessonInfo> lessonInfo) {
                return Observable.from(lessonInfo);
            }
        };
    }

    private static Func1<List<MineCollectsInfo>, Observable<MineCollectsInfo>> _flatMapCollects() {
        return new Func1<List<MineCollectsInfo>, Observable<MineCollectsInfo>>() {
            @Override
            public Observable<MineCollectsInfo> call(List<MineCollectsInfo> collectsInfos) {
                return Observable.from(collectsInfos);
            }
        };
    }

    private static Func1<List<NewsTypesInfo>, Observable<NewsTypesInfo>> _flatMapNewsTypes() {
        return new Func1<List<NewsTypesInfo>, Observable<NewsTypesInfo>>() {
            @Override
            public Observable<NewsTypesInfo> call(List<NewsTypesInfo> news) {
                return Observable.from(news);
            }
        };
    }

    private static Func1<List<ViewPointInfo>, Observable<ViewPointInfo>> _flatMapViewPoint() {
        return new Func1<List<ViewPointInfo>, Observable<ViewPointInfo>>() {
            @Override
            public Observable<ViewPointInfo> call(List<ViewPointInfo> viewPointinfos) {
                return Observable.from(viewPointinfos);
            }
        };
    }

    private static Func1<List<VideoListInfo>, Observable<VideoListInfo>> _flatMapVideoList() {
        return new Func1<List<VideoListInfo>, Observable<VideoListInfo>>() {
            @Override
            public Observable<VideoListInfo> call(List<VideoListInfo> videoListinfo) {
                return Observable.from(videoListinfo);
            }
        };
    }

    /**
     * Clears the given map when it has entries; an empty map is left untouched.
     */
    private static void _flatCommon(Map<String, Object> map){
        if(!map.isEmpty()) map.clear();

    }
    private static Func1<List<NewMsgInfo>, Observable<NewMsgInfo>> _flatMapNewMsgInfo() {
        return new Func1<List<NewMsgInfo>, Observable<NewMsgInfo>>() {
            @Override
            public Observable<NewMsgInfo> call(List<NewMsgInfo> newMsgInfos) {
                return Observable.from(newMsgInfos);
            }
        };
    }
    private static Func1<List<FeedBackFaqInfo>, Observable<FeedBackFaqInfo>> _flatMapFeedBackFAQInfo() {
        return new Func1<List<FeedBackFaqInfo>, Observable<FeedBackFaqInfo>>() {
            @Override
            public Observable<FeedBackFaqInfo> call(List<FeedBackFaqInfo> feedBackFaqInfos) {
                // The inserted entry has type 1, an empty add_time and a fixed welcome text.
                // add(0, …) puts it at the head of the server's list and changes that list in
                // place, so a list that does not support add would throw
                // UnsupportedOperationException here.
                FeedBackFaqInfo info = new FeedBackFaqInfo();
                info.setAdd_time("");
                info.setContent("你好，欢迎反馈！反馈时请附上界面显示截屏，可以便于我们查看问题噢~");
                info.setType(1);
                feedBackFaqInfos.add(0,info);
                return Observable.from(feedBackFaqInfos);
            }
        };
    }

}
