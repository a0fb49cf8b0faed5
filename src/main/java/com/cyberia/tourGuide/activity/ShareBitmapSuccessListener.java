/*
 * Shares the route once its image has loaded. The bitmap is cropped to a square and passed, with
 * the route title, a fixed description string and the page url, to the shared ShareManager
 * instance.
 */
package com.cyberia.tourGuide.activity;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ShareManager;

class ShareBitmapSuccessListener implements Response.Listener<Bitmap> {
    final RouteDetailForWebActivity activity;

    ShareBitmapSuccessListener(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Bitmap bitmap) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // crop to a square from the top-left corner
        Bitmap newB = null;
        // The side of the square is the shorter dimension, so an 800x600 image becomes the 600x600
        // region starting at (0, 0).
        if (width > height) {
            newB = Bitmap.createBitmap(bitmap, 0, 0, (int) height, (int) height);
        } else {
            newB = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) width);
        }

        ShareManager.getInstance().shareUrl(this.activity.mRouteTitle, this.activity.getResources().getString(R.string.Jack_travel_value_boutique_route), this.activity.url, newB);
    }
}
