/*
 * View contract that extends BaseView with a call to show a LoginInfo and a call to clear it.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.module.base.BaseView;

public interface LoginView extends BaseView {

    void showLogin(LoginInfo Info);

    void clearLogin();

}
