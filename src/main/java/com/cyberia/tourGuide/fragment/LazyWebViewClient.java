/*
 * Keeps link navigation inside LazyWebFragment's WebView and reports load failures.
 * shouldOverrideUrlLoading loads each clicked URL in that same WebView and returns true so the
 * system does not handle it. onReceivedError logs the code, description and URL, shows the
 * description in a toast and switches to the reload view.
 */
package com.cyberia.tourGuide.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;

class LazyWebViewClient extends WebViewClient {
    final LazyWebFragment fragment;

    LazyWebViewClient(LazyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.mWebView.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.warn("web load error code:%d des:%s failUrl %s",
                errorCode, description, failingUrl);
        ToastUtils.showFormattedToast(fragment.getActivity(), "加载失败 %s", new Object[]{description});
        fragment.showReload();
    }
}
