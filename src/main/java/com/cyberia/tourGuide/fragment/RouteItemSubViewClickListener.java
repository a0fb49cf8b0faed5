/*
 * Forwards clicks on views inside a route row, with the row position, to the fragment's
 * handleItemSubView, which picks the action by the clicked view's id.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class RouteItemSubViewClickListener implements ItemClickSupport.OnItemSubViewClickListener {
	RouteItemSubViewClickListener(RouteListFragment fragment) {
		this.fragment = fragment;
	}

	final RouteListFragment fragment;

	@Override
	public void onItemClick(View itemSubview, int position) {
		fragment.handleItemSubView(itemSubview, position);
	}
}
