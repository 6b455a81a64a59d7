/*
 * Butter Knife binding for the exchange detail screen: the constructor assigns each required view
 * from the source to the activity's field, and unbind clears them all after the base unbinder
 * runs. No click handlers are bound here, so the place row is bound only as a field.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;

public class IntegrationExchangeDetailActivity_ViewBinding<T extends IntegrationExchangeDetailActivity> extends BaseActivityUnbinder<T> {
  public IntegrationExchangeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvIntegrationExchangeProduct = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_product, "field 'mTvIntegrationExchangeProduct'", TextView.class);
    target.mTvMineIntegrationExchangeNo = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_exchange_no, "field 'mTvMineIntegrationExchangeNo'", TextView.class);
    target.mTvIntegrationExchangeMoney = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_money, "field 'mTvIntegrationExchangeMoney'", TextView.class);
    target.mTvUserinfoPlace = finder.findRequiredViewAsType(source, R.id.tv_userinfo_place, "field 'mTvUserinfoPlace'", TextView.class);
    target.mRvUserinfoPlace = finder.findRequiredViewAsType(source, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace'", RelativeLayout.class);
    target.mTvMineIntegrationAddress = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_address, "field 'mTvMineIntegrationAddress'", TextView.class);
    target.mTvMineIntegrationMessage = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_message, "field 'mTvMineIntegrationMessage'", TextView.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mRvMineIntegrationMessage = finder.findRequiredViewAsType(source, R.id.rv_mine_integration_message, "field 'mRvMineIntegrationMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind so the clearing below goes through it whatever the base
    // unbind does to this.target.
    IntegrationExchangeDetailActivity target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mTvIntegrationExchangeProduct = null;
    target.mTvMineIntegrationExchangeNo = null;
    target.mTvIntegrationExchangeMoney = null;
    target.mTvUserinfoPlace = null;
    target.mRvUserinfoPlace = null;
    target.mTvMineIntegrationAddress = null;
    target.mTvMineIntegrationMessage = null;
    target.mEmptyLayout = null;
    target.mRvMineIntegrationMessage = null;
  }
}
