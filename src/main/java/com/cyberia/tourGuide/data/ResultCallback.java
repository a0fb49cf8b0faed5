/*
 * Callback pair that receives either the typed result or the Volley error of a request.
 */
package com.cyberia.tourGuide.data;

import com.android.volley.VolleyError;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(VolleyError error);
}
