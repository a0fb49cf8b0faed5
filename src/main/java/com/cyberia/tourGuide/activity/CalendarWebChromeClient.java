/*
 * Hides the calendar loading indicator once the WebView reports that the page has finished
 * loading.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CalendarWebChromeClient extends WebChromeClient {
    final CalendarActivity activity;

    CalendarWebChromeClient(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only the exact value 100 triggers this. INVISIBLE keeps the indicator's space in the
        // layout.
        if (newProgress == 100) {
            activity.loadingProgress.setVisibility(View.INVISIBLE);
        }
    }

}
