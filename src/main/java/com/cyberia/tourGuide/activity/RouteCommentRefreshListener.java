package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh for route comments; loads only when the refresh view's i() check holds.
 */
class RouteCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final RouteCommentActivity activity;

    RouteCommentRefreshListener(final RouteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        // When i() is false the refresh is ignored, so no reload starts.
        if (refreshView.i()) {
            this.activity.loadComments();
        }

    }
}
