/*
 * Shows each CityDiscoverPop's name as a single centred line in a list whose rows are plain
 * TextViews built in code rather than inflated from a layout. The view holder applies all the
 * styling, so onCreateViewHolder only creates the bare view.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.util.ScreenUtils;

public class CityPopListAdapter extends AppendableAdapter<CityDiscoverPop>{

    /**
     * Also read by the inner holder for the row height conversion and the text colour resource.
     */
    private Context mContext;

    public CityPopListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        return new CityViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        // A null item or an empty name skips setText, leaving whatever text the recycled TextView
        // last showed.
        if(mDataItems.get(position)!=null && !TextUtils.isEmpty(mDataItems.get(position).getName())){
            cityViewHolder.cityTv.setText(mDataItems.get(position).getName());
        }
    }

    private class CityViewHolder extends RecyclerView.ViewHolder{
        TextView cityTv;

        public CityViewHolder(View itemView) {
            super(itemView);
            cityTv = (TextView)itemView;
            // Row height is 45 passed through ScreenUtils.dpToPxInt. Padding is 10 raw pixels, and
            // text size 16 is in sp, the unit TextView.setTextSize assumes.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(mContext, 45));
            cityTv.setGravity(Gravity.CENTER);
            cityTv.setTextSize(16);
            cityTv.setSingleLine(true);
            cityTv.setPadding(10, 10, 10, 10);
            cityTv.setTextColor(mContext.getResources().getColor(R.color.pop_text_color));
            cityTv.setLayoutParams(param);
        }

    }
}
