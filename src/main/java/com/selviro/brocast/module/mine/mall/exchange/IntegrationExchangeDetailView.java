/*
 * View contract for the exchange detail screen: beyond the base view, it receives one exchange
 * record to display.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.module.base.BaseView;

public interface IntegrationExchangeDetailView extends BaseView{
    void showExchangeDetail(IntegrationExchangeOneInfo info);
}
