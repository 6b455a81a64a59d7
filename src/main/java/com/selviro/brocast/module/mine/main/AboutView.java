/*
 * Contract for the about screen: BaseView plus a callback that receives the loaded AboutInfo.
 */
package com.selviro.brocast.module.mine.main;

import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.module.base.BaseView;

public interface AboutView extends BaseView {

    void showAbout(AboutInfo info);

}
