// Replacement for the recycler library's list adapter: keeps the items, inflates the row layout
// (attachLayoutRes) and binds each item through convert(); shows header views above the items and,
// once a load-more listener is set, a footer row below them that asks the listener for the next
// page when it comes into view. Clicks and long clicks on a row report its position in the items.
package com.liveBrocast.recycler.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.liveBrocast.recycler.listener.OnItemLongClickListener;
import com.liveBrocast.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 0x10000;
    private static final int TYPE_FOOTER = 0x20000;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_REQUESTING = 1;
    private static final int LOAD_FAILED = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;
    protected List<T> mData;

    private final List<View> headerViews = new ArrayList<>();
    private OnRequestDataListener requestDataListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private int loadState = LOAD_IDLE;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(Context context) {
        this(context, null);
    }

    public BaseQuickAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    /** The row layout of every item. */
    protected abstract int attachLayoutRes();

    protected abstract void convert(BaseViewHolder holder, T item);

    /** The layout for an item view type; one layout for all items here. */
    protected int getLayoutId(int viewType) {
        return attachLayoutRes();
    }

    /** The view type of the item at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    public void setRequestDataListener(OnRequestDataListener listener) {
        requestDataListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyItemInserted(headerViews.size() - 1);
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Replaces the items with a refresh's first page and starts paging again. */
    public void updateItems(List<T> items) {
        loadState = LOAD_IDLE;
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    /** Appends a page of items. */
    public void addItems(List<T> items) {
        int start = headerViews.size() + mData.size();
        boolean hadFooter = hasFooter();
        mData.addAll(items);
        if (!hadFooter && hasFooter()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void addItem(T item) {
        addItems(Collections.singletonList(item));
    }

    /** Inserts an item at that position among the items. */
    public void addItem(T item, int position) {
        mData.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(headerViews.size() + position);
        }
    }

    public void cleanItems() {
        mData.clear();
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The requested page has arrived: the footer may ask for the next one. */
    public void loadComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** The requested page failed: the footer offers a retry. */
    public void loadAbnormal() {
        setLoadState(LOAD_FAILED);
    }

    /** There are no more pages: the footer says so and asks no more. */
    public void noMoreData() {
        setLoadState(LOAD_END);
    }

    private void setLoadState(int state) {
        loadState = state;
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean hasFooter() {
        return requestDataListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        int dataPosition = position - headerViews.size();
        if (dataPosition == mData.size()) {
            return TYPE_FOOTER;
        }
        return getDefItemViewType(dataPosition);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return createFooterHolder(parent);
        }
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            View header = headerViews.get(viewType - TYPE_HEADER);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(header);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - headerViews.size();
                if (itemClickListener != null && position >= 0) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getLayoutPosition() - headerViews.size();
                return itemLongClickListener != null && position >= 0
                        && itemLongClickListener.onItemLongClick(v, position);
            }
        });
        return holder;
    }

    private BaseViewHolder createFooterHolder(ViewGroup parent) {
        FrameLayout footer = new FrameLayout(mContext);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(mContext);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        footer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadState == LOAD_FAILED) {
                    loadState = LOAD_IDLE;
                    notifyItemChanged(getItemCount() - 1);
                }
            }
        });
        return new BaseViewHolder(footer);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_FOOTER) {
            bindFooter(holder);
        } else if (viewType < TYPE_HEADER) {
            convert(holder, mData.get(position - headerViews.size()));
        }
    }

    private void bindFooter(BaseViewHolder holder) {
        TextView text = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        if (loadState == LOAD_END) {
            text.setText("没有更多了");
        } else if (loadState == LOAD_FAILED) {
            text.setText("加载失败，点击重试");
        } else {
            text.setText("加载中…");
        }
        if (loadState == LOAD_IDLE) {
            loadState = LOAD_REQUESTING;
            // Asked after this layout pass, since the answer may change the list.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (requestDataListener != null) {
                        requestDataListener.onRequestData();
                    }
                }
            });
        }
    }

    /** In a grid, header and footer rows take the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    return viewType >= TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
