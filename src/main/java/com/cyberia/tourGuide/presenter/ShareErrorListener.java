/*
 * When the share image fails to download, this shares the route link without an image, using the
 * presenter's title and shareUrl and a shorter fixed description.
 */
package com.cyberia.tourGuide.presenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.app.ShareManager;

class ShareErrorListener implements Response.ErrorListener{

    final RouteDetailPresenter presenter;

    ShareErrorListener(RouteDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ShareManager.getInstance().shareUrl(presenter.title, "云途假日", presenter.shareUrl,
                null);
    }
}
