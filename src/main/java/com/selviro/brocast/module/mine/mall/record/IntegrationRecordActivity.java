/*
 * Shows exchange records as a paged, pull-to-refresh list driven by an injected presenter.
 * initViews builds the component around this activity to fill in the presenter and adapter.
 * initData then sets the toolbar, puts the adapter behind a slide-in animation wrapper on the
 * RecyclerView, and routes load-more requests to the presenter. The presenter answers through the
 * PagedView methods: showList for a first or refreshed page, appendList for later pages,
 * finishLoad for a failed load-more and showMore when no rows remain.
 */
package com.selviro.brocast.module.mine.mall.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.di.component.IntegrationRecordActivityComponent;
import com.selviro.brocast.di.module.IntegrationRecordModule;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.List;

import javax.inject.Inject;

public class IntegrationRecordActivity extends BaseSwipeBackActivity<BasePresenter> implements PagedView<List<IntegrationRecordInfo>> {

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
     * True from a refresh request until the next showList, so only refreshed data replaces the
     * rows already shown.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initViews() {
        IntegrationRecordActivityComponent.builder()
                .integrationRecordModule(new IntegrationRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, R.string.tools_common_exchange_record);

        SlideInBottomAdapter slideInBottomAdapter = new SlideInBottomAdapter(adapter);
        RecyclerHelper.initRecyclerView(this,mRvNewsList,true,slideInBottomAdapter);

        // Fires when the list wants more rows; start continues from the presenter's saved offset
        // rather than from zero.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                mPresenter.start();
            }
        });
    }

    @Override
    protected void loadData(boolean refresh) {
        // Must be set before the request starts, since showList reads it when the
        // response arrives.
        refreshing = refresh;
        mPresenter.refresh(refresh);
    }

    @Override
    public void showList(List<IntegrationRecordInfo> items) {
        // Example: loadData(true) sets the flag, the refreshed page clears the list once and fills
        // it, and the reset flag stops a later showList from clearing again.
        if (refreshing) {
            refreshing = false;
            adapter.cleanItems();
        }

        adapter.updateItems(items);
    }

    @Override
    public void appendList(List<IntegrationRecordInfo> items) {
        adapter.loadComplete();

        adapter.addItems(items);
    }

    @Override
    public void finishLoad() {
        adapter.loadAbnormal();
    }

    @Override
    public void showMore() {
        // Despite its name, this tells the adapter there is no more data to load.
        adapter.noMoreData();
    }
}
