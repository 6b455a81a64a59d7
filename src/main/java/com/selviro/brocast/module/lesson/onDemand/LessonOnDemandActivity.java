/*
 * Shows one lesson: a recorded video through PolyvVideoView or a live stream through
 * IjkPlayerView, with a slide banner and a chat list below it. initViews picks the mode from the
 * intent. initData wires the receivers, the DAOs, the players and the chat input, and the
 * presenter answers through showResult, which passes lesson info and received messages to
 * messageHandler. Lesson info sets the room number, loads chat history from three tables whose
 * rows are paired by index, builds the banner and starts playback. Sent and received messages are
 * stored in those tables under one lock, while a heartbeat timer, a phone-call receiver and
 * network changes drive status requests, pauses and resumes.
 */
package com.selviro.brocast.module.lesson.onDemand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.adapter.ExpressionAdapter;
import com.selviro.brocast.adapter.ExpressionPagerAdapter;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.adapter.multi.ChatMessageItem;
import com.selviro.brocast.api.bean.ChatDbRoomNumber;
import com.selviro.brocast.api.bean.ChatMessageBean;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.DataBean;
import com.selviro.brocast.api.bean.ExtBean;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.PraiseLessonInfo;
import com.selviro.brocast.api.bean.RemarkLessonInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.banner.FitCenterBannerHolder;
import com.selviro.brocast.database.dao.ChatMessageDao;
import com.selviro.brocast.database.dao.ChatRoomNumberDao;
import com.selviro.brocast.database.dao.DataDao;
import com.selviro.brocast.database.dao.ExtDao;
import com.selviro.brocast.di.component.LessonOnDemandActivityComponent2;
import com.selviro.brocast.di.module.LessonOnDemandModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.lesson.live.LessonLiveListView;
import com.selviro.brocast.module.lesson.live.LessonLiveView;
import com.selviro.brocast.module.polyv.PolyvPlayerMediaController;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.receiver.PhoneCallListener;
import com.selviro.brocast.receiver.PhoneReceiver;
import com.selviro.brocast.data.ApiService;
import com.selviro.brocast.rx.event.MediaEvent;
import com.selviro.brocast.umenglibrary.ShareDialog;
import com.selviro.brocast.utils.NetworkUtils;
import com.selviro.brocast.utils.BannerImageUtils;
import com.selviro.brocast.utils.ButtonStateUtils;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.HeartbeatTimer;
import com.selviro.brocast.utils.ImageUrlUtils;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.SmileUtils;
import com.selviro.brocast.utils.TimeUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.image.ImagePathUtils;
import com.selviro.brocast.widget.ChatBottomView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.ExpandGridView;
import com.selviro.brocast.widget.HeadIconSelectorView;
import com.selviro.brocast.widget.LinearLayoutManagerWithSmoothScroller;
import com.lzy.imagepicker.bean.ImageItem;
import com.liveBrocast.player.media.IjkPlayerView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerLightView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerPreviewView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerProgressView;
import com.liveBrocast.player.polyvsdk.player.PolyvPlayerVolumeView;
import com.liveBrocast.player.polyvsdk.util.ScreenUtils;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRecyclerItemClickListener;

import event.action.EventAction;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Describe: 直播和点播课程详情
 */
