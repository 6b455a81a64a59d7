/*
 * Runs the live-lesson screen: it pushes a camera and audio stream through liveCapture, shows the
 * lesson's slide images in a banner and a two-column grid, and broadcasts room status messages.
 * Server replies arrive in showResult and showUploadImages and are posted to the handler, which
 * updates the three parallel slide lists and issues further presenter requests. sendStatusMessage
 * builds each broadcast on a worker thread and hands it back to the handler, which sends it as
 * request 10. Heartbeat, phone-state and network listeners registered in initReceivers feed start,
 * pause, resume and stop decisions, and onDestroy unregisters them. Going live needs granted
 * permissions, then a start reply, then a network check, and only then does startLive run
 * startCapture on its own thread.
 */
package com.selviro.brocast.module.lesson.live;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.functions.Action1;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.google.gson.Gson;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.LessonLiveAdapter;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.adapter.multi.ChatMessageItem;
import com.selviro.brocast.api.bean.DeletePpt;
import com.selviro.brocast.api.bean.FinishLesson;
import com.selviro.brocast.api.bean.HeartbeatInfo;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.api.bean.RoomStatusInfo;
import com.selviro.brocast.api.bean.StartLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.banner.FitCenterBannerHolder;
import com.selviro.brocast.di.component.LessonLiveActivityComponent2;
import com.selviro.brocast.di.module.LessonLiveModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.mine.audiorecord.AudioUtils;
import com.selviro.brocast.module.settings.LiveSettings;
import com.selviro.brocast.receiver.NetBroadcastReceiver;
import com.selviro.brocast.receiver.PhoneCallListener;
import com.selviro.brocast.receiver.PhoneReceiver;
import com.selviro.brocast.utils.NetworkUtils;
import com.selviro.brocast.utils.BannerImageUtils;
import com.selviro.brocast.utils.ClickUtils;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.HeartbeatTimer;
import com.selviro.brocast.utils.RotateAnimUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.ViewSizeUtils;
import com.selviro.brocast.utils.image.ImagePathUtils;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.player.polyvsdk.util.ScreenUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.netease.LSMediaCapture.ab;
import com.netease.LSMediaCapture.ac;
import com.netease.LSMediaCapture.ad;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 课程直播
 */

