/*
 * Loads the route page HTML into the activity's web view. The placeholder "@fontPath" is replaced
 * with a bundled asset font URL, and the activity's url is used as the base URL.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;

class RouteHtmlSuccessListener implements Response.Listener<String> {
    final RouteDetailForWebActivity activity;

    RouteHtmlSuccessListener(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String html) {
        String data = html.replace("@fontPath", "file:///android_asset/font/ltxh.TTF");
        // The ROUTE tag records which content the web view now shows.
        this.activity.webview.setTag(RouteDetailForWebActivity.TagWeb.ROUTE);
        this.activity.webview.loadDataWithBaseURL(this.activity.url, data, "text/html", "UTF-8", null);
    }
}
