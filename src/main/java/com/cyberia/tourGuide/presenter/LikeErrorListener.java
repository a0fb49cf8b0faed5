/*
 * Handles a failed like request from RouteDetailPresenter.like by logging only, so the like count
 * and the view stay unchanged.
 */
package com.cyberia.tourGuide.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class LikeErrorListener implements Response.ErrorListener{

    final RouteDetailPresenter presenter;

    LikeErrorListener(RouteDetailPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("失败");
    }
}
