// Replacement for the recycler library's item click listener under another of its names.
package com.liveBrocast.recycler.listener;

public interface OnRecyclerItemClickListener extends OnItemClickListener {
}
