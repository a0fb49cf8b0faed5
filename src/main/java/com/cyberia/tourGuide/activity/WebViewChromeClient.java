/*
 * A WebChromeClient bound to the web activity that overrides no callbacks, so it keeps the default
 * behaviour.
 */
package com.cyberia.tourGuide.activity;

import android.webkit.WebChromeClient;

class WebViewChromeClient extends WebChromeClient {

    final GuiderWebActivity activity;

    WebViewChromeClient(GuiderWebActivity activity) {
        super();
        this.activity = activity;
    }
}
