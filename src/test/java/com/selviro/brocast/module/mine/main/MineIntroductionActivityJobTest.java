/*
 * Covers the profile screen, both for the logged-in user's own page and for another user's page.
 * The tab helper taps a tab by its title, takes that page's fragment from the pager adapter and
 * waits until its list has rows. The delete helper long-presses a row, confirms the dialog and
 * waits for the item count to fall. The first test releases an article through the API, hands
 * RESULT_OK back to the profile, and deletes one article and one lesson, checking the server each
 * time. The second test toggles follow twice against the server's count and opens the report
 * screen.
 */
package com.selviro.brocast.module.mine.main;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.module.mine.MineScreens.longPress;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static com.selviro.brocast.module.mine.MineScreens.rowTexts;
import static com.selviro.brocast.module.mine.MineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.module.news.article.report.ReportActivity;
import com.selviro.brocast.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineIntroductionActivityJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** The list of the profile's tab at that index, once it shows rows. */
    private static RecyclerView tab(final Activity profile, int index) throws Exception {
        // Index 0 taps "文章"; any other index taps "视频" but still reads the page at that index from
        // the adapter.
        tap(profile.findViewById(R.id.tab_layout), index == 0 ? "文章" : "视频");
        ViewPager pager = (ViewPager) profile.findViewById(R.id.view_pager);
        // The page's view must already exist here, because idleUntil below waits only for data and
        // not for the view.
        Fragment page = ((com.selviro.brocast.adapter.ViewPagerAdapter) pager.getAdapter()).getItem(index);
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.rv_news_list);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A row count above zero is the signal that the page's request has answered.
                return list.getAdapter().getItemCount() > 0;
            }
        });
        return list;
    }

    /** Long-presses a row and picks delete (the dialog's 确定), then waits for the row to go. */
    private static void delete(final RecyclerView list, int row) throws Exception {
        // The count is read before the long-press so the wait can tell when a row has actually
        // gone.
        final int before = list.getAdapter().getItemCount();
        longPress(rows(list).get(row));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() < before;
            }
        });
    }

    @Test
    public void ownPageListsAndDeletesOwnArticlesAndLessons() throws Exception {
        app.login("13800000002");
        Fragment mine = openMine();
        tap(mine.getView(), "个人主页");
        Activity profile = JobTestSupport.next(mine.getActivity());
        assertTrue(texts(profile.getWindow().getDecorView()).toString(), texts(profile.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("王护士", "北京")));

        final RecyclerView articles = tab(profile, 0);
        // rowTexts holds one entry more than there are articles, so subtracting one gives the
        // article count, here 1.
        assertEquals(1, rowTexts(articles).size() - 1);
        assertTrue(rowTexts(articles).get(0).contains("流感季如何预防"));

        // an article released from here: the list comes back with it above the earlier one, each once
        tap(profile.getWindow().getDecorView(), "发布文章");
        // The release screen's intent is kept only to send a result back; that screen is never
        // run, and the article is added straight through the API instead.
        Intent release = shadowOf(profile).getNextStartedActivity();
        Map<String, Object> article = new HashMap<>();
        article.put("title", "新发布的文章");
        article.put("cid", "2");
        first(RetrofitService.getAddArticle(0, article));
        // Returning RESULT_OK is what makes the profile reload its article list.
        shadowOf(profile).receiveResult(release, Activity.RESULT_OK, new Intent());
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowTexts(articles).toString().contains("新发布的文章");
            }
        });
        // After the reload there must be exactly two articles, so the new one was not added twice.
        assertEquals(rowTexts(articles).toString(), 2, rowTexts(articles).size() - 1);
        assertTrue(rowTexts(articles).get(0).contains("新发布的文章") && rowTexts(articles).get(1).contains("流感季如何预防"));
        // After the reorder, row 1 holds the earlier article, so deleting it leaves the new
        // article as the first one the server lists for "1002".
        delete(articles, 1);
        assertEquals("新发布的文章", first(RetrofitService.getViewPointList("1002", 0)).getTitle());

        RecyclerView lessons = tab(profile, 1);
        assertTrue(rowTexts(lessons).get(0).contains("内部培训：静脉穿刺"));
        delete(lessons, 0);
        // A null from first is what this test expects once the user's only lesson has been
        // deleted.
        assertNull(first(RetrofitService.getVideoList("1002", 0)));
    }

    @Test
    public void anotherUsersPageFollowsUnfollowsAndReports() throws Exception {
        app.login("13800000002");
        // A plain Activity starts the profile, so next can build the activity it started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startMineIntroductionActivityForUser(from, "1001");
        final Activity profile = JobTestSupport.next(from);
        final TextView follow = (TextView) profile.findViewById(R.id.tv_mine_attention);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The nickname arrives with the user's data, so the follow label is only read
                // after it shows.
                return texts(profile.getWindow().getDecorView()).contains("林医生");
            }
        });
        // The logged-in user already follows "1001" at the start, so the button offers to
        // unfollow.
        assertEquals("取消关注", follow.getText().toString());
        assertEquals(2, rowTexts(tab(profile, 0)).size() - 1);

        tap(profile.getWindow().getDecorView(), "取消关注");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "+ 关注".equals(follow.getText().toString());
            }
        });
        // The server's count goes to 0 after unfollowing and back to 1 after following, which
        // matches the button label each time.
        assertEquals(0, first(RetrofitService.getFCount()).getMy_idol_num());
        tap(profile.getWindow().getDecorView(), "+ 关注");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "取消关注".equals(follow.getText().toString());
            }
        });
        assertEquals(1, first(RetrofitService.getFCount()).getMy_idol_num());

        // The report icon has no text, so it is tapped as a view.
        tap(profile.findViewById(R.id.iv_report));
        Intent report = shadowOf(profile).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
    }
}
