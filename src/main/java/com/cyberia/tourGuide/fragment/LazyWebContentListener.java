/*
 * Stores HTML fetched by Volley in LazyWebFragment and marks it as loaded. The page is rendered at
 * once only if the fragment is visible; otherwise the HTML is just kept in htmlData.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;

class LazyWebContentListener implements Response.Listener<String> {

    final LazyWebFragment fragment;

    LazyWebContentListener(LazyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        handleContent(response);
    }

    public void handleContent(String html) {
        fragment.loaded = true;
        fragment.htmlData = html;
        if (fragment.visible) {
            fragment.loadHtml();
        }
    }
}
