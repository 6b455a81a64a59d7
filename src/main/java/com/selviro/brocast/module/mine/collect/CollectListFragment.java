/*
 * Lists one category of collected items, chosen by the "data_type" argument, in a RecyclerView
 * through CollectMultiListAdapter, with mPresenter loading pages and cancelling marks. Two lists,
 * checkedStates and markIds, hold one entry per adapter item at the same index: whether the row is
 * selected and its mark id, or "". Both lists are rebuilt on a fresh load, extended on append and
 * trimmed on delete. The activity's edit, delete and cancel commands are queued as Handler
 * messages. The presenter's deletion result returns through onDeleted, which removes checked rows
 * and reports to the ItemListener.
 */
package com.selviro.brocast.module.mine.collect;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.CollectMultiListAdapter;
import com.selviro.brocast.adapter.SlideInBottomAdapter;
import com.selviro.brocast.adapter.multi.CollectItem;
import com.selviro.brocast.api.bean.CommonInfo;
import com.selviro.brocast.di.component.CollectListFragmentComponentImpl;
import com.selviro.brocast.di.module.CollectListModule;
import com.selviro.brocast.materialcab.MaterialCab;
import com.selviro.brocast.module.base.BaseFragment;
import com.selviro.brocast.utils.DialogUtils;
import com.selviro.brocast.utils.ToastUtils;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.image.ImagePathUtils;
import com.liveBrocast.recycler.listener.OnRequestDataListener;
import com.liveBrocast.recycler.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表的fragment
 */
public class CollectListFragment extends BaseFragment<CollectListContract> implements CollectView, MaterialCab.Callback {
    /**数据类型*/
    private String dataType;
    /**所有选中项的是否被选中的集合*/
    private ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**待删除条目的markId集合*/
    private List<String> markIds = new ArrayList<>();
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;
    /**删除时选中的集合*/
    private List<Boolean> checkedItems = new ArrayList<>();
    /**接口*/
    private ItemListener itemListener;
    private MaterialCab cab;

    /**adapter*/
    CollectMultiListAdapter multiListAdapter;
    /**接口*/
    public interface ItemListener {
        /**需要退出编辑模式的时侯*/
        void onExitEditRequested();
        /**选中条目数变化的时侯*/
        void onDeleteCountChanged(int c);
        /**列表是否有数据*/
        void onCheckedChanged(boolean isChecked);
    }
    /**
     * These serve only as handler message codes. typeAll (0) turns edit mode on, typeArticle (1)
     * submits the deletion, and typeVideo (2) turns edit mode off.
     */
    private final int typeAll = 0;
    private final int typeArticle = 1;
    private final int typeVideo = 2;
    /**
     * The Handler is bound to the creating thread's looper, so commands from the activity run on a
     * later pass of that looper, not inside the caller.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == typeAll) {//点击编辑的时候
                multiListAdapter.editMode = true;
                // A full notify rebinds every visible row so each one picks up the new editMode.
                multiListAdapter.notifyDataSetChanged();
            } else if (msg.what == typeArticle) {//点击删除的时候
                // Unselected slots hold "". If the joined string is empty, nothing is selected, so
                // the user gets a toast and no request is made.
                String ids = ImagePathUtils.listToString(markIds);
                Log.e("markId", ids);
                if (!TextUtils.isEmpty(ids)) {
                    mPresenter.cancelMark(ids);
                } else {
                    ToastUtils.showToast(R.string.toast_collect_delete_item);
                }
            } else if (msg.what == typeVideo) {//点击完成的时候
                multiListAdapter.editMode = false;
                // Leaving edit mode drops every selection by rebuilding both lists to the
                // adapter's item count. For example, 5 items give five false values and five ""
                // values.
                if (checkedStates.size() != 0) {
                    checkedStates.clear();
                }
                if (markIds.size() != 0) {
                    markIds.clear();
                }
                for (int i = 0; i < multiListAdapter.getItemCount(); i++) {
                    checkedStates.add(false);
                    markIds.add("");
                }
                multiListAdapter.setCheckedStates(checkedStates);
                multiListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 删除完成后的操作
     */
    @Override
    public void onDeleted(Object o) {
        Log.e("mAdapter", "" + multiListAdapter.getItemCount());
        // When the adapter reports exactly two items, the whole list is cleared and showItem(null)
        // is called instead of removing rows. The activity then hears there is no data, which
        // hides Edit.
        if (multiListAdapter.getItemCount() == 2) {
            multiListAdapter.cleanItems();
            mPresenter.showItem(null);
            if (itemListener != null) {
                itemListener.onCheckedChanged(false);
            }
        } else {
            if (o instanceof CommonInfo) {
                // The loop runs backwards so that removing index i does not shift the indices
                // still to be visited.
                for (int i = checkedStates.size() - 1; i >= 0; i--) {
                    if (checkedStates.get(i)) {
                        // The count is checked again on each pass, because earlier removals can
                        // bring it down to two partway through the loop.
                        if (multiListAdapter.getItemCount() == 2) {
                            multiListAdapter.cleanItems();
                            mPresenter.showItem(null);
                            if (itemListener != null) {
                                itemListener.onCheckedChanged(false);
                            }
                        } else {
                            // The same index is removed from all three collections so that they
                            // stay aligned.
                            checkedStates.remove(i);
                            markIds.remove(i);
                            multiListAdapter.removeItem(i);
                        }
                    }
                }
            }
        }
        // Edit mode is on after an edit-mode delete and also after a long-press delete. The
        // activity ignores this request unless its own editing flag is set.
        if (multiListAdapter.editMode && itemListener != null) {
            itemListener.onExitEditRequested();
        }
    }

