/*
 * The actions behind the login screen's buttons; each result reaches the screen through LoginView.
 */
package com.selviro.brocast.module.home.login;

import com.selviro.brocast.module.base.BasePresenter;

/**
 * 登录：发送短信验证码、手机号加验证码登录、游客登录；结果交给 LoginView
 */
public interface LoginPresenter extends BasePresenter {

    void sendCode(String mobile);

    void login(String mobile, String mobileCode);

    void anonymousLogin();
}
