/*
 * Sends a request through the RequestHandle base with headers built from stored user data and an
 * optional form body from the params map passed in. getHeaders rebuilds the headers from UserStore
 * through the manager's context on every call.
 */
package com.cyberia.tourGuide.data;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.util.UserStore;

import java.util.HashMap;
import java.util.Map;

class AuthedPostRequest extends RequestHandle {

    final RequestManager service;

    final boolean authRequired;
    final String scope;

    final Map params;

    AuthedPostRequest(final RequestManager service, int httpMethod, String url, Class clazz, String cacheKey,
                      Response.Listener listener,
                      Response.ErrorListener errorListener, boolean authRequired, String scope, Map params) {
        super(httpMethod, url, clazz, cacheKey, listener, errorListener);
        this.service = service;

        this.authRequired = authRequired;
        this.scope = scope;

        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        String uid = UserStore.getUid(service.context);
        if (!TextUtils.isEmpty(uid)) {
            Log.e("x-uid",""+uid);
            headers.put("x-uid", uid);
        }

        TokenInfo tokenInfo = UserStore.getTokenInfo(service.context);
        // All four conditions must hold for the token header to be added. For example, with
        // authRequired false, or when service.isUnify(scope) returns true, no Authorization header
        // is sent even if a token is stored.
        if (tokenInfo != null
                && !TextUtils.isEmpty(tokenInfo.accessToken)
                && authRequired && !service.isUnify(scope)) {

            headers.put("Authorization", "Token " + tokenInfo.accessToken);
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public String getBodyContentType() {
        // A null params map falls back to the superclass content type. Otherwise the body is
        // declared as form data in the request's params encoding.
        return params==null? super.getBodyContentType(): "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }
}
