/*
 * Shows the user's collected items in three swipeable pages: all items, items with data_type "1"
 * and items with data_type "2". Each page is a CollectListFragment. The activity owns the shared
 * edit state: the editing flag, the title-bar button, the bottom delete bar and the pager swipe
 * lock. The tab and page listeners keep currentTab in step, and currentTab decides which fragment
 * gets edit, delete and cancel commands. Each fragment reports back through its ItemListener:
 * selected counts relabel the delete button, data-present flags show or hide the Edit button, and
 * exit requests close edit mode.
 */
package com.selviro.brocast.module.mine.collect;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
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
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.widget.EmptyLayout;
import com.selviro.brocast.widget.PhotoViewPager;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 收藏页面
 */
public class CollectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_pager)
    PhotoViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    /**
     * The members injector fills this field, and initData then replaces it with an adapter built
     * on this activity's support fragment manager.
     */
    @Inject
    ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_tab_layout)
    Button mTvTabLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_collect_delete)
    Button mBtnCollectDelete;
    @BindView(R.id.bottom_nav)
    LinearLayout mBottomNav;
    /**所有的fragment*/
    private CollectListFragment allFragment;
    /**文章的fragment*/
    private CollectListFragment articleFragment;
    /**视频的fragment*/
    private CollectListFragment videoFragment;
    /**当前选中的fragment*/
    private int currentTab;
    /**是否处于选择状态*/
    private boolean editing;
    /**全部列表是否有数据*/
    private boolean allChecked;
    /**文章列表是否有数据*/
    private boolean articleChecked;
    /**视频列表是否有数据*/
    private boolean videoChecked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The adapter must exist before loadData hands it the fragments and title array, so
        // initData has to run first.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mTvTitle.setText(R.string.tv_mine_collect);
        // The Edit button stays hidden until a fragment reports data through
        // onCheckedChanged(true), which makes updateEditButton show it.
        mTvNext.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void loadData(boolean isLazyLoad) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        allFragment = new CollectListFragment();
        articleFragment = new CollectListFragment();
        videoFragment = new CollectListFragment();

        // Each fragment reads "data_type" in its initViews and passes it to its module. The empty
        // string takes the fragment's all-items branch, where TextUtils.isEmpty is true.
        Bundle allArg = new Bundle();
        allArg.putString("data_type", "");
        Bundle articleArg = new Bundle();
        articleArg.putString("data_type", "1");
        Bundle videoArg = new Bundle();
        videoArg.putString("data_type", "2");

        allFragment.setArguments(allArg);
        articleFragment.setArguments(articleArg);
        videoFragment.setArguments(videoArg);

        fragments.add(allFragment);
        fragments.add(articleFragment);
        fragments.add(videoFragment);

        // Titles must follow the fragment order, because the pager position, the tab index and
        // currentTab all use the same 0/1/2 index.
        viewPagerAdapter.setFragmentsAndTitleArray(fragments, new String[]{"全部", "文章", "视频"});
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Swiping stays enabled outside edit mode. Entering edit mode sets setNoScroll(true), and
        // leaving it sets it back to false.
        mViewPager.setNoScroll(false);

        // Callback a receives the selected tab's position. It stores it and shows or hides Edit
        // using that tab's last reported data flag.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void a(int position) {
                CollectActivity.this.currentTab = position;
                if (CollectActivity.this.currentTab == 0) {
                    updateEditButton(allChecked);
                } else if (1 == CollectActivity.this.currentTab) {
                    updateEditButton(articleChecked);
                } else {
                    updateEditButton(videoChecked);
                }
            }

            @Override
            public void b(int position) {

            }
        });

        // This repeats the tab logic for swipes, so currentTab follows the visible page however
        // the page changes.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                CollectActivity.this.currentTab = i;
                if (CollectActivity.this.currentTab == 0) {
                    updateEditButton(allChecked);
                } else if (1 == CollectActivity.this.currentTab) {
                    updateEditButton(articleChecked);
                } else {
                    updateEditButton(videoChecked);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The three listeners differ only in which data flag they store. Counts relabel the delete
        // button, and exit requests close edit mode only if it is open.
        allFragment.setOnItemListener(new CollectListFragment.ItemListener() {
            @Override
            public void onDeleteCountChanged(int c) {
                updateDeleteCount(c);
            }

            @Override
            public void onExitEditRequested() {
                // A fragment can ask to exit after a long-press delete even when the activity
                // never entered edit mode. In that case editing is false and nothing changes.
                if (editing) {
                    setupSwipeRefresh();
                }
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                allChecked = checked;
                updateEditButton(allChecked);
            }
        });

        articleFragment.setOnItemListener(new CollectListFragment.ItemListener() {
            @Override
            public void onDeleteCountChanged(int c) {
                updateDeleteCount(c);
            }

            @Override
            public void onExitEditRequested() {
                if (editing) {
                    setupSwipeRefresh();
                }
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                articleChecked = checked;
                updateEditButton(articleChecked);
            }
        });

        videoFragment.setOnItemListener(new CollectListFragment.ItemListener() {
            @Override
            public void onDeleteCountChanged(int c) {
                updateDeleteCount(c);
            }

            @Override
            public void onExitEditRequested() {
                if (editing) {
                    setupSwipeRefresh();
                }
            }

            @Override
            public void onCheckedChanged(boolean checked) {
                videoChecked = checked;
                updateEditButton(videoChecked);
            }
        });
    }

    @OnClick({R.id.tv_next, R.id.iv_back, R.id.btn_collect_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next://切换到编辑状态
                if (!editing) {
                    // Commands go to the current tab's fragment. Any currentTab other than 0 or 1
                    // falls through to the video fragment.
                    if (currentTab == 0) {
                        allFragment.setupSwipeRefresh();
                    } else if (1 == currentTab) {
                        articleFragment.setupSwipeRefresh();
                    } else {
                        videoFragment.setupSwipeRefresh();
                    }
                    // The flag is set after the fragment is told to enter selection, so a second
                    // tap takes the else branch and goes through onBackPressed.
                    editing = true;
                    mTvNext.setText(R.string.tv_collect_finish);
                    // Paging is locked while selecting, so the page that entered edit mode stays
                    // on screen.
                    mViewPager.setNoScroll(true);
                    mTvTabLayout.setVisibility(View.VISIBLE);
                    mBottomNav.setVisibility(View.VISIBLE);
                    // This reserves bottom_bar_height below the pager while bottom_nav is visible.
                    // setupSwipeRefresh sets the margin back to zero.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mViewPager
                            .getLayoutParams();
                    params.setMargins(0, 0, 0,
                            (int) getResources().getDimension(R.dimen.bottom_bar_height));
                    mViewPager.setLayoutParams(params);
                } else {
                    // onBackPressed sees editing is true, so this tap leaves edit mode instead of
                    // closing the activity.
                    onBackPressed();
                }
                break;
            case R.id.iv_back:
                // The back icon does nothing while editing, so only Finish or the system back key
                // can leave edit mode.
                if (!editing) {
                    onBackPressed();
                }
                break;
            case R.id.btn_collect_delete:
                // The fragment sends itself a delete message. It then either calls cancelMark with
                // the selected ids or shows a toast if none are selected.
                if (currentTab == 0) {
                    allFragment.deleteSelected();
                } else if (1 == currentTab) {
                    articleFragment.deleteSelected();
                } else {
                    videoFragment.deleteSelected();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        // While editing, back only leaves edit mode. The activity closes only when not editing.
        if (editing) {
            setupSwipeRefresh();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 取消编辑模式
     */
    public void setupSwipeRefresh() {
        //取消编辑状态
        editing = false;
        // The button text goes back to the edit label. The paging lock, the extra button and the
        // bottom bar are undone in the reverse order of entering edit mode.
        mTvNext.setText(R.string.tv_collect_edit);
        mViewPager.setNoScroll(false);
        mTvTabLayout.setVisibility(View.GONE);
        mBottomNav.setVisibility(View.GONE);
        // Only the current tab's fragment is told to cancel, which sends it the message that
        // clears its selections.
        if (currentTab == 0) {
            allFragment.cancelEdit();
        } else if (1 == currentTab) {
            articleFragment.cancelEdit();
        } else {
            videoFragment.cancelEdit();
        }
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mViewPager.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mViewPager.setLayoutParams(params);
    }

    /**
     * 更新删除按钮上的选中数
     */
    public void updateDeleteCount(int c) {
        // tv_common_d is a format string filled with the count and appended to the delete label.
        // For c = 3, the label becomes the delete text followed by the formatted 3.
        String count = getResources().getString(R.string.tv_common_d);
        String collectDelete = getString(R.string.tv_collect_delete) + String.format(count, c);
        mBtnCollectDelete.setText(collectDelete);
    }

    /**
     * 更改编辑按钮
     */
    public void updateEditButton(boolean isChecked) {
        // A true flag means that list has data, so Edit is shown with its edit label. False hides
        // it with GONE, which also frees its layout space.
        if (isChecked) {
            mTvNext.setVisibility(View.VISIBLE);
            mTvNext.setText(R.string.tv_collect_edit);
        } else {
            mTvNext.setVisibility(View.GONE);
        }
    }
}
