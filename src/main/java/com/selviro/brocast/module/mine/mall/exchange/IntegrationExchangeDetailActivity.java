/*
 * Shows one past exchange record: initViews passes the "log_id" extra into the screen's dependency
 * module, loadData asks the injected presenter to refresh, and the record arrives in
 * showExchangeDetail, which fills product, count, total, location, address and the optional
 * message.
 */
package com.selviro.brocast.module.mine.mall.exchange;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationExchangeOneInfo;
import com.selviro.brocast.di.component.IntegrationExchangeDetailActivityComponent;
import com.selviro.brocast.di.module.IntegrationExchangeDetailModule;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.widget.EmptyLayout;

/**
 * 兑换详情
 */

public class IntegrationExchangeDetailActivity extends BaseSwipeBackActivity<BasePresenter> implements IntegrationExchangeDetailView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_integration_exchange_product)
    TextView mTvIntegrationExchangeProduct;
    @BindView(R.id.tv_mine_integration_exchange_no)
    TextView mTvMineIntegrationExchangeNo;
    @BindView(R.id.tv_integration_exchange_money)
    TextView mTvIntegrationExchangeMoney;
    @BindView(R.id.tv_userinfo_place)
    TextView mTvUserinfoPlace;
    @BindView(R.id.rv_userinfo_place)
    RelativeLayout mRvUserinfoPlace;
    @BindView(R.id.tv_mine_integration_address)
    TextView mTvMineIntegrationAddress;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_mine_integration_message)
    TextView mTvMineIntegrationMessage;
    @BindView(R.id.rv_mine_integration_message)
    RelativeLayout mRvMineIntegrationMessage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration_exchange_detail;
    }

    @Override
    protected void initViews() {
        // log_id is handed to the module and not kept here; the activity never uses it directly.
        String log_id = getIntent().getStringExtra("log_id");
        IntegrationExchangeDetailActivityComponent.builder()
                .integrationExchangeDetailModule(new IntegrationExchangeDetailModule(this,log_id))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, R.string.tools_common_exchange_detail);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // Passes the pull-to-refresh flag through unchanged; the data comes back through
        // showExchangeDetail.
        mPresenter.refresh(pullToRefresh);
    }

    @Override
    public void showExchangeDetail(IntegrationExchangeOneInfo info) {
        // info is dereferenced without a check, so this expects a non-null record.
        mTvIntegrationExchangeProduct.setText(info.getGoods_name());
        mTvMineIntegrationExchangeNo.setText(info.getExchange_count());
        // The total is shown as received followed by the currency name from user settings; the
        // place line joins province and city with a hyphen.
        mTvIntegrationExchangeMoney.setText(info.getTotal_price() + UserInfoUtils.getMoneyName());
        mTvUserinfoPlace.setText(info.getProvince() +"-"+ info.getCity());
        mTvMineIntegrationAddress.setText(info.getAddress());
        // The message row is collapsed with GONE when the message is null or empty, so no blank
        // row takes space.
        if (!TextUtils.isEmpty(info.getMsg())) {
            mRvMineIntegrationMessage.setVisibility(View.VISIBLE);
            mTvMineIntegrationMessage.setText(info.getMsg());
        } else {
            mRvMineIntegrationMessage.setVisibility(View.GONE);
        }
    }
}
