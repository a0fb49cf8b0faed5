/*
 * Shows how many routes a zone route-list request returned. The list size is formatted with the 条
 * suffix into pickedCountView, so 3 routes shows 3条, and the text is set to the black text color.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.take_route;

class RouteCountListener implements Response.Listener<take_route.RouteListResponse> {
    final GuideZoneActivity activity;

    RouteCountListener(GuideZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(take_route.RouteListResponse response) {
        showRouteCount(response);
    }

    public void showRouteCount(take_route.RouteListResponse response) {
        activity.pickedCountView.setText(String.format("%d条", response.list.size()));
        activity.pickedCountView.setTextColor(activity.getResources().getColor(R.color.black_text));
    }
}
