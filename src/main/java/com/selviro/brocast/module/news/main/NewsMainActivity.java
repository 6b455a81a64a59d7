/*
 * Hosts one news list on its own screen, titled with the column title passed in the intent.
 * initViews reads the news id, column title and fragment type from the extras, initData sets the
 * toolbar, and loadData places a NewsListFragment built from those values, with an empty child
 * list, in the newsmain_view container.
 */
package com.selviro.brocast.module.news.main;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.news.newslist.NewsListFragment;

import java.util.ArrayList;

/**
 * 新闻主页
 */

public class NewsMainActivity extends BaseSwipeBackActivity {

    /**
     * Read from the FragmentType extra with a default of 0 and passed on unchanged to the list
     * fragment.
     */
    private int fragmentType;
    private String newsId;
    private String columnTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_main;
    }

    @Override
    protected void initViews() {
        newsId = this.getIntent().getStringExtra("news_id");
        columnTitle = getIntent().getStringExtra("column_title");
        // The extra key is spelled FragmentType here, so callers must use exactly that key for the
        // value to arrive.
        fragmentType = getIntent().getIntExtra("FragmentType", 0);
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true, columnTitle);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // An empty list is passed because this screen shows a single column with no
        // sub-categories.
        ArrayList<NewsTypesInfo.ChildrenBean> childrenList = new ArrayList<>();
        // 创建一个Fragment的对象
        Fragment fragment;
        // The fragment replaces whatever is in the container, and commitAllowingStateLoss lets the
        // commit go through even after state has been saved, at the risk of the change not being
        // restored.
        fragment = NewsListFragment.newInstance(newsId, columnTitle, fragmentType, childrenList);
        //用fragment替换容器布局
        getSupportFragmentManager().beginTransaction().replace(R.id.newsmain_view, fragment).commitAllowingStateLoss();
    }

}
