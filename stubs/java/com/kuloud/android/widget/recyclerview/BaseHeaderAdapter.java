// Stand-in for kuloud's BaseHeaderAdapter: an AppendableAdapter whose row 0 is a header bound from mHeader; a null placeholder holds row 0 in mDataItems, so item positions are list indices.
package com.kuloud.android.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHeaderAdapter<H, T> extends AppendableAdapter<T> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;

    protected H mHeader;
    protected boolean mHeaderEnable = true;

    public BaseHeaderAdapter() {
        mDataItems.add(null);
    }

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder);

    public abstract void onBinderItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        return mHeaderEnable && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mHeaderEnable && position == 0) {
            onBinderHeaderViewHolder(holder);
        } else {
            onBinderItemViewHolder(holder, position);
        }
    }

    public void setHeader(H header) {
        mHeader = header;
        if (mHeaderEnable) {
            notifyItemChanged(0);
        }
    }

    public void setHeaderEnable(boolean enable) {
        if (enable == mHeaderEnable) {
            return;
        }
        mHeaderEnable = enable;
        if (enable) {
            mDataItems.add(0, null);
        } else if (!mDataItems.isEmpty() && mDataItems.get(0) == null) {
            mDataItems.remove(0);
        }
        notifyDataSetChanged();
    }

    /** Shows these items below the header; the caller's list is copied, not changed. */
    @Override
    public void setDataItems(List<T> dataItems) {
        List<T> items = new ArrayList<T>();
        if (mHeaderEnable) {
            items.add(null);
        }
        if (dataItems != null) {
            items.addAll(dataItems);
        }
        super.setDataItems(items);
    }

    /** The items without the header's placeholder, as a live view of the list. */
    @Override
    public List<T> getDataItems() {
        return mHeaderEnable && !mDataItems.isEmpty() && mDataItems.get(0) == null
                ? mDataItems.subList(1, mDataItems.size()) : mDataItems;
    }
}
