/*
 * Callback through which loaded item details reach the screen, extending the base view contract.
 */
package com.selviro.brocast.module.mine.mall.detail;

import com.selviro.brocast.api.bean.IntegrationDetailInfo;
import com.selviro.brocast.module.base.BaseView;

public interface IntegrationDetailView extends BaseView {
    void showDetail(IntegrationDetailInfo response);
}
