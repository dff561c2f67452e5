/*
 * Stand-in for FlycoTabLayout's tab entry (see CommonTabLayout): a tab's title and its two icons.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
