/*
 * Checks the load-more paging of an adapter placed on a RecyclerView inside an
 * AlphaInAnimationAdapter. The listener is called once when the list end is laid out, and not
 * again while that request is pending. It is called again after loadComplete plus new rows, and
 * not at all after noMoreData. Each `layout` pass sizes the list to 480×800 and drains the main
 * looper, so binding and posted callbacks finish before each count is read.
 */
package com.liveBrocast.recycler.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    static class TextAdapter extends BaseQuickAdapter<String> {
        TextAdapter(Context context) {
            super(context);
        }

        @Override
        protected int attachLayoutRes() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(android.R.id.text1, item);
        }
    }

    /**
     * A one-slot array lets the anonymous listener below bump the count: the field reference is
     * final, but its element can change.
     */
    private final int[] requests = {0};

    @Test
    public void listEndInViewAsksOnceForTheNextPageUntilNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        TextAdapter adapter = new TextAdapter(activity);
        // The list holds the animation wrapper, not `adapter`, so `list.getAdapter()` later
        // returns the wrapper and its item count.
        RecyclerHelper.initRecyclerView(activity, list, true, new AlphaInAnimationAdapter(adapter));
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                requests[0]++;
            }
        });

        adapter.updateItems(Arrays.asList("a", "b"));
        // Two one-line rows fit well inside 800 px, so the end is visible on the first pass and a
        // single request is expected.
        layout(list);
        assertEquals(1, requests[0]);
        layout(list);
        assertEquals("no second request while one is pending", 1, requests[0]);

        adapter.loadComplete();
        adapter.addItems(Arrays.asList("c"));
        layout(list);
        assertEquals(2, requests[0]);
        // Rows a, b and c plus one footer row give 4.
        assertEquals("three rows and the footer", 4, list.getAdapter().getItemCount());

        adapter.noMoreData();
        layout(list);
        // The count stays at 2 after noMoreData, even though the list end is laid out again.
        assertEquals(2, requests[0]);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Runs the tasks posted to the main looper during measure and layout.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
