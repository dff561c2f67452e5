/*
 * Stand-in for FlycoTabLayout's tab select listener (see CommonTabLayout).
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
