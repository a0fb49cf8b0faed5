/*
 * Shows CityDiscoverPop names as centered, single-line text rows of fixed height, built in code
 * rather than inflated. The items come from mDataItems in AppendableAdapter.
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
import com.cyberia.tourGuide.util.DisplayUtils;

public class CityPopAdapter extends AppendableAdapter<CityDiscoverPop> {
    /**
     * Used to build the views and to resolve each row's size and text color.
     */
    private Context context;


    public CityPopAdapter(Context context){
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated; PopViewHolder styles the bare TextView.
        TextView textView = new TextView(context);
        return new PopViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopViewHolder viewHolder= (PopViewHolder) holder;
        // Text is set only for a non-null item with a non-empty name. Otherwise setText is skipped
        // and the view keeps its current text.
        if(mDataItems.get(position)!=null && !TextUtils.isEmpty(mDataItems.get(position).getName())){
            viewHolder.textView.setText(mDataItems.get(position).getName());
        }

    }

    private class PopViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public PopViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            // Width fills the parent and height is 45 dp converted to pixels. The 16 passed to
            // setTextSize is in sp, while the padding of 10 is in pixels.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context,45));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setSingleLine(true);
            textView.setPadding(10, 10, 10, 10);
            textView.setTextColor(context.getResources().getColor(R.color.pop_text_color));
            textView.setLayoutParams(params);
        }
    }
}
