/*
 * Handles pull-to-refresh on the comment list. A pull from the start resets the fragment through
 * reloadData; any other pull requests another comment page and sets loadingMore, so a null reply
 * shows a no-more-data toast.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
	final GuiderCommentListFragment arg;

	CommentRefreshListener(GuiderCommentListFragment arg) {
		this.arg = arg;
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			arg.reloadData();
		} else {
			
			arg.requestComments();
			arg.loadingMore = true;
		}
	}
}
