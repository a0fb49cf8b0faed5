/*
 * Lists time-slot routes. Each row shows the slot's place names combined by
 * SpanUtil.highlightListItem and the slot's time followed by the hour string. The slot is stored
 * as the tag of both the row and its inner layout, and the inner layout gets the click listener,
 * so a handler can read the slot back from the clicked view.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontUtil;
import com.cyberia.tourGuide.util.SpanUtil;
import com.cyberia.tourGuide.model.TimeSlotList;

import java.util.ArrayList;
import java.util.List;

public class GuiderRouteAdapter3 extends AppendableAdapter<TimeSlotList.TimeSlot> {
    private Activity activity;

    public GuiderRouteAdapter3(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself as mDataItems, with no copy, so the caller and the adapter
     * share it.
     */
    public GuiderRouteAdapter3(Activity activity,List<TimeSlotList.TimeSlot> data) {
        this(activity);
        this.mDataItems = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout root keeps its own size
        // parameters.
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guider_route_item, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RouteViewHolder viewHolder=(RouteViewHolder)holder;
        TimeSlotList.TimeSlot timeSlot=mDataItems.get(position);

        // Gathers only the name of each entry; an empty name list gives an empty list to
        // highlight.
        ArrayList<String> itemName = new ArrayList<>();
        for (int i = 0; i < timeSlot.name_list.size(); i++) {
            itemName.add(timeSlot.name_list.get(i).name);

        }
        viewHolder.titleTv.setText(SpanUtil.highlightListItem(itemName, -1, "ff0000"));
        viewHolder.timeTv.setText(timeSlot.time+" "+activity.getResources().getString(R.string.hour));
        attachClickListener(viewHolder,viewHolder.routeLayout,position);
        viewHolder.setData(timeSlot);
    }


    class RouteViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout routeLayout;
        TextView titleTv;
        TextView timeTv;

        /**
         * The font is applied once, when the holder is created, not on each bind.
         */
        public RouteViewHolder(View itemView) {
            super(itemView);
            FontUtil.getInstance().applyFont(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.item_route);
            timeTv = (TextView) itemView.findViewById(R.id.item_time);
            routeLayout = (RelativeLayout) itemView.findViewById(R.id.item_lay);

        }

        public void setData(TimeSlotList.TimeSlot timeSlot){
            itemView.setTag(timeSlot);
            routeLayout.setTag(timeSlot);
        }

    }


}
