/*
 * Web chrome client for the route page that makes the activity's appoint button clickable once the
 * page reports 100 percent progress. Lower values leave the button unchanged.
 */
package com.cyberia.tourGuide.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RouteWebChromeClient extends WebChromeClient {
    final RouteDetailForWebActivity activity;

    RouteWebChromeClient(final RouteDetailForWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final WebView view, final int progress) {
        if (progress == 100) {
            this.activity.appoint_btn.setClickable(true);
        }
    }
}
