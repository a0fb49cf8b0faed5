// Stand-in for kuloud's ItemClickSupport: reports taps and long presses on a RecyclerView's items, and the clicks that adapters attach to item sub-views.
package com.kuloud.android.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.WeakHashMap;

public class ItemClickSupport implements RecyclerView.ItemViewListener {
    private static final WeakHashMap<RecyclerView, ItemClickSupport> SUPPORTS = new WeakHashMap<RecyclerView, ItemClickSupport>();

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnItemSubViewClickListener mSubViewClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position, long id);
    }

    /** Told of clicks on the views that an adapter passes to attachClickListener. */
    public interface OnItemSubViewClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setItemViewListener(this);
    }

    /** The list's click support, made on first use. */
    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = SUPPORTS.get(view);
        if (support == null) {
            support = new ItemClickSupport(view);
            SUPPORTS.put(view, support);
        }
        return support;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
        attachToItems();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
        attachToItems();
    }

    public void setOnItemSubViewClickListener(OnItemSubViewClickListener listener) {
        mSubViewClickListener = listener;
    }

    private long idOf(int position) {
        return mRecyclerView.getAdapter() == null ? -1 : mRecyclerView.getAdapter().getItemId(position);
    }

    private void attachToItems() {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            onItemViewAttached(mRecyclerView, mRecyclerView.getChildAt(i));
        }
    }

    @Override
    public void onItemViewAttached(RecyclerView parent, View itemView) {
        if (mItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = mRecyclerView.getChildPosition(v);
                    if (position >= 0 && mItemClickListener != null) {
                        mItemClickListener.onItemClick(mRecyclerView, v, position, idOf(position));
                    }
                }
            });
        }
        if (mItemLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = mRecyclerView.getChildPosition(v);
                    return position >= 0 && mItemLongClickListener != null
                            && mItemLongClickListener.onItemLongClick(mRecyclerView, v, position, idOf(position));
                }
            });
        }
    }

    @Override
    public void onSubViewClick(RecyclerView parent, View view, int position) {
        if (mSubViewClickListener != null) {
            mSubViewClickListener.onItemClick(view, position);
        } else if (mItemClickListener != null && parent.getChildPosition(view) >= 0) {
            // An adapter that attaches its click to the whole item view reports an item click.
            mItemClickListener.onItemClick(parent, view, position, idOf(position));
        }
    }
}
