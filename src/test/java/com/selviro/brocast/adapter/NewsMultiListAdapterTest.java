/*
 * Binds rows of NewsMultiListAdapter and ViewPointMultiListAdapter the way a RecyclerView would: a
 * holder is created for a view type, then bound at a position. The items are parsed by Gson from
 * server-style JSON. The first test checks the cover icons of an article and the countdown text of
 * a lesson. The second binds two items into one holder in turn and checks that the cover left by
 * the first item is hidden for the second.
 */
package com.selviro.brocast.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.MixedItem;
import com.selviro.brocast.adapter.multi.ViewPointItem;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home list's rows as the server sends them: an article with two covers, a lesson starting in over an hour. */
@RunWith(RobolectricTestRunner.class)
public class NewsMultiListAdapterTest {

    @Test
    public void twoCoversFillTwoIconsAndTheCountdownKeepsItsHours() {
        // A bare activity gives the adapters a context and theme to inflate rows with.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        // cover_type "3" with only two cover paths: the second icon must be shown and the third
        // kept invisible rather than gone, so it still takes its space.
        NewsInfo article = gson.fromJson("{\"article_id\":\"9\",\"title\":\"两张封面\",\"view\":\"1\",\"file_type\":\"0\",\"cover_type\":\"3\","
                + "\"cover\":[{\"path\":\"/uploads/a.png\"},{\"path\":\"/uploads/b.png\"}]}", NewsInfo.class);
        // has_time 3725 seconds is 3600 + 120 + 5, which the row must show as 1 hour, 2 minutes
        // and 5 seconds.
        LessonInfo lesson = gson.fromJson("{\"lesson_id\":\"2\",\"title\":\"直播\",\"status\":1,\"is_dianbo\":\"0\","
                + "\"begin_time\":\"2030-01-01 20:00\",\"has_time\":3725}", LessonInfo.class);
        List<MixedItem> rows = new ArrayList<>();
        rows.add(new MixedItem(MixedItem.ITEM_TYPE_PIC_NORMAL, article));
        rows.add(new MixedItem(MixedItem.ITEM_TYPE_LESSON, lesson));
        NewsMultiListAdapter adapter = new NewsMultiListAdapter(home, "NewsListFragment");
        adapter.updateItems(rows);
        // The FrameLayout only serves as the parent that rows are inflated against.
        FrameLayout list = new FrameLayout(home);

        BaseViewHolder articleRow = (BaseViewHolder) adapter.createViewHolder(list, MixedItem.ITEM_TYPE_PIC_NORMAL);
        adapter.bindViewHolder(articleRow, 0);
        assertEquals(View.VISIBLE, articleRow.getView(R.id.iv_icon_2).getVisibility());
        assertEquals(View.INVISIBLE, articleRow.getView(R.id.iv_icon_3).getVisibility());

        BaseViewHolder lessonRow = (BaseViewHolder) adapter.createViewHolder(list, MixedItem.ITEM_TYPE_LESSON);
        adapter.bindViewHolder(lessonRow, 1);
        assertEquals("1小时2分5秒后开始直播", ((TextView) lessonRow.getView(R.id.tv_lesson_list_release)).getText().toString());
    }

    /** A row reused for a post whose cover_type asks for covers but which has none shows none, in both lists. */
    @Test
    public void aReusedRowHidesTheCoversOfThePostBefore() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        FrameLayout list = new FrameLayout(home);
        String withCover = "{\"title\":\"有封面\",\"cover_type\":\"1\",\"cover\":[{\"path\":\"/uploads/a.png\"}]}";
        // Same cover_type as the first post, but an empty cover array.
        String withoutCover = "{\"title\":\"无封面\",\"cover_type\":\"1\",\"cover\":[]}";

        List<MixedItem> news = new ArrayList<>();
        news.add(new MixedItem(MixedItem.ITEM_TYPE_PIC_NORMAL, gson.fromJson(withCover, NewsInfo.class)));
        news.add(new MixedItem(MixedItem.ITEM_TYPE_PIC_NORMAL, gson.fromJson(withoutCover, NewsInfo.class)));
        assertReusedRowHidesTheCover(new NewsMultiListAdapter(home, "NewsListFragment"), news, MixedItem.ITEM_TYPE_PIC_NORMAL, list);

        List<ViewPointItem> posts = new ArrayList<>();
        posts.add(new ViewPointItem(ViewPointItem.ITEM_TYPE_PIC_NORMAL, gson.fromJson(withCover, ViewPointInfo.class)));
        posts.add(new ViewPointItem(ViewPointItem.ITEM_TYPE_PIC_NORMAL, gson.fromJson(withoutCover, ViewPointInfo.class)));
        // The same reuse check runs for the viewpoint list, whose rows use the same cover view id.
        assertReusedRowHidesTheCover(new ViewPointMultiListAdapter(home), posts, ViewPointItem.ITEM_TYPE_PIC_NORMAL, list);
    }

    /** Binds row 0 (a post with a cover), then row 1 (one without) into the same row, as a list reuses it. */
    @SuppressWarnings("unchecked")
    private static void assertReusedRowHidesTheCover(BaseQuickAdapter adapter, List<?> rows, int type, FrameLayout list) {
        adapter.updateItems(rows);
        BaseViewHolder row = (BaseViewHolder) adapter.createViewHolder(list, type);
        // Binding row 0 first leaves its cover visible, so the later GONE shows that the second
        // bind hid it.
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.iv_news_list_larger).getVisibility());
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.getView(R.id.iv_news_list_larger).getVisibility());
    }
}
