/*
 * Binds VideoListInfo items to rows of the lesson-list layout, setting only the title; the base
 * adapter inflates the layout named by attachLayoutRes and passes each item through convert to
 * convertLesson.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter {
    public VideoListAdapter(Context context) {
        super(context);
    }

    public VideoListAdapter(Context context, List<VideoListInfo> data) {
        super(context, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_lesson_list;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a VideoListInfo fails this cast with ClassCastException.
        convertLesson(helper,(VideoListInfo) item);
    }

    protected void convertLesson(BaseViewHolder helper, VideoListInfo item) {
        helper.setText(R.id.tv_lesson_list_title,item.getTitle());
    }
}
