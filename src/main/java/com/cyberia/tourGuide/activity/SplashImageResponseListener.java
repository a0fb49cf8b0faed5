/*
 * Takes the splash image response and, when it carries an image_url, passes it to
 * SplashActivity.loadImage2; a null URL leaves the splash as it is.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.SplashImg;

class SplashImageResponseListener implements Response.Listener<Object> {
    final SplashActivity activity;

    SplashImageResponseListener(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResponse(Object response) {
        showSplashImage((SplashImg) response);
    }

    public void showSplashImage(SplashImg response) {
        if (response.image_url != null) {
            activity.loadImage2(response.image_url);
        }
    }
}
