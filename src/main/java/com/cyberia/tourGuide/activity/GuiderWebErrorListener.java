/*
 * Receives Volley request errors for a GuiderWebActivity. It keeps a reference to that activity,
 * and its onErrorResponse takes no action on the error it is given.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class GuiderWebErrorListener implements ErrorListener {
    final GuiderWebActivity activity;

    GuiderWebErrorListener(GuiderWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
