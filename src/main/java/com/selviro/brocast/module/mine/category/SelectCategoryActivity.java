/*
 * Shows a two-level category tree in an expandable list and returns the picked category to the
 * caller. initViews reads the intent's "type" extra and injects the presenter through
 * SelectCategoryModule. loadData asks the presenter to fetch, and the presenter calls
 * showCategories with the result. showCategories fills newsTypes, installs an adapter over it and
 * opens every group. Tapping a group or child row sets RESULT_OK with that entry's id and title
 * and finishes.
 */
package com.selviro.brocast.module.mine.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.NewsTypesInfo;
import com.selviro.brocast.di.component.SelectCategoryComponentImpl;
import com.selviro.brocast.di.module.SelectCategoryModule;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectCategoryActivity extends BaseSwipeBackActivity<BasePresenter> implements CategoryView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.expandablelistview)
    ExpandableListView mExpandablelistview;
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    /**
     * Replaced with a new instance on every showCategories call.
     */
    private CategoryAdapter adapter;
    /**
     * Backing data for the adapter: group position N is newsTypes.get(N), and its children come
     * from that entry's getChildren().
     */
    private List<NewsTypesInfo> newsTypes = new ArrayList<>();
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_category;
    }

    @Override
    protected void initViews() {
        // If the extra is missing, the type is 0. The injection below is what sets mPresenter,
        // which loadData uses.
        type = getIntent().getIntExtra("type", 0);
        SelectCategoryComponentImpl.get().selectCategoryModule(new SelectCategoryModule(this,type)).build().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, R.string.toast_common_select_category);
    }

    @Override
    protected void loadData(boolean pullToRefresh) {
        // The flag is passed on unchanged, and every call triggers a new fetch.
        mPresenter.refresh(pullToRefresh);
    }

    @Override
    public void showCategories(List<NewsTypesInfo> list) {
        // Appends rather than replaces, so two deliveries of two groups each leave four groups.
        newsTypes.addAll(list);
        adapter = new CategoryAdapter();
        // A null indicator removes the expand/collapse arrow drawn beside each group.
        mExpandablelistview.setGroupIndicator(null);
        mExpandablelistview.setAdapter(adapter);
        // This loop runs after setAdapter because expandGroup works on the adapter's groups, so
        // every group starts expanded.
        for (int i = 0; i < newsTypes.size(); i++) {
            mExpandablelistview.expandGroup(i);
        }

        mExpandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.e("groupPosition11", groupPosition + "");
                Toast.makeText(SelectCategoryActivity.this, "parentPos" + groupPosition + "--childPos" + childPosition, Toast.LENGTH_SHORT).show();
                // Returning true marks the click as handled. The toast only shows the positions,
                // for example parentPos1--childPos0.
                return true;
            }
        });
        mExpandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Log.e("groupPosition", groupPosition + "");
                // Returning true keeps the list from toggling the group, so groups stay expanded
                // as set above.
                return true;
            }
        });
    }

    /**
     * Hands the id and title back under category_id and category_name with RESULT_OK, then closes
     * the screen.
     */
    private void returnResult(String id, String title) {
        Intent intent = new Intent();
        intent.putExtra("category_id", id);
        intent.putExtra("category_name", title);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    protected class CategoryAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Both tests only hold for an empty list, so this is simply newsTypes.size().
            return newsTypes.isEmpty() && newsTypes.size() == 0 ? 0 : newsTypes.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The result is the group's children count. getChildren() must not be null, or this
            // line throws.
            return newsTypes.get(groupPosition).getChildren().isEmpty() && newsTypes.get(groupPosition).getChildren().size() == 0 ?
                    0 : newsTypes.get(groupPosition).getChildren().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return newsTypes.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return newsTypes.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions, so child ids restart at 0 in every group and are unique only
            // within one group. That fits hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are recycled, and a new one is inflated only when none is offered. Tags, text
            // and listener are set again on every call because a reused row may still carry
            // another position's values.
            if (convertView == null) {
                LayoutInflater layout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layout.inflate(R.layout.item_expandable_lv0, null);
            }

            //把组和子的位置记录在了convertView的tag里面
            convertView.setTag(R.layout.item_expandable_lv0, Integer.valueOf(groupPosition));
            // Group rows store -1 as the child tag. For example, group row 2 carries tags 2 and
            // -1, while child 1 of group 2 carries 2 and 1.
            convertView.setTag(R.layout.item_expandable_lv1, Integer.valueOf(-1));

            TextView tvGroup = (TextView) convertView.findViewById(R.id.tv_expands_title0);
            Button btnCheck = (Button) convertView.findViewById(R.id.btn_expands_check0);
            tvGroup.setText(newsTypes.get(groupPosition).getTitle());
            // The listener captures this call's groupPosition, so a click returns that group's id
            // and title.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnResult(newsTypes.get(groupPosition).getId(), newsTypes.get(groupPosition).getTitle());
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layout.inflate(R.layout.item_expandable_lv1, null);
            }

            convertView.setTag(R.layout.item_expandable_lv0, Integer.valueOf(groupPosition));
            convertView.setTag(R.layout.item_expandable_lv1, Integer.valueOf(childPosition));
            final TextView tvChild = (TextView) convertView.findViewById(R.id.tv_expands_title1);
            Button btnCheck = (Button) convertView.findViewById(R.id.btn_expands_check1);
            // Child rows read their title from the group's children at childPosition.
            tvChild.setText(newsTypes.get(groupPosition).getChildren().get(childPosition).getTitle());
            // A click returns the child's id and title, not the group's.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnResult(newsTypes.get(groupPosition).getChildren().get(childPosition).getId(), newsTypes.get(groupPosition).getChildren().get(childPosition).getTitle());
                }
            });
            return convertView;
        }
    }

}
