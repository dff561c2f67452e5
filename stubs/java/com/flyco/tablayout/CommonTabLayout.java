/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (its one build on Maven Central asks for appcompat and
 * material 1.2, and this build stays on 1.0: see aapt.sh): a plain row of tabs built from
 * CustomTabEntity entries, each its icon (selected or unselected state) over its title. Tapping a
 * tab selects it and tells the listener (onTabSelect, or onTabReselect for the current tab).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    public final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    public int currentTab;
    public OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabData) {
        tabs.clear();
        tabs.addAll(tabData);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateIcons();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        currentTab = position;
        updateIcons();
        if (listener != null) listener.onTabSelect(position);
    }

    void updateIcons() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView icon = (ImageView) ((ViewGroup) getChildAt(i)).getChildAt(0);
            icon.setImageResource(i == currentTab ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
        }
    }
}
