/*
 * Puts two EditText pages into a ViewPager through ViewPagerAdapter, lets the main looper add
 * them, and types a different text into each. It then swaps the two pages and expects each
 * fragment to still show its own text, with the page titles following the swap.
 */
package com.selviro.brocast.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tab pages of the collect, follow, feedback, profile and news screens, changed after they are shown. */
@RunWith(RobolectricTestRunner.class)
public class ViewPagerAdapterTest {

    /** A page that keeps what was typed into it. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            EditText text = new EditText(getContext());
            // A fixed id lets Android save and restore the EditText's text as view state.
            text.setId(android.R.id.edit);
            return text;
        }

        String typed() {
            return ((EditText) getView()).getText().toString();
        }
    }

    @Test
    public void swappedPagesKeepTheirOwnState() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The fragment manager adds page fragments into the pager by its id, so the pager needs
        // one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page all = new Page();
        Page articles = new Page();
        ViewPagerAdapter adapter = new ViewPagerAdapter(activity.getSupportFragmentManager());
        adapter.setFragmentsAndTitles(new ArrayList<Fragment>(Arrays.asList(all, articles)),
                new ArrayList<String>(Arrays.asList("全部", "文章")));
        pager.setAdapter(adapter);
        // Running the looper commits the pending fragment transactions, so each page has a view
        // before text is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) all.getView()).setText("甲");
        ((EditText) articles.getView()).setText("乙");

        adapter.swapFragments(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("乙", articles.typed());
        assertEquals("甲", all.typed());
        // Title 0 is now the title of the page that was second.
        assertEquals("文章", adapter.getPageTitle(0));
    }
}
