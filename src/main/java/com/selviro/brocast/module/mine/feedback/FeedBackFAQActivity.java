/*
 * Screen where the user writes feedback text, enters a phone number and can attach a picture, then
 * sends it all through the injected presenter. A picture is chosen through a select dialog and an
 * image picker. The returned items are posted to mHandler, which encodes them and asks the
 * presenter to upload them (dataType 0). The uploaded image's id is stored, shown in the picture
 * view and added to the send request (dataType 1) once the phone number passes validation. A
 * successful send returns the resulting FeedBackFaqInfo to the caller as the activity result and
 * closes the screen.
 */
package com.selviro.brocast.module.mine.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.di.component.FeedBackFAQActivityComponentImpl;
import com.selviro.brocast.di.module.FeedBackFAQModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.image.ImagePathUtils;
import com.selviro.brocast.utils.InputValidator;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.SelectDialog;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.widget.EmptyLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 意见反馈FAQActivity
 */
public class FeedBackFAQActivity extends BaseActivity<DataView> implements
        FeedBackView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.iv_feed_back_pic)
    ImageView mIvFeedBackPic;
    @BindView(R.id.et_feed_back_phone)
    EditText mEtFeedBackPhone;
    @BindView(R.id.tv_feed_back_phone)
    TextView mTvFeedBackPhone;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    /**
     * Dialog items loaded from a string-array resource in initData. Only positions 0 and 1 are
     * acted on in showPhotoSelectDialog.
     */
    private List<String> genderItems;
    /**
     * Picker result list. It is null until the first pick and is passed to the image grid as the
     * current selection.
     */
    private ArrayList<com.lzy.imagepicker.bean.ImageItem> mSelectedImages = null;
    /**
     * Server id of the last uploaded picture. While it is empty, the images parameter is left out
     * of the send request.
     */
    private String mImageId = "";
    private String mPhone = "";
    private String mContent = "";

    /**
     * Created without an explicit looper, so it handles messages on the looper of the thread that
     * builds the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 carries the picked image list. All of its images are encoded together into
            // one string and uploaded as imagedata along with the user id.
            if (msg.what == 0) {
                ArrayList images = (ArrayList) msg.obj;
                String imageData = ImagePathUtils.encodeImages(FeedBackFAQActivity.this, images);
                clearParams();
                // The message object is the list stored in mSelectedImages (see onActivityResult),
                // so the selection is emptied once it has been encoded.
                images.clear();
                mSelectedImages.clear();
                mParams.put("imagedata", imageData);
                mParams.put("user_id", UserInfoUtils.getUserId());
                mPresenter.showData(0, mParams);

            }
        }
    };

    /**
     * Dispatches on the runtime type of the presenter's result. An UploadImage stores its id and
     * shows the picture, and a FeedBackFaqInfo ends the screen with RESULT_OK. Null or any other
     * type is ignored.
     */
    @Override
    public void showData(Object result) {
        if (result != null) {
            if (result instanceof UploadImage) {
                UploadImage uploadImage = (UploadImage) result;
                mImageId = uploadImage.getId();
                ImageLoader.displayImageCropped(this, uploadImage.getUrl(), mIvFeedBackPic, DefIconFactory.getIconRes(1));
            } else if (result instanceof FeedBackFaqInfo) {
                KeyboardUtils.hideSoftInput(this, mEtFeedBackPhone);
                FeedBackFaqInfo faqInfo = (FeedBackFaqInfo) result;
                Intent intent = new Intent();
                // The caller reads the sent feedback back from the FeedBackFaqInfo extra.
                intent.putExtra("FeedBackFaqInfo", faqInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_faq;
    }

    @Override
    protected void initViews() {
        // Builds the component around a module wrapping this activity and injects mPresenter. The
        // click and image paths call mPresenter, so they depend on this injection having run.
        FeedBackFAQActivityComponentImpl
                .builder()
                .feedBackFAQModule(new FeedBackFAQModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setViewSize(page, false, true);
        mTvTitle.setText(R.string.tools_common_feed_back);
        mTvNext.setText(R.string.tv_common_send);
        mEtFeedBackPhone.setText(UserInfoUtils.getMobile());

        genderItems = Arrays.asList(getResources().getStringArray(R.array.photo_profile_geder_array));

        // If no color is stored, the app bar is left untinted. A color string that
        // Color.parseColor cannot parse throws, the exception is caught and printed, and the app
        // bar keeps its layout color.
        try {
            if(!TextUtils.isEmpty(UserInfoUtils.getAppColor())){
                mAppbarLayout.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }


    private void showPhotoSelectDialog() {
        showSelectDialog(new SelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 opens the image grid with the current selection, position 1 opens the
                // camera picker, and any other position does nothing.
                switch (position) {
                    case 0:
                        UIHelper.startImageGridActivity(FeedBackFAQActivity.this, mSelectedImages);
                        break;
                    case 1:
                        UIHelper.startImageGridActivityForTake(FeedBackFAQActivity.this);
                        break;
                    default:
                        break;
                }
            }
        }, genderItems);
    }


    /**
     * The generated binder attaches a debouncing listener for each of these three views, and each
     * listener passes the clicked view here.
     */
    @OnClick({
            R.id.iv_feed_back_pic,
            R.id.iv_back,
            R.id.tv_next,
    })
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_feed_back_pic:
                showPhotoSelectDialog();
                break;
            case R.id.iv_back:
                // No result is set before finish(), so the caller receives the default cancelled
                // result.
                KeyboardUtils.hideSoftInput(this, mEtFeedBackPhone);
                finish();
                break;
            case R.id.tv_next:
                // Send path. It reads the trimmed phone number and content, and builds a request
                // only if InputValidator.isPhoneValid accepts the phone number; otherwise the tap
                // does nothing. The content is sent even when it is empty, and images is added
                // only when an upload id exists.
                clearParams();
                mPhone = mEtFeedBackPhone.getText().toString().trim();
                mContent = mEtFeedback.getText().toString().trim();
                if (InputValidator.isPhoneValid(mPhone)) {
                    mParams.put("mobile", mPhone);
                    mParams.put("content", mContent);
                    if (!TextUtils.isEmpty(mImageId)) {
                        mParams.put("images", mImageId);
                    }
                    mPresenter.showData(1, mParams);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share API before the picker check below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 1004: selected items returned by the image picker
        if (resultCode == 1004) {
            // Only request code 100 with non-null data is handled. The items arrive as a
            // serializable ArrayList under extra_result_items.
            if (data != null && requestCode == 100) {
                //添加图片返回
                mSelectedImages = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (mSelectedImages != null) {
                    // Hands the list to mHandler, which encodes and uploads it on a later pass of
                    // the looper instead of inside this callback.
                    mHandler.sendMessage(mHandler.obtainMessage(0, mSelectedImages));
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending image message so that no upload starts after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
