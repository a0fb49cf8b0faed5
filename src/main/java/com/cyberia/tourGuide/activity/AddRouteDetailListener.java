package com.cyberia.tourGuide.activity;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.RouteDetailNew;

/**
 * Success callback for a route detail request made by AddRouteActivity2.
 */
class AddRouteDetailListener implements Listener<RouteDetailNew> {
    final AddRouteActivity2 activity;

    AddRouteDetailListener(AddRouteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(RouteDetailNew response) {
        applyRouteDetail(response);
    }

    /**
     * Stores the response, fills the form from it, then shows the form in place of the loading view, in that order.
     */
    public void applyRouteDetail(RouteDetailNew rd) {
        activity.routeDetail = rd;
        // The id is overwritten with the activity's routeId whatever the server sent back.
        activity.routeDetail.id = activity.routeId;
        activity.fillFormFromRouteDetail();
        AddRouteActivity2.accessShowSection(activity, activity.scrollView);
    }
}
