package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.module.base.BaseView;

/**
 *手机号改绑
 */
public interface ReplaceMobilePhoneView extends BaseView{
    /**
     * onCodeChecked opens the change step; onCodeSent starts the resend cooldown; onMobileReplaced
     * returns the new number to the caller.
     */
    void onCodeChecked(CommonInfo commonInfo);
    void onMobileReplaced(CommonInfo commonInfo);

    void onCodeSent(CommonInfo commonInfo);
}
