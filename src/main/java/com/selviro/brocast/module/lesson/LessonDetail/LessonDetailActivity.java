/*
 * Shows one lesson's details and sends the user on to playback, the author profile, the full
 * description, password entry or a reminder booking. initViews reads the lesson id and builds the
 * injector, and loadData asks the presenter for details. onLessonDetail copies the response into
 * fields such as lessonStatus, needPassword, noPlayback and remindFlag, which onClick reads later.
 * For password lessons, a dialog's custom keyboard fills a PasswordEditText, and a full entry is
 * hashed and checked; a successful result clears needPassword. Before a live start, a Handler
 * message starts a CountDownTimer that rewrites the release label every second, and onDestroy
 * cancels both.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonDetailInfo;
import com.selviro.brocast.api.bean.LessonPasswordInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.RemindInfo;
import com.selviro.brocast.di.component.LessonDetailActivityComponent;
import com.selviro.brocast.di.module.LessonDetailModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ErrorUtil;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.view.CustomerKeyboard;
import com.selviro.brocast.view.dialog.Dialogs;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.PasswordEditText;

/**
 * 课程详情
 */
public class LessonDetailActivity extends BaseSwipeBackActivity<LessonDetailPresenter> implements CompoundButton.OnCheckedChangeListener, LessonDetailView, CustomerKeyboard.OnCustomerKeyboardClickListener, PasswordEditText.OnPasswordFullListener {


