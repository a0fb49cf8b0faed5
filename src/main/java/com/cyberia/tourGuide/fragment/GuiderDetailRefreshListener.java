/*
 * Reloads the guider detail page on a pull from the top and ignores other pull directions; note
 * that loadData itself disables pulling.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GuiderDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final GuiderDetailFragment fragment;

    GuiderDetailRefreshListener(GuiderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.loadData();
        }
    }

}
