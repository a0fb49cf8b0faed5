/*
 * Attaches a WebChromeClient to the web detail activity whose onProgressChanged override does
 * nothing, so page load progress is not reported here.
 */
package com.cyberia.tourGuide.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailProgressChromeClient extends WebChromeClient {
    final GuiderDetailForWebActivity activity;

    DetailProgressChromeClient(GuiderDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
