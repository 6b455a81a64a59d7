/*
 * Walks the collects screen from the Mine page after seeding collects through the API, then checks
 * each tab's list and both ways of deleting. The helper tab taps a tab by its label, finds that
 * page's list and waits for its item count. The helper row finds a row by its title. Both helpers
 * count one footer row in every non-empty list besides its items. Both tests log in and seed
 * through RetrofitService first, then read the server's collect list at the end to show that the
 * deletion reached it.
 */
package com.selviro.brocast.module.mine.collect;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.module.mine.MineScreens.longPress;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static com.selviro.brocast.module.mine.MineScreens.rowTexts;
import static com.selviro.brocast.module.mine.MineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.MineCollectsInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** The list of the collect tab at that index, once it shows as many rows as given (footer left out). */
    private static RecyclerView tab(Activity collect, int index, final int items) throws Exception {
        // The label array maps index 0, 1 and 2 to the tab texts; any other index throws
        // ArrayIndexOutOfBoundsException.
        tap(collect.findViewById(R.id.tab_layout), new String[]{"全部", "文章", "视频"}[index]);
        Fragment page = ((ViewPagerAdapter) ((ViewPager) collect.findViewById(R.id.view_pager)).getAdapter()).getItem(index);
        final RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.rv_news_list);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The extra one is the footer: tab(collect, 0, 3) returns once the adapter reports
                // 4 items.
                return list.getAdapter().getItemCount() == items + 1;
            }
        });
        return list;
    }

    /** The row of a list that shows the given title. */
    private static View row(RecyclerView list, String title) {
        List<String> shown = rowTexts(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).contains(title)) {
                // rows(list) is laid out again here and must keep the order that rowTexts saw, so
                // that index i points at the same row.
                return rows(list).get(i);
            }
        }
        // The message lists every row text shown, so a failed lookup shows what the list held.
        throw new AssertionError("no row shows " + title + ": " + shown);
    }

    @Test
    public void collectsListByTabAndAreDeletedCheckedOrOneByOne() throws Exception {
        app.login("13800000002");
        // These three seed calls must give the tabs 3 collects in all, 2 articles and 1 video, the
        // counts that the tab calls below wait for.
        first(RetrofitService.getNewsDetailRemark("1"));
        first(RetrofitService.getNewsDetailRemark("2"));
        first(RetrofitService.getMarkLesson(Collections.<String, Object>singletonMap("lesson_id", "1")));
        Fragment mine = openMine();
        tap(mine.getView(), "我的收藏");
        Activity collect = JobTestSupport.next(mine.getActivity());

        RecyclerView all = tab(collect, 0, 3);
        assertTrue(rowTexts(all).get(0).contains("高血压的规范用药（回放）"));
        // Subtracting one drops the footer row from the count.
        assertEquals(2, rowTexts(tab(collect, 1, 2)).size() - 1);
        assertEquals(1, rowTexts(tab(collect, 2, 1)).size() - 1);
        // 全部 was let go two tabs away and is built again from its saved state: it loads again
        assertTrue(rowTexts(tab(collect, 0, 3)).get(0).contains("高血压的规范用药（回放）"));

        // edit mode on the articles tab: check the first and delete the checked one
        final RecyclerView articles = tab(collect, 1, 2);
        tap(collect.getWindow().getDecorView(), "编辑");
        tap(articles, "流感季如何预防");
        // The delete label carries the number of checked rows, 1 here after the single check.
        tap(collect.getWindow().getDecorView(), "删除(1)");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A count of 2 is the one article left plus the footer.
                return articles.getAdapter().getItemCount() == 2;
            }
        });
        // The bottom bar is gone, so edit mode ended with the delete.
        assertEquals(View.GONE, collect.findViewById(R.id.bottom_nav).getVisibility());
        assertTrue(rowTexts(articles).get(0).contains("春季养生的五个要点"));

        // a long press deletes one; the emptied list says it has none
        longPress(rows(articles).get(0));
        // The long press only opens a dialog; confirming it is what deletes the row.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Once the last row goes, the adapter reports 0 with no footer, and the list's
                // parent shows the no-data text.
                return articles.getAdapter().getItemCount() == 0 && texts((View) articles.getParent()).contains("暂无数据");
            }
        });
        List<?> left = first(RetrofitService.getCollectsList(0, "").toList());
        // Only the video collect should remain on the server once both articles are deleted.
        assertEquals(1, left.size());
    }

    @Test
    public void longPressInEditModeDeletesOnlyThePressedRowNotTheCheckedOne() throws Exception {
        app.login("13800000002");
        first(RetrofitService.getNewsDetailRemark("1"));
        first(RetrofitService.getNewsDetailRemark("2"));
        Fragment mine = openMine();
        tap(mine.getView(), "我的收藏");
        Activity collect = JobTestSupport.next(mine.getActivity());

        // check one row, then long-press the other and confirm
        final RecyclerView articles = tab(collect, 1, 2);
        tap(collect.getWindow().getDecorView(), "编辑");
        tap(articles, "流感季如何预防");
        longPress(row(articles, "春季养生的五个要点"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list starts at 3, two articles and the footer, so any change ends the wait,
                // and the exact count is checked next.
                return articles.getAdapter().getItemCount() != 3;
            }
        });
        // only the pressed row is gone; the checked one is still listed, as on the server
        assertEquals(2, articles.getAdapter().getItemCount());
        assertTrue(rowTexts(articles).get(0).contains("流感季如何预防"));
        List<MineCollectsInfo> left = first(RetrofitService.getCollectsList(0, "").toList());
        assertEquals(1, left.size());
        // The server still holds the checked article, so the long press acted on the pressed row
        // alone and ignored the check.
        assertEquals("流感季如何预防", left.get(0).getTitle());
    }
}
