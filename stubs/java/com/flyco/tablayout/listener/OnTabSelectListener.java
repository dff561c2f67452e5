/*
 * Stand-in for FlycoTabLayout's tab select listener (the library is not on Maven Central; see CommonTabLayout).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
