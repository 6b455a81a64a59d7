/*
 * Hosts the main screen: a custom tab bar over a content frame that shows one fragment per tab.
 * initViews takes the token from the launching intent, runs dependency injection with it and
 * registers the app upgrader. initData sets fragmentManager and shows tab 0, and loadData asks the
 * presenter for the tab list. The presenter answers with showHomeInfos on success or
 * setupSwipeRefresh on error, and both rebuild the pager and tab bar from homeInfos. Tab taps swap
 * fragments by hiding the current one and showing or adding the chosen one. Two Back presses
 * within 1.2 seconds end the process.
 */
package com.selviro.brocast.module.home;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.di.component.HomeActivityComponentImpl;
import com.selviro.brocast.di.module.HomeModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.upgrade.upgrade.AppUpgradeManager;
import com.selviro.brocast.upgrade.upgrade.UpgradeController;
import com.selviro.brocast.utils.FragmentUtils;
import com.selviro.brocast.utils.app.AppContextHolder;
import com.selviro.brocast.widget.CustomizeTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主页
 */
public class HomeActivity extends BaseActivity<BasePresenter> implements HomeView {

    /**
     * Set true in initData; while it is false, onKeyDown hands Back straight to the default
     * handling.
     */
    private boolean backEnabled;
    /**
     * Null when no exit is pending. The first Back press sets it, and a Timer thread resets it to
     * null 1200 ms later, so only a second press inside that window finds it set.
     */
    private AtomicBoolean exitPending;

    @BindView(R.id.tabLayout)
    CustomizeTabLayout mTabLayout;
    @BindView(R.id.vp_container)
    ViewPager mViewPager;

    UpgradeController upgrader;

    /**
     * Tab descriptions in display order. showHomeInfos replaces the whole list, setupSwipeRefresh
     * appends to it, and getPageTitle reads it by index.
     */
    private List<HomeInfo> homeInfos = new ArrayList<>();
    /**
     * Backs the pager adapter's count and items; getPageTitle reads homeInfos at the same index,
     * so the two lists must stay aligned.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Fallback tab titles, where index i pairs with icons[i] and selectedIcons[i]; their count
     * also bounds the restored-fragment scan in switchFragment.
     */
    private String[] titles = {"文章", "视频", "我的"};
    private String[] icons = {
            "http://cdn.example/Uploads/avatar/2017-06-08/5938f245cd0f5.png",
            "http://cdn.example/Uploads/avatar/2017-06-08/5938f26326786.png",
            "http://cdn.example/Uploads/avatar/2017-06-08/5938f22b1cb24.png"
    };
    private String[] selectedIcons = {
            "http://cdn.example/Uploads/avatar/2017-06-08/5938f24381f1a.png",
            "http://cdn.example/Uploads/avatar/2017-06-08/5938f2613900d.png",
            "http://cdn.example/Uploads/avatar/2017-06-08/5938f228560c9.png"
    };
    private SparseArray<String> tagCache = new SparseArray<>();
    private String token;
    /**
     * Fragment now shown in frame_content; null until the first switchFragment call, including
     * after the activity is recreated.
     */
    private Fragment currentFragment;
    /**
     * Starting at zero means the first press in handleBackPress always shows the toast, since the
     * elapsed time is far above 2000 ms.
     */
    private long lastBackTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        // Read before injection because HomeModule is built with it; it is null if the intent
        // carries no token extra.
        token = this.getIntent().getStringExtra("token");
        HomeActivityComponentImpl.builder().
                homeModule(new HomeModule(this, token))
                .build().inject(this);

