// Stand-in for kuloud's AppendableAdapter: a RecyclerView adapter over a list of items that can be replaced, appended to or shortened.
package com.kuloud.android.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AppendableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> mDataItems = new ArrayList<T>();

    /** Shows these items, the list itself, in place of the old ones; null shows none. */
    public void setDataItems(List<T> dataItems) {
        mDataItems = dataItems == null ? new ArrayList<T>() : dataItems;
        notifyDataSetChanged();
    }

    public void appendDataItems(List<T> dataItems) {
        if (dataItems == null || dataItems.isEmpty()) {
            return;
        }
        int start = mDataItems.size();
        mDataItems.addAll(dataItems);
        notifyItemRangeInserted(start, dataItems.size());
    }

    public void appendDataItem(T dataItem) {
        mDataItems.add(dataItem);
        notifyItemRangeInserted(mDataItems.size() - 1, 1);
    }

    public List<T> getDataItems() {
        return mDataItems;
    }

    public void removeDataItem(int position) {
        mDataItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mDataItems.size();
    }
}
