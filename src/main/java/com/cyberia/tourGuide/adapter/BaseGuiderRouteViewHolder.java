/*
 * Abstract RecyclerView holder for a guide route row. Subclasses implement bind to attach a
 * GuiderRouteModel to their views.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyberia.tourGuide.model.GuiderRouteModel;

public abstract class BaseGuiderRouteViewHolder extends RecyclerView.ViewHolder{
    public BaseGuiderRouteViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(GuiderRouteModel model);
}
