/*
 * Swaps the @fontPath placeholder for the bundled font asset URL and loads the calendar HTML into
 * the WebView. activity.url is the base URL, so relative links in the page resolve against it.
 */
package com.cyberia.tourGuide.activity;

class CalendarPageLoadListener implements com.android.volley.Response.Listener<String> {
    final CalendarActivity activity;

    CalendarPageLoadListener(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onResponse(String response) {
        String data = response.replace("@fontPath", "file:///android_asset/font/ltxh.TTF");
        activity.webview.loadDataWithBaseURL(activity.url, data, "text/html", "UTF-8", null);
    }
}
