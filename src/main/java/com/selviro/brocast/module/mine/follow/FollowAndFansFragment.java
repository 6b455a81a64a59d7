/*
 * Shows one paged follow or fans list, chosen by the position argument, in a recycler view.
 * loadData records whether a refresh is under way and asks the presenter for the first page. The
 * adapter's load-more callback asks for the next page. The presenter answers through showList,
 * appendList, finishLoad and showMore. The refreshing flag links loadData to showList, so old
 * items are cleared once per refresh.
 */
package com.selviro.brocast.module.mine.follow;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.di.component.FollowAndFansFragmentComponentImpl;
import com.selviro.brocast.di.module.FollowAndFansModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.base.MessageView;
import com.selviro.brocast.module.base.PagedView;
import com.selviro.brocast.widget.EmptyLayout;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

public class FollowAndFansFragment extends BaseFragment<MessageView> implements PagedView<List<FollowAndFansInfo>> {

    @Inject
    BaseQuickAdapter adapter;

    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    /**
     * Search keyword passed to every load; it stays empty within this class.
     */
    private String keyword = "";
    private int position;
    /**
     * Set by loadData and consumed by the next showList.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        // position must be read before injection because it goes into FollowAndFansModule. Without
        // arguments it stays 0.
        if (getArguments()!=null) {
            position = getArguments().getInt("position", 0);
        }
        FollowAndFansFragmentComponentImpl.builder()
                .appComponent(getAppComponent())
                .followAndFansModule(new FollowAndFansModule(this, position))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        SlideInBottomAdapter slideInBottomAdapter = new SlideInBottomAdapter(adapter);
        RecyclerHelper.initRecyclerView(mContext, mRvNewsList, true, slideInBottomAdapter);
        // Load-more calls loadMore, which continues from the presenter's current offset.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMore(keyword);
            }
        });
    }


    @Override
    public void loadData(boolean refresh) {
        refreshing = refresh;
        mPresenter.load(refresh, keyword);
    }


    @Override
    public void showList(List<FollowAndFansInfo> items) {
        // Only the first list after a refresh clears the old items; a later showList skips the
        // clear.
        if (refreshing) {
            refreshing = false;
            adapter.cleanItems();
        }
        adapter.updateItems(items);
    }

    @Override
    public void appendList(List<FollowAndFansInfo> items) {
        // The load-more footer is reset before the new page is added.
        adapter.loadComplete();
        adapter.addItems(items);
    }

    @Override
    public void finishLoad() {
        adapter.loadAbnormal();
    }

    @Override
    public void showMore() {
        adapter.noMoreData();
    }
}
