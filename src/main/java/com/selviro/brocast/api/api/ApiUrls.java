/*
 * Holds the absolute endpoint addresses as string constants, each built by joining
 * API_HOST_PREFIX, the shared host tail ".service.example/", a module and controller path, and an
 * action name. Every value is a compile-time constant expression, so the Retrofit interfaces can
 * place these fields directly inside @GET and @POST annotations, which accept only constants.
 * Controller prefixes such as INDEX_URL, LESSON_URL or USERCENTER_URL end in a slash, so an action
 * name can be appended straight to them. Nothing here is computed at run time or changed after
 * class loading.
 */
package com.selviro.brocast.api.api;

/**
 * api 参数和接口 地址
 */
public class ApiUrls {

    /**
     * Host start shared by every address below, directly or through a prefix. It carries no
     * trailing dot or slash, so each use appends ".service.example/" itself, and editing this one
     * value moves every endpoint at once.
     */
    public static final String API_HOST_PREFIX = "https://media.api";

    /**
     * Index controller prefix, ending in "/index/Index/". APP_DATA below therefore ends in
     * "/index/Index/appData", and each index action is this prefix plus its action name.
     */
    public static final String INDEX_URL = API_HOST_PREFIX + ".service.example/index/Index/";
    /** 设备数据 */
    public static final String APP_DATA = INDEX_URL + "appData";
    /** 获取系统资讯类型列表 */
    public static final String INDEX_ARTICLE_TYPE_LIST = INDEX_URL + "getArticleTypeList";
    /** 获取系统课程类型列表 */
    public static final String INDEX_LESSON_TYPE_LIST = INDEX_URL + "getLessonTypeList";
    /** 幻灯片列表 */
    public static final String INDEX_SLIDER_LIST = INDEX_URL + "sliderList";

    /**
     * Host root ending in a slash. Appending a relative path such as "index/Index/appData" gives
     * the same string as APP_DATA, which is the shape of the relative paths used in MainApi.
     * Retrofit also requires a base URL to end with a slash.
     */
    public static final String BASE_URL = API_HOST_PREFIX + ".service.example/";

    /**
     * Anonymous login action. MainApi.anonymousLogin sends a GET here carrying only the sign
     * parameter.
     */
    public static final String LOGIN_ANONYMOUS = API_HOST_PREFIX + ".service.example/login/Login/anonymous";

    /**
     * Mobile login action, used by MainApi.login as a GET with sign, mobile and mobile_code as
     * query parameters.
     */
    public static final String LOGIN_LOGIN_URL = API_HOST_PREFIX + ".service.example/login/Login/login";

    /**
     * SMS code action, used by MainApi.sendCode. It sits under sms/Sms/, not under the login
     * controller.
     */
    public static final String SMS_CODE = API_HOST_PREFIX + ".service.example/sms/Sms/sendCode";

    /**
     * Ends in "/index/Index/getButtonNavList". MainApi.getButtonNavList reaches the same path
     * through its relative form instead of through this constant.
     */
    public static final String INDEX_BUTTON_NAV_LIST_URL = INDEX_URL + "getButtonNavList";

    /**
     * Article controller prefix. The detail, list, praise, remark and report actions below are
     * appended to it. ARTICLE_ADD_URL and ARTICLE_EDIT_URL spell the same prefix out in full and
     * produce strings of the same shape.
     */
    public static final String ARTICLE_URL = API_HOST_PREFIX + ".service.example/article/Article/";
    /** 资讯详情 */
    public static final String ARTICLE_DETAIL_URL = ARTICLE_URL + "getArticleDetail";
    /** 课程列表 */
    public static final String LESSON_LIST_URL = API_HOST_PREFIX + ".service.example/lesson/Lesson/getLessonList";
    /** 添加课程 */
    public static final String ADD_LESSON = API_HOST_PREFIX + ".service.example/lesson/Lesson/addLesson";

    /** 上传图片 */
    public static final String UPLOAD_IMAGE = API_HOST_PREFIX + ".service.example/upload/Upload/uploadImage";

    /** 资讯列表 */
    public static final String ARTICLE_LIST_URL = ARTICLE_URL + "getArticleList";

    //点赞
    public static final String ARTICLE_PRAISE_URL = ARTICLE_URL + "praise";

    /** 评论文章 */
    public static final String ARTICLE_REMARK_URL = ARTICLE_URL + "remark";

    /** 举报文章 */
    public static final String ARTICLE_REPORT_URL = ARTICLE_URL + "report";

    /** 发布文章 */
    public static final String ARTICLE_ADD_URL =  API_HOST_PREFIX + ".service.example/article/Article/addArticle";

    /** 修改文章 */
    public static final String ARTICLE_EDIT_URL = API_HOST_PREFIX + ".service.example/article/Article/editArticle";

    /** 城市列表 */
    public static final String CITY_LIST_URL = INDEX_URL + "getCityList";

    /** 检测更新 */
    public static final String INDEX_CHECK_VERSION_URL =API_HOST_PREFIX + ".service.example/index/Index/checkVersion";


