/*
 * Shows a user's profile page with an article tab and a video tab, in one of two layouts chosen by
 * whether the user_id extra matches the logged-in user. getLayoutId must run first, since it sets
 * userId and isSelf, which initViews, initData and loadData all read. For the own profile the
 * fields come from the stored LoginInfo. For another user, loadData asks the presenter for data,
 * and showUserData fills the fields and redraws through showUserInfo. Tab and page listeners keep
 * tabIndex and the release label in step, and the follow button's flag flips in showCommonResult.
 */
package com.selviro.brocast.module.mine.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.api.bean.LoginInfo;
import com.selviro.brocast.api.bean.UserDataInfo;
import com.selviro.brocast.di.component.MineIntroductionActivityComponent2;
import com.selviro.brocast.di.module.MineIntroductionModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.article.ViewPointListFragment;
import com.selviro.brocast.module.mine.video.VideoListFragment;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.widget.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineIntroductionActivity extends BaseActivity<DataView> implements MineView {

    @BindView(R.id.appbar_bar)
    AppBarLayout mAppbarBar;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_mine_avater)
    CircleImageView mIvMineAvater;
    @BindView(R.id.iv_mine_sex)
    ImageView mIvMineSex;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_attention)
    TextView mTvMineAttention;
    @BindView(R.id.tv_mine_address)
    TextView mTvMineAddress;
    @BindView(R.id.rv_mine_top)
    RelativeLayout mRvMineTop;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    @BindView(R.id.iv_btn_back1)
    ImageView mIvBtnBack1;
    @BindView(R.id.iv_report)
    ImageView mIvReport;
    @BindView(R.id.tv_mine_release)
    TextView mTvMineRelease;
    @BindView(R.id.rv_mine_introduce)
    LinearLayout mRvMineIntroduce;
    @BindView(R.id.iv_mine_bg)
    FrameLayout mIvMineBg;
    @BindView(R.id.tv_mine_introduce)
    TextView mTvMineIntroduce;

    /**
     * Selected tab, where 0 is the article tab and 1 the video tab; it picks both the release
     * action and the release label.
     */
    private int tabIndex;
    /**
     * Profile fields drawn by showUserInfo, filled from LoginInfo for the own profile or from
     * showUserData for another user.
     */
    private String nickname, sex, avatarUrl, city, intro;
    /**
     * 0 means not followed; showCommonResult flips it between 0 and 1 after each follow request.
     */
    private int followStatus;
    private boolean dataLoaded;
    private ViewPointListFragment viewPointFragment;
    private VideoListFragment videoFragment;
    private String userId;

    /**
     * True only when the user_id extra equals the logged-in user's id; a missing extra makes
     * equals return false, so the other-user layout is used.
     */
    private boolean isSelf = false;

    @Inject
    ViewPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        userId = getIntent().getStringExtra("user_id");
        if (UserInfoUtils.getUserId().equals(userId)) {
            isSelf = true;
        }

        return isSelf ? R.layout.activity_mineintroduction : R.layout.activity_mineintroduction_other;
    }

    @Override
    protected void initViews() {
        // Needs userId already set by getLayoutId, because the module is built with it.
        MineIntroductionActivityComponent2.builder().appComponent(getAppComponent()).mineIntroductionModule(new MineIntroductionModule(this, userId)).build().inject(this);
    }

    @Override
    protected void initData() {
        // For the own profile, showUserInfo also sets tabIndex from the type extra, and loadData
        // reads tabIndex to pick the first page, so this must run before loadData.
        showUserInfo();
        mRvMineTop.setVisibility(View.VISIBLE);
        // The report icon only shows on another user's profile.
        if (isSelf) {
            mIvReport.setVisibility(View.GONE);
        } else {
            mIvReport.setVisibility(View.VISIBLE);
        }
        // All five calls parse the same string, so a value Color.parseColor cannot parse throws on
        // the first call and leaves every view in its layout colour.
        try {
            if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())) {

                mIvMineBg.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
                mAppbarBar.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
                mTabLayout.setIndicatorColor(Color.parseColor(UserInfoUtils.getAppColor()));
                mTabLayout.setTextSelectColor(Color.parseColor(UserInfoUtils.getAppColor()));
                mTvMineRelease.setTextColor(Color.parseColor(UserInfoUtils.getAppColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void loadData(boolean isFirst) {
        // Only another user's profile is fetched: clearParams empties the shared mParams, then
        // showData gets 0 and no params. The own profile needs no request because showUserInfo
        // reads the stored LoginInfo.
        if (!isSelf) {
            clearParams();
            mPresenter.showData(0, null);
        }

        //ViewPager,FragmentPagerAdapter,SlidingTabLayout
        ArrayList<Fragment> fragments = new ArrayList<>();
        viewPointFragment = new ViewPointListFragment();
        videoFragment = new VideoListFragment();
        // 向Fragment传递用户ID
        Bundle articleParams = new Bundle();
        articleParams.putString("user_id", userId);
        // Each fragment gets its own Bundle, so the two argument sets are never shared.
        Bundle videoParams = new Bundle();
        videoParams.putString("user_id", userId);

        viewPointFragment.setArguments(articleParams);
        videoFragment.setArguments(videoParams);
        fragments.add(viewPointFragment);
        fragments.add(videoFragment);
        // List order sets the tab positions: the article list at 0 and the video list at 1,
        // matching the titles array.
        pagerAdapter.setFragmentsAndTitleArray(fragments, new String[]{"文章", "视频"});
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        // tabIndex is 0 unless showUserInfo took the type extra; for example, type 1 opens on the
        // video tab with the video release label.
        mViewPager.setCurrentItem(tabIndex);
        mTvMineRelease.setText(tabIndex == 0 ? R.string.tv_mine_viewpoint_release : R.string.tv_mine_video_release);
        // Both listeners update tabIndex and the label, so a tab tap or a swipe leaves the release
        // button matching the visible tab.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
                mTvMineRelease.setText(position == 0 ? R.string.tv_mine_viewpoint_release : R.string.tv_mine_video_release);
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
                tabIndex = position;
                mTvMineRelease.setText(position == 0 ? R.string.tv_mine_viewpoint_release : R.string.tv_mine_video_release);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Draws the header from the fields. For the own profile it first loads them from LoginInfo and
     * sets tabIndex; for another user it uses what showUserData stored, and those fields stay null
     * until showUserData runs.
     */
    private void showUserInfo() {
        if (isSelf) {
            mBottomNav.setVisibility(View.VISIBLE);
            tabIndex = getIntent().getIntExtra("type", 0);
            LoginInfo loginInfo = UserInfoUtils.getLoginInfo();
            // Without a stored login it returns before drawing anything, leaving the header as the
            // layout defines it.
            if (loginInfo == null) {
                return;
            }
            nickname = loginInfo.getNickname();
            sex = loginInfo.getUsersex();
            avatarUrl = loginInfo.getAvatar_url();
            city = loginInfo.getCity();
            intro = loginInfo.getIntro();
        } else {
            mBottomNav.setVisibility(View.GONE);

            mTvMineAttention.setVisibility(View.VISIBLE);
            // followStatus 0 shows the follow text, and any other value shows the cancel text.
            mTvMineAttention.setText(followStatus == 0 ? R.string.tv_mine_attention : R.string.tv_mine_cacel_attention);
            // Views here are only ever shown, never hidden, so an empty intro, sex or city keeps
            // the layout's own visibility.
            if (!TextUtils.isEmpty(intro)) {
                mRvMineIntroduce.setVisibility(View.VISIBLE);
                mTvMineIntroduce.setText(intro);
            }
        }
        // DefIconFactory icon 0 is passed to the loader as the default image.
        ImageLoader.displayImageDefault(this, avatarUrl, mIvMineAvater, DefIconFactory.getIconRes(0));
        mTvMineName.setText(!TextUtils.isEmpty(nickname) ? nickname : "");
        if (!TextUtils.isEmpty(sex)) {
            mIvMineSex.setVisibility(View.VISIBLE);
            // Sex "1" picks the woman icon; any other non-empty value picks the man icon.
            if (sex.equals("1")) {
                mIvMineSex.setImageResource(R.mipmap.ic_sex_woman);
            } else {
                mIvMineSex.setImageResource(R.mipmap.ic_sex_man);
            }
        }

        if (!TextUtils.isEmpty(city)) {
            mTvMineAddress.setVisibility(View.VISIBLE);
            mTvMineAddress.setText(city);
        }

    }

    @OnClick({R.id.bottom_nav, R.id.iv_btn_back1, R.id.iv_report, R.id.tv_mine_attention, R.id.rv_mine_introduce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_nav: {
                // tabIndex 0 opens the article release screen and any other value the video
                // release screen, each with an empty string argument.
                if (tabIndex == 0) {
                    // 发布动态
                    UIHelper.startReleaseArticleActivity(this, "");
                } else {
                    // 发布视频
                    UIHelper.startReleaseLessonActivity(this, "");
                }

            }
            break;
            case R.id.iv_btn_back1:
                finish();
                break;
            // Sends the current followStatus as isfollow. The flag and the label flip only in
            // showCommonResult, so they stay unchanged until that callback arrives.
            case R.id.tv_mine_attention:
                clearParams();
                mParams.put("isfollow", followStatus);
                mPresenter.showData(1, mParams);
                break;
            case R.id.iv_report:
                UIHelper.startReportActivity(this, userId, "", nickname, 2);
                break;
            // A tap on rv_mine_introduce is bound above but lands here and does nothing.
            default:
                break;
        }
    }

    @Override
    public void showUserData(UserDataInfo userDataInfo) {
        // A null result is ignored. Otherwise every field is replaced, then showUserInfo redraws
        // the other-user header.
        if (userDataInfo != null) {
            nickname = userDataInfo.getNickname();
            sex = userDataInfo.getUsersex();
            avatarUrl = userDataInfo.getAvatar_url();
            city = userDataInfo.getCity();
            // trim() on a null intro would throw, so a missing intro stays null.
            intro = userDataInfo.getIntro() != null ? userDataInfo.getIntro().trim() : null;
            followStatus = userDataInfo.getIsfollow();
            showUserInfo();
        }
    }

    /**
     * Ignores the content of commonInfo and only flips followStatus: 0 becomes 1 and the label
     * turns to cancel, while 1 or any other value becomes 0.
     */
    @Override
    public void showCommonResult(CommonInfo commonInfo) {
        if (followStatus == 0) {
            followStatus = 1;
        } else {
            followStatus = 0;
        }
        mTvMineAttention.setText(followStatus == 0 ? R.string.tv_mine_attention : R.string.tv_mine_cacel_attention);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads: request code 103 reloads the article list and 104 the video
        // list, each with true. Both fragments are created in loadData.
        if (RESULT_OK == resultCode)
            if (requestCode == 103) {
                viewPointFragment.loadData(true);
            } else if (requestCode == 104) {
                videoFragment.loadData(true);
            }
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it applies to this close.
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }
}
