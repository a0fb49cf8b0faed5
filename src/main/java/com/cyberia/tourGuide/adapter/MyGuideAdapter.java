/*
 * Adapter for the order list: it keeps OrderInListModel rows and binds each to a MyGuideItemHolder
 * whose view comes from the holder's own factory.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.holder.MyGuideItemHolder;
import com.cyberia.tourGuide.model.OrderInListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 list
 */
public class MyGuideAdapter extends RecyclerView.Adapter<MyGuideItemHolder> {

	private List<OrderInListModel> routeCommunities = new ArrayList<>();

	@Override
	public MyGuideItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = MyGuideItemHolder.getView(parent.getContext());
		return new MyGuideItemHolder(view);
	}

	@Override
	public void onBindViewHolder(MyGuideItemHolder holder, int position) {
		holder.setData(routeCommunities.get(position));
	}

	@Override
	public int getItemCount() {
		return routeCommunities.size();
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later appends change that list too; every row
	 * is then redrawn.
	 */
	public void setMyGuide(List<OrderInListModel> routeCommunities) {
		this.routeCommunities = routeCommunities;
		notifyDataSetChanged();
	}

	/**
	 * Adds at the end and notifies only the new range, so 10 rows plus 5 give an insert of 5 at
	 * position 10.
	 */
	public void appendsetMyGuide(List<OrderInListModel> append) {
		int start = routeCommunities.size();
		routeCommunities.addAll(start, append);
		notifyItemRangeInserted(start, append.size());
	}
}
