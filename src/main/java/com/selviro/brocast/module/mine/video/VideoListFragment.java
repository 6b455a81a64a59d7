/*
 * Shows a user's lesson videos in a paged RecyclerView and lets the list's owner delete entries.
 * getLayoutId reads user_id from the arguments, then initViews uses it to build the injection
 * module that supplies the adapter and the presenter, and initData wires the adapter's listeners.
 * The presenter reports back through the ViewPointListView methods: showList fills or replaces the
 * items, appendList adds a page, showMore and finishLoad set the footer, and onDeleteSuccess
 * removes the deleted row. The position field is shared between the long-click handler and
 * onDeleteSuccess.
 */
package com.selviro.brocast.module.mine.video;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.ViewPointItem;
import com.selviro.brocast.di.component.VideoListComponentImpl;
import com.selviro.brocast.di.module.VideoListModule;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.module.mine.article.ViewPointListPresenter;
import com.selviro.brocast.module.mine.article.ViewPointListView;
import com.selviro.brocast.utils.ClickUtils;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.helper.RecyclerHelper;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnItemLongClickListener;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class VideoListFragment extends BaseFragment<ViewPointListPresenter> implements ViewPointListView {
    /**
     * Index of the last long-pressed item, and onDeleteSuccess removes this index, so it must
     * still match the adapter when the delete result arrives.
     */
    public int position;
    public String userId;
    /**
     * Stays false when there are no arguments, so the long-click menu is never installed then.
     */
    public boolean isSelf = false;
    @Inject
    BaseQuickAdapter adapter;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    @BindView(R.id.default_bg)
    TextView mDefaultBg;
    private String typeName;

    @Override
    protected int getLayoutId() {
        // userId is read here because initViews passes it to VideoListModule, so this must run
        // before initViews.
        if (getArguments() != null) {
            userId = getArguments().getString("user_id");
            isSelf = UserInfoUtils.isCurrentUser(userId);
        }
        return R.layout.fragment_release_list;
    }

    @Override
    protected void initViews() {
        // Injection sets adapter and mPresenter, and initData dereferences both, so injection has
        // to come first.
        VideoListComponentImpl.builder()
                .initialize(getAppComponent())
                .videoListModule(new VideoListModule(this, userId))
                .build().inject(this);
    }

    @Override
    protected void initData() {
        RecyclerHelper.initRecyclerView(mContext, mRvNewsList, true, new SlideInBottomAnimationAdapter(adapter));
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                // Reaching the end of the list asks the presenter for the next page through start,
                // which requests from the presenter's current offset.
                mPresenter.start();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps that isFastDoubleClick reports for this view id are dropped, so a quick
                // double tap opens the detail screen once.
                if (!ClickUtils.isFastDoubleClick(view.getId())) {
                    ViewPointItem viewPointItem = (ViewPointItem) adapter.getItem(position);
                    String lessonID = viewPointItem.getVideoListInfo().getLesson_id();
                    String title = viewPointItem.getVideoListInfo().getTypename();
                    UIHelper.startLessonDetailActivity(mContext, lessonID, title);
                }
            }
        });

        // only the owner of the list may edit or delete its lessons
        if (isSelf) {
            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(View view, final int position) {
                    if (!ClickUtils.isFastDoubleClick(view.getId())) {
                        // Stored before the dialog opens so onDeleteSuccess later knows which row
                        // to drop.
                        VideoListFragment.this.position = position;
                        Log.e("mPosition", "" + VideoListFragment.this.position);
                        Log.e("mPosition2", "" + adapter.getItemCount());
                        DialogUtils.showEditOrDeleteDialog(mContext, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The edit choice only shows a toast and changes no data.
                                ToastUtils.showToastRes(R.string.toast_common_edit_lesson);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the item at the position captured for this press, not the
                                // shared field.
                                ViewPointItem viewPointItem = (ViewPointItem) adapter.getItem(position);
                                String lessonId = viewPointItem.getVideoListInfo().getLesson_id();
                                Log.e("mPosition3", "" + adapter.getItemCount());
                                // The row is not removed here. It is removed in onDeleteSuccess
                                // after the server confirms the delete.
                                mPresenter.deleteArticle(lessonId);
                            }
                        });
                    }
                    // Returns true even for a filtered double click, so the long press is always
                    // consumed and no plain click follows.
                    return true;
                }
            });
        }

    }

    @Override
    public void loadData(boolean flag) {
        // Kept so that the next showList clears the old items, and passed to refresh, where true
        // requests from offset 0.
        isLazyLoaded = flag;
        mPresenter.refresh(isLazyLoaded);
    }

    @Override
    public void setupSwipeRefresh() {
        // Shows the empty-list background, which showList hides again when data arrives.
        mDefaultBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showList(List<ViewPointItem> data) {
        // After a refresh the old items are cleared once, and the flag is reset so later showList
        // calls do not clear again.
        if (isLazyLoaded) {
            isLazyLoaded = false;
            adapter.cleanItems();
        }
        if (mDefaultBg.getVisibility() == View.VISIBLE) {
            mDefaultBg.setVisibility(View.GONE);
        }
        adapter.updateItems(data);
    }

    @Override
    public void appendList(List<ViewPointItem> data) {
        // loadComplete resets the load-more footer before the new page is added.
        adapter.loadComplete();
        adapter.addItems(data);
    }

    @Override
    public void finishLoad() {
        adapter.loadAbnormal();
    }

    @Override
    public void showMore() {
        adapter.noMoreData();
    }

    @Override
    public void onDeleteSuccess() {
        // When exactly two items remain, the adapter is emptied and the empty background is shown,
        // and otherwise only the item at the stored position is removed.
        if (adapter.getItemCount() == 2) {
            adapter.cleanItems();
            setupSwipeRefresh();
        } else {
            adapter.removeItem(position);
        }
    }

}
