package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.viewholder.IncomeViewHolder;
import com.cyberia.tourGuide.model.OrderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows OrderItem rows, each drawn by IncomeViewHolder.setData. setItems and setDataItems replace
 * the list and refresh all rows, while appendItems adds to the end and notifies only the inserted
 * range.
 */
public class ItemListAdapter extends RecyclerView.Adapter {
    private List<OrderItem> items;

    public ItemListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem(
                (IncomeViewHolder) viewHolder,
                i
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public IncomeViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = IncomeViewHolder.inflate(viewGroup.getContext());
        return new IncomeViewHolder(view);
    }

    public void bindItem(IncomeViewHolder orderViewHolder, int position) {
        orderViewHolder.setData(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Keeps the given list by reference, so appendItems later adds into the caller's list.
     */
    public void setItems(List<OrderItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(List<OrderItem> list) {
        // The old size marks the insert start, e.g. 20 rows plus 10 give an insertion at 20 with
        // count 10.
        int size = this.items.size();
        items.addAll(this.items.size(), list);
        notifyItemRangeInserted(size, list.size());
    }

    public void setDataItems(List<OrderItem> items) {
        setItems(items);
    }
}
