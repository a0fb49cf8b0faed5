/*
 * Click handler for the search control in the home banner header; it starts the guide-or-route
 * search screen from the home adapter's activity.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Intent;
import android.view.View;

import com.cyberia.tourGuide.activity.SearchGuideOrRouteActivity;

class SearchClickListener implements View.OnClickListener {

    private final HomeAdapter.BannerHeaderViewHolder parent;
    private final HomeAdapter adapter;


    SearchClickListener(HomeAdapter.BannerHeaderViewHolder parent, HomeAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Started without a result request, so nothing comes back to the home activity from the
        // search screen.
        adapter.activity.startActivity(new Intent(adapter.activity, SearchGuideOrRouteActivity.class));
    }
}