    @BindView(R.id.iv_lesson_larger)
    ImageView mIvLessonLarger;
    @BindView(R.id.iv_lesson_view)
    TextView mIvLessonView;
    @BindView(R.id.lv_lesson_larger)
    RelativeLayout mLvLessonLarger;
    @BindView(R.id.tv_lesson_title)
    TextView mTvLessonTitle;
    @BindView(R.id.tv_lesson_video_start_time)
    TextView mTvLessonVideoStartTime;
    @BindView(R.id.rv_lesson_video_start_time)
    RelativeLayout mRvLessonVideoStartTime;
    @BindView(R.id.tv_lesson_video_total_time)
    TextView mTvLessonVideoTotalTime;
    @BindView(R.id.rv_lesson_video_total_time)
    RelativeLayout mRvLessonVideoTotalTime;
    @BindView(R.id.tv_lesson_total_participation)
    TextView mTvLessonTotalParticipation;
    @BindView(R.id.rv_lesson_total_participation)
    RelativeLayout mRvLessonTotalParticipation;
    @BindView(R.id.tv_lesson_receiveer)
    TextView mTvLessonReceiveer;
    @BindView(R.id.rv_lesson_receiveer)
    RelativeLayout mRvLessonReceiveer;
    @BindView(R.id.rv_lesson_video_detail)
    RelativeLayout mRvLessonVideoDetail;
    @BindView(R.id.tv_lesson_remind)
    TextView mTvLessonRemind;
    @BindView(R.id.tgl_lesson_remind)
    ImageView mTglLessonRemind;
    @BindView(R.id.lv_lesson_remind)
    LinearLayout mLvLessonRemind;
    @BindView(R.id.tv_lesson_author)
    TextView mTvLessonAuthor;
    @BindView(R.id.iv_lesson_avater)
    CircleImageView mIvLessonAvater;
    @BindView(R.id.tv_lesson_name_author)
    TextView mTvLessonNameAuthor;
    @BindView(R.id.rv_lesson_author_introduction)
    RelativeLayout mRvLessonAuthorIntroduction;
    @BindView(R.id.tv_lesson_collect)
    TextView mTvLessonCollect;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    //底部菜单
    @BindView(R.id.tv_lesson_release)
    TextView mTvLessonRelease;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.slview)
    ScrollView mSlview;

    /**
     * Set in onLessonDetail by comparing authorId with the current user. Authors skip the password
     * lock and may be sent to the live screen instead of on-demand playback.
     */
    private boolean isAuthor = false;//是否是作者
    private boolean needPassword = false;//是否需要密码
    /**
     * A non-zero value forces the remind row visible in onLessonDetail, but a zero value never
     * hides it.
     */
    private int tixingFlag;//0代表关闭提示
    /**
     * A non-zero value shows the reminder as booked. The remind click calls the presenter only
     * while this is 0, and onRemindResult does not change it.
     */
    private int remindFlag;//0代表提醒我
    private int buyStatus; //是否购买 0代表未购买
    private String authorId;//讲师ID
    private String authorPhone;//老师手机号码
    private String lessonId;//课节ID
    private String lessonTitle;//课节标题
    private String lessonIntro;//课节简介
    private String columnTitle;//list页课节标题
    private String playbackType;//回播类型
    /**
     * Stays 0 until details arrive. It is left unchanged when the status string is empty, and
     * onActivityResult can force it to 3.
     */
    private int lessonStatus;//状态1未开始,2直播中,3已结束,4直播失败
    /**
     * Computed as has_time seconds times 1000, so 90 becomes 90000. handleMessage reads it when
     * starting the timer, so it is assigned before the message is posted.
     */
    private long remainingMillis;//直播开始剩余毫秒数
    private String beginTime;//直播开始时间
    /**
     * Set true when the playback type is "1" or the status is 4, and nothing here sets it back to
     * false. For authors, true sends playback clicks to the on-demand screen instead of the live
     * one.
     */
    private boolean noPlayback;//是否可以回播

    private CustomerKeyboard customerKeyboard;
    /**
     * Rebuilt on each showPasswordDialog call and set to null after a successful password check.
     */
    private Dialogs.DialogBuilder passwordDialog;//密码弹框
    private PasswordEditText passwordEditText;
    private boolean firstLoad = true; //是否是第一次加载

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void initViews() {

        // lessonId must be read before the module is built below, because LessonDetailModule
        // receives it.
        lessonId = getIntent().getStringExtra("lesson_id");
        columnTitle = getIntent().getStringExtra("column_title");
        // Overwrites the "filetype" setting with "2" each time this screen is created.
        SettingPrefs.putString("filetype", "2");
        // mPresenter can be used only after this injection has run.
        LessonDetailActivityComponent.builder().lessonDetailModule(new LessonDetailModule(this, lessonId)).build().inject(this);
    }

    @Override
    protected void initData() {
        // The toolbar title comes from the column title passed in the intent, and the
        // isShowCollect setting is reset to false on every open.
        setupToolbar(mToolbar, true, columnTitle);
        SettingPrefs.putBoolean("isShowCollect", false);
    }

    @Override
    protected void loadData(boolean isMore) {
        // isMore is ignored. Every load issues the same detail request, and the screen fills in
        // when onLessonDetail receives the result.
        mPresenter.loadDetail();
    }

    /**
     * The banner and the bottom bar share one path. A pending password always comes first; after
     * that, an ended lesson (status 3) only shows a toast. Otherwise authors go to the live screen
     * unless noPlayback is set, and everyone else goes to on-demand playback with the current
     * playback type and status.
     */
    @OnClick({R.id.lv_lesson_larger, R.id.rv_lesson_author_introduction, R.id.rv_lesson_video_detail, R.id.bottom_nav, R.id.lv_lesson_remind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_nav:
            case R.id.lv_lesson_larger:
                if (needPassword) { //密码课
                    showPasswordDialog();
                } else {
                    if (lessonStatus == 3) { //已经结束
                        ToastUtils.showRes(R.string.toast_liveing_end_over);
                        return;
                    }
                    /*作者播放*/
                    if (isAuthor) { //作者播放
                        if (!noPlayback) {
                            UIHelper.startLessonLiveActivity(this, lessonId, lessonTitle);
                        } else {
                            UIHelper.startLessonOnDemandActivity(this, lessonId, lessonTitle, playbackType, lessonStatus);
                        }
                    } else { //普通用户播放
                        UIHelper.startLessonOnDemandActivity(this, lessonId, lessonTitle, playbackType, lessonStatus);
                    }
                }
                break;
            case R.id.rv_lesson_author_introduction: //作者简介
                // Authors see their own profile built from the stored login info, and nothing
                // opens when no login is stored. Other users open the author's profile by
                // authorId.
                if (isAuthor) {
                    LoginInfo loginInfo = UserInfoUtils.getLoginInfo();
                    if (loginInfo != null) {
                        UIHelper.startMineIntroductionActivity(this, 0, loginInfo.getUser_id(), loginInfo.getAvatar_url(), loginInfo.getNickname(),
                                loginInfo.getUsersex(), loginInfo.getCity(), loginInfo.getIntro());
                    }
                } else {
                    UIHelper.startMineIntroductionActivityForUser(this, authorId);
                }
                break;
            case R.id.rv_lesson_video_detail:  //课堂详情
                // Passes the current needPassword, title and intro, so these values differ once a
                // password has been accepted or details have reloaded.
                UIHelper.startLessonDetailVideoActivity(this, lessonId, needPassword, lessonTitle, lessonIntro);
                break;
            case R.id.lv_lesson_remind:  //预约提醒

                // Books only while remindFlag is 0; once a reminder is booked, a tap here does
                // nothing.
                if (remindFlag == 0) {
                    mPresenter.remindLesson();
                }
                break;
        }
    }

    /*显示密码输入框*/
    private void showPasswordDialog() {
        // Each call builds a new dialog and replaces passwordDialog. Its keyboard and password
        // field are wired to this activity, so key presses reach onNumberClick, onDeleteClick and
        // onClearClick, and a full entry reaches onPasswordFull.
        passwordDialog = new Dialogs.DialogBuilder(this)
                .fullWidth()
                .centered()
                .setContentLayout(R.layout.dialog_customer_keyboard);

        passwordDialog.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
            }
        });
        passwordDialog.create().show();
        customerKeyboard = (CustomerKeyboard) passwordDialog.getView(R.id.custom_key_board);
        customerKeyboard.setOnCustomerKeyboardClickListener(this);
        passwordEditText = (PasswordEditText) passwordDialog.getView(R.id.password_edit_text);
        passwordEditText.setOnPasswordFullListener(this);
        TextView tvPhone = (TextView) passwordDialog.getView(R.id.tv_password_phone);
        // The teacher's phone is put in the label only when an app color string is set. If that
        // color fails to parse, the exception is caught before setText runs, so the number is not
        // shown either.
        if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
            try {
                tvPhone.setTextColor(Color.parseColor(UserInfoUtils.getAppColor()));
                tvPhone.setText(authorPhone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The call button dismisses the dialog first and then opens the dialer with a tel: URI.
        // ACTION_DIAL only prefills the number and does not place the call.
        passwordDialog.setOnClickListener(R.id.tv_password_call_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordDialog.dismiss();
                if (!TextUtils.isEmpty(authorPhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + authorPhone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂时不能拨打");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. For request code 107, a true lessonStatus extra
        // marks the lesson ended (3), so later clicks show the ended toast; it also changes the
        // release label and hides the remind row.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 107:
                    if (data != null) {
                        if (data.getBooleanExtra("lessonStatus", false)) {
                            lessonStatus = 3;
                            mTvLessonRelease.setText(getString(R.string.tv_common_live_time_end));
                            if (mLvLessonRemind.getVisibility() == View.VISIBLE) {
                                mLvLessonRemind.setVisibility(View.GONE);
                            }
                        }

                    }
                    break;
            }
        }
    }


    /**
     * The keyboard's keys drive the password field: add a character, remove the last one, or
     * clear it.
     */
    @Override
    public void onNumberClick(String number) {
        passwordEditText.addText(number);
    }

    @Override
    public void onDeleteClick() {
        passwordEditText.removeLast();
    }

    @Override
    public void onClearClick() {
        passwordEditText.clearText();
    }

    @Override
    public void onPasswordFull(String password) {
        // The full password goes to the presenter as its MD5 hash.
        mPresenter.checkPassword(ErrorUtil.md5(password));
    }

    /**
     * A null result leaves the dialog open and needPassword set. On success the dialog closes,
     * needPassword is cleared so later clicks skip the dialog, and the button label changes.
     * Playback then opens unless the lesson has ended.
     */
    @Override
    public void onPasswordResult(LessonPasswordInfo lessonPasswordDataInfo) {
        if (lessonPasswordDataInfo != null) {
            if (passwordDialog != null) {
                passwordDialog.dismiss();
            }
            passwordDialog = null;
            needPassword = false; //不需要再输入密码
            mTvLessonCollect.setText(R.string.tv_lesson_immediate_access);
            if (lessonStatus == 3) {
                ToastUtils.showRes(R.string.toast_liveing_end_over);
            } else {
                UIHelper.startLessonOnDemandActivity(this, lessonId, lessonTitle, playbackType, lessonStatus);
            }

        }

    }

    /**
     * Shows the reminder as booked and makes the row unclickable. remindFlag keeps its old value,
     * so the row's clickable state is what stops repeat taps.
     */
    @Override
    public void onRemindResult(RemindInfo remindInfo) {
        if (remindInfo != null) {
            mTglLessonRemind.setSelected(true);
            mLvLessonRemind.setClickable(false);
            mTvLessonRemind.setText(R.string.tv_common_sel_remind);
        }
    }

    /**
     * A null response leaves the fields unchanged and the scroll view and bottom bar as they were.
     * Otherwise both views are shown, and the flags onClick uses are refreshed before the labels
     * and release text are set.
     */
    @Override
    public void onLessonDetail(LessonDetailInfo lessonDetailTwoInfo) {
        if (lessonDetailTwoInfo != null) {
            mSlview.setVisibility(View.VISIBLE);
            mBottomNav.setVisibility(View.VISIBLE);

            playbackType = lessonDetailTwoInfo.getIs_dianbo();
            String statusLesson = lessonDetailTwoInfo.getStatus();
            if (!TextUtils.isEmpty(statusLesson)) {
                // Integer.valueOf parses the status string, so "2" gives 2 (live) under the
                // field's numbering.
                lessonStatus = Integer.valueOf(statusLesson);
            }
            tixingFlag = lessonDetailTwoInfo.getIs_tixing();
            remindFlag = lessonDetailTwoInfo.getIs_remind();
            buyStatus = lessonDetailTwoInfo.getIs_buy();
            authorId = lessonDetailTwoInfo.getAuthor_id();
            authorPhone = lessonDetailTwoInfo.getAuthor_phone();
            // isAuthor must be known before the auth check below, which never locks a lesson for
            // its author.
            isAuthor = UserInfoUtils.isCurrentUser(authorId);
            //调整大图尺寸
            ImageView imageView = (ImageView) setViewSize(mIvLessonLarger, false, false);
            ImageLoader.displayImageDefault(this, lessonDetailTwoInfo.getAvatar(), mIvLessonAvater, DefIconFactory.getIconRes(0));
            ImageLoader.displayRoundedImage(this, lessonDetailTwoInfo.getPic(), imageView, DefIconFactory.getIconRes(1), 1);
            mTvLessonNameAuthor.setText(getString(R.string.tv_common_author) + lessonDetailTwoInfo.getNickname());
            lessonTitle = !TextUtils.isEmpty(lessonDetailTwoInfo.getTitle()) ? lessonDetailTwoInfo.getTitle() : "";
            lessonIntro = !TextUtils.isEmpty(lessonDetailTwoInfo.getLesson_intro()) ? lessonDetailTwoInfo.getLesson_intro() : "";
            mTvLessonTitle.setText(lessonTitle);
            String lesson_begin_time = lessonDetailTwoInfo.getBegin_time();
            mTvLessonVideoStartTime.setText(!TextUtils.isEmpty(lesson_begin_time) ? lesson_begin_time : "");
            String lesson_tome_length = lessonDetailTwoInfo.getTime_length();
            mTvLessonVideoTotalTime.setText(!TextUtils.isEmpty(lesson_tome_length) ? lesson_tome_length : "");
            String sign_up_count = lessonDetailTwoInfo.getSign_up_count();
            mTvLessonTotalParticipation.setText(!TextUtils.isEmpty(sign_up_count) ? sign_up_count : "0人");
            String viewer = lessonDetailTwoInfo.getViewer();
            mTvLessonReceiveer.setText(!TextUtils.isEmpty(viewer) ? viewer : "");
            String name_author = lessonDetailTwoInfo.getAuth_text();
            mIvLessonView.setText(!TextUtils.isEmpty(name_author) ? name_author : "");
            int isRemindStatus = lessonDetailTwoInfo.getIs_remind();
            // Row visibility starts from is_remind == 1. The tixingFlag check below can also make
            // the row visible, but it never hides it.
            mLvLessonRemind.setVisibility((1 == isRemindStatus) ? View.VISIBLE : View.GONE);
            // A lesson is locked only when auth is "3", the user is not the author and buyStatus
            // is 0. needPassword is never set false here, so a lock from an earlier load stays
            // until a password succeeds.
            if (!TextUtils.isEmpty(lessonDetailTwoInfo.getAuth()) && !isAuthor) {
                if (lessonDetailTwoInfo.getAuth().equals("3")) {
                    if (buyStatus == 0) {
                        needPassword = true;
                        mTvLessonCollect.setText(R.string.tv_common_password_entry);
                    }
                }
            }

            // The condition reduces to "playback type is "1" or status is 4". For example, type
            // "0" with status 4 hides the start time and sets noPlayback, while type "0" with
            // status 2 shows the start time.
            if (playbackType.equals("1") || (!playbackType.equals("1") && lessonStatus == 4)) {
                mRvLessonVideoStartTime.setVisibility(View.GONE);
                noPlayback = true;
            } else {
                mRvLessonVideoStartTime.setVisibility(View.VISIBLE);
            }

            if (tixingFlag != 0) { //是否显示预约提醒
                mLvLessonRemind.setVisibility(View.VISIBLE);
            }

            if (remindFlag != 0) { //预约提醒是否开启
                mTvLessonRemind.setText(R.string.tv_common_sel_remind);
                mTglLessonRemind.setSelected(true);
            }

            // Keeps the same begin_time shown in the start-time row, for use in the release label.
            beginTime = lessonDetailTwoInfo.getBegin_time();
            long time = lessonDetailTwoInfo.getHas_time();
            remainingMillis = time * 1000;
            // For status 1 with a begin time and a type other than "1", has_time picks the text. A
            // value of -1 shows the start time, positive values start a countdown, and 0 or other
            // negatives show the live text. Status 2 shows the start time without changing
            // visibility, and any other case hides the label.
            if (lessonStatus == 1 && !TextUtils.isEmpty(beginTime) && !playbackType.equals("1")) {
                mTvLessonRelease.setVisibility(View.VISIBLE);
                if (time == -1) {//直播开始时间已过期
                    mTvLessonRelease.setText(getString(R.string.tv_common_live_time) + beginTime);
                } else if (time > 0) { //直播进行倒计时
                    // Posting what 1 lets handleMessage replace any running timer.
                    // remainingMillis, set just above, becomes the timer's duration.
                    Message message = Message.obtain();
                    message.what = 1;
                    handler.sendMessage(message);
                } else { //直播开始
                    mTvLessonRelease.setText(getString(R.string.tv_common_liveing));
                }
            } else if (lessonStatus == 2 && !playbackType.equals("1")) {
                mTvLessonRelease.setText(getString(R.string.tv_common_live_time) + beginTime);
            } else {
                mTvLessonRelease.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Checked disables the remind row and shows the selected text in light black. Unchecked only
     * restores the unselected text, leaving clickability and color as they were.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mLvLessonRemind.setClickable(false);
            mTvLessonRemind.setTextColor(getResources().getColor(R.color.common_light_black));
            mTvLessonRemind.setText(R.string.tv_common_sel_remind);
        } else {
            mTvLessonRemind.setText(R.string.tv_common_remind);
        }
    }

    /**
     * Holds the single running countdown. handleMessage replaces it and onDestroy clears it.
     */
    private LessonCountDownTimer countDownTimer;
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Every what 1 message cancels any running timer before starting a new one, so
                    // onDestroy only has the latest one to cancel.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new LessonCountDownTimer(remainingMillis, 1000);
                    countDownTimer.start();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Counts down from remainingMillis in one-second ticks, writing the time left into the release
     * label and switching the label to the live text on finish. It is an inner class, so it reads
     * and writes the activity's views directly.
     */
    class LessonCountDownTimer extends CountDownTimer {

        /**
         * 参数 millisInFuture       The number of millis in the future from the call to {@link #start()}
         * until the countdown is done and {@link #onFinish()} is called.
         * countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         */
        public LessonCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() { //直播开始
            mTvLessonRelease.setText(getString(R.string.tv_common_liveing));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into days, hours, minutes and seconds by removing
            // each larger unit in turn. For example, 90061000 ms gives 1 day (86400000), and the
            // 3661000 ms left gives 1 hour, 1 minute and 1 second, shown as 1天1小时1分1秒.
            long day = millisUntilFinished / (24 * 60 * 60 * 1000); //天数
            long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);  //小时
            long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
            long s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;

            String remainingTime = day + "天" + hour + "小时" + min + "分" + s + "秒";
            mTvLessonRelease.setText(remainingTime + getString(R.string.tv_common_live_cunt_time));
            // The red color is set on every tick and never reset here, so the live text written by
            // onFinish also appears in red.
            mTvLessonRelease.setTextColor(getResources().getColor(R.color.common_red));

        }

    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled and the handler cleared so neither one touches views after
        // destroy; the base class unbinds the views last.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        if (handler != null) {
            // 取消所有的Callback 和Message
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
