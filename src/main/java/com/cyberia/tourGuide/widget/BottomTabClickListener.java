/*
 * Handles a click on one BottomTab item: it calls select with its fixed index, then passes that
 * index to the tab's listener if one is set.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class BottomTabClickListener implements View.OnClickListener {
    final BottomTab tab;
    final int index;

    BottomTabClickListener(BottomTab tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tab.select(index);
        if (tab.listener != null) {
            tab.listener.onTabSelected(index);
        }
    }
}
