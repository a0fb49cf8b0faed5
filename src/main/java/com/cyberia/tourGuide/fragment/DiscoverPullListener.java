/*
 * Maps DiscoverFragment's pull gestures to loadPage calls for the current city.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

class DiscoverPullListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final DiscoverFragment fragment;
    final PullToRefreshRecyclerView pullView;

    DiscoverPullListener(DiscoverFragment fragment, PullToRefreshRecyclerView pullView) {
        this.fragment = fragment;
        this.pullView = pullView;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Pulling from the top loads page 2, which onDataLoaded uses to replace the list. Pulling
        // from the bottom loads page 1, which it appends. Any other mode does nothing.
        if (pullView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.loadPage(fragment.cityName, 2, false);
        } else if (pullView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            fragment.loadPage(fragment.cityName, 1, false);
        }
    }
}
