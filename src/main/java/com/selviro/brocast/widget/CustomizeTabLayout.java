/*
 * Shows a row of equal-width tabs built from a list of HomeInfo items, each with a title and an
 * icon loaded from a URL by Glide. setTabDate copies the list and rebuilds every tab view, and
 * setCurrentTab restyles all of them: the chosen tab gets the app colour and its getIcon image,
 * and the rest get the unselected colour and getIcon2. A click reads the position from the view's
 * tag, goes through setCurrentTab and then reaches the TabSelectListener. The tabs list and the
 * container's children are kept in the same order, which updateTabStyles relies on to pair them by
 * index.
 */
package com.selviro.brocast.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.HomeInfo;
import com.selviro.brocast.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomizeTabLayout extends FrameLayout {
    /**
     * Private copy of the caller's items; entry i here belongs to child i of the container.
     */
    private List<HomeInfo> tabs = new ArrayList<>();
    private LinearLayout container;
    private int tabCount;
    /**
     * Index of the selected tab, 0 until changed; clicks compare against it to tell a new
     * selection from a reselection.
     */
    private int currentTab;
    private Context context;
    private int lastTab;

    private TabSelectListener listener;

    public void setmListener(TabSelectListener mListener) {
        this.listener = mListener;
    }

    public CustomizeTabLayout(Context context) {
        this(context, null);
    }

    public CustomizeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // A LinearLayout is horizontal by default, so the tabs sit side by side.
        container = new LinearLayout(context);
        addView(container);
    }

    /**
     * 给自定义的Tab赋值
     *
     * @param tabs
     */
    public void setTabDate(List<HomeInfo> tabs) {
        if (tabs == null || tabs.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        // Clearing first means a second call replaces the tabs instead of appending to them.
        this.tabs.clear();
        //这里为了防止源数据集合被改变，做的一个拷贝动作
        this.tabs.addAll(tabs);
        buildTabs();
    }

    private void buildTabs() {
        container.removeAllViews();
        this.tabCount = tabs.size();
        View tabView;
        for (int i = 0; i < tabCount; i++) {
            tabView = View.inflate(context, R.layout.layout_coutomizetab_top, null);
            // The index is stored as the view's tag so the click handler can read its position
            // back from the clicked view.
            tabView.setTag(i);
            bindTab(i, tabView);
        }
        // A rebuild always resets the selection to the first tab and styles every tab, but the
        // listener is not told about this selection.
        setCurrentTab(0);
    }

    private void bindTab(int position, View tabView) {
        TextView textView = (TextView) tabView.findViewById(R.id.tv_tab_title);
        textView.setText(tabs.get(position).getTitle());

        ImageView iconView = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
        String unSelectUrl = tabs.get(position).getIcon2();
        String selectUrl = tabs.get(position).getIcon();
        Log.e("unSelectUrl", String.valueOf(unSelectUrl));
        Log.e("unSelectUrl11", String.valueOf(selectUrl));
        // Icons are loaded only when both URLs are present; until setCurrentTab restyles the row,
        // every tab shows its unselected image.
        if (!TextUtils.isEmpty(unSelectUrl) && !TextUtils.isEmpty(selectUrl)) {
            Glide.with(context).load(unSelectUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.color.common_white).into(iconView);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Clicking the already selected tab only reports onTabReselected and restyles
                // nothing.
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (null != listener)
                        listener.onTabSelected(position);
                } else {
                    if (listener != null)
                        listener.onTabReselected(position);
                }
            }
        });

        /** 每一个Tab的布局参数 */
        LinearLayout.LayoutParams lp_tab = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        LinearLayout layoutContainer = container;
        // Width 0 with weight 1 splits the row evenly, so four tabs in a 1080px row get 270px
        // each; adding at position keeps child order equal to list order.
        layoutContainer.addView(tabView, position, lp_tab);
    }

    public void setCurrentTab(int currentTab) {
        this.lastTab = this.currentTab;
        this.currentTab = currentTab;
        updateTabStyles(currentTab);
    }

    private void updateTabStyles(int curPosition) {
        for (int i = 0; i < tabCount; i++) {
            View tabView = container.getChildAt(i);
            final boolean isSelected = (i == curPosition);
            HomeInfo mTabEntity = tabs.get(i);
            final TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
            // Without the app's colour (its app data not loaded) the selected tab keeps the
            // default text colour.
            try {
                if (isSelected) {
                    int appColor = Color.parseColor(UserInfoUtils.getAppColor());
                    tv_tab_title.setTextColor(appColor);
                } else {
                    tv_tab_title.setTextColor(context.getResources().getColor(R.color.common_buttom_text_unselect));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            final ImageView iv_tab_icon = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
            // The selected tab shows getIcon and the others getIcon2; with DiskCacheStrategy.ALL,
            // switching tabs back and forth can reuse images already on disk.
            if (!TextUtils.isEmpty(mTabEntity.getIcon2()) && !TextUtils.isEmpty(mTabEntity.getIcon())) {
                Glide.with(context).load(isSelected ? mTabEntity.getIcon() : mTabEntity.getIcon2()).diskCacheStrategy(com
                        .bumptech
                                .glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.color.common_white).into(iv_tab_icon);
            }

        }

    }

    public interface TabSelectListener {
        void onTabSelected(int position);

        void onTabReselected(int position);
    }

}
