package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.adapter.viewholder.OrderViewHolder;
import com.cyberia.tourGuide.model.OrderInListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows OrderInListModel rows, each drawn by OrderViewHolder.setData. setItems and setDataItems
 * replace the list and redraw everything; appendItems and appendDataItems add to the end and
 * notify only the new range.
 */
public class OrderListAdapter extends RecyclerView.Adapter {
    private List<OrderInListModel> items;

    public OrderListAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem(
                (OrderViewHolder) viewHolder,
                i
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public OrderViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = OrderViewHolder.inflate(viewGroup.getContext());
        return new OrderViewHolder(view);
    }

    public void bindItem(OrderViewHolder orderViewHolder, int position) {
        orderViewHolder.setData(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The list is held by reference, so appends modify the caller's list.
     */
    public void setItems(List<OrderInListModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void appendItems(List<OrderInListModel> list) {
        // Captured before addAll, e.g. 8 rows plus 4 notify an insertion at 8 with count 4.
        int size = this.items.size();
        items.addAll(this.items.size(), list);
        notifyItemRangeInserted(size, list.size());
    }

    public void setDataItems(List<OrderInListModel> items) {
        setItems(items);
    }

    public void appendDataItems(List<OrderInListModel> list) {
        appendItems(list);
    }
}
