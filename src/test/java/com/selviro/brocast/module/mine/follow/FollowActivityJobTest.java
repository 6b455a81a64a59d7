/*
 * Opens follows and fans from the Mine page for a logged-in user, then checks the tab counts, the
 * empty fans page and the follows list. The test waits for both tabs before reading their labels.
 * It then waits on each page's empty state or adapter, because the data loads through the looper
 * before the views show it.
 */
package com.selviro.brocast.module.mine.follow;

import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static com.selviro.brocast.module.mine.MineScreens.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowActivityJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    @Test
    public void countsInTheTabsAnEmptyFansListAndTheFollowsList() throws Exception {
        app.login("13800000002");
        Fragment mine = openMine();
        tap(mine.getView(), "关注和粉丝");
        final Activity follow = JobTestSupport.next(mine.getActivity());
        // Child 0 of the tab layout is the strip that holds the tab views, so its children are the
        // tabs themselves.
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) follow.findViewById(R.id.tab_layout)).getChildAt(0);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getChildCount() == 2;
            }
        });
        // Each label carries its count in brackets: this user has 0 fans and follows 1.
        assertEquals("[粉丝(0)]", texts(tabs.getChildAt(0)).toString());
        assertEquals("[关注(1)]", texts(tabs.getChildAt(1)).toString());

        // nobody follows this user: the fans list says it has no data
        ViewPagerAdapter pages = (ViewPagerAdapter) ((ViewPager) follow.findViewById(R.id.view_pager)).getAdapter();
        final EmptyLayout fansState = (EmptyLayout) pages.getItem(0).getView().findViewById(R.id.empty_layout);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fansState.getEmptyStatus() == EmptyLayout.STATUS_NO_DATA;
            }
        });
        // After the tap on the follows tab, its list is read from the adapter's second page.
        tap(tabs, "关注(1)");
        final RecyclerView follows = (RecyclerView) pages.getItem(1).getView().findViewById(R.id.rv_news_list);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return follows.getAdapter().getItemCount() > 0;
            }
        });
        // The two rows are the single followed account plus the list's footer.
        assertEquals(2, rowTexts(follows).size());
        assertTrue(rowTexts(follows).get(0).contains("林医生"));
    }
}
