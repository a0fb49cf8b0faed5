/*
 * Turns the pull direction on PickedRouteListFragment into a load mode: mode 2 for a pull from the
 * start and mode 1 otherwise. onDataLoaded appends only when the mode equals
 * DataLoader.MODE_LOAD_MORE and replaces the list for any other mode.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PickedRoutePullListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final PickedRouteListFragment fragment;

    PickedRoutePullListener(PickedRouteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            PickedRouteListFragment.accessRequestRoutes(fragment, 2);
        } else {
            PickedRouteListFragment.accessRequestRoutes(fragment, 1);
        }
    }
}
