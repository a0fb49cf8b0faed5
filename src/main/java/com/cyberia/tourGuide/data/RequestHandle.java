/*
 * A Volley request that parses the JSON response body with Gson into clazz and gives the result to
 * the listener. Network errors pass through ResponseError.parse before they reach the error
 * listener.
 */
package com.cyberia.tourGuide.data;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

/**
 * Request whose JSON answer is parsed by Gson into the given class; an error answer of the server
 * arrives as a ResponseError.
 */
public class RequestHandle<T> extends Request<T> {

    /**
     * One Gson instance shared by all requests; Gson is thread-safe, so parsing on Volley's worker
     * threads needs no lock.
     */
    private static final Gson GSON = new Gson();

    private final Class<T> clazz;
    private final Response.Listener<T> listener;

    public RequestHandle(int method, String url, Class<T> clazz, String cacheKey,
                         Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or UTF-8 when the header names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = GSON.fromJson(json, clazz);
            // The cache entry is built from the response's cache headers, so Volley's caching
            // follows what the server allows.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, such as malformed JSON or an unknown charset, becomes a ParseError
            // handed to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return ResponseError.parse(volleyError);
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener a successful answer is simply dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
