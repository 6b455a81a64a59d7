// Replacement for the recycler library's item long-click listener: told the pressed row's view and
// its position in the adapter's data; returns whether it consumed the press.
package com.liveBrocast.recycler.listener;

import android.view.View;

public interface OnItemLongClickListener {

    boolean onItemLongClick(View view, int position);
}
