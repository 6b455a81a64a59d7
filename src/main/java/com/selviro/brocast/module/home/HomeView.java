/*
 * Callbacks HomePresenter uses: showHomeInfos with the loaded tab list, and setupSwipeRefresh when
 * loading fails.
 */
package com.selviro.brocast.module.home;

import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView{
    void showHomeInfos(List<HomeInfo> homeInfos);

    void setupSwipeRefresh();
}
