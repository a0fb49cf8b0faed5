package com.cyberia.tourGuide.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final VisitorOrderDetailActivity activity;

    ScrollRefreshListener(VisitorOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> arg0) {
        // Reloads only when scrollView.isPullToRefreshEnabled() is true. The loading view stays
        // shown until the response or error arrives.
        if (activity.scrollView.isPullToRefreshEnabled()) {
            activity.showOnly(activity.loadingView);
            activity.loadOrder();
        }
    }

}
