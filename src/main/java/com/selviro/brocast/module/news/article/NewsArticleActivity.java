/*
 * Shows one news article: its body loads in a WebView from a signed URL, and the injected
 * presenter supplies header details, the praise and collect button states and the report status
 * through the NewsArticleView callbacks. The file_type extra picks the mode, held in fileType: 0
 * is text only, 1 plays audio through mPolyvAudioView and its audio controller, and 2 plays video
 * through mPolyvVideoView with gesture-driven brightness, volume and seek. Playback can only start
 * once showDetail has stored the vid, and a network-type check gates it: Wi-Fi plays at once,
 * other connections ask first. Network changes reach the activity as a listener, and a main-thread
 * Handler turns a Wi-Fi reconnect into a replay. The lifecycle callbacks forward to whichever
 * player view fileType chose, and flags saved in onStop decide whether onResume resumes it.
 */
package com.selviro.brocast.module.news.article;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.BackendHost;
import com.selviro.brocast.api.bean.AppLogoInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.NewsDetailInfo;
import com.selviro.brocast.api.bean.PraiseInfo;
import com.selviro.brocast.api.bean.RemarkInfo;
import com.selviro.brocast.di.component.NewsArticleComponentImpl;
import com.selviro.brocast.di.module.NewsArticleModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.polyv.PolyvPlayerAudioController;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaController;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.umenglibrary.ShareDialog;
import com.selviro.brocast.utils.ButtonStateUtils;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.SignUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.network.NetStateHelper;
import com.selviro.brocast.utils.NetworkUtils;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.polyvsdk.constant.ScreenMode;
import com.liveBrocast.player.polyvsdk.util.PolyvUtils;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Joins NetBroadcastReceiver.listeners in initData and leaves it in onDestroy, so network
 * callbacks arrive only between those two points.
 */
public class NewsArticleActivity extends BaseActivity<NewsArticlePresenter> implements NewsArticleView, NetBroadcastReceiver.NetworkChangeListener {

