package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reloads the spots when a pull-to-refresh is triggered, but only if refreshView.isPullToRefreshEnabled() returns true.
 */
class AddPlaceRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final AddPlaceActivity activity;

    AddPlaceRefreshListener(final AddPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (!refreshView.isPullToRefreshEnabled()) {
            return;
        }
        activity.requestSpots();
    }

}
