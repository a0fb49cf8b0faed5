/*
 * Copies a loaded route detail into the web detail activity's fields: guide id, tourist count,
 * title, price, cover, activity type and discount. It then builds the view with initView.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.RouteDetailNew;

class RouteDetailSuccessListener implements Response.Listener<RouteDetailNew> {
    final RouteDetailForWebActivity activity;

    RouteDetailSuccessListener(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final RouteDetailNew detail) {
        this.activity.mRouteDetail = detail;
        this.activity.mGuiderId = detail.guide_id;
        this.activity.mMaxnum = detail.tourists_num;
        this.activity.mRouteTitle = detail.title;
        this.activity.mRoutePrice = detail.price;
        // The cover is the first image; with a null or empty list the activity keeps its previous
        // cover value.
        if((detail.image_list != null) && (detail.image_list.size() > 0)) {
            this.activity.mRouteCover = detail.image_list.get(0);
        }

        this.activity.mRouteActivity = detail.activityType;
        this.activity.mRouteDiscount = detail.discountPrice;
        // initView runs last, so every field above is set before the view is built.
        this.activity.initView();
    }
}
