/*
 * Shows the rules as a paged, pull-to-refresh list with a header showing the user's point balance.
 * initViews builds the component around this activity to inject the presenter and adapter.
 * initData sets the toolbar, puts the adapter behind a slide-in animation wrapper on the
 * RecyclerView, sends load-more requests to the presenter, and fills the header. Refreshes go
 * through loadData. Results come back through showList for first or refreshed pages, appendList
 * for later pages, finishLoad when a load-more fails and showMore when nothing remains.
 */
package com.selviro.brocast.module.mine.mall.rule;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.selviro.brocast.di.component.IntegrationRuleActivityComponent;
import com.selviro.brocast.di.module.IntegrationRuleModule;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.List;

import javax.inject.Inject;

public class IntegrationRuleActivity extends BaseSwipeBackActivity<BasePresenter> implements PagedView<List<IntegrationRuleInfo>> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @Inject
    BaseQuickAdapter adapter;

    /**
     * Set by loadData and cleared by the first showList after a refresh, so the old rows are
     * dropped only once per refresh.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initViews() {
        IntegrationRuleActivityComponent.builder()
                .integrationRuleModule(new IntegrationRuleModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, R.string.tools_common_integration_rule);

        SlideInBottomAdapter slideInBottomAdapter = new SlideInBottomAdapter(adapter);
        RecyclerHelper.initRecyclerView(this,mRvNewsList,true,slideInBottomAdapter);

        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                // start continues from the presenter's stored offset instead of restarting at the
                // first page.
                mPresenter.start();
            }
        });
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied before the adapter adds the view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_integration_mall_head, null);
        adapter.addHeaderView(view);
        FrameLayout fvIntegration = (FrameLayout) view.findViewById(R.id.fv_integration);
        // Hides this part of the shared mall header, which this screen does not use.
        fvIntegration.setVisibility(View.GONE);
        TextView tvIntehration = (TextView) view.findViewById(R.id.tv_integration_integration);
        TextView tvIntehrationUnit = (TextView) view.findViewById(R.id.tv_integration_dp);
        // Concatenating with an empty string passes text to setText, whatever type these getters
        // return.
        tvIntehration.setText(UserInfoUtils.getMoneyCount() + "");
        tvIntehrationUnit.setText(UserInfoUtils.getMoneyName() + "");
        try {
            if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
                // Color.parseColor throws on a string it cannot parse; the catch keeps the default
                // text color in that case.
                tvIntehration.setTextColor(Color.parseColor(UserInfoUtils.getAppColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData(boolean refresh) {
        // Set before the request so showList knows to clear the old rows.
        refreshing = refresh;
        mPresenter.refresh(refresh);
    }

    @Override
    public void showList(List<IntegrationRuleInfo> items) {
        if (refreshing) {
            refreshing = false;
            // Only a refresh clears existing rows before new ones are applied.
            adapter.cleanItems();
        }

        adapter.updateItems(items);
    }

    @Override
    public void appendList(List<IntegrationRuleInfo> items) {
        // Closes the pending load-more before the next page's rows are added.
        adapter.loadComplete();

        adapter.addItems(items);
    }

    @Override
    public void finishLoad() {
        // Reports a failed load-more to the adapter.
        adapter.loadAbnormal();
    }

    @Override
    public void showMore() {
        // Tells the adapter the list has no more pages.
        adapter.noMoreData();
    }
}
