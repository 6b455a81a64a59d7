/*
 * Binds ViewPointInfo items to rows of the viewpoint-list layout: the base adapter inflates the
 * layout named by attachLayoutRes, and convert casts each item and hands it to convertViewPoint.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class ViewPointListAdapter extends BaseQuickAdapter {
    public ViewPointListAdapter(Context context) {
        super(context);
    }

    public ViewPointListAdapter(Context context, List<ViewPointInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_viewpoint_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other class throws ClassCastException here.
        convertViewPoint(helper,(ViewPointInfo) item);
    }

    protected void convertViewPoint(BaseViewHolder helper, ViewPointInfo item) {

    }
}
