package com.cyberia.tourGuide.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final GuiderOrderDetailActivity activity;

    OrderRefreshListener(GuiderOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        // A refresh request only reloads when isPullToRefreshEnabled() returns true; otherwise the pull is ignored.
        if (pullToRefreshBase.isPullToRefreshEnabled()) {
            activity.showOnly(activity.loadingProgress);
            activity.loadDetail();
        }
    }
}
