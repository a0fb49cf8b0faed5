package com.cyberia.tourGuide.data;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

/**
 * RequestManager under its other name, for the screens that call it so.
 */
public class NetworkManager {

    private static final NetworkManager INSTANCE = new NetworkManager();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public <T> GsonRequest<T> addRequest(int method, String url, Class<T> clazz, Object body,
                                         Response.Listener listener, Response.ErrorListener errorListener,
                                         boolean shouldCache, Object tag) {
        return RequestManager.getInstance().sendGsonRequest(method, url, clazz, body, listener, errorListener,
                shouldCache, null, tag, true);
    }

    public <T> GsonRequest<T> request(int method, String url, Class<T> clazz, Object body,
                                      Response.Listener listener, Response.ErrorListener errorListener,
                                      boolean shouldCache, Object tag) {
        return addRequest(method, url, clazz, body, listener, errorListener, shouldCache, tag);
    }

    public RequestQueue getRequestQueue() {
        return RequestManager.getInstance().getRequestQueue();
    }

    public ImageLoader getImageLoader() {
        return RequestManager.getInstance().getImageLoader();
    }
}
