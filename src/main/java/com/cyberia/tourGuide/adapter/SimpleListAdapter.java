/*
 * Lists Spots by name in a RecyclerView, inflating one layout per row. Each Spots object is set as
 * a tag on both the row and its name view, so click handlers can read the item back from either
 * view.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Spots;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.List;

public class SimpleListAdapter extends AppendableAdapter<Spots> {
    private Activity mContext;

    public SimpleListAdapter(Activity context) {
        mContext = context;
    }

    public SimpleListAdapter(Activity context, List<Spots> items) {
        this(context);
        // The given list is kept by reference, not copied, so the adapter shows later changes the
        // caller makes to it once the adapter is notified.
        this.mDataItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout's root parameters are not resolved against
        // the RecyclerView.
        View itemView = View.inflate(mContext, R.layout.guider_bussiness_item_layout, null);
        return new ListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListHolder mHolder = (ListHolder) holder;
        mHolder.setDataTag(mDataItems.get(position));
        mHolder.itemView.setTag(mDataItems.get(position));
        mHolder.mNameTv.setText(mDataItems.get(position).name);
        attachClickListener(mHolder, mHolder.itemView, position);
    }

    class ListHolder extends RecyclerView.ViewHolder {
        TextView mNameTv;
        TextView spotsNum;

        public ListHolder(View itemView) {
            super(itemView);
            mNameTv = (TextView) itemView.findViewById(R.id.app_select_item_tv_name);
            // The font is applied once when the holder is built, so recycled rows keep it without
            // redoing it on each bind.
            TypeFaceHelper.getInstance().applyFontForTextVew(mNameTv);
        }

        public void setDataTag(Spots scenic) {
            mNameTv.setTag(scenic);
        }
    }
}
