/*
 * Callbacks through which the presenter hands results back to the profile screen. UserInfoActivity
 * shows the regions in its picker, stores the uploaded avatar's id, and leaves after a profile is
 * saved.
 */
package com.selviro.brocast.module.home.userInfo;

import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.PerfectInfo;
import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.api.bean.UserExtendFieldsInfo;
import com.selviro.brocast.module.base.BaseView;

public interface UserInfoView extends BaseView{
    void showExtendFields(UserExtendFieldsInfo extendFieldsInfo);

    void showPerfectResult(PerfectInfo perfectInfo);

    void showCityList(CityListInfo city);

    void showUploadedImage(UploadImage uploadImage);
}
