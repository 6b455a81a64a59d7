/*
 * Requests behind the phone-number screen: sending a code, checking the code for the current
 * number, and changing the number.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.module.base.BasePresenter;

public interface ReplaceMobilePhonePresenter extends BasePresenter {
    void sendCode(String mobile);
    void verifyCode(String userReplaceMobilePhone, String mobileCode);
    void replaceMobile(String mobile, String mobileCode);
}
