/*
 * Builds a tabbed news page in which each news type returned by the server becomes one tab holding
 * a NewsListFragment. initViews reads the fragment type from the arguments and injects the
 * presenter and pager adapter. initData colours the app bar, sets up the toolbar and connects the
 * pager to the tab layout. loadData asks the presenter to refresh, and the presenter later calls
 * showNewsTypes, which gives the adapter one fragment and one title per type. The search icon
 * opens search with the same fragment type.
 */
package com.selviro.brocast.module.news.main;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.di.component.NewsMainComponentImpl;
import com.selviro.brocast.di.module.NewsMainModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.news.newslist.NewsListFragment;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 新闻主页
 */

@SuppressWarnings("WeakerAccess")
public class NewsMainFragment extends BaseFragment<BasePresenter> implements NewsMainView {

    /**
     * Set by injection in initViews; it must be present before initData hands it to the pager.
     */
    @Inject
    public ViewPagerAdapter pagerAdapter;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.appbar_bar)
    AppBarLayout mAppbarBar;

    @BindView(R.id.iv_news_asearch)
    ImageView mIvNewsAsearch;

    /**
     * Defaults to 0 when no arguments were supplied; it selects which set of types the presenter
     * requests and is passed on to every list fragment and to search.
     */
    public int fragmentType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_main;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            fragmentType = getArguments().getInt("fragmentType");
        }
        // Injection must follow the argument read, because the module is built with fragmentType.
        NewsMainComponentImpl.builder().initialize(getAppComponent())
                .module(new NewsMainModule(this, fragmentType)).build().inject(this);
    }

    @Override
    protected void initData() {
        // Color.parseColor throws on a string it cannot parse; the exception is caught, so the app
        // bar keeps its layout colour instead of crashing.
        try {
            if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
                mAppbarBar.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setupToolbar(mToolBar, true, "新闻");
        // The adapter is attached before setupWithViewPager so the tab layout takes its tabs and
        // titles from it, and later changes to the adapter update the tabs.
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The presenter fetches the types asynchronously and answers through showNewsTypes.
        mPresenter.refresh(isRefresh);
    }

    @Override
    public void showNewsTypes(List<NewsTypesInfo> dataList) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The two lists grow in step, so index i of titles labels the fragment at index i. For
        // example, the types [推荐, A] give two tabs in that order.
        for (NewsTypesInfo bean : dataList) {
            Log.e("bean.getId",bean.getId()+"--");
            Log.e("bean.getTitle()",""+bean.getTitle());
            // This reads the size of each child list, so each type must carry a non-null children
            // list.
            Log.e("bean.getChildren()",""+bean.getChildren().size());
            titles.add(bean.getTitle());
            fragments.add(NewsListFragment.newInstance(bean.getId(), bean.getTitle(), fragmentType, bean.getChildren()));
        }
        // Replaces the adapter's pages in one call; an empty dataList leaves the pager with no
        // tabs.
        pagerAdapter.setFragmentsAndTitles(fragments, titles);
    }

    @OnClick(R.id.iv_news_asearch)
    public void onClick() {
        UIHelper.startSearchActivity(this, fragmentType);
    }

}
