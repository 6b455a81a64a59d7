/*
 * Shows a list of lesson PPT slides as a full-screen swipeable photo pager. initViews copies the
 * slide list, scroll lock and start position from the intent. initData, which depends on that
 * list, builds the PhotoSetAdapter, applies the lock and jumps to the start page. finish adds a
 * custom exit animation.
 */
package com.selviro.brocast.module.lesson.live;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.dl7.drag.DragSlopLayout;
import com.selviro.brocast.R;
import com.selviro.brocast.adapter.PhotoSetAdapter;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class LessonLiveFullActivity extends BaseActivity {
    @BindView(R.id.vp_photo)
    PhotoViewPager mVpPhoto;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.drag_layout)
    DragSlopLayout mDragLayout;

    private List<LessonLivewInfo.LessonPptBean> pptList = new ArrayList<LessonLivewInfo.LessonPptBean>();
    private boolean noScroll;//为true时禁止滚动
    private int scrollPosition;//滚动到指定的位置

    private PhotoSetAdapter photoAdapter;
    private boolean toolbarVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_set;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // The IMAGESPPT extra must be present, because its list goes straight into addAll.
        ArrayList<LessonLivewInfo.LessonPptBean> imageList = (ArrayList<LessonLivewInfo.LessonPptBean>) intent.getSerializableExtra("IMAGESPPT");
        noScroll = intent.getBooleanExtra("noScroll", false);
        scrollPosition = intent.getIntExtra("scroll_postion", 0);
        pptList.addAll(imageList);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, "");
        photoAdapter = new PhotoSetAdapter(this, pptList);
        mVpPhoto.setAdapter(photoAdapter);
        // The offscreen limit equals the slide count, so every slide page stays created.
        mVpPhoto.setOffscreenPageLimit(pptList.size());

        mVpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // From here on, scrollPosition holds the zero-based index of the selected page.
                scrollPosition = position;
            }
        });
        photoAdapter.setTapListener(new PhotoSetAdapter.OnTapListener() {
            @Override
            public void onTap() {
                // A tap only flips this flag; nothing in this class reads it.
                toolbarVisible = !toolbarVisible;
            }
        });
        mVpPhoto.setNoScroll(noScroll);
        // The scroll_postion extra is treated as one-based: a value of 3 opens the page at index
        // 2.
        mVpPhoto.setCurrentItem(scrollPosition-1);
    }

    @Override
    protected void loadData(boolean isReload) {

    }

    @Override
    public void finish() {
        super.finish();
        // This is called after super.finish() so that R.anim.hold and R.anim.slide_right_exit
        // apply to this finish.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }


}
