/*
 * BaseView extended with callbacks for the fetched UserDataInfo and for the CommonInfo from a
 * follow request.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.module.base.BaseView;

public interface MineView extends BaseView {

    void showUserData(UserDataInfo info);

    void showCommonResult(CommonInfo info);

}
