package com.cyberia.tourGuide.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports each finished page load to GuiderWebActivity through an empty message to its handler.
 */
class PageWebViewClient extends WebViewClient {

    final GuiderWebActivity activity;

    PageWebViewClient(GuiderWebActivity activity) {
        this.activity = activity;
    }

    /**
     * When the page has loaded, the activity's handler hides the loading bar.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Sent again for every later page that finishes loading in this view.
        activity.mHandler.sendEmptyMessage(0);
    }
}