    /**
     * Lesson controller prefix. LESSON_LIST_URL and ADD_LESSON above spell "lesson/Lesson/" out in
     * full. Rewriting them to use this field would mean moving them below it, because Java rejects
     * a simple-name forward reference to a static field inside a static initializer.
     */
    public static final String LESSON_URL = API_HOST_PREFIX + ".service.example/lesson/Lesson/";

    /** 课程详情 */
    public static final String LESSON_DETAIL_URL = LESSON_URL + "getLessonDetail";
    /**课程提醒*/
    public static final String LESSON_REMIND = LESSON_URL + "remind";

    /** 验证课程密码 */
    public static final String LESSON_CHECK_PASSWORD_URL = LESSON_URL + "checkLessonPassword";

    //====================直播 start====================
    public static final String LESSON_LIVE_URL =
            API_HOST_PREFIX + ".service.example/lesson/Lessonlive/";
    /** 直播课程详情 */
    public static final String LESSON_LIVE_DETAIL_URL =
            LESSON_LIVE_URL + "getLessonDetail";
    /** 开始课程 */
    public static final String LESSON_LIVE_START_URL =
            LESSON_LIVE_URL + "start";
    /**结束课程 */
    public static final String LESSON_LIVE_FINISH_URL =
            LESSON_LIVE_URL + "finish";

    /**上传课件 */
    public static final String LESSON_LIVE_ADD_PPT_URL =
            LESSON_LIVE_URL + "addLessonPpt";

    /**删除课件 */
    public static final String LESSON_LIVE_DELETE_PPT_URL =
            LESSON_LIVE_URL + "deleteLessonPpt";

    /**评论课程 */
    public static final String LESSON_LIVE_REMARK_URL =
            LESSON_LIVE_URL + "mrakLesson";

    /**点赞课程*/
    public static final String LESSON_LIVE_PRAISE_URL =
            LESSON_LIVE_URL + "praiseLesson";

    /**禁言列表 */
    public static final String LESSON_LIVE_GAG_LIST_URL =
            LESSON_LIVE_URL + "gagList";

    /**全体禁言 */
    public static final String LESSON_LIVE_GAG_ALL_URL =
            LESSON_LIVE_URL + "gagAllLessonUser";

    /** 个人禁言 */
    public static final String LESSON_LIVE_GAG_URL =
            LESSON_LIVE_URL + "gagLesson";

    /**用户列表 */
    public static final String LESSON_LIVE_USER_LIST_URL =
            LESSON_LIVE_URL + "getLessonUserList";

    /** 删除课程*/
    public static final String LESSON_DELETE_URL = LESSON_URL + "deleteLesson";

    //====================直播 end====================



    public static final String CSR_URL = API_HOST_PREFIX + ".service.example/csr/Csr/";

    /**
     * Customer-service info action, used by CsrApi.getInfo. The CSR action names are lower-case,
     * such as "getinfo", and are sent exactly as written here.
     */
    public static final String CSR_INFO_URL = CSR_URL + "getinfo";

    //====================上传 start====================
    public static final String UPLOAD_URL = API_HOST_PREFIX + ".service.example/upload/Upload/";

    /**
     * 上传图片
     */
    public static final String UPLOAD_IMAGE_SNAKE_URL = UPLOAD_URL + "upload_image";

    /**
     * 上传文件
     */
    public static final String UPLOAD_FILE_URL = UPLOAD_URL + "upload_file";
    //====================上传 end====================
    //====================csr====================
    public static final String CSR_SEND_MSG_URL = CSR_URL + "sendmsg";
    /**
     * Status submission action, used by CsrApi.submitStatus.
     */
    public static final String CSR_SUBMIT_STATUS_URL = CSR_URL + "submitstatus";
    /**
     * Room status query, used by CsrApi.getRoomStatus.
     */
    public static final String CSR_ROOM_STATUS_URL = CSR_URL + "getroomstatus";
    /**
     * New-message fetch, used by CsrApi.getNewMsg, which expects a list in its payload.
     */
    public static final String CSR_NEW_MSG_URL = CSR_URL + "getnewmsg";
    /**
     * Heartbeat action, used by CsrApi.heartbeat.
     */
    public static final String CSR_HEARTBEAT_URL = CSR_URL + "heartbeat";
    //====================feed====================
    public static final String FEED_URL = API_HOST_PREFIX + ".service.example/feed/Feed/";
    /**
     * Feedback list, fetched by FeedApi.getFeedList with a GET query map.
     */
    public static final String FEED_LIST_URL = FEED_URL + "getlist";
    /**
     * Feedback submission, posted by FeedApi.sendFeed as a form-encoded body.
     */
    public static final String FEED_SEND_URL = FEED_URL + "sendFeed";
    //====================wap====================
    public static final String WAP_DOWN_URL = API_HOST_PREFIX + ".service.example/wap/down/";
    /**
     * Page addresses under the wap module. Unlike WAP_DOWN_URL, these three have no trailing slash
     * and end in an action name.
     */
    public static final String WAP_GOODS_DETAIL_URL = API_HOST_PREFIX + ".service.example/wap/Goods/detail";
    public static final String WAP_ARTICLE_DETAIL_URL = API_HOST_PREFIX + ".service.example/wap/Article/detail";
    public static final String WAP_QUESTION_LIST_URL = API_HOST_PREFIX + ".service.example/wap/Question/questionlist";
    //====================用户中心====================
    public static final String USERCENTER_URL = API_HOST_PREFIX + ".service.example/usercenter/";
    //我的课程
    public static final String USERCENTER_LESSON_LIST_URL = USERCENTER_URL + "Lesson/getList";
    //我的资讯
    public static final String USERCENTER_ARTICLE_LIST_URL = USERCENTER_URL + "Article/getList";

