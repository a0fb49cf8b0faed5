/*
 * After a failed content request, clears LazyWebFragment's loaded flag and shows its reload view.
 * The reload view is skipped once the fragment no longer has a view.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LazyWebErrorListener implements Response.ErrorListener {

    final LazyWebFragment fragment;

    LazyWebErrorListener(LazyWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loaded = false;
        if (fragment.getView() != null) {
            fragment.showReload();
        }
    }
}
