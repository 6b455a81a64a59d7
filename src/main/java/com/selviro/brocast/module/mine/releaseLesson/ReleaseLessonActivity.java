/*
 * Collects the fields for creating or editing a live lesson and submits them through the injected
 * presenter. initViews reads the optional "aid" extra and injects mPresenter. A non-empty "aid"
 * means edit mode. initData then sets the titles and the radio listeners that keep mAuthType and
 * mSpacedSowing in step with the checked buttons. Picked cover images come back in
 * onActivityResult and pass through mHandler to be encoded and uploaded; onImageUploaded then
 * stores the first image's id in mCoverId. The bottom bar click copies the inputs into mParams,
 * checks the password fields in password mode and calls showData, and onLessonReleased closes the
 * screen with RESULT_OK_CODE.
 */
package com.selviro.brocast.module.mine.releaseLesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ImagePickerAdapter;
import com.selviro.brocast.api.bean.AddLessonInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.di.component.ReleaseLessonComponentImpl;
import com.selviro.brocast.di.module.ReleaseLessonModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.InputValidator;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.image.ImagePathUtils;
import com.selviro.brocast.utils.wheelView.TimePopupWindow;
import com.selviro.brocast.widget.EmptyLayout;
import com.lzy.imagepicker.bean.ImageItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发布直播
 */
public class ReleaseLessonActivity extends BaseActivity<DataView> implements ReleaseLessonView, TimePopupWindow.OnTimeSelectListener {
    /** 打开相册 */
    public static final int REQUEST_PICK_IMAGE = 100;

    public static final int REQUEST_CODE_EXTRA = 101;
    /**
     * Equals Activity.RESULT_OK (-1). It is sent back after a successful release, and the category
     * picker's result must carry it.
     */
    public static final int RESULT_OK_CODE = -1;

