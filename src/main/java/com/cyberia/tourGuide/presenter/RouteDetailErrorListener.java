/*
 * Receives the failure callback of RouteDetailPresenter.loadDetail; its handler does nothing, so
 * the presenter's fields keep their previous values and the view is not updated.
 */
package com.cyberia.tourGuide.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RouteDetailErrorListener implements Response.ErrorListener {

    final RouteDetailPresenter presenter;

    RouteDetailErrorListener(RouteDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
