/*
 * Shows one user's articles in a paged RecyclerView and, when that user is the signed-in one,
 * offers edit or delete on a long press. userId is read from the arguments in getLayoutId and must
 * be set before initViews builds the component, because the module hands it to the presenter for
 * every request. initData in turn needs the adapter and presenter that injection supplies. A next
 * page is requested from the adapter's request callback through the presenter's start, a reload
 * goes from loadData to refresh, and the presenter answers through showList, appendList, showMore,
 * finishLoad, setupSwipeRefresh and onDeleteSuccess.
 */
package com.selviro.brocast.module.mine.article;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.ViewPointItem;
import com.selviro.brocast.di.component.ViewPointListComponentImpl;
import com.selviro.brocast.di.module.ViewPointListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.news.article.NewsArticleActivity;
import com.selviro.brocast.utils.ClickUtils;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.utils.app.AppContextHolder;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnRecyclerViewItemClickListener;
import com.liveBrocast.recycler.listener.OnRecyclerViewItemLongClickListener;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * <p>描述：文章列表fragment</p>
 */
public class ViewPointListFragment extends BaseFragment<ViewPointListPresenter> implements ViewPointListView {

    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    @Inject
    BaseQuickAdapter adapter;

    /**
     * Owner of the listed articles; stays null when the fragment has no arguments, and reaches the
     * presenter through the module.
     */
    public String userId;
    /**
     * Decides in initData whether the long-press menu is installed; false unless the arguments
     * name the current user.
     */
    public boolean isSelf = false;
    /**
     * Row chosen by the last long press; onDeleteSuccess removes this row, so a second long press
     * before the server answers changes which row is removed.
     */
    public int selectedPosition;

    @Override
    protected int getLayoutId() {
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            isSelf = UserInfoUtils.isCurrentUser(userId);
        }
        return R.layout.fragment_release_list;
    }

    @Override
    protected void initViews() {
        // Until this injection runs, adapter and mPresenter are unset, so initData must come after
        // it.
        ViewPointListComponentImpl.builder().initialize(getAppComponent())
                .module(new ViewPointListModule(this, userId))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        RecyclerHelper.initRecyclerView(mContext, mRvNewsList, true, new SlideInBottomAnimationAdapter(adapter));
        // Load-more: the presenter fetches the page at its current offset and replies with
        // appendList, showMore or finishLoad.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                mPresenter.start();
            }
        });
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Repeated taps on the same view id inside the ClickUtils window are dropped.
                if (ClickUtils.isFastDoubleClick(view.getId())){
                    return;
                }
                // The cast holds because the presenter only ever emits lists of ViewPointItem.
                ViewPointItem item = (ViewPointItem) adapter.getItem(position);
                String articleId = item.getViewPointInfo().getArticle_id();//获取文章id
                String typename = item.getViewPointInfo().getTypename();//获取文章类型
                String file_type = item.getViewPointInfo().getFile_type();//获取文件类型
                // Any open NewsArticleActivity is finished first, then a new one is started with
                // this article's id, type name and file type.
                AppContextHolder.INSTANCE.finishActivity(NewsArticleActivity.class);
                UIHelper.startNewsArticleActivity(mContext, articleId, typename,file_type);
            }
        });
        if (isSelf) {
            adapter.setOnItemLongClickListener(new OnRecyclerViewItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View view, final int position) {
                    if (ClickUtils.isFastDoubleClick(view.getId())){
                        // Returning true reports the press as handled even when it is ignored.
                        return true;
                    }
                    // Kept in a field because the delete result arrives later, in onDeleteSuccess.
                    selectedPosition = position;
                    DialogUtils.showEditOrDeleteDialog(mContext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Edit opens nothing; it only shows a toast.
                            com.selviro.brocast.utils.ToastUtils.showToast(R.string.toast_common_edit_lesson);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The item is looked up again by the captured position when delete is
                            // chosen, and only its article id goes to the presenter.
                            ViewPointItem item = (ViewPointItem) adapter.getItem(position);
                            String articleId = item.getViewPointInfo().getArticle_id();//获取文章id
                            Log.e("articleId",""+articleId);
                            mPresenter.deleteArticle(articleId);
                        }
                    });
                    return true;
                }
            });
        }
    }

    @Override
    public void setupSwipeRefresh() {
        // Shows the empty-state view; showList hides it again once items arrive.
        mDefaultBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // true reloads from offset 0 and replaces the list; false loads the current offset behind
        // a loading state.
        mPresenter.refresh(isRefresh);
    }

    @Override
    public void onDeleteSuccess() {
        // With exactly two adapter items the whole list is cleared and the empty view shown; with
        // any other count only the row at selectedPosition is removed.
        if(adapter.getItemCount()==2){
            adapter.cleanItems();
            setupSwipeRefresh();
        }else {
            adapter.removeItem(selectedPosition);
        }
    }

    @Override
    public void showList(List<ViewPointItem> newsItems) {
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        // Replaces the contents; used for the first page and for refreshes.
        adapter.updateItems(newsItems);
    }

    @Override
    public void appendList(List<ViewPointItem> newsItems) {
        // Ends the adapter's load-more state before the new rows are added.
        adapter.loadComplete();
        adapter.addItems(newsItems);
    }

    @Override
    public void finishLoad() {
        // Reached when a load-more request fails, leaving the adapter in its abnormal state.
        adapter.loadAbnormal();
    }

    @Override
    public void showMore() {
        // Called when a page is shorter than PAGE_SIZE or empty, telling the adapter that no
        // further pages exist.
        adapter.noMoreData();
    }
}
