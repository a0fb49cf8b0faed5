package com.cyberia.tourGuide.activity;

import android.net.Uri;
import android.text.TextUtils;

class JsCallbackRunnable implements Runnable {

    final GuiderWebActivity activity;
    final String callback;
    final String params;

    JsCallbackRunnable(GuiderWebActivity activity, String callback, String params) {
        this.activity = activity;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        // The token and phone go only to a page of the site that the activity opened, not to one
        // that a link has led to.
        Uri page = Uri.parse(String.valueOf(activity.mWebView.getUrl()));
        Uri opened = Uri.parse(activity.h5_url);
        if (TextUtils.equals(page.getScheme(), opened.getScheme())
                && TextUtils.equals(page.getHost(), opened.getHost()) && page.getPort() == opened.getPort()) {
            // callback and params are put into the script text without escaping. For callback "f"
            // and params "1", it runs "javascript:f(1)".
            activity.mWebView.loadUrl("javascript:" + callback + "(" + params + ")");
        }
    }
}
