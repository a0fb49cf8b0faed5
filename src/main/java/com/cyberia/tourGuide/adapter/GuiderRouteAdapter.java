/*
 * Shows a guide's routes by delegating view creation and binding to a HomeRouteItemHelper2. Each
 * row is clickable through the base adapter with its position, and getRouteId maps that position
 * back to the route's id.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.model.GuiderRouteModel;

public class GuiderRouteAdapter extends AppendableAdapter<GuiderRouteModel> {

    private GuiderRouteBinding.RouteBinder helper;

    /**
     * Instantiates a new Guider route adapter.
     *
     * @param activity the activity
     */
    public GuiderRouteAdapter(Activity activity) {
        helper = new HomeRouteItemHelper2(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent and view type are ignored; every row comes from the helper.
        return helper.createViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast relies on the helper creating RouteItemViewHolder instances.
        HomeRouteItemHelper2.RouteItemViewHolder viewHolder = (HomeRouteItemHelper2.RouteItemViewHolder) holder;
        GuiderRouteModel routeItem = mDataItems.get(position);
        helper.bindViewHolder(viewHolder, routeItem);
        attachClickListener(viewHolder, viewHolder.itemView, position);
    }

    /**
     * Gets route id.
     *
     * @param position the position
     * @return the route id
     */
    public int getRouteId(int position) {
        GuiderRouteModel routeItem = mDataItems.get(position);
        return routeItem.getRoute_id();
    }
}
