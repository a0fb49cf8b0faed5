/*
 * Reloads the voucher list on pull-to-refresh by calling requestPage(2), the same call
 * CouponExchangeListener makes after an exchange succeeds.
 */
package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VouchersRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

    final GuiderVouchersListActivity activity;

    VouchersRefreshListener(GuiderVouchersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        if (pullToRefreshBase.isPullToRefreshEnabled()) {
            // Refresh only reloads when isPullToRefreshEnabled() returns true; the argument passed is 2.
            activity.requestPage(2);
        }
    }
}