    /**
     * 展示初次加载的列表
     */
    @Override
    public void showList(List<CollectItem> headItems) {
        // Old rows are cleared only on a fresh load. This must run before prepareItems, which
        // resets isLazyLoaded to false.
        if (isLazyLoaded) {
            multiListAdapter.cleanItems();
        }
        prepareItems(headItems);
        multiListAdapter.updateItems(headItems);
        if (itemListener != null) {
            // A shown list counts as data, so the activity can show Edit for this tab.
            itemListener.onCheckedChanged(true);
        }
    }

    /**
     * 加载更多后追加列表
     */
    @Override
    public void appendList(List<CollectItem> list) {
        // The new rows join the adapter first, then prepareItems adds matching false and "" slots
        // so indices keep lining up with adapter positions.
        multiListAdapter.loadComplete();
        multiListAdapter.addItems(list);
        prepareItems(list);
    }

    /**
     * 在添加新的数据的时候
     */
    public void prepareItems(final List<CollectItem> items) {
        // On a fresh load both lists are emptied before new slots are added. The flag is cleared
        // so that later appends only extend the lists.
        if (isLazyLoaded) {
            isLazyLoaded = false;
            if (checkedStates.size() != 0) {
                checkedStates.clear();
            }
            if (markIds.size() != 0) {
                markIds.clear();
            }
        }
        // There is one slot per new item. For example, 10 existing items plus 10 appended give 20
        // entries in each list.
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
            markIds.add("");
        }
        multiListAdapter.setCheckedStates(checkedStates);
    }

    @Override
    public void finishLoad() {
        multiListAdapter.loadAbnormal();
    }
    @Override
    public void showMore() {
        multiListAdapter.noMoreData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_list;
    }

    @Override
    protected void initViews() {
        // Missing arguments leave dataType null, which TextUtils.isEmpty treats the same as the
        // empty all-items value.
        if(getArguments() != null) {
            dataType = getArguments().getString("data_type");
        }
        // The component is built from this view and the data type, then injects this fragment.
        // That has to happen before initData and loadData use mPresenter.
        CollectListFragmentComponentImpl.builder()
                .collectListModule(new CollectListModule(this,dataType))
                .build()
                .inject(this);

    }

    @Override
    protected void initData() {
        multiListAdapter = new CollectMultiListAdapter(getContext());
        // The RecyclerView gets the SlideInBottomAdapter wrapper, while multiListAdapter keeps the
        // data and is the one that the index-based calls use.
        SlideInBottomAdapter adapter = new SlideInBottomAdapter(multiListAdapter);
        RecyclerHelper.setupRecycler(mContext, mRvNewsList, true, adapter);
        multiListAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onRequestData() {
                // The adapter's request-more callback goes straight to the presenter's start.
                mPresenter.start();
            }
        });
        multiListAdapter.setOnItemListener(new CollectMultiListAdapter.OnItemListener() {

            @Override
            public void onItemClick(int position, boolean isChecked) {
                Log.e("Changed0", position + "==" + isChecked);
                // In edit mode a tap toggles the row's selection and reports the new total.
                // Outside edit mode it opens the item.
                if (multiListAdapter.editMode) {
                    checkedStates.set(position, isChecked);
                    multiListAdapter.setCheckedStates(checkedStates);
                    if (isChecked) {
                        String markId = ((CollectItem) multiListAdapter.getItem(position)).getMineCollectsInfo().getMark_id();
                        markIds.set(position, markId);
                    } else {
                        markIds.set(position, "");
                    }
                    if (itemListener != null) {
                        itemListener.onDeleteCountChanged(countChecked());
                    }
                } else {
                    CollectItem item = (CollectItem) multiListAdapter.getItem(position);
                    String article_id = item.getMineCollectsInfo().getArticle_id();
                    String title = item.getMineCollectsInfo().getTypename();
                    String file_type = item.getMineCollectsInfo().getFile_type();
                    String live_id = item.getMineCollectsInfo().getLesson_id();
                    // A data_type of "1" opens the article screen with the article id. Any other
                    // value opens the lesson screen with the lesson id.
                    if (item.getMineCollectsInfo().getData_type().equals("1")) {//文章
                        UIHelper.startNewsArticleActivity(mContext, article_id, title, file_type);
                    } else {
                        UIHelper.startLessonDetailActivity(mContext, live_id, title);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(final int position) {
                DialogUtils.showDeleteDialog(getActivity(), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the dialog clears every selection, marks only this position
                        // as checked and cancels that one mark id. onDeleted then removes just
                        // this row and, with editMode set, asks the activity to exit.
                        multiListAdapter.editMode = true;
                        String markId = ((CollectItem) multiListAdapter.getItem(position)).getMineCollectsInfo().getMark_id();
                        for (int i = 0; i < checkedStates.size(); i++) {
                            checkedStates.set(i, false);
                            markIds.set(i, "");
                        }
                        checkedStates.set(position, true);
                        mPresenter.cancelMark(markId);
                    }
                });
                // Returning true consumes the long press.
                return true;
            }

            @Override
            public void onItemCheckedChanged(int position, boolean isChecked) {
                // This uses the same bookkeeping as an edit-mode tap, but it applies whether or
                // not editMode is on.
                checkedStates.set(position, isChecked);
                multiListAdapter.setCheckedStates(checkedStates);
                if (isChecked) {
                    String markId = ((CollectItem) multiListAdapter.getItem(position)).getMineCollectsInfo().getMark_id();
                    markIds.set(position, markId);

                } else {
                    markIds.set(position, "");
                }
                if (itemListener != null) {
                    itemListener.onDeleteCountChanged(countChecked());
                }
            }
        });

    }

    @Override
    public void loadData(boolean isLazyLoad) {
        // The flag is stored before refreshing, because showList and prepareItems read it to
        // decide whether to reset.
        this.isLazyLoaded = isLazyLoad;
        mPresenter.refresh(isLazyLoaded);
    }

    /**
     * 底部啊操作面板创建了
     */
    @Override
    public boolean onCabCreated(MaterialCab cab, Menu menu) {
        // Every selection is cleared when the bar is created. markIds is left unchanged.
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, false);
        }
        return true;
    }

    /**
     * 点击底部操作面板的item
     */
    @Override
    public boolean onCabItemClicked(MenuItem item) {
        item.getItemId();
        return true;
    }

    /**
     * 底部操作平面被销毁了
     */
    @Override
    public boolean onCabFinished(MaterialCab cab) {
        return true;
    }


    /**进入选择模式*/
    public void setupSwipeRefresh() {
        // All three branches send typeAll, so dataType does not change the message that is sent.
        if(TextUtils.isEmpty(dataType)){
            // 所有
            Message msg = Message.obtain();
            msg.what = typeAll;
            handler.sendMessage(msg);
        }else if(dataType.equals("1")){//文章
            Message msg = Message.obtain();
            msg.what = typeAll;
            handler.sendMessage(msg);
        }else{//视频
            Message msg = Message.obtain();
            msg.what = typeAll;
            handler.sendMessage(msg);
        }
    }
    /**删除选中的条目*/
    public void deleteSelected() {
        // Every branch sends typeArticle, which the handler turns into a cancelMark call with the
        // joined mark ids.
        if(TextUtils.isEmpty(dataType)){
            // 所有
            Message msg = Message.obtain();
            msg.what = typeArticle;
            handler.sendMessage(msg);
        }else if(dataType.equals("1")){//文章
            Message msg = Message.obtain();
            msg.what = typeArticle;
            handler.sendMessage(msg);
        }else{//视频
            Message msg = Message.obtain();
            msg.what = typeArticle;
            handler.sendMessage(msg);
        }
    }
    /**退出选择模式*/
    public void cancelEdit() {
        if(TextUtils.isEmpty(dataType)){
            // 所有
            Message msg = Message.obtain();
            // Code 2 equals typeVideo, which leaves edit mode and resets both lists.
            msg.what = 2;
            handler.sendMessage(msg);
        }else if(dataType.equals("1")){//文章
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
        }else{//视频
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    }

    /**
     * 是否选中item个数，底部文字需要展示
     */
    public int countChecked() {
        // The helper list is emptied and refilled with one entry per true state, then its size is
        // returned. For example, [true, false, true] gives 2.
        if (checkedItems.size() != 0) {
            checkedItems.clear();
        }
        for (int i =checkedStates.size()- 1; i >=0 ; i--) {
            if (checkedStates.get(i)) {
                checkedItems.add(true);
            }
        }
        return checkedItems.size();
    }
    public void setOnItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Pending edit, delete and cancel messages are dropped so none of them run after the
            // fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
