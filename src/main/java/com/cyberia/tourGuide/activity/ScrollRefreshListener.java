package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final VisitorOrderDetailActivity activity;

    ScrollRefreshListener(VisitorOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> arg0) {
        // Reloads only when scrollView.isPullToRefreshEnabled() is true. The loading view is shown for loadOrder and
        // hidden as soon as that call returns.
        if (activity.scrollView.isPullToRefreshEnabled()) {
            activity.showOnly(activity.loadingView);
            activity.loadOrder();
            activity.loadingView.setVisibility(View.GONE);
        }
    }

}
