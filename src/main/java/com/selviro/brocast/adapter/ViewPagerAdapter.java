package com.selviro.brocast.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Pager whose page i is fragments[i] with tab title titles[i]. Every method keeps the two lists
 * the same length and in the same order. The pages are the list's own fragment instances, so a
 * page that is rebuilt is detached and attached again, found by its fragment, not by its position.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
    /**
     * 返回POSITION_NONE，使notifyDataSetChanged时所有页面重新创建
     */
    @Override
    public int getItemPosition(Object object) {
        // Because every page reports POSITION_NONE, each notifyDataSetChanged call rebuilds all
        // pages, not just the ones that changed.
        return PagerAdapter.POSITION_NONE;
    }

    public void setFragmentsAndTitles(List<Fragment> list, List<String> titles) {
        // Both lists are kept by reference, so later add, remove and swap calls also change the
        // caller's lists.
        this.fragments = list;
        this.titles = titles;
        notifyDataSetChanged();

    }

    public void setFragmentsAndTitleArray(List<Fragment> list, String[] titleArr) {
        this.fragments = list;
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; otherwise
        // addFragment and removeFragment would throw UnsupportedOperationException.
        this.titles = new ArrayList<>(Arrays.asList(titleArr));
        notifyDataSetChanged();

    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }


    public void removeFragment(int position){
        // An index out of range throws here, before the fragment list is touched, so the two lists
        // stay aligned.
        titles.remove(position);
        fragments.remove(position);
        notifyDataSetChanged();
    }


    /**
     * 根据标题移除fragment
     *
     * @return 被移除的位置，未找到时为-1
     */
    public int removeByTitle(String title) {
        // Only the first page with an equal title is removed.
        int position = titles.indexOf(title);
        if (position != -1)
            removeFragment(position);
        return position;
    }

    /**
     * 交换两个fragment及其标题的位置
     */
    public void swapFragments(int fromPosition, int toPosition) {
        Collections.swap(titles, fromPosition, toPosition);
        Collections.swap(fragments, fromPosition, toPosition);
        notifyDataSetChanged();
    }

    /**
     * 修改fragmentTab标题
     */
    public void setTitle(int position, String title) {
        titles.set(position, title);
        notifyDataSetChanged();
    }
}
