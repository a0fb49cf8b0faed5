/*
 * Loads fetched route HTML into the detail web view, first pointing the @fontPath placeholder at a
 * bundled font asset.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;

class WebContentListener implements Response.Listener<String> {
    final GuiderDetailForWebActivity activity;

    WebContentListener(GuiderDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        response = response.replace("@fontPath", "file:///android_asset/font/ltxh.TTF");
        activity.webview.setTag(GuiderDetailForWebActivity.TagWeb.ROUTE);
		// Passing activity.url as the base URL lets relative links in the HTML resolve against it,
		// and the ROUTE tag is set before loading starts.
		activity.webview.loadDataWithBaseURL(activity.url, response, "text/html", "UTF-8", null);
    }
}
