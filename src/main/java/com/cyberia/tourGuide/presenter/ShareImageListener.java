/*
 * Receives the downloaded share image, crops it to a square and passes it with the route link to
 * ShareManager.
 */
package com.cyberia.tourGuide.presenter;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.cyberia.tourGuide.app.ShareManager;

class ShareImageListener implements Response.Listener {

    final RouteDetailPresenter presenter;

    ShareImageListener(RouteDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Object response) {
        shareWithImage((Bitmap) response);
    }

    public void shareWithImage(Bitmap bitmap) {
        Bitmap destBitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Crops a square from the top-left corner whose side equals the shorter edge; for example,
        // a 200 by 150 image yields 150 by 150 from (0,0).
        if (width > height) {
            destBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) height,
                    (int) height);
        } else {
            destBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                    (int) width);
        }
        ShareManager.getInstance().shareUrl(presenter.title, "云途假日超值精品路线", presenter.shareUrl, destBitmap);
    }

}
