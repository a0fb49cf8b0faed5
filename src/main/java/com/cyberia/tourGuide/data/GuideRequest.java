package com.cyberia.tourGuide.data;

import com.android.volley.Response;

/**
 * A page (HTML or text) request, with the signed-in user's headers.
 */
public class GuideRequest extends AuthedStringRequest {

    public GuideRequest(int method, String url, Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        // Always uses the shared RequestManager, with no form params. RequestManager.init must
        // have run first, or getInstance throws.
        super(RequestManager.getInstance(), method, url, listener, errorListener, null);
    }

    public void setCacheable(boolean cacheable) {
        // Controls whether Volley keeps the response in its cache.
        setShouldCache(cacheable);
    }
}
