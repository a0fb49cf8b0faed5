package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

/**
 * Both directions reload the same page 1, so pulling either way appends the same results again.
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
            fragment.loadRoutes(fragment.cityName);

        } else if (pullView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
            fragment.loadRoutes(fragment.cityName);
        }
    }
}
