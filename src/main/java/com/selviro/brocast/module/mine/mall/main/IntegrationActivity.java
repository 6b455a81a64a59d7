/*
 * Screen for the points mall: a recycler list of goods under a header that shows the user's
 * balance and links to the detail and exchange-record screens. The presenter, injected as a
 * DataView by the component built in initViews, drives the list. loadData calls refresh for the
 * first page, the adapter's load-more callback calls start for later pages, and showData(0, null)
 * requests the rules text. Results come back through the IntegrationView callbacks, and the
 * refreshing flag set in loadData decides whether showList clears the old items first.
 */
package com.selviro.brocast.module.mine.mall.main;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.api.bean.MoneyRulesInfo;
import com.selviro.brocast.di.component.IntegrationActivityComponentImpl;
import com.selviro.brocast.di.module.IntegrationModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.RichTextHelper;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.xrichtext.XRichText;
import com.selviro.brocast.view.dialog.Dialogs;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.List;

import javax.inject.Inject;

/**
 * 积分商城
 */

public class IntegrationActivity extends BaseSwipeBackActivity<DataView> implements View.OnClickListener, IntegrationView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;


    /**
     * Set by the inject call in initViews, so any code that uses it has to run after that call.
     */
    @Inject
    BaseQuickAdapter adapter;


    /**
     * Rules text cached by showMoneyRules; once it is non-empty, the next button opens the dialog
     * from this cache and sends no new request.
     */
    private String moneyRulesText;
    /**
     * Set by loadData and cleared by the first showList after it, so only the first result of a
     * refresh clears the adapter.
     */
    private boolean refreshing;
    private TextView integrationText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integration;
    }

    @Override
    protected void initViews() {
        IntegrationActivityComponentImpl.builder()
                .integrationModule(new IntegrationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showList(List<IntegrationInfo> data) {
        // Clearing happens only once per refresh, so a later showList call without a new loadData
        // adds to the current items and does not wipe them.
        if (refreshing) {
            refreshing = false;
            adapter.cleanItems();
        }
        adapter.updateItems(data);
    }

    @Override
    public void appendList(List<IntegrationInfo> data) {
        // The pending load-more is marked finished before the new page is added, so the adapter
        // can ask for the next page again.
        adapter.loadComplete();
        adapter.addItems(data);
    }

    @Override
    public void showMoneyRules(MoneyRulesInfo rules) {
        // A null rules object is ignored, which leaves the cache empty and shows no dialog.
        if (rules != null) {
            moneyRulesText = rules.getMoney_rules_text();
            showRulesDialog(moneyRulesText);
        }
    }

    @Override
    public void finishLoad() {
        // Called when a load-more request fails; the list stays and only the adapter's load state
        // changes.
        adapter.loadAbnormal();
    }

    @Override
    public void showMore() {
        // Called after a short or empty page so the adapter stops asking for more.
        adapter.noMoreData();
    }

    @Override
    protected void initData() {
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(adapter);
        RecyclerHelper.initRecyclerView(this, mRvNewsList, slideAdapter, 2);
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Every load-more goes to the presenter's start, which fetches the page at the
                // presenter's current offset.
                mPresenter.start();
            }
        });

        // 头部
        View view = LayoutInflater.from(this).inflate(R.layout.layout_integration_mall_head, null);
        adapter.addHeaderView(view);

        View integrationView = view.findViewById(R.id.fv_integration);
        integrationText = (TextView) view.findViewById(R.id.tv_integration_integration);
        TextView dpText = (TextView) view.findViewById(R.id.tv_integration_dp);
        integrationView.setVisibility(View.VISIBLE);
        // The balance is read here and again in onResume, so a balance changed on another screen
        // shows when the user comes back.
        integrationText.setText("" + UserInfoUtils.getMoneyCount());
        //设置当前用户的积分数字颜色
        try {
            // Color.parseColor throws IllegalArgumentException for a malformed string; the catch
            // keeps the screen running with its default colors.
            if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
                mAppbarLayout.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
                integrationText.setTextColor(Color.parseColor(UserInfoUtils.getAppColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dpText.setText("" + UserInfoUtils.getMoneyName());
        View rv_integration_detail = view.findViewById(R.id.rv_integration_detail);
        View rv_integration_exchange_record = view.findViewById(R.id.rv_integration_exchange_record);

        // These two header rows are not in the @OnClick list, so they are wired here to the same
        // onClick.
        rv_integration_detail.setOnClickListener(this);
        rv_integration_exchange_record.setOnClickListener(this);

    }

    @Override
    protected void loadData(boolean refreshing) {
        // The flag has to be set before refresh, because the response arrives through showList,
        // which reads it.
        this.refreshing = refreshing;
        mPresenter.refresh(refreshing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        integrationText.setText("" + UserInfoUtils.getMoneyCount());
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // With cached text the dialog opens at once; otherwise the presenter is asked, and
                // showMoneyRules caches the text and opens the dialog.
                if (!TextUtils.isEmpty(moneyRulesText)) {
                    showRulesDialog(moneyRulesText);
                } else {
                    mPresenter.showData(0, null);
                }
                break;
            case R.id.rv_integration_detail:
                UIHelper.startIntegrationRuleActivity(this);
                break;
            case R.id.rv_integration_exchange_record:
                UIHelper.startIntegrationRecordActivity(this);
                break;
        }
    }

    /**
     * Builds a new dialog on every call and fills its rich-text view after show(); empty text
     * leaves the content blank.
     */
    private void showRulesDialog(String moneyRulesText) {
        Dialogs.DialogBuilder builder = new Dialogs.DialogBuilder(this).setContentLayout(R.layout.dialog_integration_rule);
        builder.setOnClickListener(R.id.delete_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.create().show();
        XRichText money_ruler = (XRichText) builder.getView(R.id.tv_integration_rules_content);
        if (!TextUtils.isEmpty(moneyRulesText)) {
            RichTextHelper.setRichText(this, money_ruler, moneyRulesText);
        }
    }
}
