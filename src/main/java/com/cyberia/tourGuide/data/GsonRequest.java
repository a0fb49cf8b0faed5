/*
 * Adds an optional JSON body to AuthedPostRequest: a body string is sent as the body under a JSON
 * content type, while null keeps the parent's own body and content type unchanged.
 */
package com.cyberia.tourGuide.data;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * The request every RequestManager send-call for a model builds: an AuthedPostRequest that may also carry a
 * JSON body.
 */
public class GsonRequest<T> extends AuthedPostRequest {

    /**
     * Null means no JSON body; the params given to the parent then carry the data.
     */
    private final String body;

    GsonRequest(RequestManager service, int method, String url, Class<T> clazz, String body,
                Response.Listener listener, Response.ErrorListener errorListener,
                boolean authRequired, String scope, Map<String, String> params) {
        super(service, method, url, clazz, null, listener, errorListener, authRequired, scope, params);
        this.body = body;
    }

    @Override
    public String getBodyContentType() {
        // For example, with a params encoding of UTF-8 this gives "application/json;
        // charset=UTF-8".
        return body == null ? super.getBodyContentType() : "application/json; charset=" + getParamsEncoding();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (body == null) {
            return super.getBody();
        }
        try {
            return body.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding name falls back to the platform's default charset.
            return body.getBytes();
        }
    }
}
