/*
 * Mirrors WebView load progress on LazyWebFragment's loading view: the view shows while progress
 * is below 100 and hides once it reaches 100. Nothing happens if the fragment has no loading view.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LazyWebChromeClient extends WebChromeClient {

    final LazyWebFragment fragment;

    LazyWebChromeClient(LazyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (fragment.mLoadingView != null) {
            if (newProgress >= 100)
                fragment.mLoadingView.setVisibility(View.GONE);
            else
                fragment.mLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
