/*
 * Fills one page of the emoji grid with image cells built in code, reusing an ImageView the grid
 * hands back as convertView. Each item string is either the fixed delete marker, drawn with the
 * platform delete icon, or a resource name looked up at run time.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 表情面板一页的表情格子：每项是表情图片的名字（mipmap下的f1、f2…），最后一格是删除键。
 * 格子视图在代码里创建。
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    /**
     * Any cell whose item equals this string is drawn as the delete key, so the list must use
     * exactly this value for it.
     */
    private static final String DELETE_KEY = "delete_expression";

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // A new cell is only built when there is nothing to recycle: 40 dp square, which is
            // 120 px at density 3.0.
            int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        String filename = getItem(position);
        if (DELETE_KEY.equals(filename)) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            // getIdentifier returns 0 for an unknown name, and setImageResource(0) then leaves the
            // cell empty.
            int resId = getContext().getResources().getIdentifier(filename, "mipmap", getContext().getPackageName());
            imageView.setImageResource(resId);
        }
        return imageView;
    }
}
