package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 只在下拉刷新时重新加载数据
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    /**
     * Triggers GuiderBillListFragment.loadBills, and only for a pull from the start.
     */
    final GuiderBillListFragment owner;

    PullRefreshListener(GuiderBillListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
        // getCurrentMode() is compared against PULL_FROM_START, so pulls from the end never reload the bills.
        if (pullToRefreshBase.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START){
            owner.loadBills();
        }
    }
}
