/*
 * Checks the search screen's keyword results. search() types a keyword, taps 搜索 and keeps
 * scrolling to the footer until an expected text shows, which pages through all results. One test
 * adds twelve matching articles and opens search from the home screen. It then checks the
 * empty-keyword toast, pages to the end, and checks that a new keyword replaces the rows. The
 * other test builds a lesson search directly and opens a lesson from it.
 */
package com.selviro.brocast.module.news.search;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.module.home.HomeActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity;
import com.selviro.brocast.utils.UIHelper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** Types the keyword, taps 搜索 and scrolls on until the results show the expected text. */
    private static void search(final SearchActivity search, String keyword, final String expected) throws Exception {
        search.mEtKey.setText(keyword);
        tap(search.getWindow().getDecorView(), "搜索");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // scrolled to the end, as the user does to see more
                search.mRvNewsList.scrollToPosition(search.adapter.getItemCount() - 1);
                // Advances the main looper 20 ms per check, so the search result and each next
                // page are delivered. The expected text may sit on any page; 没有更多了, for example,
                // shows only after the last one.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return texts(search.mRvNewsList).contains(expected);
            }
        });
    }

    private static int rows(SearchActivity search) {
        // Minus the footer item, as in the list tests: 13 items give 12 rows.
        return search.adapter.getItemCount() - 1;
    }

    @Test
    public void keywordFindsArticlesPagesOnAndANewKeywordStartsOver() throws Exception {
        String token = app.login("13800000001").getToken();
        // Every title holds 血压, so all twelve match that keyword: 10 on the first page and 2 on
        // the next.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> article = new HashMap<>();
            article.put("title", "血压管理第" + i + "讲");
            article.put("cid", "2");
            article.put("file_type", "0");
            article.put("cover_type", "0");
            first(RetrofitService.getAddArticle(0, article));
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra(UIHelper.KEY_TOKEN, token)).setup().get();
        // Opens search from the home fragment tagged "0"; JobTestSupport.next then hands back the
        // activity this tap started.
        tap(home.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.iv_news_asearch));
        SearchActivity search = (SearchActivity) JobTestSupport.next(home);

        // The field is still empty here, so the toast is the empty-keyword refusal.
        tap(search.getWindow().getDecorView(), "搜索");
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());

        // ten found first, the other two when the list is scrolled to its end
        search(search, "血压", "没有更多了");
        assertEquals(12, rows(search));

        search(search, "流感", "流感季如何预防");
        // A new keyword gives one row, and the next check shows the 血压 rows are gone rather than
        // kept in front of it.
        assertEquals(1, rows(search));
        // The first argument is the failure message, which lists the texts shown.
        assertFalse(texts(search.mRvNewsList).toString(), texts(search.mRvNewsList).contains("血压管理第1讲"));
    }

    @Test
    public void lessonsAreSearchedFromTheLessonsTabAndOpen() throws Exception {
        // The returned token is not used; this SearchActivity is built straight from an intent
        // that has no token extra.
        app.login("13800000001");
        // Type 1 asks for a lesson search, as the test name and the lesson row it opens show.
        Intent intent = new Intent().putExtra(UIHelper.KEY_FRAGMENT_TYPE, 1);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search(search, "直播", "心衰患者的护理（直播）");
        assertEquals(1, rows(search));

        tap(search.mRvNewsList, "心衰患者的护理（直播）");
        // Read from the search activity's shadow, since the row tap starts the lesson from that
        // screen.
        Intent lesson = shadowOf(search).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("2", lesson.getStringExtra(UIHelper.KEY_LESSON_ID));
    }
}
