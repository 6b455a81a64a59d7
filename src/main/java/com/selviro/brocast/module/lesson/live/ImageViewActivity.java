/*
 * Displays a list of image URLs as a swipeable full-screen gallery with a page counter. onCreate
 * reads the URL list and starting index from the intent extras and sets the layout. setupViewPager
 * then builds one ImageViewFragment per URL and hands them to ImagePagerAdapter. The fragments
 * list is shared by the adapter, the page listener and onDestroy, and currentIndex tracks the
 * shown page so the listener can pause it when another one is selected.
 */
package com.selviro.brocast.module.lesson.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.widget.BigPhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends FragmentActivity {

    private BigPhotoViewPager viewPager;        //viewPager
    private List<Fragment> fragments;           //fragment数组

    private int currentIndex;                   //当前位置

    private ArrayList<String> imageUrls;          //图片链接list

    private TextView currentIndexView;          //当前页标
    private TextView totalCountView;            //总共页数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("images")) {
                imageUrls = bundle.getStringArrayList("images");
            }

            if (bundle.containsKey("clickedIndex")) {
                currentIndex = bundle.getInt("clickedIndex");
            }
        }
        // The layout must be set before findViews, and findViews must run before setupViewPager,
        // because setupViewPager writes to the counter views and the pager. currentIndex stays 0
        // when no clickedIndex extra is given.
        setContentView(R.layout.activity_images_view);
        findViews();

        setupViewPager();
    }

    private void setupViewPager() {
        // The total is shown as "/N" beside the one-based current number; for example,
        // clickedIndex 2 with five URLs reads "3" then "/5".
        totalCountView.setText("/" + imageUrls.size());

        fragments = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageViewFragment fragment = new ImageViewFragment();
            fragment.setImageUrl(imageUrls.get(i));
            fragments.add(fragment);
        }

        //设置viewPager的数据支配器
        viewPager.setOffscreenPageLimit(imageUrls.size());
        // The adapter hands out the prebuilt fragments by index. The offscreen limit set just
        // above equals the page count, so every page is kept created once the pager lays them out.
        viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndexView.setText(position + 1 + "");

                // The page left is paused, then the newly selected one is resumed if added.
                fragments.get(currentIndex).onPause();
                // currentIndex is overwritten only after the pause call above, which still needs
                // the old index to reach the page being left.
                currentIndex = position;
                if(fragments.get(position).isAdded()){
                    fragments.get(position).onResume();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The counter is also written directly below, showing currentIndex + 1, instead of being
        // left to the page listener.
        viewPager.setCurrentItem(currentIndex);
        currentIndexView.setText(currentIndex+1+"");
    }

    protected void findViews() {
        viewPager = (BigPhotoViewPager)findViewById(R.id.images_vp);
        currentIndexView = (TextView) findViewById(R.id.imageView_current_tv);
        totalCountView = (TextView) findViewById(R.id.imageView_total_tv);
    }

    @Override
    protected void onDestroy() {
        // Calls onDestroy on every prebuilt fragment before the activity's own teardown.
        if (fragments.size() > 0) {
            for(Fragment fragment : fragments){
                fragment.onDestroy();
            }
        }
        super.onDestroy();
    }

    /**
     * Serves the fragments list built in setupViewPager. FragmentPagerAdapter calls getItem only
     * for positions whose fragment is not already held by the manager.
     */
    class ImagePagerAdapter extends FragmentPagerAdapter {
        protected FragmentManager fragmentManager;

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
