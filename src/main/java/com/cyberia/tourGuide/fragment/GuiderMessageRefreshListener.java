package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling from the start reloads the list from its first page; from the end, asks an existing
 * loader for more, doing nothing if none has been created yet.
 */
class GuiderMessageRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final GuiderMessageListFragment fragment;
    GuiderMessageRefreshListener(GuiderMessageListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.refresh();
            fragment.loadMessages("");
        } else {
            if (fragment.loader != null) {
                fragment.loader.load(fragment, 1, true);
            }
        }

    }
}
