/*
 * Routes pull-to-refresh gestures on the guide list to the fragment: a pull from the start resets
 * the list, and a pull from the end loads again.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyberia.tourGuide.R;

class GuiderListRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final GuiderListFragment fragment;
    GuiderListRefreshListener(GuiderListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.refreshGuiders();
        } else {
            // Type 1 keeps the current rows visible while the loader fetches, instead of showing
            // the full-screen progress view.
            fragment.loadNearGuiders(fragment.getResources().getString(R.string.home_defaulst_city),
                    1, false);
        }
    }
}
