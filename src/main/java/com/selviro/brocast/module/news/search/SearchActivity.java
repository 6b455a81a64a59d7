/*
 * Search screen for news: the user types a keyword and the matching items fill a recycler list
 * that loads page by page. initViews builds the search component from the intent's fragment type
 * and injects the adapter, after which initData wires the list, load-more and the keyboard search
 * key. A search starts from that key or from the right-hand text button; it checks the trimmed
 * keyword, clears the list and hands the keyword to the presenter. The presenter answers through
 * the NewsListDataView callbacks, which replace the list, add to it or mark its end. isRefreshing
 * is shared between loadData, the search request and refreshItems.
 */
package com.selviro.brocast.module.news.search;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.adapter.multi.MixedItem;
import com.selviro.brocast.api.bean.SliderInfo;
import com.selviro.brocast.di.component.SearchComponentImpl;
import com.selviro.brocast.di.module.SearchModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.news.newslist.NewsListDataView;
import com.selviro.brocast.module.news.newslist.NewsListView;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.PathUtil;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UserInfoUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

public class SearchActivity extends BaseActivity<NewsListView>
        implements NewsListDataView {

    @BindView(R.id.ivLeft) ImageView mIvLeft;
    @BindView(R.id.etKey) EditText mEtKey;
    @BindView(R.id.tvRight) TextView mTvRight;
    @BindView(R.id.rv_seacher) LinearLayout mRvSeacher;
    @BindView(R.id.rv_news_list) RecyclerView mRvNewsList;
    /**
     * Set by SearchActivityMembersInjector during the inject call in initViews, so it is null
     * until initViews has run; every list callback relies on it.
     */
    @Inject
    BaseQuickAdapter adapter;
    /**
     * Set by loadData and passed with each search; refreshItems clears the list and resets it to
     * false on the first result that arrives while it is true.
     */
    private boolean isRefreshing;
    /**
     * Read from the FragmentType intent extra (0 when absent) and passed to SearchModule.
     */
    private int fragmentType;

    @Override
    public void showList(List<MixedItem> o) {
        refreshItems((List<MixedItem>) o);
    }

    @Override
    public void appendList(List<MixedItem> o) {
        appendItems((List<MixedItem>) o);
    }

    public void refreshItems(List<MixedItem> items) {
        // The list is cleared only once per refresh: because the flag is reset here, a later
        // showList in the same cycle goes straight to updateItems without clearing first.
        if (isRefreshing) {
            isRefreshing = false;
            adapter.cleanItems();
        }
        adapter.updateItems(items);
    }

    public void appendItems(List<MixedItem> items) {
        // Ends the pending load-more state before the new page is added.
        adapter.loadComplete();
        adapter.addItems(items);
    }

    @Override
    public void finishLoad() {
        // Puts the adapter's loading into its abnormal state when a load did not complete.
        adapter.loadAbnormal();
    }

    @Override
    public void showMore() {
        // Tells the adapter that no further pages remain.
        adapter.noMoreData();
    }


    @Override
    public void showSliders(List<SliderInfo> sliders) {
        // do nothing
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        fragmentType=getIntent().getIntExtra("FragmentType",0);
        // The module gets this activity as its view, an empty string and the fragment type; inject
        // fills the adapter and, through BaseActivity's injector, the presenter.
        SearchComponentImpl.get()
                .initialize(getAppComponent())
                .initialize(new SearchModule(this, "",fragmentType))
                .get()
                .inject(this);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so only a
        // non-empty value is passed; with none set, the layout's own background stays.
        if (!TextUtils.isEmpty(UserInfoUtils.getAppColor())){
            mRvSeacher.setBackgroundColor(Color.parseColor(UserInfoUtils.getAppColor()));
        }

    }

    @Override
    protected void initData() {

        // The adapter is wrapped twice, slide-in then alpha, so new rows animate in; the injected
        // adapter remains the one that holds the data.
        SlideInBottomAdapter slideInAdapter = new SlideInBottomAdapter(adapter);
        RecyclerHelper.initRecyclerView(this, mRvNewsList, true, new AlphaInAnimationAdapter(slideInAdapter));
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // A load-more request from the adapter is passed on to the presenter's start.
                mPresenter.start();
            }
        });
        mEtKey.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean handled=false;
                // Only the key-up of Enter or the search key starts a search, so one press
                // triggers it once; returning false for every other key leaves normal typing to
                // the EditText.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    handled=true;
                    setupSwipeRefresh();
                }
                return handled;
            }
        });

    }

    @Override
    protected void loadData(boolean isRefresh) {

        // Only records the flag; the request itself is sent by setupSwipeRefresh, which passes
        // this value to the presenter.
        isRefreshing = isRefresh;

    }
    /**
     * ivLeft closes the screen, and tvRight runs the same search as the keyboard's search key.
     */
    @OnClick({R.id.ivLeft,R.id.tvRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                setupSwipeRefresh();
                break;
          default:
              break;
        }
    }

    /***
     * 搜索按钮
     */

    private void setupSwipeRefresh() {
        // With an empty keyword only the toast from isKeywordValid appears and the list stays as
        // it was.
        if (isKeywordValid()) {
            KeyboardUtils.hideSoftInput(this, mEtKey);
            // The results of an earlier keyword go; the new ones start from the first page.
            adapter.cleanItems();
            // The keyword is trimmed, so "  news " is sent as "news".
            mPresenter.loadData(isRefreshing,mEtKey.getText().toString().trim());
        }
    }

    private boolean isKeywordValid() {
        // A keyword made only of spaces trims to empty and counts as missing.
        if (PathUtil.isEmpty(mEtKey.getText().toString().trim())) {
            ToastUtils.showToast(R.string.tips_search_keywords_cannot_be_empty);
            return false;
        }
        return true;
    }
}
