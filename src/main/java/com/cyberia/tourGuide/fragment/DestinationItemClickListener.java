/*
 * Routes sub-view clicks in the destination RecyclerView to DestinationFragment: position 0 goes
 * to onHeaderClicked, and every other position goes to onItemSubViewClick.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class DestinationItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
	final DestinationFragment arg;
	
	DestinationItemClickListener(DestinationFragment arg) {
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
