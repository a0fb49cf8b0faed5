/*
 * Receives Volley image request errors and ignores them, because the method body is empty.
 */
package com.cyberia.tourGuide.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BitmapErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