    /**
     * Toolbar title taken from the column_title extra and passed to setupToolbar in initData.
     */
    private String columnTitle;
    @BindView(R.id.tv_news_article_title)
    TextView mTvNewsArticleTitle;
    @BindView(R.id.tv_news_article_report)
    TextView mTvNewsArticleReport;
    @BindView(R.id.rv_news_article_author)
    RelativeLayout mRvNewsArticleAuthor;
    @BindView(R.id.tv_news_article_content)
    XRichText mTvNewsArticleContent;
    @BindView(R.id.rv_news_article)
    RelativeLayout mRvNewsArticle;
    @BindView(R.id.iv_article_share)
    ImageView mIvArticleShare;
    @BindView(R.id.tv_article_share)
    TextView mTvArticleShare;
    @BindView(R.id.lv_article_share)
    LinearLayout mLvArticleShare;
    @BindView(R.id.iv_article_collect)
    ImageView mIvArticleCollect;
    @BindView(R.id.tv_article_collect)
    TextView mTvArticleCollect;
    @BindView(R.id.lv_article_collect)
    LinearLayout mLvArticleCollect;
    @BindView(R.id.iv_article_praise)
    ImageView mIvArticlePraise;
    @BindView(R.id.tv_article_praise)
    TextView mTvArticlePraise;
    @BindView(R.id.lv_article_praise)
    LinearLayout mLvArticlePraise;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.rv_news_article_author_introduction)
    RelativeLayout mRvNewsArticleAuthorIntroduction;
    @BindView(R.id.iv_news_article_avater)
    CircleImageView mIvNewsArticleAvater;
    @BindView(R.id.tv_news_article_author_name)
    TextView mTvNewsArticleAuthorName;
    @BindView(R.id.tv_news_article_author_introduction)
    TextView mTvNewsArticleAuthorIntroduction;
    @BindView(R.id.polyv_audio_view)
    PolyvVideoView mPolyvAudioView;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.polyv_video_view)
    PolyvVideoView mPolyvVideoView;
    @BindView(R.id.polyv_player_media_controller)
    PolyvPlayerMediaController mPolyvPlayerMediaController;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.tv_full_screen)
    TextView mTvFullScreen;
    @BindView(R.id.lv_full_screen)
    LinearLayout mLvFullScreen;
    @BindView(R.id.polyv_player_first_start_view)
    PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
    @BindView(R.id.fl_toolbar)
    FrameLayout mFlToolbar;
    @BindView(R.id.tv_news_address)
    TextView mTvNewsAddress;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.polyv_auxiliary_video_view)
    PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.polyv_player_audio_controller)
    PolyvPlayerAudioController mPolyvPlayerAudioController;
    @BindView(R.id.view_audio_layout)
    RelativeLayout mViewAudioLayout;
    @BindView(R.id.loading_progress)
    ProgressBar mLoadingProgress;
    @BindView(R.id.auxiliary_loading_progress)
    ProgressBar mAuxiliaryLoadingProgress;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView mPolyvPlayerProgressView;
    @BindView(R.id.polyv_player_volume_view)
    PolyvPlayerVolumeView mPolyvPlayerVolumeView;
    @BindView(R.id.polyv_player_light_view)
    PolyvPlayerLightView mPolyvPlayerLightView;
    @BindView(R.id.view1_layout)
    RelativeLayout mViewLayout;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Read from AnyPref preferences under the key AppLogoInfo in initViews.
     */
    private AppLogoInfo appLogoInfo;

      // 获取日期格式器对象
    private  SimpleDateFormat dateFormat;
    // 当前文件的类型
    //fileType为0是图文，1是音频，2是视频
    private int fileType;
    /**
     * Built in initData from the token, the computed sign and the article id, then passed through
     * BackendHost.url before the WebView loads it.
     */
    private String articleUrl;
    private String extraText;
    private String file;
    /**
     * Set only by showDetail; until then it is null, and playVideo returns without doing anything.
     */
    private String vid;
    /**
     * Author uid from the article detail; it decides isSelfAuthor and is the id used to open
     * another author's page.
     */
    private String userId;
    private String title;
    /**
     * Cover for the video, stored from the article detail in showDetail.
     */
    private String videoCover;
    /**
     * Path of the first cover image, stays null when the detail has no covers; used as the share
     * image.
     */
    private String coverPath;
    private String content;

    private String articleId;
    /**
     * Nonzero means the article is already reported; it comes from is_report in showDetail,
     * becomes 1 after a successful report result, and makes the report button show a toast instead
     * of opening the report screen again.
     */
    private int reportStatus;
    /**
     * Report type handed to the report screen; it stays 1 for articles.
     */
    private int reportType = 1;

    /**
     * Message code sent by onNetworkChanged and matched in the handler to tell a Wi-Fi connect
     * apart from other messages.
     */
    private final int WHAT_WIFI_CONNECTED = 1000;

    private NetStateHelper netStateHelper = null;

    //播放页面ijkplay播放器
    private int seekPosition = 0;
    /**
     * Return value of mPolyvAudioView.onActivityStop saved in onStop; onResume resumes the audio
     * player only when it is true.
     */
    private boolean audioResumed = false;
    /**
     * Same as audioResumed but for the video player, set in onStop and read in onResume.
     */
    private boolean videoResumed = false;
    private ScreenMode screenMode = ScreenMode.portrait;
    /**
     * Numeric value of the SDK's automatic bitrate; every playVideo call in this class passes it.
     */
    private int bitRate = PolyvBitRate.ziDong.getNum();
    /**
     * Never reassigned, so every playVideo call here starts immediately instead of showing the
     * preview start view.
     */
    private boolean autoStart = true;
    /**
     * Passed as continuePlay to setVid; it stays false.
     */
    boolean continueFlag = false;
    private static final String TAG = NewsArticleActivity.class
            .getSimpleName();
    private static final int PLAYER_MODE_NONE = 0;
    private static final int PLAYER_MODE_AUDIO = 1;

    /**
     * 判断是否是当前用户的文章
     */
    private boolean isSelfAuthor = false;

    /**
     * Writes isShowCollect = true to preferences as a side effect each time the layout id is
     * requested, before returning the layout.
     */
    @Override
    protected int getLayoutId() {
        SettingPrefs.putBoolean("isShowCollect",true);
        return R.layout.activity_news_article;
    }

    /**
     * Reads the launch extras and injects the presenter; mPresenter comes from this injection, so
     * presenter calls in loadData and onClick rely on it having run.
     */
    @Override
    protected void initViews() {
        appLogoInfo = net.nashlegend.anypref.AnyPref.get(AppLogoInfo.class,"AppLogoInfo");
        articleId = getIntent().getStringExtra("article_id");
        columnTitle = getIntent().getStringExtra("column_title");
        String fileTypes = getIntent().getStringExtra("file_type");
        // A missing or empty file_type leaves fileType at 0, the text-only mode; a non-numeric
        // value makes Integer.valueOf throw NumberFormatException. For example "2" selects video.
        if (!TextUtils.isEmpty(fileTypes)) {
            fileType = Integer.valueOf(fileTypes);
        }
        // The module receives this activity and the article id, so the presenter it builds is tied
        // to the one article named by the intent.
        NewsArticleComponentImpl
                .builder()
                .newsArticleModule(new NewsArticleModule(this, articleId))
                .build()
                .inject(this);
    }

    /**
     * Configures the WebView for article pages: JavaScript, DOM storage, database and app cache in
     * the app's cache directory are on, the page fits the screen width in a single column, and
     * zoom and its controls are off.
     */
    private void configWebSettings() {
        WebSettings webSettings = mWebView.getSettings();

        // Asks for focus as if from a touch so the page can take input without a prior tap.
        mWebView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setDisplayZoomControls(false);//隐藏放大缩小的按钮
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();//多窗口
        webSettings.setSupportMultipleWindows(true);

        webSettings.setDomStorageEnabled(true);//设置DOM storage API可用
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存使用模式
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(mWebView.getContext().getCacheDir().getAbsolutePath());//缓存建立的路径
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);

        // From KitKat on, images load automatically; on older levels automatic image loading is
        // switched off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        webSettings.setNeedInitialFocus(true);
        // Sets UTF-8 as the default text encoding when a page does not declare one.
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码请求
    }

    /**
     * Order matters: the player views and listeners are set up before any playVideo call, the
     * activity joins the network listeners, and then the signed article URL is built and loaded.
     */
    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, columnTitle);
        setupPlayer();
        //设置网络监听
        NetBroadcastReceiver.listeners.add(this);
        // The token and article id that go into the signature are the same values appended to the
        // query string, so the URL carries exactly what was signed.
        Map<String, Object> param = new HashMap<>();
        param.put("token", UserInfoUtils.getToken());
        param.put("article_id", articleId);

        String sign = SignUtils.sign("http://api.newsportal.example/wap/Article/detail", param);
        articleUrl = "http://api.newsportal.example/wap/Article/detail?token=" + UserInfoUtils.getToken()
                + "&sign=" + sign + "&article_id="+articleId;

        Log.e("url","article_id="+articleId);
        // The URL is mapped through BackendHost.url before it is loaded.
        mWebView.loadUrl(BackendHost.url(articleUrl));
        configWebSettings();
        setupWebViewClient();
    }

    /**
     * Text-only articles (fileType 0) skip all player setup; any other value binds views and
     * listeners and then puts the media controller in portrait, even in audio mode.
     */
    private void setupPlayer() {
        //音频和视频进行初始化播放器或处理事件
        if (fileType != 0) {
            setupPlayerViews();
            setupPlayerListeners();
            mPolyvPlayerMediaController.changeToPortrait();
        }
    }

    /**
     * fileType 1 shows the audio layout and binds the audio controller to mPolyvAudioView; any
     * other nonzero value shows the video layout with the media controller. Both modes share the
     * same auxiliary view and the same two loading progress bars.
     */
    private void setupPlayerViews() {
        //包括音频和视频在里面
        if (1 == fileType) {
            //显示播放页控制器
            mViewAudioLayout.setVisibility(View.VISIBLE);
            // The controller gets its parent layout before it is attached to the player as its
            // media controller.
            mPolyvPlayerAudioController.setParentView(mViewAudioLayout);
            //将控制器绑定到播放器上
            mPolyvAudioView.setMediaController(mPolyvPlayerAudioController);
            //初始化音频播放样式
            mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
            // The auxiliary view gets its own buffering indicator before it is attached, and the
            // main player gets mLoadingProgress as its indicator.
            mPolyvAudioView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);
            mPolyvAudioView.setPlayerBufferingIndicator(mLoadingProgress);
            // The audio controller is made visible up front; the video controller instead stays
            // hidden until a tap or its own prepare handling shows it.
            mPolyvPlayerAudioController.setVisibility(View.VISIBLE);

        } else {
            mViewLayout.setVisibility(View.VISIBLE);
            //绑定视频播放控制器
            mPolyvPlayerMediaController.setParentView(mViewLayout);
            //将播放器和控制器绑定在一块
            mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);
            //为播放器添加子视频View层和缓冲进度条
            mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
            // Same wiring as the audio branch, but on the video view: auxiliary view with its
            // buffering bar, then the main buffering bar.
            mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);
            mPolyvVideoView.setPlayerBufferingIndicator(mLoadingProgress);
        }
    }

    /**
     * fileType 2 gets the full video setup with gesture listeners; every other mode that reaches
     * here, audio included, configures mPolyvAudioView with status, prepared and completion
     * listeners and no gesture handlers.
     */
    private void setupPlayerListeners() {
        //设置播放器的监听
        if (fileType == 2) {
            //视频的显示状态发生变更或屏幕亮度的调整
            mPolyvVideoView.setOpenAd(true);
            mPolyvVideoView.setOpenTeaser(true);
            mPolyvVideoView.setOpenQuestion(true);
            mPolyvVideoView.setOpenSRT(true);
            mPolyvVideoView.setOpenPreload(true, 2);
            mPolyvVideoView.setAutoContinue(true);
            // 需要手势。调用此函数后，SDK接管touch事件（SDK默认不接管touch事件）
            mPolyvVideoView.setNeedGestureDetector(true);

            // 播放器准备完成监听器
            PolyvVideoViewListenerEvent videoViewListenerEvent = mPolyvVideoView;
            // When the player finishes preparing, it tells the media controller so the controller
            // can update itself for the loaded video.
            videoViewListenerEvent.setOnPreparedListener(new IPolyvOnPreparedListener2() {
                @Override
                public void onPrepared() {
                    mPolyvPlayerMediaController.onPrepared();
                }
            });

            // 播放错误监听器
            mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
                @Override
                public void onStatus(int status) {
                    // Status codes below 60 are shown to the user as an error toast with the
                    // number; all others only go to the debug log.
                    if (status < 60) {
                        Toast.makeText(NewsArticleActivity.this, String.format("状态错误 %d", status), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d(TAG, String.format("状态正常 %d", status));
                    }
                }
            });

            // 亮度调节监听
            mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
                @Override
                public void callback(boolean changeSuccess, boolean isEnd) {
                    Log.d(TAG, String.format("LeftUp %b %b brightness %d", changeSuccess, isEnd, mPolyvVideoView.getBrightness()));
                    // Each left-side upward gesture callback adds 5 to the brightness, capped at
                    // 100; for example 98 becomes 103 and is clamped to 100. The light view then
                    // shows the new value along with isEnd.
                    int brightness = mPolyvVideoView.getBrightness() + 5;
                    if (brightness > 100) {
                        brightness = 100;
                    }
                    mPolyvVideoView.setBrightness(brightness);
                    mPolyvPlayerLightView.show(brightness, isEnd);
                }
            });

            mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
                @Override
                public void callback(boolean changeSuccess, boolean isEnd) {
                    Log.d(TAG, String.format("LeftDown %b %b brightness %d", changeSuccess, isEnd, mPolyvVideoView.getBrightness()));
                    // Each downward callback subtracts 5, floored at 0; for example 3 becomes -2
                    // and is clamped to 0.
                    int brightness = mPolyvVideoView.getBrightness() - 5;
                    if (brightness < 0) {
                        brightness = 0;
                    }
                    mPolyvVideoView.setBrightness(brightness);
                    mPolyvPlayerLightView.show(brightness, isEnd);
                }
            });

            // 音量调节监听
            mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
                @Override
                public void callback(boolean changeSuccess, boolean isEnd) {
                    Log.d(TAG, String.format("RightUp %b %b volume %d", changeSuccess, isEnd, mPolyvVideoView.getVolume()));
                    // Right-side gestures change the volume in steps of 10, capped at 100; for
                    // example 95 becomes 105 and is clamped to 100.
                    int volume = mPolyvVideoView.getVolume() + 10;
                    if (volume > 100) {
                        volume = 100;
                    }
                    mPolyvVideoView.setVolume(volume);
                    mPolyvPlayerVolumeView.show(volume, isEnd);
                }
            });

            mPolyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
                @Override
                public void callback(boolean changeSuccess, boolean isEnd) {
                    Log.d(TAG, String.format("RightDown %b %b volume %d", changeSuccess, isEnd, mPolyvVideoView.getVolume()));
                    // Subtracts 10 per callback, floored at 0; for example 4 becomes -6 and is
                    // clamped to 0.
                    int volume = mPolyvVideoView.getVolume() - 10;
                    if (volume < 0) {
                        volume = 0;
                    }
                    mPolyvVideoView.setVolume(volume);
                    mPolyvPlayerVolumeView.show(volume, isEnd);
                }
            });


            // 向左滑动监听器
            mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
                @Override
                public void callback(boolean changeSuccess, boolean isEnd) {
                    Log.d(TAG, String.format("SwipeLeft %b %b", changeSuccess, isEnd));
                    // seekPosition is shared by both swipe listeners and 0 means no swipe is in
                    // progress, so the first callback of a gesture takes the current playback
                    // position as its starting point.
                    if (seekPosition == 0) {
                        seekPosition = mPolyvVideoView.getCurrentPosition();
                    }

                    if (!isEnd) {
                        // Each intermediate callback moves back 10000 ms. Reaching 0 or less
                        // stores -1 rather than 0, so the next callback does not read 0 as "no
                        // gesture" and take the position again. For example 15000 goes to 5000,
                        // then to -1.
                        seekPosition = seekPosition - 10000;
                        if (seekPosition <= 0) {
                            seekPosition = -1;
                        }
                    } else {
                        // On the final callback -1 is clamped back to 0, the player seeks there, a
                        // completed video is restarted, and seekPosition returns to 0 for the next
                        // gesture.
                        if (seekPosition < 0) {
                            seekPosition = 0;
                        }
                        mPolyvVideoView.seekTo(seekPosition);
                        if (mPolyvVideoView.isCompletedState()) {
                            mPolyvVideoView.start();
                        }
                        seekPosition = 0;
                    }
                    // The last argument tells the progress view the direction: false here for
                    // backward, true in the right-swipe listener for forward.
                    mPolyvPlayerProgressView.show(seekPosition, mPolyvVideoView.getDuration(), isEnd, false);
                }
            });

            mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
                @Override
                public void callback(boolean changeSuccess, boolean isEnd) {
                    Log.d(TAG, String.format("SwipeRight %b %b", changeSuccess, isEnd));
                    if (seekPosition == 0) {
                        seekPosition = mPolyvVideoView.getCurrentPosition();
                    }
                    if (!isEnd) {
                        // Each intermediate callback moves forward 10000 ms, clamped to the
                        // duration; for example at 55000 with a 60000 duration the next step gives
                        // 65000, which is clamped to 60000.
                        seekPosition = seekPosition + 10000;
                        if (seekPosition > mPolyvVideoView.getDuration()) {
                            seekPosition = mPolyvVideoView.getDuration();
                        }
                    } else {
                        // The final callback clamps again, seeks, restarts a completed video and
                        // clears seekPosition, mirroring the left-swipe end handling.
                        if (seekPosition > mPolyvVideoView.getDuration()) {
                            seekPosition = mPolyvVideoView.getDuration();
                        }
                        mPolyvVideoView.seekTo(seekPosition);
                        if (mPolyvVideoView.isCompletedState()) {
                            mPolyvVideoView.start();
                        }
                        seekPosition = 0;
                    }
                    mPolyvPlayerProgressView.show(seekPosition, mPolyvVideoView.getDuration(), isEnd, true);
                }
            });

            // 点击监听器
            mPolyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
                @Override
                public void callback(boolean changeSuccess, boolean isEnd) {
                    // Taps are ignored unless the player is in a playback state; otherwise each
                    // tap toggles the media controller between shown and hidden.
                    if (!mPolyvVideoView.isInPlaybackState() || mPolyvPlayerMediaController == null) {
                        return;
                    }
                    if (mPolyvPlayerMediaController.isShowing()) {
                        mPolyvPlayerMediaController.hide();
                    } else {
                        mPolyvPlayerMediaController.show();
                    }
                }
            });

        } else {

            // Audio mode gets the same player options as video: ads, teaser, questions, subtitles,
            // preload, auto-continue and gesture detection.
            mPolyvAudioView.setOpenAd(true);
            mPolyvAudioView.setOpenTeaser(true);
            mPolyvAudioView.setOpenQuestion(true);
            mPolyvAudioView.setOpenSRT(true);
            mPolyvAudioView.setOpenPreload(true, 2);
            mPolyvAudioView.setAutoContinue(true);
            // 需要手势。调用此函数后，SDK接管touch事件（SDK默认不接管touch事件）
            mPolyvAudioView.setNeedGestureDetector(true);

            // 播放器准备完成监听器
            PolyvVideoViewListenerEvent audioViewListenerEvent = mPolyvAudioView;
            audioViewListenerEvent.setOnPreparedListener(new IPolyvOnPreparedListener2() {
                @Override
                public void onPrepared() {
                    mPolyvPlayerAudioController.onPrepared();
                }
            });

            // 播放错误监听器
            mPolyvAudioView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
                @Override
                public void onStatus(int status) {
                    if (status < 60) {
                        Toast.makeText(NewsArticleActivity.this, String.format("状态错误 %d", status), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.d(TAG, String.format("状态正常 %d", status));
                    }
                }
            });
            //视频播放完成自动播放的事件
            mPolyvAudioView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                // When playback completes, the audio controller is shown again, and if its loop
                // option is on the same vid is played again through playVideo, which releases the
                // audio view first.
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    Log.e("onCompletion","11111");
                    mPolyvPlayerAudioController.setVisibility(View.VISIBLE);
                    if (mPolyvPlayerAudioController.isLoopEnabled()) {
                        playVideo(vid, bitRate, autoStart, continueFlag);
                    }
                }
            });
        }
    }


    /**
     * Applies the praise result's type to the praise button; kind 0 selects the praise styling,
     * while the collect button uses the same helper with kind 1.
     */
    @Override
    public void showPraise(PraiseInfo praiseInfo) {
        ButtonStateUtils.applyPraiseOrCollectState(NewsArticleActivity.this, mTvArticlePraise, mIvArticlePraise,
                0, praiseInfo.getType());
    }


    /**
     * Applies the remark result's type to the collect button, using kind 1 of the shared helper.
     */
    @Override
    public void showRemark(RemarkInfo remarkInfo) {
        ButtonStateUtils.applyPraiseOrCollectState(NewsArticleActivity.this, mTvArticleCollect, mIvArticleCollect,
                1, remarkInfo.getType());
    }

    /**
     * Forwards the refresh flag unchanged to the presenter.
     */
    @Override
    protected void loadData(boolean flag) {
        mPresenter.refresh(flag);
    }

    /**
     * Stores the detail fields the rest of the activity needs (vid, author uid, title, file,
     * content, cover) and fills the header views. In audio and video modes it then starts the
     * network-gated playback, which is the first point where vid is known.
     */
    @Override
    public void showDetail(NewsDetailInfo newsDetailInfo) {
        vid = newsDetailInfo.getVid();
        userId = newsDetailInfo.getUid();
        isSelfAuthor = UserInfoUtils.isCurrentUser(userId);
        title = newsDetailInfo.getTitle();
        mTvNewsArticleTitle.setText(newsDetailInfo.getTitle());
        mTvNewsArticleAuthorName.setText(newsDetailInfo.getNickname());
        mTvNewsArticleAuthorIntroduction.setText(newsDetailInfo.getIntro());
        mTvNewsAddress.setText(newsDetailInfo.getTypename());
        file = newsDetailInfo.getFile();
        content = newsDetailInfo.getContent();
        //anim_type 1-收藏 0-点赞
        int isAward = newsDetailInfo.getIs_award();
        String isAwardTest = newsDetailInfo.getAward_test();
        // A nonzero is_award shows the award text from the detail as a toast.
        if (isAward != 0) {
            ToastUtils.showToast(isAwardTest);
        }
        reportStatus = newsDetailInfo.getIs_report();
        // A nonzero is_report marks the report button as already reported; it is left unchanged
        // otherwise.
        if (reportStatus != 0) {
            mTvNewsArticleReport.setText(R.string.tv_common_already_report);
        }
        // Praise state comes from is_zan and collect state from is_mark, each applied with its own
        // button kind.
        ButtonStateUtils.applyPraiseOrCollectState(NewsArticleActivity.this, mTvArticlePraise,
                mIvArticlePraise, 0, newsDetailInfo.getIs_zan());
        ButtonStateUtils.applyPraiseOrCollectState(NewsArticleActivity.this, mTvArticleCollect,
                mIvArticleCollect, 1, newsDetailInfo.getIs_mark());

        // Only a non-empty cover list sets coverPath, and only the first entry's path is taken.
        if (!newsDetailInfo.getCover().isEmpty() && newsDetailInfo.getCover().size() != 0) {
            coverPath = newsDetailInfo.getCover().get(0).getPath();
        }
        videoCover = newsDetailInfo.getVideo_cover();

        // The author avatar falls back to the default icon at index 0 of DefIconFactory.
        ImageLoader.displayImageDefault(this, newsDetailInfo.getAvatar(), mIvNewsArticleAvater, DefIconFactory.getIconRes(0));
        if (fileType != 0) {
            setupSwipeRefresh();
        }
    }

    /**
     * 播放视频或音频
     *
     * @param vid          视频vid
     * @param bitrate      码率
     * @param startNow     是否马上播放
     * @param continuePlay 是否续播
     */
    public void playVideo(final String vid, final int bitrate, boolean startNow, final boolean continuePlay) {
        // An empty vid or text-only mode returns at once, so calls made before showDetail stores
        // the vid do nothing.
        if (TextUtils.isEmpty(vid) || fileType == 0) {
            return;
        }

        // The current player is released before a vid is set again, so loop replays and Wi-Fi
        // reconnects restart playback from a released player; the shared buffering bars, auxiliary
        // view and preview view are then reset.
        if (fileType == 2) {
            mPolyvVideoView.release();
            mPolyvPlayerMediaController.hide();
        } else {
            mPolyvAudioView.release();
            mPolyvPlayerAudioController.setVisibility(View.VISIBLE);
        }
        mLoadingProgress.setVisibility(View.GONE);
        mPolyvAuxiliaryVideoView.hide();
        mAuxiliaryLoadingProgress.setVisibility(View.GONE);
        mPolyvPlayerFirstStartView.reset();

        //显示播放画面样式或显示播放还是预留页
        if (startNow) {

            // With startNow the vid is set right away on the view that matches fileType, together
            // with the bitrate and the continue flag.
            if (fileType == 2) {
                mPolyvVideoView.setVid(vid, bitrate, continuePlay);
            } else {
                mPolyvAudioView.setVid(vid, bitrate, continuePlay);
            }
        } else if (fileType != 1) {
            // Without startNow, video mode shows a preview view whose start click sets the vid on
            // the video view, while audio mode does nothing more after the release. Every call in
            // this class passes autoStart, which stays true, so this branch is not taken from
            // here.
            mPolyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.OnStartClickListener() {
                @Override
                public void onStartClick() {
                    mPolyvVideoView.setVid(vid, bitrate, continuePlay);
                }
            });
            mPolyvPlayerFirstStartView.show(vid);
        }
    }

    /**
     * The player itself resumes only when onStop recorded that it should; the controller is told
     * about every resume in both media modes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (fileType == 2) {
            if (videoResumed) {
                mPolyvVideoView.onActivityResume();
            }
            mPolyvPlayerMediaController.onActivityResume();
        } else if (fileType == 1) {
            if (audioResumed) {
                mPolyvAudioView.onActivityResume();
            }
            mPolyvPlayerAudioController.onActivityResume();
        }
    }

    /**
     * Pauses the matching controller and hides the progress, volume and brightness overlays so
     * none stays on screen from an unfinished gesture.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (fileType == 2) {
            mPolyvPlayerMediaController.onActivityPause();
            mPolyvPlayerProgressView.hide();
            mPolyvPlayerVolumeView.hide();
            mPolyvPlayerLightView.hide();
        } else if (fileType == 1) {
            mPolyvPlayerAudioController.onActivityPause();
            mPolyvPlayerProgressView.hide();
            mPolyvPlayerVolumeView.hide();
            mPolyvPlayerLightView.hide();
        }
    }

    /**
     * Saves what onActivityStop returns so the next onResume knows whether to resume the player.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (fileType == 2) {
            videoResumed = mPolyvVideoView.onActivityStop();
        } else if (fileType == 1) {
            audioResumed = mPolyvAudioView.onActivityStop();
        }
    }

    /**
     * Destroys the player and resets the preview and controller for the current mode. It also
     * leaves the network listeners, matching the add in initData, and drops queued handler
     * messages so a pending Wi-Fi message cannot call playVideo after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fileType == 2) {
            mPolyvVideoView.destroy();
            mPolyvPlayerFirstStartView.reset();
            mPolyvPlayerMediaController.onActivityDestroy();
        } else if (fileType == 1) {
            mPolyvAudioView.destroy();
            mPolyvPlayerFirstStartView.reset();
            mPolyvPlayerAudioController.onActivityDestroy();
        }
        //清除网络监听
        NetBroadcastReceiver.listeners.remove(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * In audio or video mode, Back while in landscape returns the media controller to portrait and
     * consumes the key; in every other case the default handling runs, which may close the
     * activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回播放器界面或从播放器界面返回
        if (fileType != 0 && keyCode == KeyEvent.KEYCODE_BACK && PolyvUtils.isLandscape(this) && null != mPolyvPlayerMediaController) {
            mPolyvPlayerMediaController.changeToPortrait();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Routes taps on the report, author, share, collect and praise views.
     */
    @OnClick({R.id.tv_news_article_report, R.id.rv_news_article_author_introduction, R.id.lv_article_share,
            R.id.lv_article_collect, R.id.lv_article_praise})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the report screen with the article id, title, an empty third argument and
            // reportType, unless reportStatus shows the article was already reported.
            case R.id.tv_news_article_report:
                //文章的举报
                if (reportStatus == 0) {
                    UIHelper.startReportActivity(NewsArticleActivity.this, articleId, title, "", reportType);
                } else {
                    ToastUtils.showToast("已举报，不需要重复举报");
                }
                break;

            // For the current user's own article, their stored login profile is passed to the
            // introduction screen; with no stored login info nothing happens and this activity
            // stays open. For other authors only userId is passed. Both paths finish this activity
            // before starting the next one.
            case R.id.rv_news_article_author_introduction:
                //文章的作者进入主页
                if(isSelfAuthor){
                    LoginInfo loginInfo = UserInfoUtils.getLoginInfo();
                    if(loginInfo != null){
                        String user_id = loginInfo.getUser_id();
                        String avatar_url = loginInfo.getAvatar_url();
                        String nickname = loginInfo.getNickname();
                        String usersex = loginInfo.getUsersex();
                        String city = loginInfo.getCity();
                        String intro = loginInfo.getIntro();
                        finish();
                        UIHelper.startMineIntroductionActivity(this,
                                0,user_id,avatar_url,nickname,usersex,city,intro);
                    }
                }else {
                    finish();
                    UIHelper.startMineIntroductionActivityForUser(this, userId);
                }
                break;

            // Praise and collect both go to the presenter with an empty string; the results come
            // back through showPraise and showRemark.
            case R.id.lv_article_praise:
                //文章的点赞
                mPresenter.loadPraise("");
                break;

            case R.id.lv_article_collect:
                //文章的收藏
                mPresenter.loadRemark("");
                break;

            // Shares with coverPath as the image (null when the article has no covers), the title
            // as both title and text, and a fixed download page as the link.
            case R.id.lv_article_share:
                //底部分享
                final ShareDialog shareDialog = ShareDialog.newInstance(NewsArticleActivity.this,
                        coverPath, title, "http://api.newsportal.example/wap/down/", title);
                shareDialog.showDialog();
                break;

            default:
                break;
        }
    }

    /**
     * In landscape it hides the toolbar, title, author row, rich text, author introduction and
     * bottom bar so only the player remains; in portrait it shows them all again.
     */
    private void toggleContentVisibility() {
        if (PolyvUtils.isLandscape(this)) {
            mFlToolbar.setVisibility(View.GONE);
            mTvNewsArticleTitle.setVisibility(View.GONE);
            mRvNewsArticleAuthor.setVisibility(View.GONE);
            mTvNewsArticleContent.setVisibility(View.GONE);
            mRvNewsArticleAuthorIntroduction.setVisibility(View.GONE);
            mBottomNav.setVisibility(View.GONE);
        } else {
            mFlToolbar.setVisibility(View.VISIBLE);
            mTvNewsArticleTitle.setVisibility(View.VISIBLE);
            mRvNewsArticleAuthor.setVisibility(View.VISIBLE);
            mTvNewsArticleContent.setVisibility(View.VISIBLE);
            mRvNewsArticleAuthorIntroduction.setVisibility(View.VISIBLE);
            mBottomNav.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides how playback starts based on the network type: 4, which the branch comments treat as
     * Wi-Fi, plays at once; 0 shows a network-failure toast; any other value asks in a dialog
     * first.
     */
    public void setupSwipeRefresh() {
        //音频视频播放样式是的网络切换监听
        if (NetworkUtils.getNetworkType(this)
                == 4) {
            // wifi状态下的网络请求
            playVideo(vid, bitRate, autoStart, continueFlag);
        } else if (NetworkUtils.getNetworkType(this)
                == 0) {
            // 没网状态的处理
            ToastUtils.showToast(R.string.toast_common_net_fail);
        } else {
            // 非Wifi状态下的网络请求
            DialogUtils.showWifiCheckDialog(this, new DialogInterface.OnClickListener() {
                // Confirming plays even without Wi-Fi; the other button opens the Wi-Fi settings
                // instead of playing.
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    ToastUtils.showToast("确定");
                    playVideo(vid, bitRate, autoStart, continueFlag);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    NetworkUtils.openWifiSettings(NewsArticleActivity.this, true);
                }
            });
        }
    }

    /**
     * Only a change to network type 4 does anything; it posts WHAT_WIFI_CONNECTED to the handler
     * instead of playing directly.
     */
    @Override
    public void onNetworkChanged() {
        // Wifi网络连接监听
        if (NetworkUtils.getNetworkType(this)
                == 4) {
            //wifi状态下的处理
            // 消息触发
            Message message = Message.obtain();
            message.what = WHAT_WIFI_CONNECTED;
            handler.sendMessage(message);
        }
    }

    /**
     * Created with the no-argument Handler constructor when the activity is built, so it runs on
     * the main thread's looper. Each Wi-Fi message shows a success toast and, in audio or video
     * mode, restarts playback through playVideo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wifi状态改变的消息触发处理
            if (msg.what == WHAT_WIFI_CONNECTED) {
                ToastUtils.showToast(R.string.toast_common_wifi_success);
                if (fileType != 0) {
                    // wifi状态下可以展示播放器和下载等
                    playVideo(vid, bitRate, autoStart, continueFlag);
                }
            }
        }
    };

    /**
     * Passes every result to the share library so share callbacks complete. A RESULT_OK result for
     * request code 0x69 also sets reportStatus to 1 and relabels the report button, which blocks a
     * repeat report.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0x69) {
            reportStatus = 1;
            mTvNewsArticleReport.setText(R.string.tv_common_already_report);
        }
    }

    /**
     * Only shouldOverrideUrlLoading changes behaviour: it loads each requested URL in this same
     * WebView and returns true, so link navigation stays inside the activity. The request-based
     * overload is only called from API 24 on; older levels use the String overload, which is not
     * overridden here. The other overrides only call super.
     */
    private void setupWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                webView.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            // The platform calls onReceivedHttpError only from API 23 on, which is what the
            // TargetApi annotation marks.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }
        });
    }
}
