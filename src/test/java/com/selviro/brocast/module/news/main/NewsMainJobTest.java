/*
 * Checks that the news page on the home screen turns article types into tabs and that a parent
 * type shows its child columns. A child column then opens NewsMainActivity on that column's list.
 * Finally the video tab is checked for lesson types. The categories helper finds a
 * NewsMainFragment by tag and waits until its tab layout has more than one tab.
 */
package com.selviro.brocast.module.news.main;

import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.utils.UIHelper;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsMainJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    private static NewsMainFragment categories(HomeActivity home, String tag) throws Exception {
        final NewsMainFragment fragment = (NewsMainFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than one tab is taken as the types having loaded; each list checked below
                // has three.
                return fragment.mTabLayout.getTabCount() > 1;
            }
        });
        return fragment;
    }

    @Test
    public void articleAndLessonTypesBecomeTabsAndAChildColumnOpensItsList() throws Exception {
        // Home is started with the token from the login, as it is after logging in.
        Intent intent = new Intent().putExtra(UIHelper.KEY_TOKEN, app.login("13800000001").getToken());
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        NewsMainFragment articles = categories(home, "0");
        assertEquals(Arrays.asList("推荐", "健康资讯", "医学前沿"), texts(articles.mTabLayout));

        // 健康资讯 shows its child columns; one opens that column's own list
        tap(articles.mTabLayout, "健康资讯");
        // Pager item 1 is the "健康资讯" page, the second tab, whose view holds the child column tabs.
        View page = articles.pagerAdapter.getItem(1).getView();
        TabLayout children = (TabLayout) page.findViewById(R.id.tab_layout);
        assertEquals(Arrays.asList("养生", "疾病预防"), texts(children));
        tap(children, "养生");
        // Peeking leaves the intent in place for next; the column carries its id, "11", as the
        // news id extra.
        Intent column = shadowOf(home).peekNextStartedActivity();
        assertEquals("11", column.getStringExtra(UIHelper.KEY_NEWS_ID));
        final NewsMainActivity list = (NewsMainActivity) JobTestSupport.next(home);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once the column's list shows the article that belongs to "养生".
                return texts(list.findViewById(R.id.rv_news_list)).contains("春季养生的五个要点");
            }
        });
        assertEquals("养生", list.mToolbar.getTitle());

        tap(home.findViewById(R.id.tabLayout), "视频");
        // The fragment under tag "1" is the video page, whose tabs come from the lesson types.
        assertEquals(Arrays.asList("推荐", "公开课", "专题讲座"), texts(categories(home, "1").mTabLayout));
    }
}
