// Replacement for FlycoTabLayout's tab listener: told when a tab is selected or tapped again. Some
// callers name these a (select) and b (reselect); the tab layout calls onTabSelect and
// onTabReselect, which hand on to those unless overridden.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    default void onTabSelect(int position) {
        a(position);
    }

    default void onTabReselect(int position) {
        b(position);
    }

    default void a(int position) {
    }

    default void b(int position) {
    }
}
