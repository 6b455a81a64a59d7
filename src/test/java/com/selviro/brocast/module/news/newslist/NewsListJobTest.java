/*
 * Drives the home screen's first news list under Robolectric. Each test logs in through the
 * JobTestSupport rule and may add data through RetrofitService. recommended() then opens a home
 * tab and hands back its first list page once that page shows rows. The articles test pages
 * through the list by scrolling to its footer, refreshes it, swaps its slides, and taps a slide
 * and then a row; the lessons test taps a lesson row. Started activities are read from the shadow
 * of home, so recommended() must have set that field before any tap is checked.
 */
package com.selviro.brocast.module.news.newslist;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity;
import com.selviro.brocast.module.lesson.LessonScreens;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.module.news.main.NewsMainFragment;
import com.selviro.brocast.utils.UIHelper;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** The 推荐 page of the home tab (0 articles, 1 lessons), once its first page is there. */
    private HomeActivity home;

    /**
     * The tab index does two jobs. It picks the label to tap (0 gives 文章, anything else 视频), and
     * as a string it is the fragment tag to look up, so 1 taps 视频 and reads tag "1".
     */
    private NewsListFragment recommended(String token, int tab) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra(UIHelper.KEY_TOKEN, token)).setup().get();
        final ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(0);
        // Tabs are found by their label in this strip, so this waits until the strip holds all
        // three tabs before tapping.
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.getChildCount() == 3;
            }
        });
        tap(tabs, tab == 0 ? "文章" : "视频");
        final NewsMainFragment main = (NewsMainFragment) home.getSupportFragmentManager().findFragmentByTag("" + tab);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The checks run in this order so that page 0 has a view before its rows are
                // counted. rows() above 0 means at least one real row besides the footer, so the
                // first page has arrived.
                return main.pagerAdapter.getCount() > 1 && main.pagerAdapter.getItem(0).getView() != null
                        && rows((NewsListFragment) main.pagerAdapter.getItem(0)) > 0;
            }
        });
        return (NewsListFragment) main.pagerAdapter.getItem(0);
    }

    /** The rows shown, without the load-more footer. */
    private static int rows(NewsListFragment list) {
        // The adapter's last item is the footer, so 11 items mean 10 rows, and an adapter holding
        // only the footer gives 0.
        return list.adapter.getItemCount() - 1;
    }

    /** Scrolls to the list's end, as the user does to see more, and waits for the rows to change. */
    private static void scrollToEnd(final NewsListFragment list) throws Exception {
        // Taken before scrolling, so the condition can tell a newly loaded page from the rows
        // already there.
        final int before = rows(list);
        // The last position is the footer; bringing it into view is the move that loads more here.
        list.mRvNewsList.scrollToPosition(list.adapter.getItemCount() - 1);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each check moves the paused main looper's clock on by 20 ms, so posted and
                // delayed work, such as delivering the next page, gets to run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // The wait ends on new rows or, when nothing more comes, on the 没有更多了 text. A
                // scroll past the last page therefore still finishes.
                return rows(list) != before || texts(list.mRvNewsList).contains("没有更多了");
            }
        });
    }

    @Test
    public void articlesPageByTenToTheLastAndOpenFromRowsAndSlides() throws Exception {
        String token = app.login("13800000001").getToken();
        for (int i = 1; i <= 22; i++) {
            Map<String, Object> article = new HashMap<>();
            article.put("title", "新文章" + i);
            article.put("abstract", "摘要");
            article.put("content", "内容");
            article.put("cid", "2");
            article.put("file_type", "0");
            article.put("cover_type", "0");
            article.put("price", "0");
            first(RetrofitService.getAddArticle(0, article));
        }
        NewsListFragment list = recommended(token, 0);
        // Pages hold 10 rows. The first load shows 10, and each scroll to the footer adds the next
        // page: 10, then 20, then 25.
        assertEquals(10, rows(list));
        scrollToEnd(list);
        assertEquals(20, rows(list));
        scrollToEnd(list);
        // 3 seeded + 22 new: the last page holds 5, and the list says it has no more
        assertEquals(25, rows(list));
        // This scroll brings no new rows, so scrollToEnd only returns once the no-more text shows,
        // which is asserted next.
        scrollToEnd(list);
        assertTrue(texts(list.mRvNewsList).contains("没有更多了"));

        // a pull to refresh starts over from the first page, and takes the slides again
        final java.lang.reflect.Field slidesField = NewsListFragment.class.getDeclaredField("sliderList");
        slidesField.setAccessible(true);
        final List<?> slidesShown = (List<?>) slidesField.get(list);
        slidesShown.clear();
        list.loadData(true);
        final NewsListFragment refreshed = list;
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition reads the list object captured above, so it only turns true if the
                // fragment refills that same instance. 10 rows, down from 25, show the refresh
                // went back to the first page.
                return rows(refreshed) == 10 && !slidesShown.isEmpty();
            }
        });

        // slides that changed meanwhile (here the server's slides of another category): a click
        // opens the new first slide's article, not the old one's (article 1)
        List<SliderInfo> slides = first(RetrofitService.getSliderList("12"));
        list.showSliders(slides);
        // Runs the posted work, so the banner shows the new slides before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Drops the intents started so far, so the next started activity is the one from the
        // banner tap.
        shadowOf(home).clearNextStartedActivities();
        tap(LessonScreens.imageOf(list.mConvenientBanner));
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getStringExtra(UIHelper.KEY_ARTICLE_ID));

        // a row opens its article
        tap(list.mRvNewsList, "新文章22");
        // The earlier getNextStartedActivity call already took the slide's intent off the queue,
        // so this intent is the row's.
        article = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("医学前沿", article.getStringExtra(UIHelper.KEY_COLUMN_TITLE));
    }

    @Test
    public void lessonsListWithoutSlidesAndARowOpensTheLesson() throws Exception {
        // Tab 1 shows lessons; this test adds none, so the 3 rows are what the backend holds at
        // the start.
        NewsListFragment list = recommended(app.login("13800000001").getToken(), 1);
        assertEquals(3, rows(list));
        assertTrue(texts(list.mRvNewsList).contains("高血压的规范用药（回放）"));
        shadowOf(home).clearNextStartedActivities();
        tap(list.mRvNewsList, "高血压的规范用药（回放）");
        Intent lesson = shadowOf(home).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("1", lesson.getStringExtra(UIHelper.KEY_LESSON_ID));
    }
}
