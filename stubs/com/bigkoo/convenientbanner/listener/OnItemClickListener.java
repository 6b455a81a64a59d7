// Replacement for ConvenientBanner's page click listener: told the clicked page's position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
