/*
 * Reveals the route detail page only once loading is complete. Each progress value is logged at
 * debug level. At 100 or above, the WebView is made visible and the loading view is removed from
 * the layout. Both overrides still call the WebChromeClient defaults.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyberia.tourGuide.util.Logger;

class CommunityWebChromeClient extends WebChromeClient {
    final CommunityRouteDetailActivity activity;

    CommunityWebChromeClient(CommunityRouteDetailActivity CommunityRouteDetailActivity) {
        this.activity = CommunityRouteDetailActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.debug("%d", newProgress);
        if (newProgress >= 100) {
            activity.contentWv.setVisibility(View.VISIBLE);
            activity.loadView.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
