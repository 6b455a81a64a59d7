/*
 * Paged-list view for the mall's goods, taking lists of IntegrationInfo, plus a callback that
 * receives the rules.
 */
package com.selviro.brocast.module.mine.mall.main;

import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.module.base.PagedView;

import java.util.List;

/**
 * 商城
 */

public interface IntegrationView extends PagedView<List<IntegrationInfo>> {

    void showMoneyRules(MoneyRulesInfo rules);
}
