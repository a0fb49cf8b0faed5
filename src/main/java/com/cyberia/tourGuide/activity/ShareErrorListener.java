/*
 * Fallback when the share image fails to load. It shares the route title and url with the app name
 * as description and no bitmap, so the share still goes out without the image.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ShareManager;

class ShareErrorListener implements Response.ErrorListener {
    final RouteDetailForWebActivity activity;

    ShareErrorListener(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ShareManager.getInstance().shareUrl(this.activity.mRouteTitle, this.activity.getResources().getString(R.string.app_name), this.activity.url, null);
    }
}
