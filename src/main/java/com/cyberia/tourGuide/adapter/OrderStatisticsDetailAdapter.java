/*
 * Adapter for the guide's monthly statistics list, binding each Statistics entry to an
 * OrderStatisticsDetailItemHolder whose view comes from the holder's static getView.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.holder.OrderStatisticsDetailItemHolder;
import com.cyberia.tourGuide.model.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 *引导师月统计
 */
public class OrderStatisticsDetailAdapter extends RecyclerView.Adapter<OrderStatisticsDetailItemHolder> {

	private List<Statistics> routeCommunities = new ArrayList<>();

	@Override
	public OrderStatisticsDetailItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = OrderStatisticsDetailItemHolder.getView(parent.getContext());
		return new OrderStatisticsDetailItemHolder(view);
	}

	@Override
	public void onBindViewHolder(OrderStatisticsDetailItemHolder holder, int position) {
		holder.setData(routeCommunities.get(position));
	}

	@Override
	public int getItemCount() {
		return routeCommunities.size();
	}

	/**
	 * Replaces the backing list by reference and triggers a full redraw; the caller's list is what
	 * later appends modify.
	 */
	public void setOrderStatisticsDetail(List<Statistics> routeCommunities) {
		this.routeCommunities = routeCommunities;
		notifyDataSetChanged();
	}

	/**
	 * Appends after the current last row and notifies just that range, so with 3 rows and 2 new
	 * ones, items 3 and 4 are inserted.
	 */
	public void appendRouteCommunities(List<Statistics> append) {
		int start = routeCommunities.size();
		routeCommunities.addAll(start, append);
		notifyItemRangeInserted(start, append.size());
	}
}
