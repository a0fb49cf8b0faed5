/*
 * Shows a list of CommunityRoute rows, each drawn by RouteCommunityViewHolder.setData. setItems
 * and updateRoutes replace the whole list and refresh everything, while appendItems adds to the
 * end and reports only the inserted range.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.viewholder.RouteCommunityViewHolder;
import com.cyberia.tourGuide.model.CommunityRoute;

import java.util.ArrayList;
import java.util.List;

public class EntityListAdapter extends RecyclerView.Adapter {
    private List<CommunityRoute> items;

    public EntityListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem(
                (RouteCommunityViewHolder) viewHolder,
                i
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public RouteCommunityViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = RouteCommunityViewHolder.inflate(viewGroup.getContext());
        return new RouteCommunityViewHolder(view);
    }

    public void bindItem(RouteCommunityViewHolder orderViewHolder, int position) {
        orderViewHolder.setData(this.items.get(position));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setItems(List<CommunityRoute> items) {
        // The caller's list is kept by reference, so a later appendItems adds into that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(List<CommunityRoute> list) {
        // The size is read before adding, so 10 existing rows plus 5 new ones notify an insertion
        // at 10 with count 5.
        int size = this.items.size();
        items.addAll(this.items.size(), list);
        notifyItemRangeInserted(size, list.size());
    }

    public void updateRoutes(List<CommunityRoute> items) {
        setItems(items);
    }
}