public class LessonLiveActivity extends BaseActivity<LessonLiveView> implements ViewPager.OnPageChangeListener, View.OnClickListener,
        LessonLiveListView, NetBroadcastReceiver.NetworkChangeListener, HeartbeatTimer.OnErrorListener, ad {

    /**
     * Log tag shared by the socket-message logging and by the capture callback logging in a(int,
     * Object).
     */
    private final static String socketServiceTag = "socket_service";

    @BindView(R.id.play)
    ImageButton mPlay;
    @BindView(R.id.record)
    ImageButton mRecord;
    @BindView(R.id.videoview)
    NeteaseView mVideoview;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.rv_lesson_add_ppt)
    RelativeLayout mRvLessonAddPpt;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;
    @BindView(R.id.fl_toolbar)
    FrameLayout mFlToolbar;
    @BindView(R.id.lv_liveing_head)
    LinearLayout mLvLiveingHead;
    @BindView(R.id.rv_lesson_arrow)
    RelativeLayout mRvLessonArrow;
    @BindView(R.id.fl_full_screen)
    FrameLayout mFlFullScreen;
    @BindView(R.id.btn_lesson_full_screen)
    ImageView mBtnLessonFullScreen;
    @BindView(R.id.ic_lesson_arrow)
    ImageView mIcLessonArrow;
    @BindView(R.id.lv_lesson_arrow)
    LinearLayout mLvLessonArrow;
    @BindView(R.id.tv_lesson_status)
    TextView mTvLessonStatus;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_lesson_add_ppt)
    ImageView mTvLessonAddPpt;
    @BindView(R.id.tv_lesson_liveing_start_time)
    TextView mTvLessonLiveingStartTime;

    /**
     * Null until the first picker result arrives in onActivityResult. The same list object is
     * posted as message 0 and is emptied there once its images are encoded, then passed back to
     * the picker on the next add-slide click.
     */
    private ArrayList<ImageItem> selectedImages = null;                         //选中的图片集合

    /**
     * Set only inside the permission callback, so requestPermissions can return false for a
     * request whose grant arrives later.
     */
    private boolean permissionGranted = false;
    /**
     * Slide beans in banner order. Index i here must match index i in pptImageUrls and in
     * pptAdapter, because deletion and page selection address all three by the same position.
     */
    private ArrayList<LessonLivewInfo.LessonPptBean> pptList = new ArrayList<>();
    /**
     * The list given to the banner by setupSwipeRefresh. Later uploads append to this same object
     * so the banner sees the new pages.
     */
    private List<String> pptImageUrls = new ArrayList<>();
    private String lessonTitle;
    private String roomNumber;
    private String lessonId;
    /**
     * Parsed from the lesson-info status string and passed through the same switch the heartbeat
     * uses.
     */
    private int liveStatus;
    /**
     * Stream destination from the lesson-info reply. startCapture passes it to liveCapture, so
     * lesson info must have arrived before any start.
     */
    private String pushUrl;
    /**
     * Slide id that type 7 and type 8 broadcasts carry. It is set by a page selection message or
     * by a delete reply.
     */
    private String selectedPptId;   // 选中的ppt的id

    /**
     * Becomes true after a successful startCapture or callback code 24, and false again on
     * callback code 25 or in onDestroy. It gates pause and resume, the stop dialog, server stop
     * requests and the elapsed-time counter.
     */
    private boolean liveStarted = false;                    //是否开始了直播
    /**
     * Return value of liveCapture.a(captureConfig, pushUrl). onDestroy uses it to choose a release
     * path when captureReady is false.
     */
    private boolean liveStartSucceeded = false;             //推流是否初始化成功
    /**
     * Set by collapsePanel when the panel is not open. While it is true pauseLive does nothing, so
     * a call arriving during exit cannot pause the stream.
     */
    private boolean backPressPending = false;               //是否已按下返回键
    private PhoneReceiver phoneReceiver;                    // 电话监控接收，可以判断来电情况
    /**
     * Becomes true once initCapture has built liveCapture. onDestroy takes its full release path
     * only when this is set.
     */
    private boolean captureReady = false;

    /**
     * Chooses between pause and resume on the record button. It only matters while liveStarted is
     * true.
     */
    private boolean livePaused = false;

    /**
     * Built in initCapture and set back to null by onDestroy's full release path.
     */
    private ac liveCapture = null;
    /**
     * These defaults are overwritten from LiveSettings in initCapture before any capture call
     * reads them.
     */
    private ac.e streamType = ac.e.AV;
    private ac.a_2 formatType = ac.a_2.RTMP;
    private String recordPath;
    private boolean uploadLog = true;
    private boolean frontCamera = true;
    private boolean scale16x9 = true;
    /**
     * Throttle stamp for callback code 6: a toast is shown only when at least 10000 ms have
     * passed. For example, errors at 0 s, 4 s and 11 s give toasts at 0 s and 11 s.
     */
    private long lastVideoErrorTime = 0L;                   // 上次提示视频处理出错的时间
    private VideoEffect.FilterType filterType;
    private ac.g videoQuality;
    private ac.b_2 captureConfig;
    /**
     * Handler message codes. The upload of picked images uses the literal 0 instead of a named
     * constant.
     */
    private static final int msgNewMessage = 100;           // 发送消息
    private static final int msgSocketMessage = 200;        // socket消息
    /**
     * Carries the List<UploadImage> that showUploadImages received.
     */
    private static final int msgPptListLoaded = 300;        // 上传图片结果
    private static final int msgPptDeleted = 400;           // 删除ppt
    private static final int msgPptSelected = 500;          // 选中ppt
    private static final int msgLessonInfo = 600;           // 获取课程信息
    private static final int msgPptAction = 700;            // 图片列表内的操作
    private static final int msgLessonEnd = 800;

    /**
     * Current slide index. It is set by page selection and by a delete click, and the grid scrolls
     * to it when a selection message arrives.
     */
    private int currentPptPosition = 0;
    /**
     * Recorded at delete-click time. When the delete reply arrives, this index is removed from
     * pptImageUrls, pptAdapter and pptList.
     */
    private int deletePptPosition = 0;
    /**
     * Calls updateTimer once a second while it exists. startTimer recreates it and stopTimer
     * cancels it and sets it to null.
     */
    private Timer elapsedTimer;
    /**
     * Seconds shown in the live-time label. Pause and resume keep it, so the display carries on
     * counting instead of restarting. Only initSlidingPanel resets it.
     */
    private int elapsedSeconds;
    /**
     * Holds only the slides from the latest upload. A type 6 broadcast sends just these, not the
     * whole lesson.
     */
    private List<LessonLivewInfo.LessonPptBean> lessonPptList;
    /**
     * Passed to the image picker as the selection limit at setup and again on each add-slide
     * click.
     */
    public int maxImageCount = 8;                   //图片选择张数的最大限制
    /**
     * Non-null while a start attempt is running. startLive refuses a second attempt until the
     * worker sets it back to null.
     */
    private Thread liveStartThread;
    /**
     * Set when an end broadcast is handled while liveCapture exists. exitPage then returns it to
     * the caller as the "lessonStatus" extra.
     */
    private boolean lessonEnded;
    /**
     * Started in initReceivers with a 2000 ms period and this activity as its error listener. It
     * is stopped in onDestroy.
     */
    private HeartbeatTimer heartbeat;
    /**
     * Filled by the injection in initViews. The handler adds, removes and replaces its slide items
     * so that it stays aligned with pptList.
     */
    @Inject
    BaseQuickAdapter pptAdapter;

    /**
     * Created during field initialisation, so it runs on the thread that created the activity.
     * Every server reply and worker result is funnelled here, so list and view changes happen in
     * one place. The work runs in dispatchMessage after the super call.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Message 0 comes from onActivityResult, and msg.obj is the same list object as
            // selectedImages. Encoding therefore has to happen before the clear, or the upload
            // would be empty.
            if (msg.what == 0) {
                clearParams();
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) msg.obj;
                String imageData = ImagePathUtils.encodeImages(LessonLiveActivity.this, images);
                if (!selectedImages.isEmpty() || selectedImages.size() != 0) {
                    selectedImages.clear();
                }
                // The encoded images go out as request 0 together with the lesson id. A non-empty
                // reply comes back through showUploadImages.
                mParams.put("imagedata", imageData);
                mParams.put("lesson_id", lessonId);
                mPresenter.showData(0, mParams);
            } else if (msg.what == msgNewMessage) {
                clearParams();
                NewMsgInfo msgInfo = (NewMsgInfo) msg.obj;
                Gson gson = new Gson();
                String data = gson.toJson(msgInfo).toString();
                clearParams();
                mParams.put("msg", data);

                mPresenter.showData(10, mParams);
                // Type 11 shows a status toast. Types 13 and 12 instead leave a persistent label
                // on mTvLessonStatus.
                if (msg.arg1 == 11) {
                    ToastUtils.showStatusToast(LessonLiveActivity.this, R.string.toast_liveing_start_liveing, mTvLessonStatus);
                } else if (msg.arg1 == 13) {
                    mTvLessonStatus.setVisibility(View.VISIBLE);
                    mTvLessonStatus.setText(R.string.toast_liveing_pause_liveing);
                } else if (msg.arg1 == 12) {
                    mTvLessonStatus.setVisibility(View.VISIBLE);
                    mTvLessonStatus.setText(R.string.toast_liveing_end_liveing);

                    // For the end type, lessonEnded is set before exitPage so the caller receives
                    // the "lessonStatus" result. This only happens when liveCapture is not null.
                    if (liveCapture != null) {
                        livePaused = false;
                        lessonEnded = true;
                        liveCapture.f();
                        exitPage();
                    }
                }
            } else if (msg.what == msgSocketMessage) {
                NewMsgInfo info = (NewMsgInfo) msg.obj;
                logNewMessage(info);
            } else if (msg.what == msgPptListLoaded) {
                List<UploadImage> pptList = (ArrayList<UploadImage>) msg.obj;
                List<LessonLivewInfo.LessonPptBean> pptBeens = new ArrayList<>();
                for (int i = 0; i < pptList.size(); i++) {
                    LessonLivewInfo.LessonPptBean item = new LessonLivewInfo.LessonPptBean();
                    item.setId(pptList.get(i).getId());
                    item.setUrl(pptList.get(i).getUrl());
                    pptBeens.add(item);
                }
                lessonPptList = pptBeens;
                LessonLiveActivity.this.pptList.addAll(pptBeens);
                pptAdapter.loadComplete();
                pptAdapter.addItems(pptBeens);
                List<String> urls = BannerImageUtils.getImageUrls(pptBeens);
                // A lesson that had no slides gets its banner with the first ones.
                if (pptImageUrls.isEmpty()) {
                    // pptList already includes the new batch here, so setupSwipeRefresh builds the
                    // banner from every slide.
                    setupSwipeRefresh();
                } else {
                    // pptImageUrls is the object the banner was given in setPages, so appending
                    // the new URLs and notifying updates the banner in place.
                    pptImageUrls.addAll(urls);
                    mConvenientBanner.notifyDataSetChanged();
                }

                // The type 6 broadcast lists lessonPptList, which was set above to just this
                // batch.
                sendStatusMessage(6);
            } else if (msg.what == msgPptDeleted) {
                // deletePptPosition was set when the delete was requested. The three parallel
                // lists must be pruned at the same index, or the banner, grid and id lookup fall
                // out of step.
                pptImageUrls.remove(deletePptPosition);
                pptAdapter.removeItem(deletePptPosition);
                pptList.remove(deletePptPosition);
                mConvenientBanner.notifyDataSetChanged();
                // Moves the banner back to its reported current item after the shortened list has
                // been applied.
                mConvenientBanner.setcurrentitem(mConvenientBanner.getCurrentItem());

                // showResult set selectedPptId to the deleted id just before posting this message,
                // so the type 7 broadcast names the removed slide.
                sendStatusMessage(7);
            } else if (msg.what == msgPptSelected) {
                // Stores the selected id, scrolls the grid to currentPptPosition (set by
                // scrollToPpt), then broadcasts type 8 with that id.
                selectedPptId = (String) msg.obj;
                mRvNewsList.smoothScrollToPosition(currentPptPosition);

                sendStatusMessage(8);
            } else if (msg.what == msgLessonInfo) {
                // Lesson-info reply. The room number and push URL needed for broadcasts and
                // streaming are taken from here. The lesson's slides are appended to pptList and
                // the grid is replaced with pptList.
                clearParams();
                LessonLivewInfo liveInfo = (LessonLivewInfo) msg.obj;
                roomNumber = liveInfo.getRoom_number();
                pushUrl = liveInfo.getPushUrl();
                pptList.addAll(liveInfo.getLesson_ppt());
                pptAdapter.updateItems(pptList);
                String status = liveInfo.getStatus();
                // Only with a room number is the banner built and request 8 sent with that number.
                if (!TextUtils.isEmpty(roomNumber)) {
                    setupSwipeRefresh();
                    mParams.put("room_number", roomNumber);
                    mPresenter.showData(8, mParams);
                }
                if (!TextUtils.isEmpty(status)) {
                    // Integer.valueOf throws NumberFormatException on a non-numeric status. A
                    // value such as "2" goes to handleHeartbeatStatus and starts the network
                    // check.
                    liveStatus = Integer.valueOf(status);
                    handleHeartbeatStatus(liveStatus);
                }
            } else if (msg.what == msgPptAction) {
                // Delete click: request 1 carries the lesson id and slide id. A DeletePpt reply
                // then leads to msgPptDeleted.
                clearParams();
                String pptId = (String) msg.obj;
                mParams.put("lesson_id", lessonId);
                mParams.put("ppt_id", pptId);

                mPresenter.showData(1, mParams);
            } else if (msg.what == msgLessonEnd) {
                // Posted by onStreamRestart. Sends request 6 with the lesson id.
                clearParams();
                mParams.put("lesson_id", lessonId);

                mPresenter.showData(6, mParams);
            }
        }
    };

    /**
     * Grid delete callback from the adapter. Both position fields are set before the message is
     * posted so the later reply prunes the right index. Taps that ClickUtils.isFastDoubleClick
     * reports are dropped.
     */
    private LessonLiveAdapter.OnDeleteListener pptItemClickListener = new LessonLiveAdapter.OnDeleteListener() {
        @Override
        public void onDelete(int position, String id) {
            if (!ClickUtils.isFastDoubleClick(position)) {
                currentPptPosition = position;
                deletePptPosition = position;
                Message message = Message.obtain();
                message.obj = id;
                message.what = msgPptAction;
                handler.sendMessage(message);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_live;
    }

    @Override
    protected void initViews() {
        // The lesson id is read before injection because LessonLiveModule is constructed with it.
        lessonId = getIntent().getStringExtra("lesson_id");
        lessonTitle = getIntent().getStringExtra("title");

        // pptAdapter stays null until this inject call has run, and initData uses it.
        LessonLiveActivityComponent2.builder()
                .lessonLiveModule(new LessonLiveModule(this, pptItemClickListener, lessonId))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

        // initCapture needs the bound mVideoview, and the grid set-up below needs the injected
        // pptAdapter.
        initSlidingPanel();

        initCapture();

        // Only configures the shared picker: limit 8, no cropping, camera shown. Nothing is opened
        // here.
        openImagePicker(maxImageCount, false, true);

        initReceivers();

        SlideInBottomAdapter slideInBottomAdapter = new SlideInBottomAdapter(pptAdapter);
        // Two-column grid whose adapter is wrapped in SlideInBottomAdapter.
        RecyclerHelper.setupGridLayout(this, mRvNewsList, slideInBottomAdapter, 2);
        // Tapping a grid item moves the banner to the same index and scrolls the grid to it,
        // relying on the index alignment of the lists.
        pptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mConvenientBanner.setcurrentitem(position);
                mRvNewsList.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Sets up the shared image picker for the slides: how many images may be picked, whether a
     * picked image is cropped, and whether the camera is offered.
     */
    private void openImagePicker(int selectLimit, boolean crop, boolean showCamera) {
        // getInstance returns a shared picker. Its limit is set again with maxImageCount on each
        // add-slide click.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.a(selectLimit);
        imagePicker.setCrop(crop);
        imagePicker.setShowCamera(showCamera);
    }

    /**
     * Sets up everything onDestroy later undoes: the keep-screen-on flag, a heartbeat every 2000
     * ms that reports to this activity, the phone-state receiver, and this activity's entry in
     * NetBroadcastReceiver's static listener list.
     */
    private void initReceivers() {
        // 设置应用在启动的时候屏幕不会熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //初始化心跳定时器
        heartbeat = new HeartbeatTimer();
        //2秒刷新一次心跳
        heartbeat.start(2000,this);

        // 注册电话监听广播
        IntentFilter phoneFilter = new IntentFilter();
        phoneFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);//拨出广播
        phoneFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);//电话状态改变广播
        // The receiver reports states through the listener below, and only 11 and 13 are acted on.
        phoneReceiver = new PhoneReceiver();
        registerReceiver(phoneReceiver, phoneFilter);
        phoneReceiver.setPhoneCallListener(new PhoneCallListener() {
            @Override
            public void onCallStateChanged(int state) {
                // State 11 resumes and state 13 pauses. Both have no effect unless liveStarted is
                // true, so calls before going live change nothing.
                if (state == 11) {
                    ToastUtils.showToast("电话挂掉了");
                    resumeLive();
                } else if (state == 13) {
                    ToastUtils.showToast("来电话");
                    pauseLive();
                }
            }
        });

        // 注册网络监听广播，可以判断网络变化
        NetBroadcastReceiver.listeners.add(this);
    }

    private void initSlidingPanel() {
        // Concatenating with "" turns a missing title extra into the text "null".
        setupToolbar(mToolbar, true, "" + lessonTitle);
        mSlidingLayout.a(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                int[] wh = ScreenUtils.getScreenSize(LessonLiveActivity.this);
                // Only the end offsets act. At 1 the size passed is screen width minus 10dp minus
                // the view's own width, and screen height minus 240dp. At 0 the same width is used
                // with screen height minus 105dp. Intermediate offsets do nothing.
                if (slideOffset == 1) {
                    // 展开
                    RotateAnimUtils.rotateArrow(mIcLessonArrow, true);

                    ViewSizeUtils.setSize(mRvLessonAddPpt,
                            wh[0] - (int) getResources().getDimension(R.dimen.dimen_10_dp) - ViewSizeUtils.getViewWidth(mRvLessonAddPpt),
                            wh[1] - (int) getResources().getDimension(R.dimen.dimen_240_dp));
                } else if (slideOffset == 0) {
                    ViewSizeUtils.setSize(mRvLessonAddPpt,
                            wh[0] - (int) getResources().getDimension(R.dimen.dimen_10_dp) - ViewSizeUtils.getViewWidth(mRvLessonAddPpt),
                            wh[1] - (int) getResources().getDimension(R.dimen.dimen_105_dp));
                    // 折叠
                    RotateAnimUtils.rotateArrow(mIcLessonArrow, false);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
            }
        });

        // Tapping the faded area collapses the panel.
        mSlidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlidingLayout.setPanelState(PanelState.COLLAPSED);
            }
        });

        // 开始直播时间
        String s = String.format(getResources().getString(R.string.tv_lesson_liveing_start_time),
                getResources().getString(R.string.tv_lesson_liveing_ready_start), "00:00:00");
        // Shows the ready text with 00:00:00 until the timer first runs.
        mTvLessonLiveingStartTime.setText(s);
        // The counter starts at zero once per activity. Pauses never reset it.
        elapsedSeconds = 0;
    }


    /**
     * Only logs incoming socket messages. No state or views change.
     */
    private void logNewMessage(NewMsgInfo info) {
        if (info != null) {
            //这里打印出来socket返回的消息
            Log.e("NewMsgInfo", info.toString());
            Log.e(socketServiceTag, "直播接收：" + new Gson().toJson(info));
        }
    }

    /**
     * Copies the stream settings from LiveSettings, builds liveCapture from a builder, and keeps
     * captureConfig for later starts. startCapture needs both.
     */
    private void initCapture() {
        LiveSettings liveSettings = new LiveSettings();
        uploadLog = liveSettings.isUploadLog();
        streamType = liveSettings.getStreamType();
        formatType = liveSettings.getFormatType();
        recordPath = liveSettings.getRecordPath();
        frontCamera = liveSettings.isFrontCamera();
        scale16x9 = liveSettings.isScale_16x9();
        videoQuality = liveSettings.getVideoQuality();
        filterType = liveSettings.getFilterType();
        // 直播没有开始
        liveStarted = false;
        backPressPending = false;

        ac.c_2 captureBuilder = new ac.c_2();
        captureBuilder.a(getApplicationContext());
        // Passes this activity as the ad instance. Its a(int, Object) implementation is further
        // down.
        captureBuilder.a((ad) this);
        captureBuilder.a(ab.a_2.INFO);
        captureBuilder.a(uploadLog);
        liveCapture = new ac(captureBuilder);
        captureConfig = new ac.b_2();
        captureConfig.a(streamType);
        captureConfig.a(formatType);
        captureConfig.a(recordPath);
        // Passes the bound video view, camera side, filter and quality to liveCapture, so the
        // views must already be bound.
        liveCapture.a(mVideoview, frontCamera, filterType, videoQuality);

        // onDestroy checks this flag to choose the release path.
        captureReady = true;
    }

    @Override
    protected void loadData(boolean isCache) {
        // Replies to this refresh arrive through showResult and showUploadImages.
        mPresenter.refresh(isCache);
    }

    @Override
    public void showItems(List<ChatMessageItem> items) {

    }

    /**
     * Dispatches server replies by type. Lesson info and delete replies go through the handler.
     * Start, finish, room-status and heartbeat replies act directly.
     */
    @Override
    public void showResult(Object obj) {
        if (obj != null) {
            if (obj instanceof LessonLivewInfo) {
                LessonLivewInfo liveInfo = (LessonLivewInfo) obj;
                //将图片列表数据传递
                Message message = Message.obtain();
                message.obj = liveInfo;
                message.what = msgLessonInfo;
                handler.sendMessage(message);
            } else if (obj instanceof DeletePpt) {
                // The id is stored before the message is posted so the type 7 broadcast names this
                // slide.
                selectedPptId = ((DeletePpt) obj).getPpt_id();
                Message message = Message.obtain();
                message.what = msgPptDeleted;
                handler.sendMessage(message);
            } else if (obj instanceof StartLessonInfo) {
                // A start reply begins streaming, but only after the network-type check.
                startLiveWithNetCheck();
            } else if (obj instanceof FinishLesson) {
                // Finish reply: the type 12 broadcast's handler branch sets lessonEnded, calls f()
                // on liveCapture and exits.
                sendStatusMessage(12);
            } else if (obj instanceof RoomStatusInfo) {
                // Room status names the current slide id. The loop moves the banner and grid to
                // every index whose id matches it.
                String roomInfo = ((RoomStatusInfo) obj).getRoom_nowppt();
                if (TextUtils.isEmpty(roomInfo)) return;
                // 被选中的ppt
                if (pptList.isEmpty() || pptList.size() == 0) return;
                for (int i = 0; i < pptList.size(); i++) {
                    if (roomInfo.equals(pptList.get(i).getId())) {
                        // 选中
                        mConvenientBanner.setcurrentitem(i);
                        mRvNewsList.smoothScrollToPosition(i);
                    }
                }
            } else if (obj instanceof HeartbeatInfo) {
                HeartbeatInfo heartbeatInfo = (HeartbeatInfo) obj;
                int status = heartbeatInfo.getStatus();
                // Statuses 1 and 2 stop here, so from the heartbeat only 0, -1 and 3 reach the
                // switch. Status 2 starts streaming only when it comes from lesson info.
                if (status == 1 || status == 2) {
                    return;
                }
                handleHeartbeatStatus(status);
            }
        }
    }

    @Override
    public void showUploadImages(List<UploadImage> data) {
        // A null or empty upload result posts nothing, so no type 6 broadcast is sent.
        if (data != null && !data.isEmpty() && data.size() != 0) {
            //将图片列表数据传递
            Message message = Message.obtain();
            message.what = msgPptListLoaded;
            message.obj = data;
            handler.sendMessage(message);
        }
    }

    /**
     * 设置ConvenientBanner
     */
    public void setupSwipeRefresh() {
        // With no slides the banner is not set up yet; the first upload sets it up.
        if (pptList.isEmpty() || pptList.size() == 0) return;
        // Replaces pptImageUrls with a new list built from pptList. Later uploads append to this
        // new object.
        pptImageUrls = BannerImageUtils.getImageUrls(pptList);
        // 不循环滚动
        mConvenientBanner.setCanLoop(false);
        mConvenientBanner.setPointViewVisible(false);
        // 创建ConvenientBanner
        mConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new FitCenterBannerHolder();
                    }
                }, pptImageUrls)
                // 设置指示点
                .setPageIndicator(new int[]{com.selviro.brocast.R.mipmap.ic_page_indicator,
                        com.selviro.brocast.R.mipmap.ic_page_indicator_focused})
                .setOnPageChangeListener(this);
    }

    @Override
    @OnClick({R.id.btn_lesson_full_screen, R.id.rv_lesson_add_ppt, R.id.record, R.id.play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_lesson_full_screen:
                // Toggles between landscape full screen and portrait. onConfigurationChanged then
                // rearranges the layout.
                if (ScreenUtils.isLandscape((Context) this)) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.rv_lesson_add_ppt:
                // The limit is reapplied before each open. selectedImages is passed along, and it
                // is empty after an upload because the handler clears it.
                ImagePicker.getInstance().a(maxImageCount);
                UIHelper.startImageGridActivity(this, selectedImages);
                break;
            case R.id.record:
                // While live this toggles pause and resume according to livePaused. Before going
                // live it asks for permissions.
                if (liveStarted) {
                    if (!livePaused) {
                        pauseLive();
                    } else {
                        resumeLive();
                    }
                } else {
                    // The start request is sent once the grant arrives, which may be later.
                    requestPermissions();
                }
                break;
            case R.id.play:
                if (liveStarted) {
                    DialogUtils.showStopLiveDialog(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // liveStarted is checked again when the dialog is confirmed, since
                            // streaming may have stopped while the dialog was open. Request 5 is
                            // then sent.
                            if (liveStarted) {
                                mPresenter.showData(5, null);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs startCapture on a new thread. failLive and onLiveStarted post their view changes with
     * runOnUiThread. The record icon changes at once, before the outcome is known.
     */
    public void startLive() {
        if (!liveStarted) {
            if (liveStartThread != null) {//防止短时间内多次点击开启直播会导致开启直播进程过多
                ToastUtils.showToast("正在开启直播，请稍后。。。");
            } else {
                liveStartThread = new Thread() {
                    @Override
                    public void run() {
                        boolean success = startCapture();
                        if (!success) {
                            failLive();
                        } else {
                            onLiveStarted();
                        }
                        // Cleared after either outcome so that a later attempt can run.
                        liveStartThread = null;
                    }
                };
                liveStartThread.start();
                mRecord.setImageResource(R.mipmap.ic_lesson_liveing_playing);
            }
        } else {
            // Reached when a start is asked for while already live, for example from another start
            // reply. Only a toast is shown.
            ToastUtils.showToast("停止直播中，请稍等");
        }
    }

    /**
     * Builds a NewMsgInfo on a worker thread, addressed to roomNumber and with the type in ext,
     * and posts it as msgNewMessage with arg1 set to the type. Types 9 and 10 carry the user's
     * identity, 11 to 13 the room id, 6 the latest uploaded slides, and 7 and 8 a slide id.
     */
    private void sendStatusMessage(final int type) {
        // Read now: a page change right after a delete replaces selectedPptId before the thread runs.
        final String pptId = selectedPptId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                NewMsgInfo mid = new NewMsgInfo();
                NewMsgInfo.ExtBean ext = new NewMsgInfo.ExtBean();
                NewMsgInfo.ExtBean.DataBean data = new NewMsgInfo.ExtBean.DataBean();
                mid.setTo(roomNumber);      // 房间号
                ext.setType(type);
                if (type == 9 || type == 10) {
                    if (type == 9) {
                        mid.setMsg(getResources().getString(R.string.toast_liveing_join_romm));
                    } else if (type == 10) {
                        mid.setMsg(getResources().getString(R.string.toast_liveing_quite_romm));
                    }
                    data.setFrom_uuid(UserInfoUtils.getUuid());
                    data.setFrom_userimg(UserInfoUtils.getAvatarUrl());
                    data.setFrom_username(UserInfoUtils.getNickname());
                } else if (type == 11 || type == 12 || type == 13) {
                    if (type == 11) {
                        mid.setMsg(getResources().getString(R.string.toast_liveing_start_liveing));
                    } else if (type == 13) {
                        mid.setMsg(getResources().getString(R.string.toast_liveing_pause_liveing));
                    } else {
                        mid.setMsg(getResources().getString(R.string.toast_liveing_end_liveing));
                    }
                    data.setRoom_id(roomNumber);
                } else if (type == 6) {
                    mid.setMsg(getResources().getString(R.string.toast_liveing_add_ppt));

                    ArrayList<NewMsgInfo.ExtBean.DataBean.PptlistBean> pptlist = new ArrayList<>();
                    // lessonPptList is read on this worker thread. Type 6 is only sent from the
                    // upload branch, right after that branch assigns it.
                    for (int i = 0; i < lessonPptList.size(); i++) {
                        NewMsgInfo.ExtBean.DataBean.PptlistBean pptlistBean = new NewMsgInfo.ExtBean.DataBean.PptlistBean();
                        pptlistBean.setId(lessonPptList.get(i).getId());
                        pptlistBean.setUrl(lessonPptList.get(i).getUrl());

                        pptlist.add(pptlistBean);
                    }
                    data.setPptlist(pptlist);
                } else if (type == 7) {
                    mid.setMsg(getResources().getString(R.string.toast_liveing_delete_ppt));
                    data.setPpt_id(pptId);
                } else if (type == 8) {
                    mid.setMsg(getResources().getString(R.string.toast_liveing_remove_ppt));
                    data.setPpt_id(pptId);
                }

                ext.setData(data);
                mid.setExt(ext);

                Message ms = Message.obtain();
                ms.what = msgNewMessage;
                ms.arg1 = type;
                ms.obj = mid;
                handler.sendMessage(ms);
            }
        }).start();
    }

    /**
     * 根据心跳返回的状态处理业务功能
     */
    private void handleHeartbeatStatus(int status){
        // Statuses 0 and -1 close the page through failLive. 2 starts streaming after the network
        // check. 3 sends stop request 5 if live. Any other value is ignored.
        switch (status) {
            case 0:
                failLive();
                break;
            case -1:
                failLive();
                break;
            case 2:
                startLiveWithNetCheck();
                break;
            case 3:
                if (liveStarted) {
                    mPresenter.showData(5, null);
                }
                break;
        }
    }

    /**
     * Runs on the start thread. It stores the result of liveCapture.a(captureConfig, pushUrl); on
     * true it calls e() and marks the stream as live and not paused. It returns that stored
     * result.
     */
    private boolean startCapture() {
        liveStartSucceeded = liveCapture.a(captureConfig, pushUrl);
        if (liveCapture != null && liveStartSucceeded) {
            liveCapture.e();
            liveStarted = true;
            livePaused = false;
            return true;
        }
        return liveStartSucceeded;
    }

    /**
     * Posted to the UI thread because both the phone listener and the record button call it. It
     * calls q() unless the config's stream type is AUDIO, in which case it calls s(). It then
     * broadcasts type 11 and restarts the timer, which continues from elapsedSeconds.
     */
    public void resumeLive() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveCapture != null) {
                    if (liveStarted) {
                        if (captureConfig.a() != ac.e.AUDIO)
                            liveCapture.q();
                        else
                            liveCapture.s();
                        livePaused = false;
                        mRecord.setImageResource(R.mipmap.ic_lesson_liveing_pause);

                        sendStatusMessage(11);
                        startTimer();
                    }
                }
            }
        });
    }

    /**
     * Shows the failure toast and finishes without setting a result. It is used after a failed
     * start and for heartbeat statuses 0 and -1.
     */
    public void failLive() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("直播开启失败，请仔细检查推流地址, 正在退出当前界面");
                finish();
            }
        });
    }
    /**
     * Shows the end toast and leaves through exitPage, which adds the result only when lessonEnded
     * is set.
     */
    public void endLive() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(R.string.toast_liveing_end_over);
                exitPage();
            }
        });
    }

    /**
     * Runs after a successful startCapture. It broadcasts type 11, switches both button icons and
     * starts the elapsed-time counter.
     */
    public void onLiveStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendStatusMessage(11);
                mRecord.setImageResource(R.mipmap.ic_lesson_liveing_pause);
                mPlay.setImageResource(R.mipmap.btn_lesson_liveing_stop);

                startTimer();
            }
        });
    }

    /**
     * Counterpart of resumeLive, skipped while backPressPending is set. It calls h() or j()
     * according to stream type, broadcasts type 13, and stops the timer, which shows the paused
     * label with the elapsed time.
     */
    public void pauseLive() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveCapture != null && !backPressPending) {
                    if (liveStarted) {
                        if (captureConfig.a() != ac.e.AUDIO)
                            liveCapture.h();
                        else
                            liveCapture.j();
                        livePaused = true;
                        mRecord.setImageResource(R.mipmap.ic_lesson_liveing_playing);

                        sendStatusMessage(13);
                        stopTimer();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only picker results with resultCode 1004 and requestCode 100 are handled. The picked
        // list is posted as message 0 for upload.
        if (resultCode == 1004) {
            if (result != null && requestCode == 100) {
                // 添加图片返回
                selectedImages = (ArrayList<ImageItem>) result.getSerializableExtra("extra_result_items");
                if (selectedImages != null) {
                    //上传服务器
                    handler.sendMessage(handler.obtainMessage(0, selectedImages));
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // liveCapture.y() is called before the layout is switched for the new orientation.
        if (liveCapture != null) {
            liveCapture.y();
        }

        adjustFullScreenLayout();
    }

    /**
     * Landscape hides the toolbar, add button and panel and sizes the banner to the full screen.
     * Portrait restores them and makes the banner full width by news_ads_height. The params class
     * must match the banner's parent, so it is chosen by the parent's type, and for any other
     * parent params stays null.
     */
    private void adjustFullScreenLayout() {
        if (ScreenUtils.isLandscape((Context) this)) {
            mFlToolbar.setVisibility(View.GONE);
            mRvLessonAddPpt.setVisibility(View.GONE);
            mSlidingLayout.setVisibility(View.GONE);
            int[] wh = ScreenUtils.getScreenSize(this);
            Log.e("TAg1", mConvenientBanner.getParent() + "");
            ViewGroup.MarginLayoutParams params = null;
            if(mConvenientBanner.getParent() instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(wh[0],wh[1]);
            } else if(mConvenientBanner.getParent() instanceof RelativeLayout) {
                params = new RelativeLayout.LayoutParams(wh[0],wh[1]);
            }
            mConvenientBanner.setLayoutParams(params);

            mBtnLessonFullScreen.setSelected(true);
        } else {
            mSlidingLayout.setVisibility(View.VISIBLE);
            mSlidingLayout.setClipPanel(true);
            mFlToolbar.setVisibility(View.VISIBLE);
            mRvLessonAddPpt.setVisibility(View.VISIBLE);
            Log.e("TAg6", mLvLessonArrow.getParent() + "");
            ViewGroup.MarginLayoutParams params = null;
            if(mConvenientBanner.getParent() instanceof FrameLayout) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.news_ads_height));
            } else if(mConvenientBanner.getParent() instanceof RelativeLayout) {
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.news_ads_height));
            }
            mConvenientBanner.setLayoutParams(params);

            mBtnLessonFullScreen.setSelected(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;
        switch (item.getItemId()) {
            // The toolbar's home button goes through onBackPressed so the same exit rules apply.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves landscape. While live it asks for confirmation and sends stop request
        // 5. Otherwise it collapses the panel or sets backPressPending, then leaves.
        if (ScreenUtils.isLandscape((Context) this)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (liveStarted) {
            DialogUtils.showExitLiveDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.showData(5, null);
                }
            });
        } else {
            collapsePanel();
            super.onBackPressed();
            // exitPage attaches the "lessonStatus" result when lessonEnded is set.
            exitPage();
        }
    }

    public void exitPage() {
        // Without an ended lesson the page finishes without setting a result here.
        if (lessonEnded) {
            Intent data = new Intent();
            data.putExtra("lessonStatus", lessonEnded);
            setResult(RESULT_OK, data);
            finish();
        } else {
            finish();
        }
    }

    public void collapsePanel() {
        // Collapses an expanded or anchored panel. In any other state it sets backPressPending,
        // which blocks later pause calls.
        if (mSlidingLayout != null && (mSlidingLayout.getPanelState() == PanelState.EXPANDED
                || mSlidingLayout.getPanelState() == PanelState.ANCHORED)) {
            mSlidingLayout.setPanelState(PanelState.COLLAPSED);
        } else {
            backPressPending = true;
        }
    }

    private boolean requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when all three permissions are granted. On a
        // grant, request 4 is sent, and its start reply leads to startLiveWithNetCheck.
        rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // granted参数为true, 表示已经获得授权
                        if (granted) {
                            permissionGranted = granted;
                            mPresenter.showData(4, null);
                        } else {
                            // 无法获取到权限
                            ToastUtils.showToast(R.string.toast_permissions_liveing);
                        }
                    }
                });
        // Holds a grant only if the callback has already run. onClick ignores the return value.
        return permissionGranted;
    }

    @Override
    public void a(int error, Object param) {
        switch (error) {
            case 0:
            case 1:
            case 2:
                ToastUtils.showToast("初始化直播出错");
                break;
            case 3:
                ToastUtils.showToast("开始直播出错：" + param);
                break;
            case 4:
                if (liveStarted) {
                    ToastUtils.showToast("MSG_STOP_LIVESTREAMING_ERROR  停止直播出错");
                }
                break;
            case 6:
                // 10秒内只提示一次
                if (liveStarted && System.currentTimeMillis() - lastVideoErrorTime >= 10000L) {
                    ToastUtils.showToast("视频处理出错");
                    lastVideoErrorTime = System.currentTimeMillis();
                }
                break;
            case 7:
                Log.i(socketServiceTag, "test: in handleMessage, MSG_START_PREVIEW_ERROR");
                ToastUtils.showToast("无法打开相机，可能没有相关的权限或者自定义分辨率不支持");
                break;
            case 8:
                Log.i(socketServiceTag, "test: in handleMessage, MSG_RTMP_URL_ERROR");
                ToastUtils.showToast("MSG_RTMP_URL_ERROR，推流已停止,正在退出当前界面");
                break;
            case 9:
                ToastUtils.showToast("MSG_URL_NOT_AUTH  直播地址不合法");
                break;
            case 12:
                ToastUtils.showToast("无法开启；录音，可能没有相关的权限");
                Log.i(socketServiceTag, "test: in handleMessage, MSG_AUDIO_RECORD_ERROR");
                break;
            case 13:
                Log.i(socketServiceTag, "test: in handleMessage, MSG_AUDIO_SAMPLE_RATE_NOT_SUPPORT_ERROR");
                break;
            case 14:
                Log.i(socketServiceTag, "test: in handleMessage, MSG_AUDIO_PARAMETER_NOT_SUPPORT_BY_HARDWARE_ERROR");
                break;
            case 15:
                Log.i(socketServiceTag, "test: in handleMessage, MSG_NEW_AUDIORECORD_INSTANCE_ERROR");
                break;
            case 16:
                Log.i(socketServiceTag, "test: in handleMessage, MSG_AUDIO_START_RECORDING_ERROR");
                break;
            case 17:
                ToastUtils.showToast("MSG_QOS_TO_STOP_LIVESTREAMING");
                Log.i(socketServiceTag, "test: in handleMessage, MSG_QOS_TO_STOP_LIVESTREAMING");
                break;
            case 23:
                Log.i(socketServiceTag, "test: MSG_START_PREVIEW_FINISHED");
                break;
            case 24:
                Log.i(socketServiceTag, "test: MSG_START_LIVESTREAMING_FINISHED");
                ToastUtils.showToast("直播开始");
                // Marks the stream live even when the start did not go through startCapture's
                // success path.
                liveStarted = true;
                break;
            case 25:
                Log.i(socketServiceTag, "test: MSG_STOP_LIVESTREAMING_FINISHED");
                ToastUtils.showToast("停止直播已完成");
                liveStarted = false;
                break;
            case 26:
                Log.i(socketServiceTag, "test: in handleMessage: MSG_STOP_VIDEO_CAPTURE_FINISHED");
                ToastUtils.showToast("MSG_STOP_VIDEO_CAPTURE_FINISHED");
                break;
            case 28:
                Log.i(socketServiceTag, "test: in handleMessage: MSG_STOP_AUDIO_CAPTURE_FINISHED");
                ToastUtils.showToast("MSG_STOP_AUDIO_CAPTURE_FINISHED");
                break;
            case 36:
                ToastUtils.showToast("如果连续一段时间（10s）实际推流数据为0");
                break;
            case 38:
                ToastUtils.showToast("设置camera出错");
                break;
            case 41:
                ToastUtils.showToast("推流url格式不正确");
                break;
            case 42:
                ToastUtils.showToast("推流url为空");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 释放推流实例
        if (liveCapture != null && captureReady) {
            liveCapture.b();
            liveCapture.c();
            liveCapture.a(true);
            liveCapture = null;
        } else {
            if (!liveStartSucceeded && liveCapture != null)
                liveCapture.a(true);
        }
        if (liveStarted) {
            liveStarted = false;
        }

        // stopTimer, stopping the heartbeat and leaving the static listener list end the periodic
        // and outside callbacks into this activity.
        stopTimer();
        // 停止心跳定时器
        heartbeat.stop();
        // 结束网络广播监听
        NetBroadcastReceiver.listeners.remove(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (phoneReceiver != null) {
            unregisterReceiver(phoneReceiver);
        }
        if (handler != null) {
            // Clearing pending messages stops queued replies from updating views or sending
            // requests after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }



    @Override
    public void onPageSelected(int position) {
        Log.e("mLastPositionSe", position + "");
        clearParams();
        scrollToPpt(position);
    }

    private void scrollToPpt(int position) {
        Log.e("mLastPosition re", position + "");
        // The banner index is used directly as the pptList index. For example, page 2 selects
        // pptList.get(2), which depends on the two lists staying aligned.
        currentPptPosition = position;
        // 被选中的ppt
        if (pptList.isEmpty() || pptList.size() == 0) return;
        String id = pptList.get(currentPptPosition).getId();
        if (!TextUtils.isEmpty(id)) {
            // 选中
            Message message = Message.obtain();
            message.what = msgPptSelected;
            message.obj = id;
            handler.sendMessage(message);
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("mLastPosition re1", state + "");
    }

    private void startTimer() {
        // Cancels any existing timer first so that only one counter runs. With an initial delay of
        // 0, the first tick runs at once, so elapsedSeconds goes up by one immediately on start or
        // resume.
        stopTimer();
        elapsedTimer = new Timer();
        elapsedTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        // Acts only if a timer exists. It shows the paused label with the current elapsedSeconds,
        // which is kept for the next resume.
        if (elapsedTimer != null) {
            elapsedTimer.cancel();
            elapsedTimer.purge();
            elapsedTimer = null;

            String time = AudioUtils.formatDuration(elapsedSeconds);
            String s = String.format(getResources().getString(R.string.tv_lesson_liveing_start_time),
                    getResources().getString(R.string.tv_lesson_liveing_palying_pause), time);
            mTvLessonLiveingStartTime.setText(s);
            mTvLessonLiveingStartTime.setTextColor(Color.parseColor("#0083d2"));
        }
    }

    private void updateTimer() {
        // Called from the timer thread, so it posts to the UI thread. It counts only while
        // liveStarted is true, so a tick after streaming stops changes nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (liveStarted) {
                    elapsedSeconds++;
                    String time = AudioUtils.formatDuration(elapsedSeconds);
                    String s = String.format(getResources().getString(R.string.tv_lesson_liveing_start_time),
                            getResources().getString(R.string.tv_lesson_liveing_palying_start), time);
                    mTvLessonLiveingStartTime.setText(s);
                    mTvLessonLiveingStartTime.setTextColor(Color.parseColor("#0083d2"));
                }
            }
        });
    }

    @Override
    public void onStreamRestart() {
        // Heartbeat callback. It posts msgLessonEnd so that request 6 is sent from the handler's
        // thread.
        Message message = Message.obtain();
        message.what = msgLessonEnd;
        handler.sendMessage(message);
    }

    @Override
    public void onNetworkChanged() {
        // Network type 4 is treated as Wi-Fi here. Reconnecting to it asks the server to start,
        // whose answer starts streaming; startLive ignores the call if already live.
        if (NetworkUtils.getNetworkType(LessonLiveActivity.this) == 4) {
            ToastUtils.showToast(R.string.toast_common_wifi_success);
            mPresenter.showData(4, null);
        }
    }

    /**
     * Network type 4 starts at once, 0 only shows a toast, and any other type asks first. The
     * dialog's confirm button starts anyway, and its other button opens the Wi-Fi settings without
     * starting.
     */
    private void startLiveWithNetCheck(){
        if (NetworkUtils.getNetworkType(LessonLiveActivity.this) == 4) {
            startLive();
        } else if (NetworkUtils.getNetworkType(LessonLiveActivity.this) == 0) {
            ToastUtils.showToast(R.string.toast_common_net_fail);
        }else {
            DialogUtils.showWifiCheckDialog(LessonLiveActivity.this,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtils.showToast("确定");
                            startLive();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtils.showToast("打开无线");
                            NetworkUtils.openWifiSettings(LessonLiveActivity.this, true);
                        }
                    });
        }
    }
}