    /**
     * Article deletion under the user center rather than under article/Article/.
     * MainApi.delArticle calls it as a GET with a query map.
     */
    public static final String USERCENTER_ARTICLE_DELETE_URL = USERCENTER_URL + "Article/delArticle";

    /** 关注相关 */
    public static final String USERCENTER_FOLLOW_URL = USERCENTER_URL + "MyFollow/";
    /**
     * Follow actions are appended to USERCENTER_FOLLOW_URL, which is the user center path plus
     * "MyFollow/".
     */
    public static final String USERCENTER_FOLLOW_ADD_URL = USERCENTER_FOLLOW_URL + "follow";
    public static final String USERCENTER_FOLLOW_CANCEL_URL = USERCENTER_FOLLOW_URL + "cancelFollow";
    public static final String USERCENTER_FOLLOW_COUNT_URL = USERCENTER_FOLLOW_URL + "fCount";
    /**
     * The followed-user list and the follower list share the MyFollow prefix and differ only in
     * their action names.
     */
    public static final String USERCENTER_IDOL_LIST_URL = USERCENTER_FOLLOW_URL + "getIdolList";
    public static final String USERCENTER_FAN_LIST_URL = USERCENTER_FOLLOW_URL + "getFanList";

    /** 商品兑换 */
    public static final String USERCENTER_GOODS_URL = USERCENTER_URL + "Goods/";
    /**
     * Each goods action is the Goods/ prefix plus an action name. For example,
     * USERCENTER_GOODS_EXCHANGE_URL ends in "usercenter/Goods/exchange".
     */
    public static final String USERCENTER_GOODS_LIST_URL = USERCENTER_GOODS_URL + "getList";
    public static final String USERCENTER_GOODS_DETAIL_URL = USERCENTER_GOODS_URL + "getDetail";
    public static final String USERCENTER_EXCHANGE_LIST_URL = USERCENTER_GOODS_URL + "getMyExchangeList";
    public static final String USERCENTER_EXCHANGE_ONE_URL = USERCENTER_GOODS_URL + "getMyExchangeOne";
    public static final String USERCENTER_GOODS_EXCHANGE_URL = USERCENTER_GOODS_URL + "exchange";

    /** 金币相关 */
    public static final String USERCENTER_TRADE_LOG_URL = USERCENTER_URL + "UserJiaoyibiLog/";
    /** 获取我的交易币交易记录列表 */
    public static final String USERCENTER_TRADE_LOG_LIST_URL = USERCENTER_TRADE_LOG_URL + "getList";

    /** 其他 */
    public static final String USERCENTER_HOSPI_INFO_URL = USERCENTER_URL + "HospiInfo/";
    /** 货币规则 */
    public static final String USERCENTER_HOSPI_MONEY_RULES_URL = USERCENTER_HOSPI_INFO_URL + "getMoneyRules";
    /** 关于 */
    public static final String USERCENTER_HOSPI_ABOUT_URL = USERCENTER_HOSPI_INFO_URL + "getAbout";

    //我的收藏
    public static final String USERCENTER_MARK_URL = USERCENTER_URL + "MyMark/";
    /**
     * The favourites list and favourite cancellation share the MyMark/ prefix.
     */
    public static final String USERCENTER_MARK_LIST_URL = USERCENTER_MARK_URL + "getList";
    public static final String USERCENTER_MARK_CANCEL_URL = USERCENTER_MARK_URL + "cancelMark";


    //====================user====================
    public static final String USER_URL = API_HOST_PREFIX + ".service.example/user/User/";

    /**
     * User data and user info are two separate actions on the user controller.
     */
    public static final String USER_DATA_URL = USER_URL + "getUserData";
    public static final String USER_INFO_URL = USER_URL + "getUserInfo";

    /**
     * Mobile change, code check, logout, profile completion and extended fields are each USER_URL
     * plus an action name, so all five move together if USER_URL changes.
     */
    public static final String USER_MODIFY_MOBILE_URL = USER_URL + "modifyMobile";
    public static final String USER_CHECK_MOBILE_CODE_URL = USER_URL + "checkMobileCode";
    public static final String USER_LOGOUT_URL = USER_URL + "logout";
    public static final String USER_PERFECT_URL = USER_URL + "perfect";
    public static final String USER_EXTEND_FIELDS_URL = USER_URL + "getUserExtendFields";






}
