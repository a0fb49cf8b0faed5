/*
 * Renders the route detail HTML into contentWv. The @fontPath placeholder is replaced by the
 * bundled font asset URL, and the page is loaded against the base URL given at construction, so
 * relative references resolve against it.
 */
package com.cyberia.tourGuide.activity;

class CommunityRouteResponseListener implements com.android.volley.Response.Listener {
    final CommunityRouteDetailActivity activity;
    final String baseUrl;

    CommunityRouteResponseListener(CommunityRouteDetailActivity CommunityRouteDetailActivity, String baseUrl) {
        this.activity = CommunityRouteDetailActivity;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type hands over an Object, so the request must deliver a String.
        loadContent((String) response);
    }

    public void loadContent(String data) {
        String html = data.replace("@fontPath", "file:///android_asset/font/ltxh.TTF");
        activity.contentWv.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }
}
