/*
 * Shows a list of strings as a full-width dialog with an optional title and a cancel button. It
 * reports the tapped row to an OnItemSelectListener and then dismisses. The constructors only
 * store listeners, items and title. Views are built in onCreate, which inflates the layout, sizes
 * the window and calls initViews to bind the list through ItemAdapter. ItemAdapter reads the
 * colour fields on each getView, so setTextColors must be called before rows are drawn for it to
 * affect them.
 */
package com.selviro.brocast.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.selviro.brocast.R;

import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Activity activity;
    private OnItemSelectListener itemListener;
    private List<String> items;
    private OnDialogClickListener clickListener;

    private String title;
    private Button cancelButton;
    private TextView titleView;
    /**
     * Row text colours: topTextColor for the first or only row, bottomTextColor for the rest; they
     * are meaningful only when colorsSet is true.
     */
    private int topTextColor;
    private int bottomTextColor;
    /**
     * While false, every getView overwrites both colours with common_black.
     */
    private boolean colorsSet = false;

    /**
     * Only this constructor turns off cancel-on-touch-outside; the other three allow it.
     */
    public SelectDialog(Activity activity, int theme, OnItemSelectListener itemListener, OnDialogClickListener clickListener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.itemListener = itemListener;
        this.clickListener = clickListener;
        this.items = items;
        this.setCanceledOnTouchOutside(false);
    }

    public SelectDialog(Activity activity, int theme, OnItemSelectListener itemListener, OnDialogClickListener clickListener, List<String> items, String title) {
        super(activity, theme);
        this.activity = activity;
        this.itemListener = itemListener;
        this.clickListener = clickListener;
        this.items = items;
        this.title = title;
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Without a click listener, the cancel button only dismisses.
     */
    public SelectDialog(Activity activity, int theme, OnItemSelectListener itemListener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.itemListener = itemListener;
        this.items = items;
        this.setCanceledOnTouchOutside(true);
    }

    public SelectDialog(Activity activity, int theme, OnItemSelectListener itemListener, List<String> items, String title) {
        super(activity, theme);
        this.activity = activity;
        this.itemListener = itemListener;
        this.items = items;
        this.title = title;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_select, null);
        // Content fills the width and wraps its height, matching the width set on the window
        // params below.
        this.setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.onWindowAttributesChanged(params);
        initViews();
    }

    private void initViews() {
        // items must be non-null, because the adapter's getCount calls size on this same list
        // reference.
        ItemAdapter adapter = new ItemAdapter(items);
        ListView mList = (ListView) this.findViewById(R.id.dialog_list);
        mList.setOnItemClickListener(this);
        mList.setAdapter(adapter);
        cancelButton = (Button) this.findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) this.findViewById(R.id.mTv_Title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickListener is null for the constructors that take none, hence the check; the
                // dialog dismisses either way.
                if (clickListener != null) {
                    clickListener.onDialogClick(v);
                }
                dismiss();
            }
        });
        // The title row shows only for a non-empty title and is otherwise hidden with GONE so it
        // takes no space.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(title);
        } else {
            this.titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses without calling either listener.
        this.dismiss();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // itemListener must be non-null; it runs before dismiss, with position as the index into
        // items.
        this.itemListener.onItemSelected(parent, view, position, id);
        this.dismiss();
    }

    /**
     * The colours are packed ARGB ints, not resource ids, because getView passes them straight to
     * setTextColor.
     */
    public void setTextColors(int top, int bottom) {
        this.topTextColor = top;
        this.bottomTextColor = bottom;
        this.colorsSet = true;
    }

    public interface OnItemSelectListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnDialogClickListener {
        void onDialogClick(View view);
    }

    /**
     * Holds the row's TextView in the row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView textView;
    }

    private class ItemAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        /**
         * Reassigned on each getView to the holder of the row being bound, so it carries no state
         * between rows.
         */
        private ViewHolder holder;

        public ItemAdapter(List<String> items) {
            this.items = items;
            this.inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, which onItemClick receives as id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means a fresh row, so it is inflated and a new holder is stored
            // in its tag; a recycled row reuses its tag.
            if (null == convertView) {
                this.holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                this.holder.textView = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(this.holder);
            } else {
                this.holder = (ViewHolder) convertView.getTag();
            }

            this.holder.textView.setText(this.items.get(position));
            if (!colorsSet) {
                topTextColor = activity.getResources().getColor(R.color.common_black);
                bottomTextColor = activity.getResources().getColor(R.color.common_black);
            }

            // Background choice: a single item uses the all-round background. Otherwise row 0 gets
            // top, the last row gets bottom and the rest get centre. With 3 items: 0 is top, 1 is
            // centre, 2 is bottom.
            if (1 == this.items.size()) {
                this.holder.textView.setTextColor(topTextColor);
                this.holder.textView.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                this.holder.textView.setTextColor(topTextColor);
                this.holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);

            } else if (position == this.items.size() - 1) {
                this.holder.textView.setTextColor(bottomTextColor);
                this.holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                this.holder.textView.setTextColor(bottomTextColor);
                this.holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }

            return convertView;
        }
    }
}
