package com.cyberia.tourGuide.data;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.util.UserStore;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike AuthedPostRequest, this sends the token whenever one is stored, with no scope check.
 */
class AuthedStringRequest extends StringRequest {

    final RequestManager service;

    final Map params;

    AuthedStringRequest(RequestManager service,
                        int httpMethod, String url,
                        Response.Listener listener,
                        Response.ErrorListener errorListener,
                        Map params) {
        super(httpMethod, url, listener, errorListener);
        this.service = service;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    /**
     * Headers are rebuilt on each call, so changes in UserStore apply to the next request.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        String uid = UserStore.getUid(service.context);
        if (!TextUtils.isEmpty(uid)) {
            headers.put("x-uid", uid);
        }

        TokenInfo tokenInfo = UserStore.getTokenInfo(service.context);
        if (tokenInfo != null && !TextUtils.isEmpty(tokenInfo.accessToken)) {
            headers.put("Authorization", "Token " + tokenInfo.accessToken);
        }
        return headers;
    }

    /**
     * Subclasses must implement this to parse the raw network response
     * and return an appropriate response type. This method will be
     * called from a worker thread.  The response will not be delivered
     * if you return null.
     *
     * @param response Response from the network
     * @return The parsed response, or null in the case of an error
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Always decodes as UTF-8, ignoring any charset in the response headers; the platform
        // default is used only if UTF-8 is unsupported.
        String parsed;
        try {
            parsed = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Cache entry is taken from the response headers by HttpHeaderParser.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
