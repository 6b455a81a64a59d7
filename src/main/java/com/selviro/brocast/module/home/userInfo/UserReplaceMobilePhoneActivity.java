/*
 * Phone-number screen with two modes, chosen by the isrefresh extra. In check mode it shows the
 * number it was given, sends a code to it and verifies the typed code; a passed check reopens this
 * screen in change mode. In change mode the user types a new number, which must pass
 * InputValidator before a code is sent or the change is submitted. On success the cached number is
 * updated and the new number is returned under "mobile". The check-mode screen forwards that
 * RESULT_OK to its own opener. A sent code starts a one-minute resend cooldown.
 */
package com.selviro.brocast.module.home.userInfo;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.di.component.UserReplaceMobilePhoneComponentImpl;
import com.selviro.brocast.di.module.UserReplaceMobilePhoneModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.InputValidator;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.ViewUtils;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * 验证手机
 */
public class UserReplaceMobilePhoneActivity extends BaseActivity<ReplaceMobilePhonePresenter> implements ReplaceMobilePhoneView {

    @BindView(R.id.tv_replace_mobile_phone)
    TextView mTvReplaceMobilePhone;
    @BindView(R.id.btn_replace_identifying_code)
    Button mBtnReplaceIdentifyingCode;
    @BindView(R.id.edt_replace_code)
    EditText mEdtReplaceCode;
    @BindView(R.id.btn_userinfo_submit)
    Button mBtnUserinfoSubmit;
    @BindView(R.id.edt_replace_mobile_phone)
    EditText mEdtReplaceMobilePhone;
    @BindView(R.id.rv_replace_mobile_phone)
    RelativeLayout mRvReplaceMobilePhone;
    @BindView(R.id.rv_replace_new_mobile_phone)
    RelativeLayout mRvReplaceNewMobilePhone;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    private IdentifyingCodeTimer countDownTimer;
    /**
     * In check mode this is the number from the intent. In change mode it is overwritten with the
     * typed number on each send or submit, and it is the value stored and returned after a change.
     */
    private String mobile;
    private boolean isRefresh;
    private String mobileCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_mobile_phone;
    }

    @Override
    protected void initViews() {
        isRefresh = getIntent().getBooleanExtra("isrefresh", false);
        mobile = getIntent().getStringExtra("mobile");
        mobileCode = getIntent().getStringExtra("mobile_code");
        // The module receives the intent's number and code along with the view.
        UserReplaceMobilePhoneComponentImpl.builder().replaceMobilePhoneModule(new UserReplaceMobilePhoneModule(this, mobile, mobileCode)).build().inject(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setViewBackground((View) mBtnReplaceIdentifyingCode);
        ViewUtils.setViewBackground((View) mBtnUserinfoSubmit);
        mEmptyLayout.setVisibility(View.GONE);
        setupToolbarRes(mToolbar, true,
                isRefresh ? R.string.tools_common_user_rmp : R.string.tools_common_user_confirmation_mobile);
        // 60,000 ms in 1,000 ms steps, so the code button counts down about sixty seconds before
        // it can be pressed again.
        countDownTimer = new IdentifyingCodeTimer(60000, 1000);
        mTvReplaceMobilePhone.setText(mobile);
        // Check mode shows the fixed number row; change mode shows the input row instead.
        if (isRefresh) {
            mRvReplaceMobilePhone.setVisibility(View.GONE);
            mRvReplaceNewMobilePhone.setVisibility(View.VISIBLE);
        } else {
            mRvReplaceMobilePhone.setVisibility(View.VISIBLE);
            mRvReplaceNewMobilePhone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @OnClick({2131689838, 2131689837, 2131689840, 2131689839, 2131689841, 2131689842, 2131689843, 2131690028})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_replace_identifying_code:
                // In check mode the intent's number is used as given. In change mode an invalid
                // typed number ends the click with no request.
                if (isRefresh) {
                    mobile = mEdtReplaceMobilePhone.getText().toString().trim();
                    if (!InputValidator.isPhoneValid(mobile)) {
                        return;
                    }
                }
                mPresenter.sendCode(mobile);
                break;
            case R.id.btn_userinfo_submit:
                if (isRefresh) {
                    mobile = mEdtReplaceMobilePhone.getText().toString().trim();
                    if (!InputValidator.isPhoneValid(mobile)) {
                        return;
                    }
                }
                mobileCode = mEdtReplaceCode.getText().toString().trim();
                // The same button verifies the code in check mode and submits the change in change
                // mode.
                if (isRefresh) {
                    mPresenter.replaceMobile(mobile, mobileCode);
                } else {
                    mPresenter.verifyCode(mobile, mobileCode);
                }
                break;
        }
    }

    @Override
    public void onCodeSent(CommonInfo commonInfo) {
        countDownTimer.start();
    }
    @Override
    public void onCodeChecked(CommonInfo commonInfo) {
        // A passed check opens this screen again in change mode with no number, so the user can
        // enter a new one.
        UIHelper.startUserReplaceMobilePhoneActivity(this, true, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The change step's new number is handed on to the screen that opened the check.
        if (resultCode == RESULT_OK) {
            // Forwards the change screen's data, including "mobile", to this screen's opener.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onMobileReplaced(CommonInfo commonInfo) {
        //修改缓存中的手机号
        LoginInfo loginInfo = net.nashlegend.anypref.AnyPref.get(LoginInfo.class, "LoginInfo");
        // The new number is written only when a cached record exists.
        if (loginInfo != null) {
            net.nashlegend.anypref.AnyPref.getPrefs(LoginInfo.class).putString("mobile", mobile);
        }

        Intent intent = new Intent();
        intent.putExtra("mobile", mobile);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Drives the resend cooldown. Each tick disables the code button and shows the whole seconds
     * left; for example, 42,300 ms left shows 42S. At the end the button text and clickability are
     * restored.
     */
    class IdentifyingCodeTimer extends CountDownTimer {
        public IdentifyingCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            mBtnReplaceIdentifyingCode.setText(R.string.tv_btn_login_identifying_code);
            mBtnReplaceIdentifyingCode.setClickable(true);
            mBtnReplaceIdentifyingCode.setSelected(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnReplaceIdentifyingCode.setSelected(false);
            mBtnReplaceIdentifyingCode.setClickable(false);
            mBtnReplaceIdentifyingCode.setText(String.valueOf(millisUntilFinished / 1000) + "S");
        }
    }
    @Override
    public void finish() {
        super.finish();
        if (countDownTimer != null) {
            // onFinish is called directly so the code button is restored, and then the reference
            // is dropped.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        KeyboardUtils.hideSoftInput(this, mEdtReplaceMobilePhone);
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);

    }
}
