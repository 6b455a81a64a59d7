/*
 * Drives the login form: clicks are checked here, then handed to the injected LoginPresenter,
 * whose answers come back through LoginView as showLogin on success or clearLogin on failure.
 * Asking for a code starts a one-minute countdown that keeps the code button disabled until it
 * runs out or a request fails. On success the token and login info are stored before the next
 * screen opens, and every way out of the screen goes through finish, which hides the keyboard and
 * sets the exit animation.
 */
package com.selviro.brocast.module.home.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.di.component.LoginActivityComponent2;
import com.selviro.brocast.di.module.LoginModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.mine.main.LoginView;
import com.selviro.brocast.utils.InputValidator;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;

/**
 * 登录：手机号加短信验证码，或游客登录。isToHome 时登录后进入主页，否则把 RESULT_OK 交回调用页；
 * 需要完善资料的账号先进入个人资料页。
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_login_mobile)
    EditText mEdtLoginMobile;
    @BindView(R.id.edt_login_code)
    EditText mEdtLoginCode;
    @BindView(R.id.btn_login_identifying_code)
    Button mBtnLoginIdentifyingCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.btn_login_anonymous)
    Button mBtnLoginAnonymous;

    /**
     * Read from the UIHelper.KEY_IS_TO_HOME extra and false when it is absent, so a screen started
     * without it hands a result back instead of opening home.
     */
    private boolean isToHome;
    /**
     * Created in initData and shared by the code button's countdown and the reset in clearLogin.
     */
    private IdentifyingCodeTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        isToHome = getIntent().getBooleanExtra(UIHelper.KEY_IS_TO_HOME, false);
        // Builds the presenter with this screen as its LoginView and the stored token, which is
        // empty when logged out.
        LoginActivityComponent2.builder()
                .module(new LoginModule(this, SettingPrefs.getStringOrEmpty(SettingPrefs.KEY_TOKEN)))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        // Started for a result, the screen can be closed with the back arrow; as the way into the
        // app it has none.
        setupToolbar(mToolbar, !isToHome, "登录");
        // Counts 60000 ms in 1000 ms steps, so the button shows the seconds left once a second and
        // is enabled again after one minute.
        countDownTimer = new IdentifyingCodeTimer(60000, 1000);
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @OnClick({R.id.btn_login_identifying_code, R.id.btn_login, R.id.btn_login_anonymous})
    public void onClick(View v) {
        String mobile = mEdtLoginMobile.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_login_identifying_code:
                if (!InputValidator.isPhoneValid(mobile)) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                // The countdown starts before the request is sent, so the button is disabled at
                // once; a failed request ends it early through clearLogin.
                countDownTimer.start();
                mPresenter.sendCode(mobile);
                break;
            case R.id.btn_login:
                // The code is only checked for being non-empty here.
                String mobileCode = mEdtLoginCode.getText().toString().trim();
                if (!InputValidator.isPhoneValid(mobile)) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mobileCode)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                mPresenter.login(mobile, mobileCode);
                break;
            case R.id.btn_login_anonymous:
                mPresenter.anonymousLogin();
                break;
        }
    }

    /**
     * Keeps the token where the requests read it (SettingPrefs "token") and the login where
     * UserInfoUtils reads it, then goes on.
     */
    @Override
    public void showLogin(LoginInfo loginInfo) {
        SettingPrefs.putStringValue(SettingPrefs.KEY_TOKEN, loginInfo.getToken());
        UserInfoUtils.saveLoginInfo(loginInfo);
        // The result is set before finish, so a caller that started this screen for a result gets
        // RESULT_OK even when the profile screen opens next.
        if (!isToHome) {
            setResult(RESULT_OK, new Intent());
        }
        // must_to_complete 1: the account's profile must be completed first; a guest has none.
        if (loginInfo.getMust_to_complete() == 1 && !"1".equals(loginInfo.getIs_anonymous())) {
            // "0" tells the profile screen the profile is not complete yet, so once saved it goes
            // home; "1" returns to the screen that asked for the login.
            UIHelper.startUserInfoActivity(this, isToHome ? "0" : "1");
        } else if (isToHome) {
            // For example, isToHome true with must_to_complete 0 lands here; with isToHome false
            // and no profile to complete, nothing opens and finish returns to the caller.
            UIHelper.startHomeActivity(this, loginInfo.getToken());
        }
        finish();
    }

    /**
     * A failed request clears the code and lets another code be requested at once.
     */
    @Override
    public void clearLogin() {
        // cancel stops further ticks, and onFinish is called by hand because a cancelled
        // CountDownTimer never calls it; this puts back the button's text and enables it.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        mEdtLoginCode.setText("");
    }

    /**
     * An inner class, not a static one, so its callbacks can reach the activity's code button.
     */
    class IdentifyingCodeTimer extends CountDownTimer {
        public IdentifyingCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mBtnLoginIdentifyingCode.setText(R.string.tv_btn_login_identifying_code);
            mBtnLoginIdentifyingCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnLoginIdentifyingCode.setEnabled(false);
            // Whole seconds left, e.g. 59000 ms gives "59S".
            mBtnLoginIdentifyingCode.setText(String.valueOf(millisUntilFinished / 1000) + "S");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to the button after the screen
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so every way out, showLogin included, hides the keyboard
        // opened for the mobile field.
        KeyboardUtils.hideSoftInput(this, mEdtLoginMobile);
        // Sets the animations for this finish; the call has to follow finish to apply to it.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }
}