public class LessonOnDemandActivity extends BaseActivity<LessonLiveView> implements ViewPager.OnPageChangeListener,
    View.OnClickListener, OnItemClickListener, LessonLiveListView, NetBroadcastReceiver.NetworkChangeListener,
    HeartbeatTimer.OnTickListener {
  /**
   * Video view for recorded lessons. It is set up only in playback mode, where
   * setupMediaController attaches the controller, the ad player and the buffering indicators to
   * it.
   */
  @BindView(R.id.polyv_video_view)
  PolyvVideoView mPolyvVideoView;
  @BindView(R.id.polyv_auxiliary_video_view)
  PolyvAuxiliaryVideoView mPolyvAuxiliaryVideoView;
  @BindView(R.id.view_live_layout)
  RelativeLayout mViewLiveLayout;
  @BindView(R.id.polyv_player_progress_view)
  PolyvPlayerProgressView mPolyvPlayerProgressView;
  @BindView(R.id.polyv_player_light_view)
  PolyvPlayerLightView mPolyvPlayerLightView;
  @BindView(R.id.polyv_player_volume_view)
  PolyvPlayerVolumeView mPolyvPlayerVolumeView;
  @BindView(R.id.polyv_player_first_start_view)
  PolyvPlayerPreviewView mPolyvPlayerFirstStartView;
  @BindView(R.id.polyv_player_media_controller)
  PolyvPlayerMediaController mPolyvPlayerMediaController;
  @BindView(R.id.loading_progress)
  ProgressBar mLoadingProgress;
  @BindView(R.id.auxiliary_loading_progress)
  ProgressBar mAuxiliaryLoadingProgress;
  @BindView(R.id.vPager)
  ViewPager mVPager;
  @BindView(R.id.emoji)
  ImageView mEmoji;
  @BindView(R.id.mess_iv)
  ImageView mMessIv;
  @BindView(R.id.mess_et)
  EditText mMessEt;
  @BindView(R.id.send_emoji_icon)
  TextView mSendEmojiIcon;
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout mSwipeRefresh;
  @BindView(R.id.emoji_group)
  LinearLayout mEmojiGroup;
  @BindView(R.id.logo)
  ImageView mLogo;
  @BindView(R.id.voice_iv)
  ImageView mVoiceIv;
  @BindView(R.id.other_lv)
  ChatBottomView mOtherLv;
  @BindView(R.id.mess_lv)
  ListView mMessLv;
  @BindView(R.id.tongbao_utils)
  LinearLayout mTongbaoUtils;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.view_layout)
  RelativeLayout mViewLayout;
  @BindView(R.id.tv_lesson_status)
  TextView mTvLessonStatus;
  @BindView(R.id.iv_lesson_praise1)
  ImageView mIvLessonPraise1;
  @BindView(R.id.tv_lesson_praise1)
  TextView mTvLessonPraise1;
  @BindView(R.id.lv_lesson_praise1)
  LinearLayout mLvLessonPraise1;
  @BindView(R.id.iv_lesson_collect1)
  ImageView mIvLessonCollect1;
  @BindView(R.id.tv_lesson_collect1)
  TextView mTvLessonCollect1;
  @BindView(R.id.lv_lesson_collect1)
  LinearLayout mLvLessonCollect1;
  @BindView(R.id.iv_lesson_ask1)
  ImageView mIvLessonAsk1;
  @BindView(R.id.tv_lesson_ask1)
  TextView mTvLessonAsk1;
  @BindView(R.id.lv_lesson_ask1)
  LinearLayout mLvLessonAsk1;
  @BindView(R.id.ll_side1)
  LinearLayout mLlSide1;
  @BindView(R.id.fl_toolbar)
  FrameLayout mFlToolbar;
  @BindView(R.id.bottom_nav)
  LinearLayout mBottomNav;
  /**
   * Player for the live stream. initPlayer runs only in live mode, and startPlay hands it
   * rtmpPullUrl.
   */
  @BindView(R.id.video_player)
  IjkPlayerView mVideoPlayer;
  @BindView(R.id.iv_article_praise)
  ImageView mIvArticlePraise;
  @BindView(R.id.tv_article_praise)
  TextView mTvArticlePraise;
  @BindView(R.id.lv_article_praise)
  LinearLayout mLvArticlePraise;
  @BindView(R.id.iv_article_collect)
  ImageView mIvArticleCollect;
  @BindView(R.id.tv_article_collect)
  TextView mTvArticleCollect;
  @BindView(R.id.lv_article_collect)
  LinearLayout mLvArticleCollect;
  @BindView(R.id.iv_article_share)
  ImageView mIvArticleShare;
  @BindView(R.id.tv_article_share)
  TextView mTvArticleShare;
  @BindView(R.id.lv_article_share)
  LinearLayout mLvArticleShare;
  @BindView(R.id.fl_full_screen)
  FrameLayout mFlFullScreen;
  @BindView(R.id.btn_lesson_full_screen)
  ImageView mBtnLessonFullScreen;
  @BindView(R.id.iv_full_screen)
  ImageView mIvFullScreen;
  @BindView(R.id.tv_full_screen)
  TextView mTvFullScreen;
  @BindView(R.id.lv_full_screen)
  LinearLayout mLvFullScreen;
  @BindView(R.id.layout_tongbao_rl)
  RelativeLayout mLayoutTongbaoRl;
  /**
   * Slide banner for live lessons; initBanner turns off manual paging on it.
   */
  @BindView(R.id.convenientBanner1)
  ConvenientBanner mConvenientBanner1;
  /**
   * Slide banner used when useSecondBanner is set, which is the status-4 replay case; initBanner
   * makes it visible.
   */
  @BindView(R.id.convenientBanner2)
  ConvenientBanner mConvenientBanner2;
  @BindView(R.id.layout_lesson_on_demand)
  LinearLayout mLayoutLessonOnDemand;
  @BindView(R.id.bottom_container_ll)
  LinearLayout mBottomContainerLl;
  @BindView(R.id.rv_news_list)
  RecyclerView mRvNewsList;
  @BindView(R.id.empty_layout)
  EmptyLayout mEmptyLayout;
  private static final String LOG_TAG = "socket_service";
  /**
   * Static, so every instance of this screen shares the value: the latest initViews call sets it,
   * and each request that carries lesson_id reads it.
   */
  private static String lessonId;
  /**
   * vid, rtmpPullUrl, roomNumber and dianboUrl are filled from lesson info in messageHandler. They
   * are null before that, and startPlay and the room requests skip on empty values.
   */
  private String vid;
  private String rtmpPullUrl;
  private String roomNumber;
  private String dianboUrl;
  /**
   * Praise and collect states as the server numbers them. They are passed to ButtonStateUtils and
   * the media controller, and showResult replaces them after each toggle request.
   */
  private int praiseStatus;
  private int collectStatus;
  /**
   * Raw is_dianbo extra; only the string "1" counts as plain on-demand.
   */
  private String isDianbo;
  /**
   * Status extra from the intent. Only initViews assigns it; inside updateLiveStatus a parameter
   * of the same name hides it.
   */
  private int lessonStatus;
  private String title;
  private HeartbeatTimer heartbeatTimer;
  /**
   * Slides in banner order. Index i here must match index i in bannerImageUrls, because the delete
   * case in handleReceivedMessage removes the same index from both.
   */
  private ArrayList<LessonLivewInfo.LessonPptBean> pptList = new ArrayList<>();
  private List<String> bannerImageUrls = new ArrayList<>();
  /**
   * Passed to ButtonStateUtils to choose the praise look (CODE_ZERO) or the collect look
   * (CODE_ONE).
   */
  private static final int CODE_ZERO = 0;
  private static final int CODE_ONE = 1;

  /**
   * Filled by the injection in initViews, so nothing may use it before that call.
   */
  @Inject
  ChatMultiListAdapter chatAdapter;
  public ArrayList<NewMsgInfo> pendingMessages;
  public int pendingPosition;
  public long lastTime;

  /**
   * 消息列表
   */
  public ArrayList<NewMsgInfo> messages = new ArrayList<>();

  /**
   * chatMessages, extBeans and dataBeans hold one history page. Entry i of each belongs to the
   * same stored message, because loadHistory fills all three together.
   */
  public List<ChatMessageBean> chatMessages = new ArrayList<>();
  public List<ExtBean> extBeans = new ArrayList<>();
  public List<DataBean> dataBeans = new ArrayList<>();

  /**
   * Picture URLs in the chat, in the order they were added. imagePositions maps a chat row to an
   * index here, and both are handed to the adapter whenever they change.
   */
  public ArrayList<String> imageUrls = new ArrayList<>();
  public HashMap<Integer, Integer> imagePositions = new HashMap<>();
  /**
   * Stores received messages one after another, in the order they came: each message's data, ext
   * and message rows go in together, so loadHistory's index pairing holds.
   */
  private static final ExecutorService messageWriter = Executors.newSingleThreadExecutor();
  /**
   * Images chosen in the picker. messageHandler empties the list after encoding, and the next
   * picker launch gets it back.
   */
  private ArrayList<ImageItem> selectedImages = null;

  /**
   * what codes for messageHandler. The picked-images message uses what 0, which has no constant.
   */
  private final int MSG_SEND_MESSAGE = 100;
  private final int MSG_RECEIVE_MESSAGE = 200;
  private final int MSG_CHAT_SENT = 300;
  private final int MSG_LESSON_INFO = 400;
  private final int MSG_WIFI_OK = 500;
  private final int MSG_RECONNECT = 800;

  /**
   * All four DAOs are created in setupSwipeRefresh and are null until it runs.
   */
  public ChatMessageDao chatDbHelper;
  public ExtDao extDbHelper;
  public DataDao dataDbHelper;
  public ChatRoomNumberDao roomDbHelper;

  /**
   * 当前加载的历史消息页
   */
  public int historyPage = 0;
  /**
   * Rows per history page. It also sets the page count that historyPage starts from.
   */
  public int pageSize = 10;

  /**
   * Target of a swipe seek. 0 means no swipe is in progress, so the swipe handlers first read the
   * current position.
   */
  private int seekPosition = 0;
  /**
   * Value that onActivityStop returned when a call came in. The hang-up branch resumes the video
   * view only when it is true.
   */
  private boolean resumeAfterCall = false;
  private PhoneReceiver phoneReceiver;

  /**
   * bitRate, directPlay and autoStartVideo go unchanged from startPlay to playVideo; nothing here
   * reassigns them.
   */
  private int bitRate = PolyvBitRate.ziDong.getNum();
  private boolean directPlay = true;
  boolean autoStartVideo = false;
  /**
   * Banner that initBanner chose. It stays null until initBanner finds slides.
   */
  private ConvenientBanner currentBanner;
  /**
   * True while a pull for older history runs. loadHistory, addHistoryMessage and showItems read it
   * to put rows at the top instead of the bottom, and sending a message clears it.
   */
  private boolean isLoadMore;
  /**
   * Write cursors for loadHistory: the chat row the next history message takes and the index its
   * picture gets in imageUrls.
   */
  private int messageIndex;
  private int imageIndex;
  /**
   * 是否是全屏布局
   */
  private boolean isFullScreenLayout;
  /**
   * 是否使用第二个轮播图
   */
  private boolean useSecondBanner = false;
  /**
   * 是否是点播形式
   */
  private boolean isPlaybackMode = false;
  private boolean pendingLoad = false;

  /**
   * Set by statuses 3 and 12 in updateLiveStatus; finishWithResult reports it to the caller.
   */
  private boolean isLessonEnded;

  /**
   * Shared with the media controller through setApiService in initData.
   */
  private ApiService apiService = new ApiService();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_lesson_on_demand;
  }

  @Override
  protected void initViews() {
    lessonId = getIntent().getStringExtra("lesson_id");
    // is_dianbo must be present, because equals is called on it below with no null check.
    isDianbo = getIntent().getStringExtra("is_dianbo");
    lessonStatus = getIntent().getIntExtra("status", 0);
    title = getIntent().getStringExtra("title");
    // Fills the @Inject fields, chatAdapter among them, before initData uses them.
    LessonOnDemandActivityComponent2
        .builder()
        .module(new LessonOnDemandModule(this, lessonId))
        .build().inject(this);

    //根据传过来的是否点播参数及直播状态判断是点播还是播放器还是轮播
    if (isDianbo.equals("1")) {
      // Three modes follow. "1" is plain on-demand. Any other value with status 4 is a replay that
      // also uses the second banner. Everything else is live, and isPlaybackMode stays false.
      isPlaybackMode = true;
    } else if (!isDianbo.equals("1") && lessonStatus == 4) {
      isPlaybackMode = true;
      useSecondBanner = true;
    }
  }

  /**
   * Keeps the screen on, starts the heartbeat, registers the phone-call receiver and joins the
   * network listeners. onDestroy undoes each of these, so anything added here needs a matching
   * teardown there.
   */
  private void initReceivers() {
    // 防止休眠
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Each tick calls onTick, which posts MSG_RECONNECT to request lesson and room status again;
    // 2000 is passed as the interval.
    heartbeatTimer = new HeartbeatTimer();
    //设置定时器间隔
    heartbeatTimer.start(2000, this);

    //接听电话的接收器
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
    filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    phoneReceiver = new PhoneReceiver();
    registerReceiver(phoneReceiver, filter);
    // Hang-up (11) and incoming call (13) work per mode: playback pauses or resumes the player
    // views, while live mode reacts only when the intent's status was 2, through updateLiveStatus.
    phoneReceiver.setPhoneCallListener(new PhoneCallListener() {
      @Override
      public void onCallStateChanged(int type) {
        // 11: 电话挂断, 13: 来电
        if (type == 11) {
          ToastUtils.showToast("电话挂掉了");
          if (isPlaybackMode) {
            // Resumes the video view only if it was playing when the call came, as onActivityStop
            // reported. The controller is resumed in every case.
            if (resumeAfterCall) {
              mPolyvVideoView.onActivityResume();
            }
            mPolyvPlayerMediaController.onActivityResume();
          } else {
            // lessonStatus here is the field set from the intent. Later status messages change
            // only updateLiveStatus's parameter, not this field.
            if (lessonStatus == 2) {
              updateLiveStatus(11);
            }
          }
        } else if (type == 13) {
          ToastUtils.showToast("来电话");
          if (isPlaybackMode) {
            // Remembers whether playback was running, so the hang-up branch can decide whether to
            // resume.
            resumeAfterCall = mPolyvVideoView.onActivityStop();
            mPolyvPlayerMediaController.onActivityPause();
            mPolyvPlayerProgressView.hide();
            mPolyvPlayerVolumeView.hide();
            mPolyvPlayerLightView.hide();
          } else {
            if (lessonStatus == 2) {
              updateLiveStatus(13);
            }
          }
        }
      }
    });
    /**
     * 注册无网络广播接收器
     */
    NetBroadcastReceiver.listeners.add(this);
  }

  /**
   * Empties every chat list and map and creates the four DAOs. loadHistory, both save paths and
   * the lesson-info branch of the handler use the DAOs, so this must run before lesson info
   * arrives, as initData arranges.
   */
  protected void setupSwipeRefresh() {
    if (messages != null) messages.clear();
    if (chatMessages != null) chatMessages.clear();
    if (extBeans != null) extBeans.clear();
    if (dataBeans != null) dataBeans.clear();
    if (imageUrls != null) imageUrls.clear();
    if (imagePositions != null) imagePositions.clear();
    chatDbHelper = new ChatMessageDao();
    extDbHelper = new ExtDao();
    dataDbHelper = new DataDao();
    roomDbHelper = new ChatRoomNumberDao();
  }

  /**
   * Reads page historyPage of the three tables for roomNumber, keeps rows within the age limit,
   * turns them into chat messages and steps historyPage back one page. When historyPage is below 0
   * or the page is empty, it only reports to the presenter. Both call sites pass the current
   * isLoadMore as reverse.
   */
  protected void loadHistory(boolean reverse) {
    if (historyPage >= 0) {
      // Only this page's rows are paired and shown: the pages before are shown already.
      chatMessages.clear();
      extBeans.clear();
      dataBeans.clear();
      // The three queries read the same page and room, so row i of each list is the same message.
      // That holds only while the tables are written in step, which is what the lock on
      // messageWriter is for.
      List<ChatMessageBean> list = chatDbHelper.query(historyPage, pageSize, 0, roomNumber);
      List<ExtBean> listExts = extDbHelper.query(historyPage, pageSize, 1, roomNumber);
      List<DataBean> listData = dataDbHelper.query(historyPage, pageSize, 2, roomNumber);
      for (int i = 0; i < list.size(); i++) {
        String delay = list.get(i).getDelay();
        // A delay that is not a date-time string is taken as Unix time and formatted first.
        if (!TimeUtils.isValidDateTime(delay)) {
          delay = TimeUtils.formatUnixTime(delay);
        }
        TimeUtils.getMinutesBetween(delay, TimeUtils.getCurrentDateTime());
        if (!TextUtils.isEmpty(delay)) {
          // Keeps rows less than 2160 minutes (36 hours) from now, as getMinutesBetween measures
          // it. A row that fails is dropped together with its ext and data rows, which keeps the
          // three lists aligned.
          if (TimeUtils.getMinutesBetween(TimeUtils.getCurrentDateTime(), delay) < 2160L) {
            chatMessages.add(list.get(i));
            extBeans.add(listExts.get(i));
            dataBeans.add(listData.get(i));
          }
        }
      }
      // An empty page, including one whose rows were all too old, still steps historyPage back, so
      // the next pull reads the page before it.
      if (chatMessages.isEmpty() && chatMessages.size() == 0) {
        mPresenter.onStatusChanged(isLoadMore);
        isLoadMore = false;
        historyPage--;
      } else {
        // messageIndex is the row each message takes and imageIndex its picture's place in
        // imageUrls, where the page's pictures are appended. With reverse set, the page goes above
        // the rows shown, newest first: the rows shown move down by the page's size.
        messageIndex = reverse ? chatMessages.size() - 1 : chatAdapter.getItemCount();
        imageIndex = imageUrls.size();
        if (reverse) {
          // Example: 5 rows are shown with a picture on row 1 (1 -> 0), and a 3-row page comes in.
          // The entry becomes 4 -> 0, and messageIndex starts at 2 and counts down to 0 while rows
          // 2, 1 and 0 are inserted at the top.
          HashMap<Integer, Integer> shown = new HashMap<>(imagePositions);
          imagePositions.clear();
          for (Map.Entry<Integer, Integer> entry : shown.entrySet()) {
            imagePositions.put(entry.getKey() + chatMessages.size(), entry.getValue());
          }
          for (int i = chatMessages.size() - 1; i >= 0; i--) {
            addHistoryMessage(i);
          }
        } else {
          // Appending case: messageIndex counts up from the adapter's current item count, one per
          // row.
          for (int i = 0; i < chatMessages.size(); i++) {
            addHistoryMessage(i);
          }
        }
        // historyPage drops after each page read. Repeated pulls walk toward page 0 and then below
        // it, and from there on loadHistory only reports.
        historyPage--;
        isLoadMore = false;
        // The adapter gets the picture list, the picture map and the messages after the whole page
        // is placed.
        chatAdapter.setImageUrls(imageUrls);
        chatAdapter.setImagePositions(imagePositions);
        chatAdapter.setMessages(messages);
      }
    } else {
      mPresenter.onStatusChanged(isLoadMore);
      isLoadMore = false;
    }
  }

  /**
   * Converts one stored history row into a NewMsgInfo by Gson round-trip and appends it to
   * messages. Image rows are also recorded in imageUrls. imagePositions maps the message's row to
   * its picture's index; for example, the third row being the first picture gives 2 -> 0.
   */
  protected void addHistoryMessage(int position) {
    ChatMessageBean beanHistory = chatMessages.get(position);
    if (!TextUtils.isEmpty(beanHistory.getMsgType()) && beanHistory.getMsgType().equals("img")) {
      imageUrls.add(beanHistory.getMsg());
      imagePositions.put(messageIndex, imageIndex);
      imageIndex++;
    }
    // Moves to the next row: down the list when appending, up when a reverse page is filled from
    // its last row.
    messageIndex += isLoadMore ? -1 : 1;
    ExtBean extBean = extBeans.get(position);
    // Joins the three stored parts of this row back into one message before the conversion.
    extBean.setData(dataBeans.get(position));
    beanHistory.setExt(extBean);

    // Gson maps the stored bean onto NewMsgInfo by field name, so a field that the two classes
    // name differently is not carried over.
    String result = new Gson().toJson(beanHistory).toString();
    Log.e("message4", result + "");
    NewMsgInfo newMsgInfo = new Gson().fromJson(result, NewMsgInfo.class);
    // With isLoadMore set, the message goes to the front of messages, matching the top insertion
    // in the chat list.
    messages.add(isLoadMore ? 0 : messages.size(), newMsgInfo);

    // For a type-0 message this asks the presenter for the row; other types are only kept in
    // messages.
    showSentMessage(newMsgInfo);
  }

  @Override
  protected void initData() {
    // Order matters: the receivers and timer start first, then the lists and DAOs that the
    // handler's lesson-info branch needs are created.
    initReceivers();
    setupSwipeRefresh();
    // Playback mode wires the SDK player and its controller. Live mode instead hides that
    // controller for good and initialises the live player.
    if (isPlaybackMode) {
      //初始化播放器的媒体控制器 mPolyvPlayerMediaController
      setupMediaController();
      //注册监听事件
      setupVideoListeners();
      mPolyvPlayerMediaController.changeToPortrait();
      mPolyvPlayerMediaController.setApiService(apiService);
      // Controller buttons reach the activity through MediaEvent. 301 and 302 send the same
      // requests as the collect and praise buttons, 303 starts a question, and 300 is ignored.
      mPolyvPlayerMediaController.subscribe(MediaEvent.class, new EventAction<MediaEvent>() {
        @Override
        public void call(MediaEvent mediaEvent) {
          if (mediaEvent.code == 300) {
            return;
          } else {
            clearParams();
            if (mediaEvent.code == 301) { //收藏
              mParams.put("lesson_id", lessonId);
              mPresenter.showData(3, mParams);
            } else if (mediaEvent.code == 302) { //点赞
              mParams.put("lesson_id", lessonId);
              mPresenter.showData(2, mParams);
            } else if (mediaEvent.code == 303) {  //提问
              startAsk();
            }
          }
        }
      });
    } else {
      //隐藏掉Media控制栏
      mPolyvPlayerMediaController.setAlwaysHidden(true);
      //将播放直播时的界面显示出来
      mViewLiveLayout.setVisibility(View.VISIBLE);
      //初始化直播播放器
      mVideoPlayer.initPlayer();
    }

    setupToolbar(mToolbar, true, title + "");  //toolbar后面传title
    setViewSize(page, true, true);

    // Chat rows go through SlideInBottomAdapter wrapped around chatAdapter. The layout manager is
    // set after RecyclerHelper, so LinearLayoutManagerWithSmoothScroller replaces any manager the
    // helper set.
    SlideInBottomAdapter adapter = new SlideInBottomAdapter(chatAdapter);
    RecyclerHelper.initRecyclerView(this, mRvNewsList, false, adapter);
    mRvNewsList.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));

    // Enter in the input sends the trimmed text, as the send button does.
    mMessEt.setOnKeyListener(enterKeyListener);
    // Must come before the page loop, which slices this list. 162 names fill 8 pages of 21 slots
    // (168), so page 8 holds only f148 to f162.
    expressionNames = buildExpressionNames(162);

    List<View> viewList = new ArrayList<View>();
    for (int i = 1; i < 9; i++) {
      viewList.add(createExpressionPage(i));
    }

    // Tapping a chat row closes the input panels and the keyboard.
    chatAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        hideInputPanels();
        KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
      }
    });

    mVPager.setAdapter(new ExpressionPagerAdapter(viewList));
    // Every scroll state change closes the panels and the keyboard; the three branches do the same
    // thing.
    mRvNewsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
            hideInputPanels();
            KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
            break;
          case RecyclerView.SCROLL_STATE_DRAGGING:
            hideInputPanels();
            KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
            break;
          default:
            hideInputPanels();
            KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
            break;
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });

    // Value 1 opens the image grid for taking a photo and 2 opens the picker with the current
    // selection. Both answer in onActivityResult.
    mOtherLv.setOnHeadIconClickListener(new HeadIconSelectorView.OnHeadIconClickListener() {
      @Override
      @SuppressLint("InlinedApi")
      public void onHeadIconClick(int value) {
        switch (value) {
          case 1:
            UIHelper.startImageGridActivityForTake(LessonOnDemandActivity.this);
            break;
          case 2:
            UIHelper.startImageGridActivity(LessonOnDemandActivity.this, selectedImages);
            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * Sets the SDK options and wires its listeners; it runs only in playback mode. The gesture
   * handlers step brightness and volume within 0 to 100 and seek by swipes.
   */
  private void setupVideoListeners() {
    // 设置视频片头广告
    mPolyvVideoView.setOpenAd(true);
    // 设置视频片尾广告
    mPolyvVideoView.setOpenTeaser(true);
    // 设置开启视频问答
    mPolyvVideoView.setOpenQuestion(true);
    // 设置开启srt字幕
    mPolyvVideoView.setOpenSRT(true);
    // 设置开启预加载视频
    mPolyvVideoView.setOpenPreload(true, 2);
    // 设置视频结束后的续播功能
    mPolyvVideoView.setAutoContinue(true);
    // 设置需要手势操作
    mPolyvVideoView.setNeedGestureDetector(true);
    // 设置视频准备好的监听事件
    ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
      @Override
      public void onPrepared() {
        // The controller is told when the video is ready, so it can update for the loaded media.
        mPolyvPlayerMediaController.onPrepared();
      }
    });
    // 视频播放状态的监听器
    mPolyvVideoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
      @Override
      public void onStatus(int signal) {
        // Signals under 60 are shown to the user as errors; the rest are only logged.
        if (signal < 60) {
          Toast.makeText(LessonOnDemandActivity.this, String.format("状态错误 %d", signal), Toast.LENGTH_SHORT).show();
        } else {
          Log.d(LOG_TAG, String.format("状态正常 %d", signal));
        }
      }
    });
    // 播放出错监听器
    mPolyvVideoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
      @Override
      public boolean onVideoPlayError(int what) {
        switch (what) {
          case 20003:
            Toast.makeText(LessonOnDemandActivity.this, "无法连接网络，请连接网络后播放", Toast.LENGTH_LONG).show();
            break;
          case 20004:
            Toast.makeText(LessonOnDemandActivity.this, "流量超标(error code 20004)", Toast.LENGTH_LONG).show();
            break;
          case 20005:
            Toast.makeText(LessonOnDemandActivity.this, "账号过期(error code 20005)", Toast.LENGTH_LONG).show();
            break;
          case 20007:
            Toast.makeText(LessonOnDemandActivity.this, "本地视频文件损坏，请重新下载(error code 20007)", Toast.LENGTH_LONG).show();
            break;
          case 20008:
            Toast.makeText(LessonOnDemandActivity.this, "播放异常，请重新播放(error code 20008)", Toast.LENGTH_LONG).show();
            break;
          case 20009:
            Toast.makeText(LessonOnDemandActivity.this, "非法播放(error code 20009)", Toast.LENGTH_LONG).show();
            break;
          case 20010:
            Toast.makeText(LessonOnDemandActivity.this, "请先设置播放凭证，再进行播放(error code 20010)", Toast.LENGTH_LONG).show();
            break;
          case 20011:
            Toast.makeText(LessonOnDemandActivity.this, "视频状态异常，无法播放(error code 20011)", Toast.LENGTH_LONG).show();
            break;
          case 20014:
            Toast.makeText(LessonOnDemandActivity.this, "视频id不正确，请设置正确的视频id进行播放(error code 20014)", Toast.LENGTH_LONG).show();
            break;
          case 20015:
            Toast.makeText(LessonOnDemandActivity.this, "清晰度不正确，请设置正确的清晰度进行播放(error code 20015)", Toast.LENGTH_LONG).show();
            break;
          case 20016:
            Toast.makeText(LessonOnDemandActivity.this, "视频信息加载失败，请重新播放(error code 20016)", Toast.LENGTH_LONG).show();
            break;
          case 20017:
            Toast.makeText(LessonOnDemandActivity.this, "MP4 播放地址服务器数据错误(error code 20017)", Toast.LENGTH_LONG).show();
            break;
          case 20018:
            Toast.makeText(LessonOnDemandActivity.this, "HLS 播放地址服务器数据错误(error code 20018)", Toast.LENGTH_LONG).show();
            break;
          case 30001:
            Toast.makeText(LessonOnDemandActivity.this, "请设置播放速度(error code 30001)", Toast.LENGTH_LONG).show();
            break;
          case 30002:
            Toast.makeText(LessonOnDemandActivity.this, "找不到本地下载的视频文件，请连网后重新下载(error code 30002)", Toast.LENGTH_LONG).show();
            break;
          case 30003:
            Toast.makeText(LessonOnDemandActivity.this, "视频不支持1.5倍自动清晰度播放(error code 30003)", Toast.LENGTH_LONG).show();
            break;
          case 30004:
            Toast.makeText(LessonOnDemandActivity.this, "视频不支持1.5倍当前清晰度播放(error code 30004)", Toast.LENGTH_LONG).show();
            break;
          case 30005:
            Toast.makeText(LessonOnDemandActivity.this, "1.5倍当前清晰度视频正在编码中(error code 30005)", Toast.LENGTH_LONG).show();
            break;
          case 30006:
            Toast.makeText(LessonOnDemandActivity.this, "HLS 1.5倍播放地址服务器数据错误(error code 30006)", Toast.LENGTH_LONG).show();
            break;
          case 30007:
            Toast.makeText(LessonOnDemandActivity.this, "切换清晰度相同，请选择其它清晰度(error code 30007)", Toast.LENGTH_LONG).show();
            break;
          case 30008:
            Toast.makeText(LessonOnDemandActivity.this, "切换播放速度相同，请选择其它播放速度(error code 30008)", Toast.LENGTH_LONG).show();
            break;
          case 30009:
            Toast.makeText(LessonOnDemandActivity.this, "未开始播放视频不能切换清晰度，请先播放视频(error code 30009)", Toast.LENGTH_LONG).show();
            break;
          case 30010:
            Toast.makeText(LessonOnDemandActivity.this, "未开始播放视频不能切换播放速度，请先播放视频(error code 30010)", Toast.LENGTH_LONG).show();
            break;
          case 30011:
            Toast.makeText(LessonOnDemandActivity.this, "视频信息加载中出现异常，请重新播放(error code 30011)", Toast.LENGTH_LONG).show();
            break;
          case 30012:
            Toast.makeText(LessonOnDemandActivity.this, "视频问答数据加载失败，请重新播放(error code 30012)", Toast.LENGTH_LONG).show();
            break;
          case 30013:
            Toast.makeText(LessonOnDemandActivity.this, "播放地址异常，无法播放(error code 30013)", Toast.LENGTH_LONG).show();
            break;
          case 30014:
            Toast.makeText(LessonOnDemandActivity.this, "视频没有这个清晰度，请切换其它清晰度(error code 30014)", Toast.LENGTH_LONG).show();
            break;
          case 30015:
            Toast.makeText(LessonOnDemandActivity.this, "播放授权获取失败，请重新播放(error code 30015)", Toast.LENGTH_LONG).show();
            break;
          case 30016:
            Toast.makeText(LessonOnDemandActivity.this, "播放地址异常，无法播放(error code 30016)", Toast.LENGTH_LONG).show();
            break;
          default:
            break;
        }
        return true;
      }
    });
    // 设置视频异常监听器
    ((PolyvVideoViewListenerEvent) mPolyvVideoView).setOnErrorListener(new IPolyvOnErrorListener2() {
      @Override
      public boolean onError() {
        Toast.makeText(LessonOnDemandActivity.this, "视频异常，请重新播放", Toast.LENGTH_SHORT).show();
        return true;
      }
    });

    // 设置视频播放广告的监听器（可以做视频播放广告的显示及点击事件）
    mPolyvVideoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
      @Override
      public void onShow(PolyvADMatterVO data) {
      }

      @Override
      public void onClick(PolyvADMatterVO data) {
        // The ad link is opened only if java.net.URL accepts it; a malformed one is logged and
        // dropped.
        if (!TextUtils.isEmpty(data.getAddrUrl())) {
          try {
            new URL(data.getAddrUrl());
          } catch (MalformedURLException e) {
            Log.e(LOG_TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
            return;
          }
          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(data.getAddrUrl()));
          startActivity(intent);
        }
      }
    });

    // 左侧上滑手势，调高亮度
    mPolyvVideoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
      @Override
      public void callback(boolean isVerticalScreen, boolean isLandscape) {
        Log.d(LOG_TAG, String.format("LeftUp %b %b brightness %d", isVerticalScreen, isLandscape,
            mPolyvVideoView.getBrightness()));
        // Brightness goes up 5 per gesture, capped at 100; for example, 98 becomes 100.
        int brightness = mPolyvVideoView.getBrightness() + 5;
        brightness = brightness <= 100 ? brightness : 100;
        mPolyvVideoView.setBrightness(brightness);
        mPolyvPlayerLightView.setViewLightValue(brightness, isLandscape);
      }
    });

    // 左侧下滑手势，调低亮度
    mPolyvVideoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
      @Override
      public void callback(boolean isVerticalScreen, boolean isLandscape) {
        Log.d(LOG_TAG, String.format("LeftDown %b %b brightness %d", isVerticalScreen, isLandscape,
            mPolyvVideoView.getBrightness()));
        // Brightness goes down 5 per gesture, floored at 0; for example, 3 becomes 0.
        int brightness = mPolyvVideoView.getBrightness() - 5;
        brightness = brightness >= 0 ? brightness : 0;
        mPolyvVideoView.setBrightness(brightness);
        mPolyvPlayerLightView.setViewLightValue(brightness, isLandscape);
      }
    });

    // 右侧上滑手势，调高音量
    mPolyvVideoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
      @Override
      public void callback(boolean isVerticalScreen, boolean isLandscape) {
        Log.d(LOG_TAG, String.format("RightUp %b %b volume %d", isVerticalScreen, isLandscape, mPolyvVideoView.getVolume()));
        // Volume goes up 10 per gesture, capped at 100; for example, 95 becomes 100.
        int volume = mPolyvVideoView.getVolume() + 10;
        volume = volume <= 100 ? volume : 100;
        mPolyvVideoView.setVolume(volume);
        mPolyvPlayerVolumeView.setViewVolumeValue(volume, isLandscape);
      }
    });

    // 右侧下滑手势，调低音量
    mPolyvVideoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
      @Override
      public void callback(boolean isVerticalScreen, boolean isLandscape) {
        Log.d(LOG_TAG, String.format("RightDown %b %b volume %d", isVerticalScreen, isLandscape,
            mPolyvVideoView.getVolume()));
        // Volume goes down 10 per gesture, floored at 0; for example, 4 becomes 0.
        int volume = mPolyvVideoView.getVolume() - 10;
        volume = volume >= 0 ? volume : 0;
        mPolyvVideoView.setVolume(volume);
        mPolyvPlayerVolumeView.setViewVolumeValue(volume, isLandscape);
      }
    });

    // 左滑动手势
    mPolyvVideoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
      @Override
      public void callback(boolean isVerticalScreen, boolean isLandscape) {
        Log.d(LOG_TAG, String.format("SwipeLeft %b %b", isVerticalScreen, isLandscape));
        // 0 means no swipe is in progress, so the start point is read from the player once per
        // gesture.
        if (seekPosition == 0) {
          seekPosition = mPolyvVideoView.getCurrentPosition();
        }
        // When the callback's isLandscape flag is true, the stored target is applied at once and
        // reset. Otherwise each call moves it back 10000, and only the progress view shows the
        // change.
        if (isLandscape) {
          if (seekPosition < 0) {
            seekPosition = 0;
          }
          mPolyvVideoView.seekTo(seekPosition);
          // A finished video is started again after the seek, so the jump plays.
          if (mPolyvVideoView.isCompletedState()) {
            mPolyvVideoView.start();
          }
          seekPosition = 0;
        } else {
          seekPosition -= 10000;
          if (seekPosition <= 0) {
            // -1 instead of 0 stops the start-point check from reading the player again on the
            // next swipe, and the seek branch turns it back into 0. Example: from 25000, swipes
            // give 15000, 5000, then -1.
            seekPosition = -1;
          }
        }
        mPolyvPlayerProgressView.setViewProgressValue(seekPosition, mPolyvVideoView.getDuration(), isLandscape, false);
      }
    });
    // 右滑动手势
    mPolyvVideoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
      @Override
      public void callback(boolean isVerticalScreen, boolean isLandscape) {
        Log.d(LOG_TAG, String.format("SwipeRight %b %b", isVerticalScreen, isLandscape));
        // Same scheme as the left swipe, forward. Steps of 10000 are capped at the duration, so
        // 55000 in a 60000 video goes to 60000, not 65000.
        if (seekPosition == 0) {
          seekPosition = mPolyvVideoView.getCurrentPosition();
        }
        if (isLandscape) {
          if (seekPosition > mPolyvVideoView.getDuration()) {
            seekPosition = mPolyvVideoView.getDuration();
          }
          mPolyvVideoView.seekTo(seekPosition);
          if (mPolyvVideoView.isCompletedState()) {
            mPolyvVideoView.start();
          }
          seekPosition = 0;
        } else {
          seekPosition += 10000;
          if (seekPosition > mPolyvVideoView.getDuration()) {
            seekPosition = mPolyvVideoView.getDuration();
          }
        }
        mPolyvPlayerProgressView.setViewProgressValue(seekPosition, mPolyvVideoView.getDuration(), isLandscape, true);
      }
    });

    // 点击手势
    mPolyvVideoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
      @Override
      public void callback(boolean isVerticalScreen, boolean isLandscape) {
        // A tap toggles the controller only while the video is in a playback state.
        if (mPolyvVideoView.isInPlaybackState() && mPolyvPlayerMediaController != null) {
          if (mPolyvPlayerMediaController.isShowing()) {
            mPolyvPlayerMediaController.hide();
          } else {
            mPolyvPlayerMediaController.show();
          }
        }
      }
    });
  }

  /**
   * Shows the recorded-video layout and attaches the controller, the ad player and both buffering
   * indicators to the video view. initData calls it before setupVideoListeners.
   */
  private void setupMediaController() {
    mViewLayout.setVisibility(View.VISIBLE);  //播放视频的布局显示
    mPolyvPlayerMediaController.setParentView(mViewLayout);
    //将控制器设置进播放器
    mPolyvVideoView.setMediaController(mPolyvPlayerMediaController);
    //设置广告播放器
    mPolyvVideoView.setAuxiliaryVideoView(mPolyvAuxiliaryVideoView);

    mPolyvAuxiliaryVideoView.setPlayerBufferingIndicator(mAuxiliaryLoadingProgress);
    mPolyvVideoView.setPlayerBufferingIndicator(mLoadingProgress);
  }

  private List<String> expressionNames;

  /**
   * Names run from f1 to f followed by count; a count of 3 gives f1, f2, f3.
   */
  public List<String> buildExpressionNames(int count) {
    List<String> names = new ArrayList<>();
    for (int i = 1; i <= count; i++) {
      names.add("f" + i);
    }
    return names;
  }

  /**
   * Closes the emoji, more-options and message panels and puts both toggle icons back to their
   * closed look. onClick's mess_et case does the same steps.
   */
  protected void hideInputPanels() {
    mEmojiGroup.setVisibility(View.GONE);
    mOtherLv.setVisibility(View.GONE);
    mMessLv.setVisibility(View.GONE);
    mEmoji.setBackgroundResource(R.mipmap.emoji);
    mMessIv.setBackgroundResource(R.mipmap.tb_more);
  }

  /**
   * Builds grid page index, counted from 1, from the slice (index-1)*21 up to index*21, capped at
   * the list size, plus a delete key at the end. Page 2 gets f22 to f42.
   */
  private View createExpressionPage(int index) {
    View view = View.inflate(this, R.layout.layout_expression_gridview, null);
    ExpandGridView gv = (ExpandGridView) view.findViewById(R.id.gridview);
    List<String> list = new ArrayList<>();
    list.addAll(expressionNames.subList((index - 1) * 21,
        index * 21 > expressionNames.size() ? expressionNames.size() : index * 21));
    list.add("delete_expression");
    final ExpressionAdapter adapter = new ExpressionAdapter(this, 1, list);
    gv.setAdapter(adapter);
    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
        String filename = adapter.getItem(position);
        try {
          // A face name is resolved by reflection to a static String field of SmileUtils, whose
          // value becomes a spannable inserted at the cursor. A name with no such field ends in
          // the catch below and leaves the text unchanged.
          if (filename != "delete_expression") { // 不是删除键，显示表情
            // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
            Class clz = Class.forName("com.selviro.brocast.utils.SmileUtils");
            Field field = clz.getField(filename);
            String content = mMessEt.getText().toString();
            // A cursor of -1 is treated as 0, so the face goes at the start.
            int index = Math.max(mMessEt.getSelectionStart(), 0);
            SpannableStringBuilder sb = new SpannableStringBuilder(mMessEt.getText());
            Spannable str = SmileUtils.getSmiledText(LessonOnDemandActivity.this, (String) field.get(null));
            sb.insert(index, str);
            mMessEt.setText(sb);
            // The cursor moves past the inserted face, so faces can be typed one after another.
            mMessEt.setSelection(index + str.length());

          } else { // 删除文字或者表情
            if (!TextUtils.isEmpty(mMessEt.getText())) {

              int selectionStart = mMessEt.getSelectionStart();// 获取光标的位置
              if (selectionStart > 0) {
                String body = mMessEt.getText().toString();
                String tempStr = body.substring(0, selectionStart);
                // When the span from the last { before the cursor up to the cursor is a SmileUtils
                // key, the whole face is erased in one press. Otherwise, or when there is no {,
                // one character goes.
                int i = tempStr.lastIndexOf("{");// 获取最后一个{的位置，即表情的头
                if (i != -1) {
                  CharSequence cs = tempStr.substring(i, selectionStart);
                  if (SmileUtils.containsKey(cs.toString())) {
                    mMessEt.getEditableText().delete(i, selectionStart); // 删除最后一个表情
                  } else {
                    mMessEt.getEditableText().delete(selectionStart - 1, selectionStart);
                  }
                } else {
                  mMessEt.getEditableText().delete(selectionStart - 1, selectionStart);
                }
              }
            }
          }
        } catch (Exception e) {
        }
      }
    });
    return view;
  }

  /**
   * Builds the local copy of an outgoing message, stores it, records a picture when the content is
   * an image URL, and posts MSG_CHAT_SENT so the main thread shows it. It runs on the thread that
   * sendMessage starts.
   */
  protected void sendChatMessage(int type, String content) {
    // Cleared so the sent row and the presenter's update go to the bottom, not the top.
    isLoadMore = false;
    //附带的用户信息参数
    DataBean data = new DataBean();
    data.setFrom_uuid(UserInfoUtils.getUuid());
    data.setFrom_userimg(UserInfoUtils.getAvatarUrl());
    data.setFrom_username(UserInfoUtils.getNickname());
    data.setTo(roomNumber);

    ExtBean extes = new ExtBean();
    extes.setType(type);
    extes.setTo(roomNumber);

    ChatMessageBean bean = new ChatMessageBean();
    bean.setTo(roomNumber);
    bean.setDelay(TimeUtils.getCurrentDateTime());
    bean.setSendState("1");
    // Content that ImageUrlUtils sees as an image URL is stored as an img message, which makes it
    // a picture in the chat.
    bean.setMsgType(ImageUrlUtils.isImageUrl(content) ? "img" : "txt");
    bean.setMsg(content);
    bean.setChatType("sigleChat");
    extes.setData(data);
    // data and ext rows are inserted before the message row, under the lock that the received
    // messages' writer takes too. This keeps the three tables in step for the index pairing in
    // loadHistory.
    synchronized (messageWriter) {
      dataDbHelper.insert(data);
      extDbHelper.insert(extes);
      bean.setExt(extes);
      chatDbHelper.insert(bean);
    }

    if (!TextUtils.isEmpty(bean.getMsgType()) && bean.getMsgType().equals("img")) {
      imageUrls.add(bean.getMsg());
      // The key is the row the message gets: it is added after the current items through the
      // handler. The value is the index of the image just appended; for example, 5 items and 3
      // images store 5 -> 2.
      imagePositions.put(chatAdapter.getItemCount(), imageUrls.size() - 1);
      chatAdapter.setImageUrls(imageUrls);
      chatAdapter.setImagePositions(imagePositions);
    }

    Message message = Message.obtain();
    message.what = MSG_CHAT_SENT;
    message.obj = bean;
    messageHandler.sendMessage(message);
  }

  /**
   * Records a received picture on the main thread, then hands the three database writes to
   * messageWriter.
   */
  private void saveImageMessage(final NewMsgInfo newMsgInfo) {
    // A picture takes its place here, on the main thread, in the order the messages came: the key is
    // the message's row, added just before, and the value its index among the pictures.
    if (ImageUrlUtils.isImageUrl(newMsgInfo.getMsg())) {
      imageUrls.add(newMsgInfo.getMsg());
      imagePositions.put(chatAdapter.getItemCount() - 1, imageUrls.size() - 1);
      chatAdapter.setImageUrls(imageUrls);
      chatAdapter.setImagePositions(imagePositions);
    }
    // The single-thread executor keeps received messages' writes in arrival order. The lock inside
    // also keeps them from interleaving with sendChatMessage's writes.
    messageWriter.execute(new Runnable() {
      @Override
      public void run() {
        NewMsgInfo message = newMsgInfo;
        NewMsgInfo.ExtBean extes = message.getExt();
        NewMsgInfo.ExtBean.DataBean data = extes.getData();
        DataBean dataBean = new DataBean();
        dataBean.setFrom_uuid(data.getFrom_uuid());
        dataBean.setFrom_userimg(data.getFrom_userimg());
        dataBean.setFrom_username(data.getFrom_username());
        dataBean.setTo(roomNumber);

        ExtBean extBean = new ExtBean();
        extBean.setType(extes.getType());
        extBean.setTo(roomNumber);

        ChatMessageBean chatMessage = new ChatMessageBean();
        chatMessage.setTo(roomNumber);
        chatMessage.setDelay(message.getDelay());
        chatMessage.setSendState("1");
        chatMessage.setMsgType(ImageUrlUtils.isImageUrl(message.getMsg()) ? "img" : "txt");
        chatMessage.setMsg(message.getMsg());
        chatMessage.setHospital_id(message.getHospital_id());
        chatMessage.setChatType("sigleChat");

        extBean.setData(dataBean);
        //保存到数据库
        synchronized (messageWriter) {
          dataDbHelper.insert(dataBean);
          extDbHelper.insert(extBean);
          // Linked once the ext row has its id, so the stored message points at it.
          chatMessage.setExt(extBean);
          chatDbHelper.insert(chatMessage);
        }
      }
    });
  }

  /**
   * 组装消息并交给 handler 发送
   */
  private void sendMessage(final int type, final String content) {
    // Builds the outgoing payload on a new thread. Types 0, 9 and 10 carry the sender's identity,
    // and non-empty content also goes through sendChatMessage to be stored and shown locally. The
    // payload reaches the presenter through MSG_SEND_MESSAGE.
    new Thread(new Runnable() {
      @Override
      public void run() {
        NewMsgInfo msgInfo = new NewMsgInfo();
        NewMsgInfo.ExtBean extes = new NewMsgInfo.ExtBean();
        NewMsgInfo.ExtBean.DataBean data = new NewMsgInfo.ExtBean.DataBean();
        msgInfo.setTo(roomNumber);
        extes.setType(type);
        // 文本、加入房间、退出房间的消息带上用户信息
        if (type == 9 || type == 10 || type == 0) {
          // Empty content makes a cmd message with no local copy.
          if (!TextUtils.isEmpty(content)) {
            msgInfo.setMsgType(ImageUrlUtils.isImageUrl(content) ? "img" : "txt");
            msgInfo.setMsg(content);
            msgInfo.setChatType("sigleChat");
            sendChatMessage(type, content);
          } else {
            msgInfo.setMsgType("cmd");
          }
          // For 9 and 10 the msg is overwritten with the join or leave string, whatever content
          // was given.
          if (type == 9) {
            msgInfo.setMsg(getResources().getString(R.string.toast_liveing_join_romm));
          } else if (type == 10) {
            msgInfo.setMsg(getResources().getString(R.string.toast_liveing_quite_romm));
          }
          data.setFrom_uuid(UserInfoUtils.getUuid());
          data.setFrom_userimg(UserInfoUtils.getAvatarUrl());
          data.setFrom_username(UserInfoUtils.getNickname());
        }
        extes.setData(data);
        msgInfo.setExt(extes);
        Message message = Message.obtain();
        message.what = MSG_SEND_MESSAGE;
        message.obj = msgInfo;
        messageHandler.sendMessage(message);
      }
    }).start();
  }

  /**
   * Writes the room number on its own thread. The lesson-info branch of the handler reads this
   * table to decide whether to send a delayed lesson request.
   */
  private void saveRoomNumber() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        ChatDbRoomNumber number = new ChatDbRoomNumber();
        number.setRoomNumber(roomNumber);
        roomDbHelper.insert(number);
      }
    }).start();
  }

  /**
   * Entry point for presenter results. Lesson info and received messages are posted to
   * messageHandler; praise, collect, room status, heartbeat and common results are handled here.
   * The instanceof checks run one after another, so each branch whose type matches acts on the
   * object.
   */
  @Override
  public void showResult(Object data) {
    if (data != null) {
      if (data instanceof LessonLivewInfo) {
        LessonLivewInfo lessonLivewInfo = (LessonLivewInfo) data;
        Message msg = Message.obtain();
        msg.what = MSG_LESSON_INFO;
        msg.obj = lessonLivewInfo;
        messageHandler.sendMessage(msg);
      }
      if (data instanceof PraiseLessonInfo) {
        // A praise result updates the portrait button, and in the full-screen banner layout the
        // side button as well.
        praiseStatus = ((PraiseLessonInfo) data).getType();
        ButtonStateUtils.applyPraiseOrCollectState(this, mTvArticlePraise, mIvArticlePraise, CODE_ZERO, praiseStatus);
        if (isFullScreenLayout) {
          ButtonStateUtils.applyPraiseOrCollectState(this, mTvLessonPraise1, mIvLessonPraise1, CODE_ZERO, praiseStatus);
        }
      }
      if (data instanceof RemarkLessonInfo) {
        collectStatus = ((RemarkLessonInfo) data).getDo_type();
        ButtonStateUtils.applyPraiseOrCollectState(this, mTvArticleCollect, mIvArticleCollect, CODE_ONE, collectStatus);
        if (isFullScreenLayout) {
          ButtonStateUtils.applyPraiseOrCollectState(this, mTvLessonCollect1, mIvLessonCollect1, CODE_ONE, collectStatus);
        }
      }
      //房间状态信息
      if (data instanceof RoomStatusInfo) {
        RoomStatusInfo info = (RoomStatusInfo) data;
        String room_nowppt = info.getRoom_nowppt(); //正在播放的PPT的ID
        int room_status = info.getRoom_status();

        // Nothing happens until a current slide id and at least one slide are known. The early
        // return also skips the status check below.
        if (TextUtils.isEmpty(room_nowppt)) {
          return;
        } else if (pptList.isEmpty() && pptList.size() == 0) {
          return;
        }
        //遍历轮播图数组，找到直播中正在播放的ppt的位置
        for (int i = 0; i < pptList.size(); i++) {
          // Each slide with a matching id moves the banner and scrolls the chat list to that
          // index; with duplicate ids the last match wins.
          if (room_nowppt.equals(pptList.get(i).getId())) {
            if (currentBanner != null) {
              currentBanner.setcurrentitem(i);
            }
            mRvNewsList.smoothScrollToPosition(i);
          }
        }
        // Room status 3 pauses the live player, as a type-13 message would.
        if (3 == room_status) {
          updateLiveStatus(13);
        }
      }
      //接收到的消息
      if (data instanceof NewMsgInfo) {
        NewMsgInfo newsList = (NewMsgInfo) data;
        Message msg = Message.obtain();
        msg.what = MSG_RECEIVE_MESSAGE;
        msg.obj = newsList;
        messageHandler.sendMessage(msg);
      }
      if (data instanceof HeartbeatInfo) {
        int status = ((HeartbeatInfo) data).getStatus();
        // Heartbeat statuses 1 and 2 are ignored. Others go to updateLiveStatus, where -1, 0 and 3
        // close the screen.
        if (status != 1 && status != 2) {
          updateLiveStatus(status);
        }
      }
      if (data instanceof CommonInfo) {
        // Any CommonInfo result saves the current room number.
        saveRoomNumber();
      }
    }
  }

  @Override
  public void showUploadImages(List<UploadImage> mUploadImages) {
    // Only the first uploaded URL is sent, as a type-0 message; the image-URL check in sendMessage
    // turns it into a picture.
    if (mUploadImages != null && !mUploadImages.isEmpty() && mUploadImages.size() != 0) {
      String url = mUploadImages.get(0).getUrl();
      if (!TextUtils.isEmpty(url)) {
        sendMessage(0, url);
      } else {
        ToastUtils.showToast(R.string.toast_common_send_message);
      }
    }
  }

  @Override
  public void showItems(List<ChatMessageItem> datas) {
    // When loading more, older history goes above the rows one by one, newest first. Otherwise the
    // batch is added and the list scrolls to the last message.
    if (isLoadMore) {
      for (ChatMessageItem data : datas) {
        chatAdapter.addItem(data, 0);
      }
    } else {
      chatAdapter.addItems(datas);
      Log.e("newsList", String.valueOf(datas.size()));
      Log.e("mAdapter.getItemCount()", String.valueOf(chatAdapter.getItemCount()));
      // Scrolls to the last index of messages, so messages and the adapter must hold the same
      // rows.
      mRvNewsList.smoothScrollToPosition(messages.size() - 1);
    }
  }

  /**
   * Runs on the main thread the work that worker threads, the presenter, the timer and the network
   * listener post. onDestroy clears its queue, so nothing queued runs after the screen is gone.
   */
  private Handler messageHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // what 0 carries the images picked in onActivityResult. They are encoded, both selection
      // lists are emptied and an upload request goes out; the answer arrives in showUploadImages.
      if (msg.what == 0) {
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) msg.obj;
        String data = ImagePathUtils.encodeImages(LessonOnDemandActivity.this, images);
        clearParams();
        images.clear();
        selectedImages.clear();
        mParams.put("imagedata", data);
        mPresenter.showData(11, mParams);
      } else if (msg.what == MSG_SEND_MESSAGE) {
        // The outgoing payload is sent as JSON under the msg key.
        clearParams();
        NewMsgInfo msgInfo = (NewMsgInfo) msg.obj;
        String result = new Gson().toJson(msgInfo).toString();
        mParams.put("msg", result);
        mPresenter.showData(10, mParams);
      } else if (msg.what == MSG_CHAT_SENT) {
        // Resets the input, turns the stored bean into NewMsgInfo through Gson and shows it. The
        // presenter adds a row only for type 0.
        KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
        hideInputPanels();
        mMessEt.setText("");
        ChatMessageBean message = (ChatMessageBean) msg.obj;
        message.getExt().getType();
        String result = new Gson().toJson(message).toString();
        NewMsgInfo newMsgInfo = new Gson().fromJson(result, NewMsgInfo.class);
        messages.add(newMsgInfo);
        chatAdapter.setMessages(messages);
        showSentMessage(newMsgInfo);
      } else if (msg.what == MSG_RECEIVE_MESSAGE) {
        NewMsgInfo newMsgInfo = (NewMsgInfo) msg.obj;
        handleReceivedMessage(newMsgInfo);
      } else if (msg.what == MSG_LESSON_INFO) {
        clearParams();
        LessonLivewInfo liveInfo = (LessonLivewInfo) msg.obj;

        vid = liveInfo.getVid();
        rtmpPullUrl = liveInfo.getRtmpPullUrl();
        praiseStatus = liveInfo.getIs_zan();
        collectStatus = liveInfo.getIs_mark();
        roomNumber = liveInfo.getRoom_number();
        dianboUrl = liveInfo.getDianbo_url();
        pptList.addAll(liveInfo.getLesson_ppt());
        // historyPage starts from the value getPageCount gives for pageSize and this room; each
        // loadHistory call then steps it back.
        historyPage = (int) chatDbHelper.getPageCount(pageSize, roomNumber);

        // The banner is built only for a live lesson or for a status-4 replay. A plain on-demand
        // lesson ("1") with another status never gets one. A lesson without PPT gets it with its
        // first slides (message type 6); until then currentBanner stays null.
        if (!isDianbo.equals("1") || 4 == lessonStatus) {
          // The banner is built here only when slides came with the lesson info; otherwise
          // handleReceivedMessage builds it on the first slide message.
          initBanner();
        }

        // roomNumber is set above, before loadHistory and the room requests below read it.
        updateArticleButtons(); //设置点赞状态是否被选中
        loadHistory(isLoadMore);
        checkNetworkAndPlay();
        if (!TextUtils.isEmpty(roomNumber)) {
          mParams.put("room_number", roomNumber);
          mPresenter.showData(8, mParams);
        }

        // When the room-number query for this room returns no rows, a lesson request goes out 1000
        // ms later.
        int roomChatId = (int) roomDbHelper.getPageCount(-1, roomNumber);
        if (roomChatId >= 0) {
          List<?> messageBeans = roomDbHelper.query(roomChatId, pageSize, 3, roomNumber);
          if (messageBeans.size() == 0) {
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                clearParams();
                mParams.put("lesson_id", lessonId);
                mPresenter.showData(12, mParams);
              }
            }, 1000L);
          }
        }
      } else if (msg.what == MSG_WIFI_OK) {
        // Reaching Wi-Fi starts playback again through startPlay.
        ToastUtils.showToast(R.string.toast_common_wifi_success);
        startPlay();
      } else if (msg.what == MSG_RECONNECT) {
        // Each heartbeat tick requests lesson status. A second later, and only once a room number
        // is known, it requests room status too.
        clearParams();
        mParams.put("lesson_id", lessonId);
        mPresenter.showData(6, mParams);
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (!TextUtils.isEmpty(roomNumber)) {
              clearParams();
              mParams.put("room_number", roomNumber);
              mPresenter.showData(7, mParams);
            }
          }
        }, 1000L);
      }
    }
  };

  /**
   * Handles only the Enter key-down: trimmed text that is not empty is sent as type 0, and empty
   * text shows a toast. Every other key is passed on.
   */
  private View.OnKeyListener enterKeyListener = new View.OnKeyListener() {
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
      boolean handled = false;
      // 按下回车键时发送消息
      if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
        String message = mMessEt.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
          sendMessage(0, message);
        } else {
          ToastUtils.showToast(R.string.toast_common_send_message);
        }
        handled = true;
      }
      return handled;
    }
  };

  /**
   * 接收信息
   *
   * @param newMsgInfo
   */
  private void handleReceivedMessage(NewMsgInfo newMsgInfo) {
    // Dispatches a received message by its ext type: 0 is chat, 6 to 8 add, delete or select
    // slides, and 11 to 13 are live status changes. Other types are dropped.
    int type = newMsgInfo.getExt().getType();
    switch (type) {
      case 0: //文本
        // Order matters: saveImageMessage reads the adapter count and expects the presenter to
        // have added this row already.
        messages.add(newMsgInfo);
        chatAdapter.setMessages(messages);
        mPresenter.onNewMessage(isLoadMore, newMsgInfo);
        saveImageMessage(newMsgInfo);
        break;
      case 6://显示ppt
        List<LessonLivewInfo.LessonPptBean> list = new ArrayList<>();
        //更新轮播图
        List<NewMsgInfo.ExtBean.DataBean.PptlistBean> pptlist = newMsgInfo.getExt().getData().getPptlist();  //NewMsgInfo.Ext.Data.PptList
        // New slides are appended to pptList and their URLs to bannerImageUrls. The first batch
        // builds the banner; later batches refresh it.
        if (!pptlist.isEmpty() || pptlist.size() != 0) {
          for (int i = 0; i < pptlist.size(); i++) {
            LessonLivewInfo.LessonPptBean pptBean = new LessonLivewInfo.LessonPptBean();
            pptBean.setId(pptlist.get(i).getId());
            pptBean.setUrl(pptlist.get(i).getUrl());
            list.add(pptBean);
          }
          pptList.addAll(list);
          List<String> urls = BannerImageUtils.getImageUrls(list);
          bannerImageUrls.addAll(urls);
          if (currentBanner == null) {
            initBanner();
          } else {
            currentBanner.notifyDataSetChanged();
          }
        }
        break;
      case 7://删除ppt
        String pptId = newMsgInfo.getExt().getData().getPpt_id();//ext->data->ppt_id
        if (!TextUtils.isEmpty(pptId)) {
          if (!pptList.isEmpty() || pptList.size() != 0) {
            for (int i = 0; i < pptList.size(); i++) {
              if (pptId.equals(pptList.get(i).getId())) {
                // Removes the same index from both lists so they stay aligned; only the first
                // match goes.
                bannerImageUrls.remove(i);
                pptList.remove(i);
                currentBanner.notifyDataSetChanged();
                break;
              }
            }
          }
        }
        break;
      case 8://切换到指定ppt
        String ppypId = newMsgInfo.getExt().getData().getPpt_id();
        if (!TextUtils.isEmpty(ppypId)) {
          if (!pptList.isEmpty() || pptList.size() != 0) {
            for (int i = 0; i < pptList.size(); i++) {
              if (ppypId.equals(pptList.get(i).getId())) {
                // Selects the banner page whose slide has the given id.
                currentBanner.setcurrentitem(i);
              }
            }
          }
        }
        break;
      // Statuses 11, 12 and 13 go straight to updateLiveStatus.
      case 11:
        updateLiveStatus(type);
        break;
      case 12:
        updateLiveStatus(type);
        break;
      case 13:
        updateLiveStatus(type);
        break;
      default:
        break;
    }
  }

  /**
   * 发送信息
   *
   * @param msgInfo
   */
  private void showSentMessage(NewMsgInfo msgInfo) {
    // Only type 0 reaches the presenter's onNewMessage; other types change nothing in the list
    // here.
    int type = msgInfo.getExt().getType();
    switch (type) {
      case 0: //文本
        mPresenter.onNewMessage(isLoadMore, msgInfo);
        break;
      default:
        break;
    }
  }

  @Override
  protected void loadData(boolean isLoadMore) {
    // Stored first, because loadHistory and showItems read the field. A pull for more reads older
    // history from the local tables, and a refresh goes to the presenter instead.
    this.isLoadMore = isLoadMore;
    if (isLoadMore) {
      loadHistory(this.isLoadMore);
    } else {
      mPresenter.refresh(isLoadMore);
    }
  }

  /**
   * Wi-Fi (type 4) plays at once and no network (type 0) only shows a toast. Any other type asks
   * first: confirm plays, and the other button opens the Wi-Fi settings.
   */
  public void checkNetworkAndPlay() {
    // 4: wifi, 0: 无网络
    if (NetworkUtils.getNetworkType(this) == 4) {
      startPlay();
    } else if (NetworkUtils.getNetworkType(this) == 0) {
      ToastUtils.showToast(R.string.toast_common_net_fail);
    } else {
      //判断没有wifi
      DialogUtils.showWifiCheckDialog(this, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
          ToastUtils.showToast("确定");
          startPlay();
        }
      }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {
          NetworkUtils.openWifiSettings(LessonOnDemandActivity.this, true);
        }
      });
    }
  }

  /**
   * Playback mode with a vid plays the recorded video. Otherwise a lesson whose is_dianbo is not
   * "1" and that has a stream URL gets the live player and the intent's status, so a status-4
   * replay with no vid takes the live path.
   */
  public void startPlay() {
    if (isPlaybackMode && !TextUtils.isEmpty(vid)) {
      playVideo(vid, bitRate, directPlay, autoStartVideo);
    } else if (!isDianbo.equals("1") && !TextUtils.isEmpty(rtmpPullUrl)) {
      mVideoPlayer.setVisibility(View.VISIBLE);
      mVideoPlayer.setVideoPath(rtmpPullUrl);
      updateLiveStatus(lessonStatus);
    }
  }

  /**
   * 设置是否播放视频时的直播状态
   *
   * @param lessonStatus
   */
  private void updateLiveStatus(int lessonStatus) {
    // Applies a status to the live player and the status text. -1 and 0 close the screen without
    // marking the lesson ended, and 3 closes it and marks it ended. 2 and 11 start the player, 12
    // stops it and marks it ended but keeps the screen open, and 13 pauses it. Other values are
    // ignored.
    switch (lessonStatus) {
      case -1:
        showLessonEnded();
        break;
      case 0:
        showLessonEnded();
        break;
      case 2:
        mVideoPlayer.start();
        ToastUtils.showStatusToast(this, R.string.toast_liveing_start_liveing, mTvLessonStatus);
        break;
      case 3:
        isLessonEnded = true;
        showLessonEnded();
        break;
      case 11:
        mVideoPlayer.start();
        mTvLessonStatus.setVisibility(View.VISIBLE);
        mTvLessonStatus.setText(R.string.toast_liveing_start_liveing);//直播已继续
        break;
      case 12:
        mVideoPlayer.stop();
        mTvLessonStatus.setVisibility(View.VISIBLE);
        mTvLessonStatus.setText(R.string.toast_liveing_end_liveing);//直播已结束
        isLessonEnded = true;
        break;
      case 13:
        mVideoPlayer.pause();
        mTvLessonStatus.setVisibility(View.VISIBLE);
        mTvLessonStatus.setText(R.string.toast_liveing_pause_liveing); //直播已暂停
        break;
      default:
        break;
    }
  }

  /**
   * 直播已结束
   */
  public void showLessonEnded() {
    // Posted to the UI thread, so callers on any thread can use it.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ToastUtils.showToast(R.string.toast_liveing_end_over);//直播已结束
        finishWithResult();
      }
    });
  }

  /**
   * Applies the stored states to the portrait praise and collect buttons.
   */
  public void updateArticleButtons() {
    ButtonStateUtils.applyPraiseOrCollectState(this, mTvArticlePraise, mIvArticlePraise, CODE_ZERO, praiseStatus);
    ButtonStateUtils.applyPraiseOrCollectState(this, mTvArticleCollect, mIvArticleCollect, CODE_ONE, collectStatus);
  }

  /**
   * Applies the stored states to the side buttons of the full-screen banner layout.
   */
  public void updateSideButtons() {
    ButtonStateUtils.applyPraiseOrCollectState(this, mTvLessonPraise1, mIvLessonPraise1, CODE_ZERO, praiseStatus);
    ButtonStateUtils.applyPraiseOrCollectState(this, mTvLessonCollect1, mIvLessonCollect1, CODE_ONE, collectStatus);
  }

  /**
   * Does nothing while pptList is empty, which leaves currentBanner null. Otherwise it chooses the
   * second banner when useSecondBanner is set, or else the first with manual paging off. It fills
   * the banner when the lesson is live or the second banner is in use.
   */
  public void initBanner() {
    //判断 ppt 列表是否有数据，如果有就显示出现轮播图
    if (!pptList.isEmpty() && pptList.size() != 0) {
      //判断使用哪个轮播图
      if (useSecondBanner) {
        mConvenientBanner2.setVisibility(View.VISIBLE);
        currentBanner = mConvenientBanner2;
      } else {
        currentBanner = mConvenientBanner1;
        currentBanner.setManualPageable(false);
      }
      // By operator precedence this reads as (slides and not playback) or useSecondBanner.
      if (!pptList.isEmpty() && pptList.size() != 0 && !isPlaybackMode || useSecondBanner) {
        mLvFullScreen.setVisibility(View.VISIBLE);
        //返回一个数组用于轮播
        bannerImageUrls = BannerImageUtils.getImageUrls(pptList);
        currentBanner.setCanLoop(false);
        currentBanner.setPointViewVisible(false);
        currentBanner.setVisibility(View.VISIBLE);
        //轮播
        currentBanner.setPages(new CBViewHolderCreator() {
          @Override
          public Object createHolder() {
            return new FitCenterBannerHolder();
          }
        }, bannerImageUrls)
            .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})// 设置指示点
            .setOnPageChangeListener((ViewPager.OnPageChangeListener) LessonOnDemandActivity.this)  // 设置翻页监听
            .setOnItemClickListener((OnItemClickListener) LessonOnDemandActivity.this);  // 设置点击监听
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Share results go to UMShareAPI first, whatever the request.
    com.umeng.socialize.UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    // A picker result (1004 for request 100) carries the chosen images, which are posted as what 0
    // for upload.
    if (resultCode == 1004) {
      if (data != null && requestCode == 100) {
        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (selectedImages != null) {
          messageHandler.sendMessage(messageHandler.obtainMessage(0, selectedImages));
        }
      }
    }
  }

  @OnClick({R.id.mess_iv, R.id.emoji, R.id.mess_et, R.id.send_emoji_icon, R.id.btn_lesson_full_screen,
      R.id.lv_full_screen, R.id.lv_lesson_praise1, R.id.lv_lesson_collect1, R.id.lv_lesson_ask1, R.id.lv_article_praise,
      R.id.lv_article_collect, R.id.lv_article_share})
  @Override
  public void onClick(View view) {
    // Handles the chat panel toggles, sending, entering and leaving full screen, and the praise,
    // collect, ask and share buttons. Praise and collect only send a request; the button look
    // changes when showResult gets the answer.
    switch (view.getId()) {
      case R.id.mess_et:
        mEmojiGroup.setVisibility(View.GONE);
        mOtherLv.setVisibility(View.GONE);
        mMessLv.setVisibility(View.GONE);
        mEmoji.setBackgroundResource(R.mipmap.emoji);
        mMessIv.setBackgroundResource(R.mipmap.tb_more);
        break;
      case R.id.emoji:
        mMessLv.setVisibility(View.GONE);
        mOtherLv.setVisibility(View.GONE);
        // Emoji toggle: opening hides the keyboard and shows the keyboard icon, and closing brings
        // the keyboard back.
        if (mEmojiGroup.getVisibility() == View.GONE) {
          mMessEt.setVisibility(View.VISIBLE);
          mMessIv.setBackgroundResource(R.mipmap.tb_more);
          mEmojiGroup.setVisibility(View.VISIBLE);
          mEmoji.setBackgroundResource(R.mipmap.chatting_setmode_keyboard_btn_normal);
          KeyboardUtils.hideSoftInput(this, mMessEt);
        } else {
          mEmojiGroup.setVisibility(View.GONE);
          mEmoji.setBackgroundResource(R.mipmap.emoji);
          KeyboardUtils.showSoftInput(this, mMessEt);
        }
        break;
      case R.id.mess_iv:
        mEmojiGroup.setVisibility(View.GONE);
        // More-options toggle: it opens when both panels are closed; otherwise it closes them and
        // shows the keyboard.
        if (mOtherLv.getVisibility() == View.GONE && mMessLv.getVisibility() == View.GONE) {
          mMessEt.setVisibility(View.VISIBLE);
          mMessIv.setFocusable(true);
          mEmoji.setBackgroundResource(R.mipmap.emoji);
          mOtherLv.setVisibility(View.VISIBLE);
          KeyboardUtils.hideSoftInput(this, mMessEt);
          mMessIv.setBackgroundResource(R.mipmap.chatting_setmode_keyboard_btn_normal);
        } else {
          mOtherLv.setVisibility(View.GONE);
          KeyboardUtils.showSoftInput(LessonOnDemandActivity.this, mMessEt);
          mMessIv.setBackgroundResource(R.mipmap.tb_more);

          if (mMessLv.getVisibility() != View.GONE) {
            mMessLv.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(LessonOnDemandActivity.this, mMessEt);
            mMessIv.setBackgroundResource(R.mipmap.tb_more);
          }
        }
        break;
      case R.id.send_emoji_icon:   //发送消息
        String message = mMessEt.getText().toString().trim();
        if (!TextUtils.isEmpty(message)) {
          sendMessage(0, message);
        } else {
          ToastUtils.showToast(R.string.toast_common_send_message);
        }
        break;
      case R.id.btn_lesson_full_screen://退出全屏
        // Leaving full screen clears the flag and forces portrait.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        break;
      case R.id.lv_lesson_praise1://全屏时的点赞按钮
        clearParams();
        mParams.put("lesson_id", lessonId);
        mPresenter.showData(2, mParams);
        break;
      case R.id.lv_lesson_collect1://全屏时的收藏按钮
        clearParams();
        mParams.put("lesson_id", lessonId);
        mPresenter.showData(3, mParams);
        break;
      case R.id.lv_lesson_ask1: //全屏时的提问按钮
        startAsk();
        break;
      case R.id.lv_article_praise://点赞
        KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
        clearParams();
        mParams.put("lesson_id", lessonId);
        mPresenter.showData(2, mParams);
        break;
      case R.id.lv_article_collect: //收藏
        KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
        clearParams();
        mParams.put("lesson_id", lessonId);
        mPresenter.showData(3, mParams);
        break;
      case R.id.lv_article_share: //分享
        KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
        // Sharing needs a slide: it uses the first slide's URL and the title, and with no slides
        // nothing happens.
        if (!pptList.isEmpty() && pptList.size() != 0) {
          ShareDialog.newInstance(this, pptList.get(0).getUrl(), title, "http://share.example/wap/down/",
              title).showDialog();
        }
        break;
      case R.id.lv_full_screen: //横屏
        // Entering full screen sets the flag, forces landscape and hides the keyboard.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        KeyboardUtils.hideSoftInput(LessonOnDemandActivity.this, mMessEt);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * 横竖屏切换
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Both modes hide or show the bars for the new orientation. Live mode also passes the change
    // to its player and resizes the banner when one exists.
    if (isPlaybackMode) {
      updateLayoutForOrientation();
    } else {
      updateLayoutForOrientation();
      mVideoPlayer.configurationChanged(newConfig);
      if (currentBanner != null) {
        updateFullScreenLayout();
      }
    }
  }

  private void updateLayoutForOrientation() {
    //是横屏
    if (ScreenUtils.isLandscape((Context) this)) {
      //隐藏底部栏、标题栏和聊天区域
      mBottomNav.setVisibility(View.GONE);
      mFlToolbar.setVisibility(View.GONE);
      mBottomContainerLl.setVisibility(View.GONE);
      // In landscape the controller shows praise and collect, so their states are handed to it.
      mPolyvPlayerMediaController.setPraiseAndCollect(praiseStatus, collectStatus);
    } else {
      updateArticleButtons();
      mBottomNav.setVisibility(View.VISIBLE);
      mFlToolbar.setVisibility(View.VISIBLE);
      mBottomContainerLl.setVisibility(View.VISIBLE);
    }
  }

  private void updateFullScreenLayout() {
    //全屏模式, 轮播图的布局需要调整
    if (ScreenUtils.isLandscape((Context) this)) {
      int[] wh = ScreenUtils.getScreenSize(this);
      ViewGroup.MarginLayoutParams layoutParams = null;
      Log.e("TAg1............", "" + currentBanner.getParent());
      // The LayoutParams type has to match the banner's parent, FrameLayout or RelativeLayout.
      if (currentBanner.getParent() instanceof FrameLayout) {
        layoutParams = new FrameLayout.LayoutParams(wh[0], wh[1]);
      } else if (currentBanner.getParent() instanceof RelativeLayout) {
        layoutParams = new RelativeLayout.LayoutParams(wh[0], wh[1]);
      }

      currentBanner.setLayoutParams(layoutParams);
      isFullScreenLayout = true;
      mBtnLessonFullScreen.setVisibility(View.VISIBLE); //全屏时显示退出全屏按钮
      mBtnLessonFullScreen.setSelected(true);
      mLlSide1.setVisibility(View.VISIBLE);
      updateSideButtons();
      Log.e("TAg.................", "2");
    } else {
      ViewGroup.MarginLayoutParams layoutParams = null;
      Log.e("TAg2.......", "" + currentBanner.getParent());
      if (currentBanner.getParent() instanceof FrameLayout) {
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)
            getResources().getDimension(R.dimen.news_ads_height));
      } else if (currentBanner.getParent() instanceof RelativeLayout) {
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)
            getResources().getDimension(R.dimen.news_ads_height));
      }
      currentBanner.setLayoutParams(layoutParams);
      mBtnLessonFullScreen.setVisibility(View.GONE); //竖屏时隐藏退出全屏按钮
      mLlSide1.setVisibility(View.GONE);
      isFullScreenLayout = false;
    }
  }

  @Override
  protected void onDestroy() {
    // Players, timer, receiver, listeners and pending handler messages are all torn down here, so
    // callbacks stop after the activity dies; the base class unbinds the views last.
    if (isPlaybackMode) {
      mPolyvPlayerMediaController.setAlwaysHidden(true);
      mPolyvVideoView.destroy();
      mPolyvPlayerFirstStartView.hide();
      mPolyvPlayerMediaController.onActivityDestroy();
    }
    if (mVideoPlayer != null) {
      mVideoPlayer.onDestroy();
    }
    if (heartbeatTimer != null) {
      heartbeatTimer.stop();
    }
    if (phoneReceiver != null) {
      // Pairs with registerReceiver in initReceivers.
      unregisterReceiver(phoneReceiver);
    }
    //移除无网络广播
    NetBroadcastReceiver.listeners.remove(this);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    if (messageHandler != null) {
      messageHandler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // In landscape playback the back key returns to portrait instead of leaving the screen.
    if (isPlaybackMode && keyCode == KeyEvent.KEYCODE_BACK && ScreenUtils.isLandscape((Context) this)
        && mPolyvPlayerMediaController != null) {
      mPolyvPlayerMediaController.changeToPortrait();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // In live mode the player gets the first chance to consume back.
    if (!isPlaybackMode && mVideoPlayer != null && mVideoPlayer.handleBackPressed()) {
      return;
    }
    // finishWithResult sets the result (when the lesson has ended) before it finishes the screen.
    finishWithResult();
  }

  public void finishWithResult() {
    // Sends RESULT_OK with lessonStatus true only when the lesson has ended; otherwise it finishes
    // without setting a result.
    if (isLessonEnded) {
      Intent intent = new Intent();
      intent.putExtra("lessonStatus", isLessonEnded);
      setResult(Activity.RESULT_OK, intent);
      finish();
    } else {
      finish();
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  public void playVideo(final String vid, final int bitRate, boolean directPlay, final boolean autoStart) {
    // Releases the current video and hides the controller, the ad player, the indicators and the
    // preview before loading vid. With directPlay the vid is set at once; otherwise the preview
    // view shows and the vid is set when its start is clicked. An empty vid does nothing.
    if (!TextUtils.isEmpty(vid)) {
      mPolyvVideoView.release();
      mPolyvPlayerMediaController.hide();
      mLoadingProgress.setVisibility(View.GONE);
      mPolyvAuxiliaryVideoView.hide();
      mAuxiliaryLoadingProgress.setVisibility(View.GONE);

      mPolyvPlayerFirstStartView.hide();
      if (directPlay) {
        mPolyvVideoView.setVid(vid, bitRate, autoStart);
      } else {
        mPolyvPlayerFirstStartView.setCallback(new PolyvPlayerPreviewView.Callback() {
          @Override
          public void onClickStart() {
            mPolyvVideoView.setVid(vid, bitRate, autoStart);
          }
        });
        mPolyvPlayerFirstStartView.show(vid);
      }
    }
  }

  @Override
  public void onItemClick(int position) {
    // Banner tap, in playback mode only: it toggles the controller while playing, then sets the
    // layout background to translucent_white_0, hides the video view and brings the controller to
    // the front.
    if (isPlaybackMode) {
      if (mPolyvVideoView.isInPlaybackState() && mPolyvPlayerMediaController != null) { //视频处于播放状态
        if (mPolyvPlayerMediaController.isShowing()) { //正在显示播放控制view
          mPolyvPlayerMediaController.hide();
        } else {
          mPolyvPlayerMediaController.show();
        }
      }
      mViewLayout.setBackgroundResource(R.color.translucent_white_0);
      mPolyvVideoView.setVisibility(View.INVISIBLE);
      mPolyvPlayerMediaController.bringToFront();
    }
  }

  @Override
  public void onTick() {
    // Posts to messageHandler, so the status requests run on its thread.
    Message msg = Message.obtain();
    msg.what = MSG_RECONNECT;
    messageHandler.sendMessage(msg);
  }

  @Override
  public void onNetworkChanged() {
    // Only a change to Wi-Fi (type 4) acts, by posting MSG_WIFI_OK.
    if (NetworkUtils.getNetworkType(this) == 4) {
      Message msg = Message.obtain();
      msg.what = MSG_WIFI_OK;
      messageHandler.sendMessage(msg);
    }
  }

  /**
   * 切回竖屏并弹出输入框提问
   **/
  private void startAsk() {
    // Leaves full screen, forces portrait, closes the more-options and message panels and opens
    // the keyboard on the input.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    mOtherLv.setVisibility(View.GONE);
    KeyboardUtils.showSoftInput(LessonOnDemandActivity.this, mMessEt);
    mMessIv.setBackgroundResource(R.mipmap.tb_more);

    if (mMessLv.getVisibility() != View.GONE) {
      mMessLv.setVisibility(View.GONE);
      KeyboardUtils.showSoftInput(LessonOnDemandActivity.this, mMessEt);
      mMessIv.setBackgroundResource(R.mipmap.tb_more);
    }
  }
}
