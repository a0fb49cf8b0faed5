/*
 * Abstract base for RecyclerView adapters over BasicScenicData. It holds the item list, a click
 * listener and a layout type for subclasses to use, supplies the row count, and grows the list
 * page by page through appendItems.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyberia.tourGuide.model.BasicScenicData;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicScenicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<BasicScenicData> items = new ArrayList<>();

    protected View.OnClickListener clickListener;

    /**
     * Stored here for subclasses; nothing in this class reads it.
     */
    protected int layoutType;

    public BasicScenicAdapter() {}

    /**
     * Keeps the given list itself as storage rather than a copy.
     */
    public BasicScenicAdapter(List<BasicScenicData> items) {
        this.items = items;
    }

    /**
     * Null or empty input is ignored. With no items held, the caller's list becomes the storage
     * and everything is redrawn. Otherwise the items are added to the end and only the new range
     * is announced: 10 held plus 5 new notifies positions 10 to 14.
     */
    public void appendItems(List<BasicScenicData> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        if (this.items.isEmpty()) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list, which the list constructor can set, reports zero rows.
        return items == null ? 0 : items.size();
    }

    public void setLayoutType(int type){
        layoutType = type;
    }

}
