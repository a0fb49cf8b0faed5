/*
 * Home route list whose rows are created and filled by a HomeRouteItemHelper2, held as a
 * GuiderRouteBinding.RouteBinder; the adapter supplies each position's model and registers row
 * clicks.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.model.GuiderRouteModel;

/**
 * @className RouteListAdapter
 * @classDescription 首页 卖产品
 */
public class RouteListAdapter extends AppendableAdapter<GuiderRouteModel> {
    private GuiderRouteBinding.RouteBinder mRouteItemHelper;

    public RouteListAdapter(Activity activity) {
        mRouteItemHelper = new HomeRouteItemHelper2(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mRouteItemHelper.createViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder here comes from the same helper's createViewHolder.
        HomeRouteItemHelper2.RouteItemViewHolder holder = (HomeRouteItemHelper2.RouteItemViewHolder) viewHolder;
        final GuiderRouteModel routeModel = mDataItems.get(position);
        mRouteItemHelper.bindViewHolder(holder, routeModel);
        // The whole row is registered for clicks under its current position.
        attachClickListener(holder, holder.itemView, position);
    }

    /**
     * Returns the route id of the model at the given adapter position.
     */
    public int Routeid(int position) {
        return mDataItems.get(position).getRoute_id();
    }
}
