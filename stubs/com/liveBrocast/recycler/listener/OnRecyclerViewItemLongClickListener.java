// Replacement for the recycler library's item long-click listener under another of its names.
package com.liveBrocast.recycler.listener;

public interface OnRecyclerViewItemLongClickListener extends OnItemLongClickListener {
}
