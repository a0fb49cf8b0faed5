/*
 * Pull-to-refresh handler for RouteCommunityMoreRouteFragment. Pulling down reloads with the
 * fragment's current pagination map unchanged. Pulling up is accepted but does nothing, so no
 * further pages load from here.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RouteCommunityMorePullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final RouteCommunityMoreRouteFragment fragment;

    RouteCommunityMorePullListener(RouteCommunityMoreRouteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        fragment.loadData(fragment.pagination.getMap());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    }
}
