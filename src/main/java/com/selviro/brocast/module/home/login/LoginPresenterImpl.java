/*
 * Runs three requests through RetrofitService. Each one shows the loading state when it is
 * subscribed, is tied to the view's lifecycle, and hides loading again on completion or on error.
 * A code request only shows a toast on success, while both logins share LoginObserver; any failure
 * shows the server's message in a toast and then calls clearLogin.
 */
package com.selviro.brocast.module.home.login;

import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.common.ApiException;
import com.selviro.brocast.api.common.CommonObserver;
import com.selviro.brocast.module.mine.main.LoginView;
import com.selviro.brocast.utils.ToastUtils;

import rx.functions.Action0;

/**
 * Presenter of the login screen: a successful login goes to showLogin, a failed request shows the
 * server's message and clears the form through clearLogin.
 */
public class LoginPresenterImpl implements LoginPresenter {

    private final LoginView view;
    /**
     * The token the screen was opened with ("" on a logged-out start); stored for the presenter's
     * scope, the calls below do not need it.
     */
    private final String token;

    public LoginPresenterImpl(LoginView view, String token) {
        this.view = view;
        this.token = token;
    }

    /**
     * There is nothing to load here, because the screen's work starts from its button clicks.
     */
    @Override
    public void start() {
    }

    @Override
    public void refresh(boolean isRefresh) {
    }

    /**
     * 发送验证码
     *
     * @param mobile 手机号
     */
    @Override
    public void sendCode(String mobile) {
        // doOnSubscribe shows loading only once the request is subscribed, and
        // compose(bindLifecycle) comes after it so that destroying the view unsubscribes the
        // request.
        RetrofitService.getVerificationCode(mobile)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new CommonObserver<CommonInfo>() {

                    @Override
                    public void onCompleted() {
                        view.hideLoadingState();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        view.hideLoadingState();
                        ToastUtils.showToast(ex.getDisplayMessage());
                        // clearLogin runs after the toast on every failure, a code request
                        // included, so the countdown started by the click ends early.
                        view.clearLogin();
                    }

                    @Override
                    public void onNext(CommonInfo commonInfo) {
                        // The CommonInfo answer is not read; only its arrival is reported.
                        ToastUtils.showToast("验证码已发送");
                    }
                });
    }

    /**
     * 手机号加验证码登录
     */
    @Override
    public void login(String mobile, String mobileCode) {
        // Each login subscribes a new LoginObserver, so every request has its own subscriber for
        // the lifecycle to unsubscribe.
        RetrofitService.getLogin(mobile, mobileCode)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new LoginObserver());
    }

    /**
     * 游客登录
     */
    @Override
    public void anonymousLogin() {
        RetrofitService.getAnonymousLogin()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        view.showLoadingState();
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new LoginObserver());
    }

    /**
     * Both logins answer with a LoginInfo and are handled alike.
     */
    private class LoginObserver extends CommonObserver<LoginInfo> {

        @Override
        public void onCompleted() {
            view.hideLoadingState();
        }

        @Override
        protected void onError(ApiException ex) {
            view.hideLoadingState();
            ToastUtils.showToast(ex.getDisplayMessage());
            view.clearLogin();
        }

        @Override
        public void onNext(LoginInfo loginInfo) {
            // showLogin finishes the screen, and onCompleted then still hides the loading state on
            // it.
            view.showLogin(loginInfo);
        }
    }
}
