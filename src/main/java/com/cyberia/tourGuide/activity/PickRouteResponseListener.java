/*
 * Fills PickCommunityRouteActivity with the loaded route detail. It hides the loading view, shows
 * the main scroll view, and writes the title, tags and suggested price into their views.
 */
package com.cyberia.tourGuide.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.RouteDetailNew;

class PickRouteResponseListener implements Response.Listener<RouteDetailNew> {
    final PickCommunityRouteActivity activity;

    PickRouteResponseListener(PickCommunityRouteActivity pickCommunityRouteActivity) {
        this.activity = pickCommunityRouteActivity;
    }

    @Override
    public void onResponse(RouteDetailNew routeDetailNew) {
        showRouteDetail(routeDetailNew);
    }

    public void showRouteDetail(RouteDetailNew routeDetailNew) {
        // 8 is View.GONE and 0 is View.VISIBLE, so the loading view is replaced by the content.
        this.activity.loadingView.setVisibility(8);
        this.activity.mainSv.setVisibility(0);
        this.activity.routeTitleTv.setText(routeDetailNew.title);
        this.activity.tagWv.setTags(routeDetailNew.label, 3, this.activity);
        // When suggestPrice is null or empty, nothing is written and the price view keeps whatever
        // text it already had.
        if (!TextUtils.isEmpty(routeDetailNew.suggestPrice)) {
            String priceString = routeDetailNew.suggestPrice;
            if (!TextUtils.isEmpty(priceString)) {
                // suggestPrice must parse as a float or a NumberFormatException is thrown. For
                // example, "120" becomes 120.0 and is formatted through the suggested_price
                // string's format specifier.
                this.activity.suggestPriceTv.setText(String.format(this.activity.getResources().getString(R.string.suggested_price)
                        , Float.parseFloat(priceString)));
            } else {
                this.activity.suggestPriceTv.setText("");
            }
        }
    }
}
