/*
 * Handles the web screen's back control. It steps back in the WebView history when there is a page
 * to return to, and otherwise closes the screen.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class WebBackClickListener extends SafeClickListener {

    final GuiderWebActivity activity;

    WebBackClickListener(GuiderWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidClick(View v) {
        if (activity.mWebView.canGoBack()) {
            activity.mWebView.goBack();
        } else {
            activity.finish();
        }
    }
}
