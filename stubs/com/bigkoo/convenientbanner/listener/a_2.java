// Replacement for ConvenientBanner's page click listener under its short name: a(position) is told
// the clicked page's position.
package com.bigkoo.convenientbanner.listener;

public interface a_2 {

    void a(int position);
}
