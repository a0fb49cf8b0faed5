/*
 * Pull-to-refresh handler for the route list that chooses between a fresh reload and loading more,
 * based on the direction of the pull.
 */
package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RouteListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final RouteListActivity activity;

    RouteListRefreshListener(final RouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        // Pulling from the start resets paging, sets loadMode to 2 and refreshes. Any other mode
        // sets loadMode to 1 and calls requestRoutes(true).
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.activity.pagingHelper.reset();
            this.activity.loadMode = 2;
            this.activity.refreshRoutes();
        } else {
            this.activity.loadMode = 1;
            this.activity.requestRoutes(true);
        }

    }
}
