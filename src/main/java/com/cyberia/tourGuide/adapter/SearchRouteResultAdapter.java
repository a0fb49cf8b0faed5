/*
 * Adapts a list of GuiderRouteModel items for a RecyclerView. Both view creation and binding go to
 * a single route binder built from the context, and each row's clicks go through the inherited
 * attachClickListener hook.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.kuloud.android.widget.recyclerview.AppendableAdapter;
import com.cyberia.tourGuide.model.GuiderRouteModel;

public class SearchRouteResultAdapter extends AppendableAdapter<GuiderRouteModel> {
    private GuiderRouteBinding.RouteBinder mRouteItemHelper;

    public SearchRouteResultAdapter(Context context) {
        mRouteItemHelper = new HomeRouteItemHelper2(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mRouteItemHelper.createViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds only if the binder's createViewHolder returned a
        // HomeRouteItemHelper2.RouteItemViewHolder; any other holder type throws
        // ClassCastException here.
        HomeRouteItemHelper2.RouteItemViewHolder holder = (HomeRouteItemHelper2.RouteItemViewHolder) viewHolder;
        GuiderRouteModel routeModel = mDataItems.get(position);
        mRouteItemHelper.bindViewHolder(holder, routeModel);
        attachClickListener(holder, holder.itemView, position);
    }

    public GuiderRouteModel getModel(int position) {
        return mDataItems.get(position);
    }
}