    private ImagePickerAdapter mImagePickerAdapter;
    /**
     * Null until the image picker returns a list. It is handed to the image grid on the next pick,
     * and mHandler empties it once it has been encoded.
     */
    private ArrayList<ImageItem> mSelectedImages = null;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rb_free)
    RadioButton mRbFree;
    @BindView(R.id.rb_password)
    RadioButton mRbPassword;
    @BindView(R.id.rg_sel_lesson)
    RadioGroup mRgSelLesson;
    @BindView(R.id.edt_release_lesson_name)
    EditText mEdtReleaseLessonName;
    @BindView(R.id.rv_userinfo_phone)
    RelativeLayout mRvUserinfoPhone;
    @BindView(R.id.tv_release_lesson_type)
    TextView mTvReleaseLessonType;
    @BindView(R.id.rv_release_lesson_type)
    RelativeLayout mRvReleaseLessonType;
    @BindView(R.id.edt_release_lesson_receiveer)
    EditText mEdtReleaseLessonReceiveer;
    @BindView(R.id.tv_release_lesson_start_time)
    TextView mTvReleaseLessonStartTime;
    @BindView(R.id.rv_release_lesson_start_time)
    RelativeLayout mRvReleaseLessonStartTime;
    @BindView(R.id.edt_release_lesson_receiveer_total_time)
    EditText mEdtReleaseLessonReceiveerTotalTime;
    @BindView(R.id.rb_enable)
    RadioButton mRbEnable;
    @BindView(R.id.rb_forbid)
    RadioButton mRbForbid;
    @BindView(R.id.rg_isvod)
    RadioGroup mRgIsvod;
    @BindView(R.id.edt_release_lesson_set_password)
    EditText mEdtReleaseLessonSetPassword;
    @BindView(R.id.edt_release_lesson_demand_password)
    EditText mEdtReleaseLessonDemandPassword;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_mine_release)
    TextView mTvMineRelease;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.rv_release_lesson_set_password)
    RelativeLayout mRvReleaseLessonSetPassword;
    @BindView(R.id.rv_release_lesson_demand_password)
    RelativeLayout mRvReleaseLessonDemandPassword;
    @BindView(R.id.iv_release_article_pic)
    ImageView mIvReleaseArticlePic;
    @BindView(R.id.btn_article_delete)
    ImageView mBtnArticleDelete;
    @BindView(R.id.rv_release_article_single_pic)
    RelativeLayout mRvReleaseArticleSinglePic;
    @BindView(R.id.et_release_lesson_introduce)
    EditText mEtReleaseLessonIntroduce;


    /**
     * Set to ALL by showTimePicker; onTimeSelected stores a time only while it is ALL.
     */
    private TimePopupWindow.Type mTimeType;
    /**
     * These are read from the inputs on each submit and are null until the first one.
     */
    private String mTotalTime;
    private String mReceiver;
    private String mDemandPassword;
    private int mLessonMode = 1;


    /**
     * These are kept between clicks. mBeginTime, mCategoryId and mCoverId start empty and are sent
     * that way until a time, a category or a cover is chosen.
     */
    private String mTitle = "";
    private String mBeginTime = "";
    private String mCategoryId = "";
    private String mIntro = "";
    private String mCoverId = "";

    private String mPassword = "";
    /**
     * 1 开启     2 关闭
     **/
    private int mSpacedSowing = 1;
    /**
     * 1 免费 3 密码
     **/
    private int mAuthType = 1;
    /**
     * Holds the "aid" extra. getStringExtra gives null when it is absent, and TextUtils.isEmpty
     * treats that the same as empty, which means release mode.
     */
    private String mLessonId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_lesson;
    }

    @Override
    protected void initViews() {
        mLessonId = getIntent().getStringExtra("aid");
        // Injection fills mPresenter, so it must run before any click or result handler calls
        // showData.
        ReleaseLessonComponentImpl.provideChecked()
                .releaseLessonModule(new ReleaseLessonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // A missing or empty lesson id selects the release title and any other id the edit title;
        // the button text on the next line follows the same rule.
        setupToolbarRes(mToolbar, true, TextUtils.isEmpty(mLessonId) ? R.string.tools_common_release_lesson : R.string.tools_common_edit_lesson);
        mTvMineRelease.setText(!TextUtils.isEmpty(mLessonId) ? R.string.tools_common_edit_lesson : R.string.tools_common_release_lesson);

        mRvReleaseArticleSinglePic.setVisibility(View.VISIBLE);

        setViewSize(page, true, true);

        // Fires only when the checked button changes. Until then mAuthType keeps its initial 1 and
        // the password rows keep the visibility set in the layout.
        mRgSelLesson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching to free hides both password rows and empties their fields, so text
                // typed in password mode is not submitted as pass or author_phone.
                if (mRbFree.getId() == checkedId) {
                    mRvReleaseLessonSetPassword.setVisibility(View.GONE);
                    mRvReleaseLessonDemandPassword.setVisibility(View.GONE);
                    mAuthType = 1;
                    mEdtReleaseLessonSetPassword.setText("");
                    mEdtReleaseLessonDemandPassword.setText("");
                }
                // Switching to password mode keeps whatever the fields already held; they are
                // validated only while mAuthType is 3.
                if (mRbPassword.getId() == checkedId) {
                    mRvReleaseLessonSetPassword.setVisibility(View.VISIBLE);
                    mRvReleaseLessonDemandPassword.setVisibility(View.VISIBLE);
                    mAuthType = 3;
                }
            }
        });

        // mSpacedSowing goes straight into spaced_sowing and likewise keeps its initial 1 until a
        // change fires.
        mRgIsvod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mRbEnable.getId() == checkedId) {
                    mSpacedSowing = 1;
                }
                if (mRbForbid.getId() == checkedId) {
                    mSpacedSowing = 2;
                }
            }
        });
    }

    @Override
    protected void loadData(boolean pullToRefresh) {

    }

    @Override
    public void onLessonReleased(Object o) {
        // Any other result, null included, leaves the screen open with no feedback from here.
        if (null != o && o instanceof AddLessonInfo) {
            this.setResult(RESULT_OK_CODE, new Intent());
            finish();
        }

    }

    @Override
    public void onImageUploaded(List<UploadImage> images) {
        // A null or empty list returns with mCoverId and the preview unchanged.
        if (null == images || images.isEmpty() || images.size() == 0) {
            return;
        }

        // Only the first image is used: its id becomes cover_id for the next submit, its URL is
        // shown, and the delete button appears so it can be undone.
        mCoverId = images.get(0).getId();
        ImageLoader.displayImageDefault(this,images.get(0).getUrl(),mIvReleaseArticlePic, DefIconFactory.getIconRes(1));
        mBtnArticleDelete.setVisibility(View.VISIBLE);
    }

    public void showTimePicker() {
        // A new popup is built on every call, with type ALL so that onTimeSelected accepts its
        // result.
        mTimeType = TimePopupWindow.Type.ALL;
        TimePopupWindow pvCustomTime = new TimePopupWindow(this, mTimeType);
        pvCustomTime.showAtLocation(mTvReleaseLessonStartTime, Gravity.BOTTOM, 0, 0);

        pvCustomTime.setOnTimeSelectListener(this);
        pvCustomTime.setCyclic(true);
    }

    @Override
    public void onTimeSelected(Date date) {
        // Formatting with this pattern and parsing back keeps only the fields down to the minute.
        // For example, a pick at 14:05:37 comes back as 14:05:00.
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEE MMM ddHH:mm 'GMT' yyyy", Locale.US);
        try {
            Date date1 = sdf2.parse(sdf2.format(date));
            if (mTimeType == TimePopupWindow.Type.ALL) {
                // The yyyy-MM-dd HH:mm text is both stored as begin_time and shown in the
                // start-time row.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Log.i("TAG", "date1 = " + date);
                Log.i("TAG", "sdf.format(date1)-- " + sdf.format(date1));
                mBeginTime = sdf.format(date1);
                mTvReleaseLessonStartTime.setText(sdf.format(date1));
            }
        } catch (ParseException e) {
            // A parse failure only prints the stack trace, and mBeginTime keeps its previous
            // value.
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are recognised by resultCode 1004 together with REQUEST_PICK_IMAGE; every
        // other resultCode goes to the category branch.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                // The picker returns its selection under "extra_result_items". The unchecked cast
                // assumes an ArrayList of ImageItem.
                mSelectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (null != mSelectedImages) {
                    // Encoding and upload are handed to mHandler as message 0 rather than done
                    // inline. The message carries the same list object as mSelectedImages.
                    mHandler.sendMessage(mHandler.obtainMessage(0, mSelectedImages));
                }
            }
        } else {

            // Only request 102 together with RESULT_OK_CODE updates the category id and its label.
            if (data != null && requestCode == 102 && resultCode == RESULT_OK_CODE) {
                mCategoryId = data.getStringExtra("category_id");
                mTvReleaseLessonType.setText(data.getStringExtra("category_name"));
            }
        }
    }

    @OnClick({R.id.bottom_nav, R.id.rv_release_lesson_type, R.id.rv_release_lesson_start_time
            , R.id.rv_release_article_single_pic, R.id.btn_article_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_nav:
                // mParams is shared with the cover upload in mHandler, which puts imagedata. Both
                // paths call clearParams before putting their keys.
                clearParams();
                mTitle = mEdtReleaseLessonName.getText().toString().trim();
                mReceiver = mEdtReleaseLessonReceiveer.getText().toString().trim();
                mTotalTime = mEdtReleaseLessonReceiveerTotalTime.getText().toString().trim();
                mPassword = mEdtReleaseLessonSetPassword.getText().toString().trim();
                mDemandPassword = mEdtReleaseLessonDemandPassword.getText().toString().trim();
                mIntro = mEtReleaseLessonIntroduce.getText().toString().trim();

                // Checks apply only in password mode (3). Because && binds tighter than ||, submit
                // stops silently when the password fails isPasswordValid, or when the author-phone
                // field is non-empty and fails isPhoneValid; an empty author-phone field passes.
                // Nothing is checked in free mode, so an empty title or time is sent as is.
                if(3 == mAuthType && (!TextUtils.isEmpty(mDemandPassword) && !InputValidator.isPhoneValid(mDemandPassword)
                || !InputValidator.isPasswordValid(mPassword))){
                    return;
                }

                mParams.put("title", mTitle);
                mParams.put("begin_time", mBeginTime);
                mParams.put("lesson_type", mCategoryId);
                mParams.put("intro", mIntro);
                mParams.put("cover_id", mCoverId);
                mParams.put("pass", mPassword);
                mParams.put("time_length", mTotalTime);
                // spaced_sowing and auth are put as ints; the other values are trimmed strings or
                // the stored ids.
                mParams.put("spaced_sowing", mSpacedSowing);
                mParams.put("auth", mAuthType);
                mParams.put("viewer", mReceiver);
                mParams.put("author_phone", mDemandPassword);
                // In edit mode the lesson id makes the server change that lesson.
                if (!TextUtils.isEmpty(mLessonId)) {
                    mParams.put("lesson_id", mLessonId);
                }

                // Request 0 carries the lesson, while mHandler uses request 3 for the image
                // upload.
                mPresenter.showData(0,mParams);
                break;

            case R.id.rv_release_lesson_type:
                UIHelper.startSelectCategoryActivity(this,1);
                break;
            case R.id.rv_release_lesson_start_time:
                showTimePicker();
                break;
            case R.id.rv_release_article_single_pic:
                // The grid receives mSelectedImages, which is null before the first pick and empty
                // once mHandler has encoded a selection.
                UIHelper.startImageGridActivity(this, mSelectedImages);
                break;
            case R.id.btn_article_delete:

                clearCover();
                break;
        }
    }

    private void clearCover() {

            // The cover is cleared only inside the dialog's click callback.
            DialogUtils.showDeleteDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // An empty mCoverId is what the next submit sends as cover_id. mSelectedImages
                    // is not touched.
                    mCoverId = "";

                    ImageLoader.displayImageDefault(ReleaseLessonActivity.this,
                            "",
                            mIvReleaseArticlePic,
                            DefIconFactory.getIconRes(3));
                    mIvReleaseArticlePic.refreshDrawableState();

                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    mBtnArticleDelete.setVisibility(View.INVISIBLE);
                }
            });
    }

    @Override
    protected void onDestroy() {
        // Drops any queued message 0, so no encode or upload starts after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Created with no looper argument, so it binds to the thread that builds the activity, and its
     * messages run there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 0) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) msg.obj;
                // Encoding must happen before the clear below, because images and mSelectedImages
                // are the same list object when the message comes from onActivityResult.
                String attachEntity = ImagePathUtils.encodeImages(ReleaseLessonActivity.this, images);
                if (!mSelectedImages.isEmpty() && mSelectedImages.size() != 0) {
                    mSelectedImages.clear();
                }
                clearParams();
                mParams.put("imagedata",attachEntity);
                mPresenter.showData(3,mParams);
            }
        }
    };

}
