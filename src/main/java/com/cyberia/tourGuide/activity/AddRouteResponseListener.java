/*
 * Receives a route from Volley, stores it on the route screen, stamps it with the screen's own
 * routeId, and only then asks the screen to populate its views from it.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.Routes;

class AddRouteResponseListener implements Response.Listener<Routes> {
    final AddRouteActivity3 activity;

    AddRouteResponseListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Routes routeResult) {
        onRouteLoaded(routeResult);
    }

    public void onRouteLoaded(Routes route) {
        activity.route = route;
        activity.route.route_id = activity.routeId;
        activity.populateViews();
    }

}
