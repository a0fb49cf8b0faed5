/*
 * Handles pulls on SelectServiceActivity's list: a pull from the start reloads through loadData,
 * and any other pull asks dataLoader for the next page.
 */
package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ServicePullRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final SelectServiceActivity activity;

    ServicePullRefreshListener(SelectServiceActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> view) {
        if (view.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            // Until a people count is chosen, a pull from the start makes no request.
            if (activity.peopleNum != null) {
                activity.loadData();
            }
        } else {
            // dataLoader is null right after a new people count is picked, so an end pull then
            // loads nothing.
            if (activity.dataLoader != null) {
                // 1: load the next page
                activity.dataLoader.load(activity,
                        1, false);
            }
        }
    }
}
