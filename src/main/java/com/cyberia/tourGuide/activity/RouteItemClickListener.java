/*
 * Forwards every sub-view click in the route list, with its view and position, to the activity's
 * onItemChildClick. No filtering happens here.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;

class RouteItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final RouteListActivity activity;

    RouteItemClickListener(final RouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final View view, final int position) {
        this.activity.onItemChildClick(view, position);
    }
}
