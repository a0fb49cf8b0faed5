package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh for route comments; loads only when pull-to-refresh is enabled on the refresh view.
 */
class RouteCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final RouteCommentActivity activity;

    RouteCommentRefreshListener(final RouteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<RecyclerView> refreshView) {
        // When isPullToRefreshEnabled() is false the refresh is ignored, so no reload starts.
        if (refreshView.isPullToRefreshEnabled()) {
            this.activity.loadComments();
        }

    }
}
