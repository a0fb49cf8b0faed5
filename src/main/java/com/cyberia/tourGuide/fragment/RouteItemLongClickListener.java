/*
 * Long-press callback for the route list: any long-pressed row opens the fragment's delete
 * confirmation for that row's position, and the method always returns false.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class RouteItemLongClickListener implements ItemClickSupport.OnItemLongClickListener {
	RouteItemLongClickListener(RouteListFragment fragment) {
		this.fragment = fragment;
	}

	final RouteListFragment fragment;

	@Override
	public boolean onItemLongClick(RecyclerView parent, View view, int position, long id) {
		fragment.showDeleteDialog(position);
		return false;
	}
}
