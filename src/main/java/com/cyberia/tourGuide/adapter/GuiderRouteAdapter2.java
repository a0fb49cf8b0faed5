/*
 * Shows an appendable list of GuiderRouteModel routes by handing view creation and binding to a
 * HomeRouteItemHelper2. Each whole row is wired to the base adapter's click listener with its
 * position, and getItem lets a click handler fetch the route back.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.model.GuiderRouteModel;

public class GuiderRouteAdapter2 extends AppendableAdapter<GuiderRouteModel> {
    private GuiderRouteBinding.RouteBinder routeItemHelper;

    public GuiderRouteAdapter2(Context context) {
        routeItemHelper = new HomeRouteItemHelper2(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return routeItemHelper.createViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from the same helper's createViewHolder,
        // whatever the view type.
        HomeRouteItemHelper2.RouteItemViewHolder routeHolder = (HomeRouteItemHelper2.RouteItemViewHolder) holder;
        GuiderRouteModel item = mDataItems.get(position);
        routeItemHelper.bindViewHolder(routeHolder, item);
        attachClickListener(routeHolder, routeHolder.itemView, position);
    }

    public GuiderRouteModel getItem(int position) {
        return mDataItems.get(position);
    }
}
