/*
 * Lists Spots as simple name rows from guider_bussiness_item_layout, with a font from FontManager
 * applied to the name. Each row carries its Spots object as a tag on both the row and the name
 * view. A click on the row reports its position through the base adapter's listener.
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
import com.cyberia.tourGuide.util.FontManager;

import java.util.List;

public class SpotsAdapter extends AppendableAdapter<Spots> {
    private Activity activity;
    public SpotsAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    public SpotsAdapter(Activity activity, List<Spots> list) {
    	this(activity);
        // Uses the given list itself as the data, replacing whatever the base constructor set.
        mDataItems = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params from the XML root are not applied to the row.
        View view = View.inflate(activity, R.layout.guider_bussiness_item_layout, null);
        return new SpotHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SpotHolder viewHolder = (SpotHolder) holder;
        viewHolder.bind(mDataItems.get(position));
        viewHolder.itemView.setTag(mDataItems.get(position));
        viewHolder.nameView.setText(mDataItems.get(position).name);
        attachClickListener(viewHolder, viewHolder.itemView, position);
    }

    class SpotHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView label;
        public SpotHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.app_select_item_tv_name);
            FontManager.getInstance().applyFont(nameView);
        }

        public void bind(Spots spots) {
            nameView.setTag(spots);
        }

    }

}
