/*
 * Routes sub-view clicks in the comment RecyclerView to GuiderCommentListFragment: a click at
 * adapter position 0 goes to onHeaderClicked, and a click at any other position goes to
 * onItemSubViewClick.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class CommentItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
	final GuiderCommentListFragment arg;
	
	CommentItemClickListener(GuiderCommentListFragment arg) {
		this.arg = arg;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		
		// position 0 is the header
		if (position == 0) {
			arg.onHeaderClicked(view);
		} else {
			arg.onItemSubViewClick(view);
		}
	}
}
