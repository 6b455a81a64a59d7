/*
 * Binds the activity's views for ButterKnife. The constructor looks up each id in the source and
 * assigns it to the matching activity field, and wires the exchange button to the activity's
 * onClick. unbind later clears those same fields and detaches the listener.
 */
package com.selviro.brocast.module.mine.mall.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.widget.EmptyLayout;

public class IntegrationDetailActivity_Unbinder<T extends IntegrationDetailActivity>
    extends BaseActivityUnbinder<T> {
  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View exchangeNowView;

  public IntegrationDetailActivity_Unbinder(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvIntegrationLarger = finder.findRequiredViewAsType(source, R.id.iv_integration_larger, "field 'mIvIntegrationLarger'", ImageView.class);
    target.mTvIntegrationIntroduction = finder.findRequiredViewAsType(source, R.id.tv_integration_introduction, "field 'mTvIntegrationIntroduction'", TextView.class);
    target.mLvIntegrationLarger = finder.findRequiredViewAsType(source, R.id.lv_integration_larger, "field 'mLvIntegrationLarger'", RelativeLayout.class);
    target.mTvIntegrationStockBalance = finder.findRequiredViewAsType(source, R.id.tv_integration_stock_balance, "field 'mTvIntegrationStockBalance'", TextView.class);
    target.mTvIntegrationTime = finder.findRequiredViewAsType(source, R.id.tv_integration_time, "field 'mTvIntegrationTime'", TextView.class);
    target.mTvIntegrationNo = finder.findRequiredViewAsType(source, R.id.tv_integration_no, "field 'mTvIntegrationNo'", TextView.class);
    target.mTvMineIntegrationExchangeKnow = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_exchange_know, "field 'mTvMineIntegrationExchangeKnow'", XRichText.class);
    target.mTvMineIntegrationIntroduce = finder.findRequiredViewAsType(source, R.id.tv_mine_integration_introduce, "field 'mTvMineIntegrationIntroduce'", XRichText.class);
    target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The button is found once as a plain View because it serves both a field and a click method;
    // the text names both.
    View view = finder.findRequiredView(source, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow' and method 'onClick'");
    target.mBtnIntegrationExchangeNow = finder.castView(view, R.id.btn_integration_exchange_now, "field 'mBtnIntegrationExchangeNow'");
    exchangeNowView = view;
    // The debouncing listener drops further clicks until its posted reset runs on the main thread,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mWebView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mBottomNav = finder.findRequiredViewAsType(source, R.id.bottom_nav, "field 'mBottomNav'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, and all the clearing below uses
    // it.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.mIvIntegrationLarger = null;
    target.mTvIntegrationIntroduction = null;
    target.mLvIntegrationLarger = null;
    target.mTvIntegrationStockBalance = null;
    target.mTvIntegrationTime = null;
    target.mTvIntegrationNo = null;
    target.mTvMineIntegrationExchangeKnow = null;
    target.mTvMineIntegrationIntroduce = null;
    target.mEmptyLayout = null;
    target.mBtnIntegrationExchangeNow = null;
    target.mWebView = null;
    target.mBottomNav = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    // Afterwards exchangeNowView is null, so unbind is meant to run once.
    exchangeNowView.setOnClickListener(null);
    exchangeNowView = null;
  }
}