        // Registered with the application context, not the activity; onKeyDown unregisters it
        // before exiting.
        upgrader = AppUpgradeManager.getInstance();
        upgrader.register(getApplicationContext());
    }

    @Override
    protected void initData() {
        // Must be set before switchFragment, which looks fragments up through it.
        fragmentManager = getSupportFragmentManager();
        setBackEnabled(true);
        switchFragment(0);
    }

    @Override
    protected void loadData(boolean refreshUI) {
        mPresenter.refresh(refreshUI);
        // The Handler posts to this thread's looper, so the silent update check runs 3000 ms after
        // the refresh request is made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                upgrader.checkUpdateSilently();
            }
        }, 3000);
    }

    @Override
    public void showHomeInfos(List<HomeInfo> homeInfos) {
        // Replaces the list rather than merging, so a later setupSwipeRefresh call would append
        // its three entries to the server's list.
        this.homeInfos = homeInfos;
        setupPager();
    }

    @Override
    public void setupSwipeRefresh() {
        // Each call appends three entries to homeInfos, so calling it twice leaves six tabs.
        for (int i = 0; i < titles.length; i++) {
            HomeInfo info = new HomeInfo();
            info.setTitle(titles[i]);
            // icon is the selected tab's, icon2 the unselected's, as CustomizeTabLayout reads them
            info.setIcon(selectedIcons[i]);
            info.setIcon2(icons[i]);
            homeInfos.add(info);
        }
        setupPager();
    }

    protected void setupPager() {
        // A new adapter is set on every call, and setupTabs then hands the current homeInfos to
        // the tab bar.
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        setupTabs();
        refreshContent();
    }

    private FragmentManager fragmentManager;

    /**
     * Tags are the tab index as a string, so a fragment added earlier, even before the activity
     * was recreated, is found and reused instead of created again.
     */
    private void switchFragment(int tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag + "");
        if (fragment == null) {
            // Tabs 0 and 1 both use NewsMainFragment, and tab 2 and above use MineMainFragment;
            // the fragmentType argument set below tells instances apart.
            if (tag == 0) {
                fragment = FragmentUtils.createFragment(NewsMainFragment.class);
            } else if (tag == 1) {
                fragment = FragmentUtils.createFragment(NewsMainFragment.class);
            } else if (tag == 2) {
                fragment = FragmentUtils.createFragment(MineMainFragment.class);
            } else {
                fragment = FragmentUtils.createFragment(MineMainFragment.class);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("fragmentType", tag);
            fragment.setArguments(bundle);
        }

        // Skips the transaction when the same BaseFragment is chosen again; a null current
        // fragment always goes ahead. Example: the first call with tag 0 adds fragment "0".
        // Tapping tab 2 hides "0" and adds "2". Tapping tab 0 again finds "0" already added, so it
        // hides "2" and shows "0".
        if (fragment != currentFragment || !(currentFragment instanceof BaseFragment)) {
            if (fragment.isAdded()) {
                if (currentFragment == null) {
                    // Restored with the activity, so another restored tab may still be showing.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Scans only tags 0 to 2, one per entry in titles, hiding every restored
                    // fragment except the one being shown.
                    for (int i = 0; i < titles.length; i++) {
                        Fragment restored = fragmentManager.findFragmentByTag(i + "");
                        if (restored != null && restored != fragment) {
                            transaction.hide(restored);
                        }
                    }
                    transaction.show(fragment).commit();
                } else
                    fragmentManager.beginTransaction().hide(currentFragment).show(fragment).commit();
            } else {
                fragment.setUserVisibleHint(true);
                if (currentFragment != null) {
                    // Commits run asynchronously, so the fragment is attached after this method
                    // returns, while currentFragment is updated right away.
                    fragmentManager.beginTransaction().hide(currentFragment).add(R.id.frame_content, fragment, tag + "").commit();
                } else {
                    fragmentManager.beginTransaction().add(R.id.frame_content, fragment, tag + "").commit();
                }
            }
        }
        currentFragment = fragment;
    }

    /**
     * Serves pages from fragments and titles from homeInfos at the same position.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return homeInfos.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void refreshContent() {
    }

    private void clearContent() {
    }

    /**
     * 初始化主页导航栏
     */
    private void setupTabs() {
        mTabLayout.setTabDate(homeInfos);
        mTabLayout.setmListener(new CustomizeTabLayout.TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Passing false switches pages without the scroll animation; the visible content
                // itself is swapped by switchFragment in frame_content.
                mViewPager.setCurrentItem(position, false);
                switchFragment(position);
                if (position == 0) {
                    refreshContent();
                } else if (position == 1) {
                    refreshContent();
                } else if (position == 2) {
                    refreshContent();
                } else {
                    refreshContent();
                }
            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    // 侧滑栏全面屏
    private void setStatusBarTransparent(DrawerLayout drawerLayout, NavigationView navigationView) {
        // FLAG_TRANSLUCENT_STATUS needs API 19, so on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            drawerLayout.setFitsSystemWindows(true);
            drawerLayout.setClipToPadding(false);
        }
    }

    // 按钮二次退出
    private int selectedPosition = -1;

    private void handleBackPress() {
        // Example: a press at t=0 shows the toast and stores the time; a press at 1500 ms exits; a
        // press at 2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            AppContextHolder.INSTANCE.exit();
        }

    }

    protected void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key, or Back while backEnabled is false, falls through to the default handling
        // at the end.
        if (keyCode == KeyEvent.KEYCODE_BACK && backEnabled) {
            if (exitPending == null) {
                exitPending = new AtomicBoolean(true);
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Each first press creates a new Timer, whose task runs on that timer's own thread
                // and only clears exitPending.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        exitPending = null;
                    }
                }, 1200);
                // Consuming the event keeps the default Back behaviour from finishing the activity
                // on the first press.
                return true;
            } else {
                // On a second press within 1200 ms the task moves to the back, the upgrader is
                // unregistered and the app context exits, and only after that is the process
                // killed.
                if (exitPending.get()) {
                    moveTaskToBack(true);
                    if (upgrader != null)
                        upgrader.unregister();
                    AppContextHolder.INSTANCE.exit();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System. exit(1) ;
                }
            }

        }

        return super.onKeyDown(keyCode, event);
    }
}
