/*
 * Volley success handler for a route list page. It logs the page, updates the activity's paging
 * helper from the response's pagination, and then hands the trip list to onRoutesLoaded.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.util.Logger;

class RouteListLoadSuccessListener implements Response.Listener<GuiderRouteModel.TripList> {
    final RouteListActivity activity;

    RouteListLoadSuccessListener(final RouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final GuiderRouteModel.TripList response) {
        this.handleRouteList(response);
    }

    public void handleRouteList(final GuiderRouteModel.TripList tripList) {
        Logger.logInfo("***** xxxxxx list loaded, response=%s", tripList);
        // Paging is updated first, so onRoutesLoaded already sees the new page state.
        this.activity.pagingHelper.update(tripList.pagination);
        this.activity.onRoutesLoaded(tripList);
    }
}
