/*
 * Handles pulls on the filtered guide list: a pull from the top shows the spinner, hides the list
 * and clears paging state, and any other pull asks for the next page.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GuideFilterRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final GuideFilterResultFragment fragment;

    GuideFilterRefreshListener(GuideFilterResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.loadingProgress.setVisibility(View.VISIBLE);
            fragment.guiderList.setVisibility(View.GONE);
            fragment.resetList();
        }else {
            // Passing false matters only when a reset has left the loader null; an existing loader
            // keeps its own cache setting.
            fragment.loadGuiders(false);
        }
    }

}
