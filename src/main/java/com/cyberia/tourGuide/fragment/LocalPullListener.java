/*
 * Maps LocalPeopleFragment's pull gestures to route loads for the current city.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.data.DataLoader;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

/**
 * Pulling down loads the first page again in place of the list; pulling up appends the next page.
 */
class LocalPullListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final LocalPeopleFragment fragment;
    final PullToRefreshRecyclerView pullView;

    LocalPullListener(LocalPeopleFragment fragment, PullToRefreshRecyclerView pullView) {
        this.fragment = fragment;
        this.pullView = pullView;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (pullView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            // Reuses the loader with the URL that loadRoutes last set, passing
            // DataLoader.MODE_REFRESH as the page. This needs an earlier loadRoutes call to have
            // created cityLoader.
            fragment.cityLoader.load(fragment, DataLoader.MODE_REFRESH, false);

        } else if (pullView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            // A pull up goes through loadRoutes, which asks for page 1 again. onDataLoaded appends
            // what comes back.
            fragment.loadRoutes(fragment.cityName);
        }
    }
}
