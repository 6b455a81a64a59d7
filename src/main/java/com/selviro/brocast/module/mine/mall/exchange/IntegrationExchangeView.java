/*
 * View contract for the exchange screen: beyond the base view, it receives a submitted exchange's
 * result and the province and city data for the picker.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import com.selviro.brocast.api.bean.CityListInfo;
import com.selviro.brocast.api.bean.IntegrationExchangeInfo;
import com.selviro.brocast.module.base.BaseView;

public interface IntegrationExchangeView extends BaseView{
    void showExchangeResult(IntegrationExchangeInfo infos);
    void showCityList(CityListInfo info);
}
