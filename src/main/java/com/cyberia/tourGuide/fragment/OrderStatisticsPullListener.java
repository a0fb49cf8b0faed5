/*
 * Pull-to-refresh handler for OrderStatisticsDetailFragment. Pulling down reloads with the
 * fragment's current pagination map, which nothing here resets. Pulling up does nothing, so this
 * list has no load-more.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderStatisticsPullListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final OrderStatisticsDetailFragment fragment;

    OrderStatisticsPullListener(OrderStatisticsDetailFragment fragment) {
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
