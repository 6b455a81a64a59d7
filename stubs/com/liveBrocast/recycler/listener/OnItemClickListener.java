// Replacement for the recycler library's item click listener: told the clicked row's view and its
// position in the adapter's data.
package com.liveBrocast.recycler.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
