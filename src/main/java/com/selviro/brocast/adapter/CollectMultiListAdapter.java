/*
 * Lists the user's collected articles and lessons as code-built rows, each with a check box shown
 * only in edit mode. The page owns the selection: it passes a list of flags indexed by position
 * through setCheckedStates and switches editMode. Taps, long presses and check box taps go to
 * OnItemListener with the adapter position current at that moment. convert paints a row from its
 * MineCollectsInfo and the flag at its position, so rows reflect changes to editMode or the flags
 * only when the list is bound again.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.selviro.brocast.adapter.multi.CollectItem;
import com.selviro.brocast.api.bean.MineCollectsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏列表（文章、课程）：标题、类别与作者、收藏时间。编辑模式下每行前有复选框，
 * 选中状态由页面通过setCheckedStates给出（按位置）。行视图在代码里创建。
 */
public class CollectMultiListAdapter extends BaseQuickAdapter<CollectItem> {

    /**
     * 编辑模式：显示复选框，点击一行即切换它的选中状态
     */
    public boolean editMode;

    /**
     * Positions past the end of this list count as unchecked, so it may be shorter than the item
     * list.
     */
    private List<Boolean> checkedStates = new ArrayList<>();
    /**
     * Until a listener is set, the three row handlers do nothing, and a long press is not
     * consumed.
     */
    private OnItemListener onItemListener;

    public CollectMultiListAdapter(Context context) {
        super(context);
    }

    public void setCheckedStates(List<Boolean> checkedStates) {
        this.checkedStates = checkedStates;
    }

    public void setOnItemListener(OnItemListener listener) {
        onItemListener = listener;
    }

    private boolean isChecked(int position) {
        // Example: with states [true, false], position 0 is checked, while positions 1, 5 and
        // NO_POSITION (-1) are not.
        return position >= 0 && position < checkedStates.size() && checkedStates.get(position);
    }

    @Override
    protected int attachLayoutRes() {
        // Returns 0 because collect rows are built in code by RowHolder.
        return 0;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three collect types share one row layout; any other type falls back to the base
        // adapter.
        if (viewType != CollectItem.ITEM_TYPE_NORMAL && viewType != CollectItem.ITEM_TYPE_LESSON
                && viewType != CollectItem.ITEM_TYPE_PIC_NORMAL) {
            return super.onCreateViewHolder(parent, viewType);
        }
        final RowHolder holder = new RowHolder(mContext);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || onItemListener == null) {
                    return;
                }
                if (editMode) {
                    // In edit mode, tapping a row flips the box itself and passes the new state
                    // on. The page has to store that state in its checkedStates, or the next bind
                    // resets the box.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                    onItemListener.onItemClick(position, holder.checkBox.isChecked());
                } else {
                    // Outside edit mode the flag is always false, and the tap just reports the
                    // position.
                    onItemListener.onItemClick(position, false);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns false, so the press is not consumed, when there is no position or no
                // listener; otherwise it returns whatever the listener returns.
                return position != RecyclerView.NO_POSITION && onItemListener != null
                        && onItemListener.onItemLongClick(position);
            }
        });
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onItemListener != null) {
                    // The box has already toggled itself when this runs, so isChecked gives the
                    // new state.
                    onItemListener.onItemCheckedChanged(position, holder.checkBox.isChecked());
                }
            }
        });
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, CollectItem item) {
        RowHolder holder = (RowHolder) baseHolder;
        MineCollectsInfo info = item.getMineCollectsInfo();
        // Visibility and check state are set on every bind, because holders are reused across rows
        // and across mode changes.
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(isChecked(holder.getAdapterPosition()));
        holder.title.setText(info.getTitle());
        String typename = info.getTypename() == null ? "" : info.getTypename();
        String nickname = info.getNickname() == null ? "" : info.getNickname();
        // Inserts " · " only when both parts are present. "News" and "Ann" give "News · Ann", a
        // missing nickname gives "News", and both missing give an empty string.
        holder.author.setText(TextUtils.isEmpty(typename) || TextUtils.isEmpty(nickname)
                ? typename + nickname : typename + " · " + nickname);
        holder.time.setText(info.getC_time());
    }

    public interface OnItemListener {
        /**
         * 点击一行；编辑模式下isChecked为点击后的选中状态，否则为false
         */
        void onItemClick(int position, boolean isChecked);

        /**
         * Returning true consumes the long press.
         */
        boolean onItemLongClick(int position);

        /**
         * 点击了复选框
         */
        void onItemCheckedChanged(int position, boolean isChecked);
    }

    static class RowHolder extends BaseViewHolder {
        final CheckBox checkBox;
        final TextView title;
        final TextView author;
        final TextView time;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            // The padding is 12 dp; at density 3.0 that is 36 px on every side.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            checkBox = new CheckBox(context);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            author = new TextView(context);
            author.setTextColor(Color.GRAY);
            time = new TextView(context);
            time.setTextColor(Color.GRAY);
            texts.addView(title);
            texts.addView(author);
            texts.addView(time);
            row.addView(checkBox);
            // The text column has weight 1, so it fills the width beside the box, and the whole
            // row when the box is gone.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
