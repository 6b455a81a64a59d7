/*
 * Butter Knife binding for the exchange screen. The constructor looks up each annotated view in
 * the source, assigns it to the activity's field, and wires the place row and the exchange button
 * to the activity's onClick through debouncing listeners. Those two views are also kept here so
 * unbind can detach their listeners. unbind lets the base unbinder run first, then clears every
 * bound field on the activity.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.QuantityView;

public class IntegrationExchangeActivity_ViewBinding<T extends IntegrationExchangeActivity> extends BaseActivityUnbinder<T> {
  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View rvUserinfoPlaceView;

  private View nowButtonView;

  public IntegrationExchangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type, so a layout lacking any of these ids cannot bind.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvIntegrationExchangeProduct = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_product, "field 'mTvIntegrationExchangeProduct'", TextView.class);
    target.mQuantityViewDefault = finder.findRequiredViewAsType(source, R.id.quantityView_default, "field 'mQuantityViewDefault'", QuantityView.class);
    target.mTvIntegrationExchangeMoney = finder.findRequiredViewAsType(source, R.id.tv_integration_exchange_money, "field 'mTvIntegrationExchangeMoney'", TextView.class);
    target.mTvIntegrationAccountMoney = finder.findRequiredViewAsType(source, R.id.tv_integration_account_money, "field 'mTvIntegrationAccountMoney'", TextView.class);
    target.mTvUserinfoPlace = finder.findRequiredViewAsType(source, R.id.tv_userinfo_place, "field 'mTvUserinfoPlace'", TextView.class);
    // The place row needs both a field and a click handler, so it is found as a plain View first
    // and then cast for the field.
    View view = finder.findRequiredView(source, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace' and method 'onClick'");
    target.mRvUserinfoPlace = finder.castView(view, R.id.rv_userinfo_place, "field 'mRvUserinfoPlace'");
    rvUserinfoPlaceView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdtIntegrationDetailAddress = finder.findRequiredViewAsType(source, R.id.edt_integration_detail_address, "field 'mEdtIntegrationDetailAddress'", EditText.class);
    target.mEdtintegrationMessage = finder.findRequiredViewAsType(source, R.id.edtintegration_message, "field 'mEdtintegrationMessage'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow' and method 'onClick'");
    target.mBtnIntegrationExchangeNow = finder.castView(view, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow'");
    nowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind so the clearing below goes through it
    // whatever the base unbind does to this.target.
    IntegrationExchangeActivity target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.mTvIntegrationExchangeProduct = null;
    target.mQuantityViewDefault = null;
    target.mTvIntegrationExchangeMoney = null;
    target.mTvIntegrationAccountMoney = null;
    target.mTvUserinfoPlace = null;
    target.mRvUserinfoPlace = null;
    target.mEdtIntegrationDetailAddress = null;
    target.mEdtintegrationMessage = null;
    target.mBtnIntegrationExchangeNow = null;
    target.mBottomNav = null;
    target.mEmptyLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous classes that point at the activity.
    rvUserinfoPlaceView.setOnClickListener(null);
    rvUserinfoPlaceView = null;
    nowButtonView.setOnClickListener(null);
    nowButtonView = null;
  }
}
