/*
 * Requests the profile screen makes: avatar upload, profile submit, extra-field loading, and
 * region list loading for the picker.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.module.base.BasePresenter;

import java.util.Map;

public interface UserInfoPresenter extends BasePresenter{
    void uploadAvatar(String imgId, String src);
    void submitUserInfo(Map<String, Object> params);
    void loadExtendFields();
    void loadCityList();

}
