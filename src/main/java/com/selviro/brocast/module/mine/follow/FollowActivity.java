/*
 * Hosts the fans and following tabs. initViews runs injection to supply the pager adapter and
 * presenter, initData themes the toolbar and tab colours, and loadData hands the refresh flag to
 * the presenter. When showFollowCount receives the counts, it builds two FollowAndFansFragment
 * pages and titles them with the counts. It then attaches the pages to the pager and tab strip and
 * keeps the toolbar title and currentTab in step with the selected page. The tabs therefore appear
 * only after counts arrive, and a null FollowInfo leaves the pager without an adapter.
 */
package com.selviro.brocast.module.mine.follow;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.bean.FollowInfo;
import com.selviro.brocast.di.component.FollowActivityComponentImpl;
import com.selviro.brocast.di.module.FollowActivityModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.utils.HighlightBuilder;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class FollowActivity extends BaseActivity<BasePresenter> implements FollowView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Inject
    ViewPagerAdapter pagerAdapter;
    /**
     * Index of the selected page: 0 for fans and 1 for following. Both page listeners below write
     * it.
     */
    private int currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void initViews() {
        // Builds the component with this activity in FollowActivityModule and injects the @Inject
        // fields. Through FollowActivity_MembersInjector this sets both the base presenter and
        // pagerAdapter.
        FollowActivityComponentImpl.builder()
                .activityModule(new FollowActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, R.string.tv_common_fans);
        // Color.parseColor throws IllegalArgumentException for a malformed colour string. The
        // catch keeps the default indicator and text colours in that case.
        try {
            if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {
                mTabLayout.setIndicatorColor(Color.parseColor(UserInfoUtils.getAppColor()));
                mTabLayout.setTextSelectColor(Color.parseColor(UserInfoUtils.getAppColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData(boolean refresh) {
        mPresenter.refresh(refresh);
    }

    @Override
    public void showFollowCount(FollowInfo followInfo) {
        if (followInfo!=null) {
            // Each title is the label followed by its count, formatted with the tv_common_d
            // pattern.
            String format = getResources().getString(R.string.tv_common_d);
            //设置文本内容
            String fans =getString(R.string.tv_common_fans) + String.format(format, followInfo.getMy_fans_num());
            String follow = getString(R.string.tv_common_attention) + String.format(format, followInfo.getMy_idol_num());

            HighlightBuilder builder = new HighlightBuilder(this, fans, getString(R.string.tv_common_fans), R.color.common_text_black).highlight();
            HighlightBuilder builder2 = new HighlightBuilder(this, follow, getString(R.string.tv_common_attention), R.color.common_text_black).highlight();

            ArrayList<Fragment> fragments = new ArrayList<>();
            FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();
            FollowAndFansFragment followAndFansFragment2 = new FollowAndFansFragment();

            Bundle bundle1 = new Bundle();
            // The position argument selects which list each fragment's presenter requests: 0 for
            // fans and 1 for following. This matches the tab order and the toolbar titles chosen
            // below.
            bundle1.putInt("position", 0);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("position", 1);
            followAndFansFragment.setArguments(bundle1);
            followAndFansFragment2.setArguments(bundle2);
            fragments.add(followAndFansFragment);
            fragments.add(followAndFansFragment2);

            // toString turns each built text into a plain String, so the titles reach the adapter
            // without spans.
            pagerAdapter.setFragmentsAndTitleArray(fragments, new String[]{builder.getSpannable().toString(), builder2.getSpannable().toString()});


            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setViewPager(mViewPager);
            // Tab taps and page swipes both update currentTab and the toolbar title, so the title
            // follows the page whichever way it changes.
            mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    currentTab = position;
                    setupToolbarRes(mToolbar, true, position == 0 ? R.string.tv_common_fans : R.string.tv_common_attention);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentTab = position;
                    setupToolbarRes(mToolbar, true, position == 0 ? R.string.tv_common_fans : R.string.tv_common_attention);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }
}
