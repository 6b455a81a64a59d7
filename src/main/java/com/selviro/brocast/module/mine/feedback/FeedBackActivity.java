/*
 * Hosts a two-tab feedback screen whose pages are the user's own feedback list and a list of
 * common questions, inside a ViewPager driven by a tab strip. Dependency injection in initViews
 * supplies the pager adapter that initData then fills and attaches, so injection has to come
 * first. The add button opens another screen for a result, and a successful result is passed to
 * the feedback list tab.
 */
package com.selviro.brocast.module.mine.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.di.component.FeedBackActivityComponentImpl;
import com.selviro.brocast.di.module.FeedBackModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class FeedBackActivity extends BaseActivity implements FeedBackView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Inject
    ViewPagerAdapter pagerAdapter;
    private FeedBackListFragment listFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        // Fills pagerAdapter through the injected component; until this runs pagerAdapter is null,
        // so initData would fail if it came first.
        FeedBackActivityComponentImpl.builder().feedBackModule(new FeedBackModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, R.string.tools_common_feed_back);
        // Color.parseColor throws on a color string it cannot parse, so the catch leaves the
        // default colors in place without stopping setup.
        try {
            if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
                mAppbarLayout.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
                mTabLayout.setIndicatorColor(Color.parseColor(UserInfoUtils.getAppColor()));
                mTabLayout.setTextSelectColor(Color.parseColor(UserInfoUtils.getAppColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Kept in a field so onActivityResult can reach this tab after the pager has been built.
        listFragment = new FeedBackListFragment();
        fragments.add(listFragment);
        fragments.add(new FAQListFragment());
        // Titles match the fragments by index, so the first title labels listFragment and the
        // second labels the FAQ list.
        pagerAdapter.setFragmentsAndTitleArray(fragments, new String[]{"我的意见", "常见问题"});
        mViewPager.setAdapter(pagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so it is bound only after
        // setAdapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void loadData(boolean clearOldData) {

    }

    @OnClick(R.id.tv_feed_back_add)
    public void onClick() {
        UIHelper.startFeedBackFAQActivityForResult(this);
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 106 is handled; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 106) {
            FeedBackFaqInfo feedBackFaqInfo = data.getParcelableExtra("FeedBackFaqInfo");
            listFragment.onFeedBackSent(feedBackFaqInfo);
        }
    }
}
