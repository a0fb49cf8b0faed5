/*
 * Adapter for the route discovery list, binding each RouteCommunity to a RouteCommunityViewHolder
 * whose row view comes from the holder's static inflate.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.viewholder.RouteCommunityViewHolder;
import com.cyberia.tourGuide.model.RouteCommunity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现路线 list
 */
public class RouteCommunityAdapter extends RecyclerView.Adapter<RouteCommunityViewHolder> {

	private List<RouteCommunity> routeCommunities = new ArrayList<>();

	@Override
	public RouteCommunityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = RouteCommunityViewHolder.inflate(parent.getContext());
		return new RouteCommunityViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RouteCommunityViewHolder holder, int position) {
		holder.setData(routeCommunities.get(position));
	}

	@Override
	public int getItemCount() {
		return routeCommunities.size();
	}

	/**
	 * Swaps in the caller's list by reference and redraws every row; that list is the one
	 * appendRouteCommunities grows later.
	 */
	public void setRouteCommunities(List<RouteCommunity> routeCommunities) {
		this.routeCommunities = routeCommunities;
		notifyDataSetChanged();
	}

	/**
	 * Grows the list at its end and reports only the inserted range, so 0 rows plus 4 give an
	 * insert of 4 at position 0.
	 */
	public void appendRouteCommunities(List<RouteCommunity> append) {
		int start = routeCommunities.size();
		routeCommunities.addAll(start, append);
		notifyItemRangeInserted(start, append.size());
	}
}
