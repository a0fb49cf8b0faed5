/*
 * Abstract base for route row holders; each subclass decides which of its views receive the bound
 * GuiderRouteModel as a tag.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyberia.tourGuide.model.GuiderRouteModel;

/**
 * @className HomeRouteViewHolder
 * @classDescription 路线列表 viewHolder
 */
public abstract class HomeRouteViewHolder extends RecyclerView.ViewHolder {
    public HomeRouteViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setDataTag(GuiderRouteModel routeModel);
}
