/*
 * Binds the views of the introduction screen into the activity's fields after the base binder
 * runs, and routes clicks on five of them to the activity's single onClick. Each clickable view is
 * also kept in a private field of this binder so unbind can detach its listener. unbind nulls all
 * seventeen bound fields, then removes the five listeners.
 */
package com.selviro.brocast.module.mine.main;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.SlidingTabLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.CircleImageView;

public class MineIntroductionActivityBinder<T extends MineIntroductionActivity> extends BaseActivityUnbinder<T> {


    /**
     * The five clickable views are held here, apart from the activity's typed fields, so unbind
     * can still reach them to remove their listeners.
     */
    private View backView;
    private View attentionView;
    private View introduceView;
    private View bottomNavView;
    private View reportView;

    public MineIntroductionActivityBinder(final T activity, Finder finder, Object source) {
        super(activity, finder, source);

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type. A layout change therefore shows up as soon as the screen
        // binds, not later as a null field.
        activity.mIvMineBg = finder.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'mIvMineBg'", FrameLayout.class);
        View view;
        // For a clickable view the plain View is fetched first, with a description naming both the
        // field and onClick for the error message. castView then narrows it to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.iv_btn_back1, "field 'mIvBtnBack1' and method 'onClick'");
        activity.mIvBtnBack1 = finder.castView(view, R.id.iv_btn_back1, "field 'mIvBtnBack1'");
        backView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. Every
        // clickable view forwards itself to the same activity.onClick, so that method must tell
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                activity.onClick(v);

            }
        });
        activity.mIvMineAvater = finder.findRequiredViewAsType(source, R.id.iv_mine_avater, "field 'mIvMineAvater'", CircleImageView.class);
        activity.mTvMineName = finder.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
        activity.mIvMineSex = finder.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'mIvMineSex'", ImageView.class);

        activity.mTvMineAddress = finder.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'mTvMineAddress'", TextView.class);
        View view1;
        view1 = finder.findRequiredView(source, R.id.tv_mine_attention, "field 'mTvMineAttention' and method 'onClick'");
        activity.mTvMineAttention = finder.castView(view1, R.id.tv_mine_attention, "field 'mTvMineAttention'");
        attentionView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                activity.onClick(v);

            }
        });
        activity.mTvMineIntroduce = finder.findRequiredViewAsType(source, R.id.tv_mine_introduce, "field 'mTvMineIntroduce'", TextView.class);
        View view2;
        // The rv_mine_introduce view is both a bound field and a click source, wired the same way
        // as the back button above.
        view2 = finder.findRequiredView(source, R.id.rv_mine_introduce, "field 'mRvMineIntroduce' and method 'onClick'");
        activity.mRvMineIntroduce = finder.castView(view2, R.id.rv_mine_introduce, "field 'mRvMineIntroduce'");
        introduceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                activity.onClick(v);

            }
        });
        activity.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        activity.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        activity.mTvMineRelease = finder.findRequiredViewAsType(source, R.id.tv_mine_release, "field 'mTvMineRelease'", TextView.class);
        View view3;
        // The bottom_nav view follows the same pattern: fetch, cast into mBottomNav, keep it in
        // bottomNavView, then forward its clicks to onClick.
        view3 = finder.findRequiredView(source, R.id.bottom_nav, "field 'mBottomNav' and method 'onClick'");
        activity.mBottomNav = finder.castView(view3, R.id.bottom_nav, "field 'mBottomNav'");
        bottomNavView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                activity.onClick(v);

            }
        });
        activity.mAppbarBar = finder.findRequiredViewAsType(source, R.id.appbar_bar, "field 'mAppbarBar'", AppBarLayout.class);
        View view4;
        view4 = finder.findRequiredView(source, R.id.iv_report, "field 'mIvReport' and method 'onClick'");
        activity.mIvReport = finder.castView(view4, R.id.iv_report, "field 'mIvReport'");
        reportView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                activity.onClick(v);

            }
        });
        activity.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        activity.mRvMineTop = finder.findRequiredViewAsType(source, R.id.rv_mine_top, "field 'mRvMineTop'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so the seventeen fields can be cleared
        // through it afterwards.
        T target = this.target;
        super.unbind();

        // Nulling each field drops the activity's references to the views of the layout.
        target.mIvMineBg = null;
        target.mIvBtnBack1 = null;
        target.mIvMineAvater = null;
        target.mTvMineName = null;
        target.mIvMineSex = null;
        target.mTvMineAddress = null;
        target.mTvMineAttention = null;
        target.mTvMineIntroduce = null;
        target.mRvMineIntroduce = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvMineRelease = null;
        target.mBottomNav = null;
        target.mAppbarBar = null;
        target.mIvReport = null;
        target.mToolBar = null;
        target.mRvMineTop = null;

        // Each listener is an anonymous class that captures the activity. Detaching it from the
        // retained view, then dropping the view reference, leaves no link from the views back to
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        introduceView.setOnClickListener(null);
        introduceView = null;
        bottomNavView.setOnClickListener(null);
        bottomNavView = null;
        reportView.setOnClickListener(null);
        reportView = null;
    }
}
