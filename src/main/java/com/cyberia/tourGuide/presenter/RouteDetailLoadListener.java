/*
 * Takes a loaded route detail, copies it into RouteDetailPresenter, then has the presenter refresh
 * its view.
 */
package com.cyberia.tourGuide.presenter;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.RouteDetailNew;

class RouteDetailLoadListener implements Response.Listener {

    final RouteDetailPresenter presenter;

    RouteDetailLoadListener(RouteDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        handleDetail((RouteDetailNew) response);
    }

    public void handleDetail(RouteDetailNew detail) {
        // An empty or missing image list leaves the previous share image URL in place.
        if (detail.image_list != null && detail.image_list.size() > 0) {
            presenter.imageUrl = detail.image_list.get(0);
        }
        presenter.title = detail.title;
        presenter.detail = detail;
        // The id is overwritten with the requested route id. detail is set before updateView is
        // called, because updateView reads it.
        presenter.detail.id = presenter.routeId;
        presenter.updateView();
    }
}
