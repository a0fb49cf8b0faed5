/*
 * Receives events posted from the route page's JavaScript bridge. Event 6 opens the calendar
 * screen with the activity's route id, title and price as intent extras, and every other event
 * code is ignored.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;

class CalendarJsListener implements GuideJavaScriptInterFace.JsCallback {
    final RouteDetailForWebActivity activity;

    CalendarJsListener(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void postObject(final int event, final Object... args) {
        // event 6 opens the route's booking calendar
        if (event == 6) {
            // The extras are read from the activity when the event arrives, so they hold whatever
            // route data it has at that moment.
            Intent dateIntent = new Intent(activity, CalendarActivity.class);
            dateIntent.putExtra("extra_route_id", activity.mRouteId);
            dateIntent.putExtra("extra_route_title", activity.mRouteTitle);
            dateIntent.putExtra("extra_route_price", activity.mRoutePrice);

            activity.startActivity(dateIntent);
        }
    }
}
