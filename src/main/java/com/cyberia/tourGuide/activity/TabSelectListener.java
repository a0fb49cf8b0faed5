/*
 * Keeps the route detail pager in step with the action bar tabs. The selected tab type is
 * converted to its index and the pager moves to that page.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.RouteDetailActionbar;

class TabSelectListener implements RouteDetailActionbar.OnTabSelectedListener {
    final RouteDetailActivity activity;

    TabSelectListener(final RouteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(final RouteDetailActionbar.TitleTabType tabType) {
        this.activity.contentVp.setCurrentItem(RouteDetailActionbar.TitleTabType.toIndex(tabType));
    }
}
