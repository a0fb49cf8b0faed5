/*
 * Renders RouteList.RouteItem entries as rows from guider_route_item, each showing the route's
 * stop names and its duration. onBindViewHolder gathers the name of each element of name_list into
 * a list. It passes that list to ConstTools.getColorRoutes with -1 and the color string ff0000 to
 * build the route text. Only the item layout gets a click listener, and each bound RouteItem is
 * stored as the tag of both the row and that layout.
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
import com.cyberia.tourGuide.model.RouteList;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.TypeFaceHelper;

import java.util.ArrayList;
import java.util.List;

public class GuiderRoutesListAdapter extends AppendableAdapter<RouteList.RouteItem> {

    private  Activity mContext;

    public GuiderRoutesListAdapter(Activity context) {
        mContext = context;
    }

    public GuiderRoutesListAdapter(Activity context, List<RouteList.RouteItem> items) {
        this(context);
        mDataItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guider_route_item, parent, false);
        return new GuiderItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuiderItemHolder mHolder = (GuiderItemHolder) holder;
        RouteList.RouteItem guider = mDataItems.get(position);
        // A new list is built on each bind; an empty name_list gives getColorRoutes an empty list.
        ArrayList<String> list=new ArrayList<String>() ;
        for(int i=0;i<guider.name_list.size();i++){
            list.add(guider.name_list.get(i).name);
        }
        mHolder.item_route.setText(ConstTools.getColorRoutes(list,-1,"ff0000"));

        // For example, a time of 3 shows as "3 " followed by the localized hour string.
        mHolder.item_time.setText(guider.time+" "+mContext.getResources().getString(R.string.hour));

        // The listener is tied to this position, and the tag set next lets a click handler read
        // the RouteItem from the view.
        attachClickListener(mHolder,mHolder.item,position);
        mHolder.setDataTag(guider);
    }



    class GuiderItemHolder  extends RecyclerView.ViewHolder{

        TextView item_route;
        TextView item_time;
        RelativeLayout item;

        public GuiderItemHolder(View itemView) {
            super(itemView);
            // The typeface is applied once when the holder is created, before the child views are
            // looked up.
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            item_route= (TextView) itemView.findViewById(R.id.item_route);
            item_time= (TextView) itemView.findViewById(R.id.item_time);
            item= (RelativeLayout) itemView.findViewById(R.id.item_lay);
        }
        public void setDataTag(RouteList.RouteItem scenic){
            itemView.setTag(scenic);
            item.setTag(scenic);
        }



    }

}
