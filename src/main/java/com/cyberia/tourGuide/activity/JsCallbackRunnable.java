package com.cyberia.tourGuide.activity;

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
        // callback and params are put into the script text without escaping. For callback "f" and
        // params "1", it runs "javascript:f(1)".
        activity.mWebView.loadUrl("javascript:" + callback + "(" + params + ")");
    }
}
