/*
 * Owns the app's single Volley RequestQueue and a Volley image loader; init from the Application
 * creates them, and getInstance hands them out. Every typed send-call funnels into the
 * ten-argument sendGsonRequest. It turns the body into form params or a JSON string and builds a
 * GsonRequest with the auth flag and a scope taken from a String tag. It then sets caching and
 * queues the request under the tag. Page requests go through addRequest as AuthedStringRequest,
 * and cancelRequests with the same tag object drops whatever is still pending.
 */
package com.cyberia.tourGuide.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Sends the app's requests on one Volley RequestQueue, each tagged so that cancelRequests(tag)
 * drops it. The send-calls below are one call under the spellings the screens use; all of them end
 * in sendGsonRequest.
 */
public class RequestManager {

    /** Requests in this scope carry the unified sign-in's own credentials, so no token is added. */
    static final String UNIFY_SCOPE = "unify";

    /**
     * Replaced by each init and read by getInstance; both are synchronized on the class, so a
     * reader never sees a half-built manager.
     */
    private static RequestManager instance;

    /**
     * The application context, also used by OfflineCache to find the files directory.
     */
    final Context context;
    private final RequestQueue queue;
    /**
     * Created on the first getImageLoader call and then reused.
     */
    private ImageLoader imageLoader;

    private RequestManager(Context context) {
        // Taking the application context keeps an activity passed in from being held for the life
        // of the app.
        this.context = context.getApplicationContext();
        this.queue = Volley.newRequestQueue(this.context);
    }

    /**
     * Called once by the Application with its context, before any request.
     */
    public static synchronized void init(Context context) {
        // A second init stops the old queue's dispatcher threads before replacing it, so requests
        // still waiting on the old queue are not dispatched.
        if (instance != null) {
            instance.queue.stop();
        }
        instance = new RequestManager(context);
    }

    public static synchronized RequestManager getInstance() {
        // Any use before init fails fast here instead of with a null pointer later.
        if (instance == null) {
            throw new IllegalStateException("RequestManager.init(context) was not called");
        }
        return instance;
    }

    /**
     * True only for exactly "unify"; null or any other scope gives false.
     */
    boolean isUnify(String scope) {
        return UNIFY_SCOPE.equals(scope);
    }

    /**
     * Requests added straight to this queue get no tag unless the caller sets one, so
     * cancelRequests cannot reach them.
     */
    public RequestQueue getRequestQueue() {
        return queue;
    }

    /**
     * The same queue as getRequestQueue.
     */
    public RequestQueue getQueue() {
        return getRequestQueue();
    }

    /**
     * Volley's image loader, for NetworkImageView and ImageLoader.get callers.
     */
    public synchronized ImageLoader getImageLoader() {
        // Built lazily under the lock, so concurrent first calls share one loader and one
        // BitmapCache.
        if (imageLoader == null) {
            imageLoader = new ImageLoader(queue, new BitmapCache());
        }
        return imageLoader;
    }

    public <T> Request<T> addRequest(Request<T> request, Object tag) {
        // The tag is set before queueing so cancelRequests can find the request; Volley matches
        // tags by identity, so cancelling needs the same object, not an equal one.
        request.setTag(tag);
        // Returns what Volley's queue.add hands back, which is the request passed in.
        return queue.add(request);
    }

    public void cancelRequests(Object tag) {
        // Volley rejects cancelAll with a null tag, so a null tag is ignored here.
        if (tag != null) {
            queue.cancelAll(tag);
        }
    }

    /**
     * The fullest form: body is a JSON string (a Map there is taken as form parameters), params are
     * form parameters, the token goes along when auth is set.
     */
    public <T> GsonRequest<T> sendGsonRequest(int method, String url, Class<T> clazz, Object body,
                                              Response.Listener listener, Response.ErrorListener errorListener,
                                              boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        String json = null;
        // A Map body wins over the params argument: with body {"id":"3"} and params {"page":"1"},
        // only id=3 is sent, as form fields and with no JSON body.
        if (body instanceof Map) {
            params = (Map<String, String>) body;
        } else if (body != null && body.toString().length() > 0) {
            json = body.toString();
        }
        GsonRequest<T> request = new GsonRequest<T>(this, method, url, clazz, json, listener, errorListener,
                auth, tag instanceof String ? (String) tag : null, params);
        // Volley caches by default, so passing false here turns caching off for this request.
        request.setShouldCache(shouldCache);
        addRequest(request, tag);
        // The queued request is returned, so a caller can cancel it alone.
        return request;
    }

    public <T> GsonRequest<T> sendGsonRequest(int method, String url, Class<T> clazz, Object body,
                                              Response.Listener listener, Response.ErrorListener errorListener,
                                              boolean shouldCache, Object tag, boolean auth) {
        // The nine-argument form, with no form params.
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, null, tag, auth);
    }

    // (method, url, class, body, listener, errorListener, shouldCache, params, tag, auth)

    public <T> GsonRequest<T> request(int method, String url, Class<T> clazz, Object body,
                                      Response.Listener listener, Response.ErrorListener errorListener,
                                      boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        // Another name for the ten-argument sendGsonRequest, with the same argument order and
        // result, as are the methods from here down to sendRequest.
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, params, tag, auth);
    }

    public <T> GsonRequest<T> addRequest(int method, String url, Class<T> clazz, Object body,
                                         Response.Listener listener, Response.ErrorListener errorListener,
                                         boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, params, tag, auth);
    }

    public <T> GsonRequest<T> addRequestWithParams(int method, String url, Class<T> clazz, Object body,
                                                   Response.Listener listener, Response.ErrorListener errorListener,
                                                   boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, params, tag, auth);
    }

    public <T> GsonRequest<T> requestWithMethod(int method, String url, Class<T> clazz, Object body,
                                                Response.Listener listener, Response.ErrorListener errorListener,
                                                boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, params, tag, auth);
    }

    public <T> GsonRequest<T> sendMethodRequest(int method, String url, Class<T> clazz, Object body,
                                                Response.Listener listener, Response.ErrorListener errorListener,
                                                boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, params, tag, auth);
    }

    public <T> GsonRequest<T> sendParamsRequest(int method, String url, Class<T> clazz, Object body,
                                                Response.Listener listener, Response.ErrorListener errorListener,
                                                boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, params, tag, auth);
    }

    public <T> GsonRequest<T> sendRequest(int method, String url, Class<T> clazz, Object body,
                                          Response.Listener listener, Response.ErrorListener errorListener,
                                          boolean shouldCache, Map<String, String> params, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, params, tag, auth);
    }

    // (method, url, class, body, listener, errorListener, shouldCache, tag, auth)

    public <T> GsonRequest<T> request(int method, String url, Class<T> clazz, Object body,
                                      Response.Listener listener, Response.ErrorListener errorListener,
                                      boolean shouldCache, Object tag, boolean auth) {
        // Another name for the nine-argument form with no form params, as are the methods from
        // here down to addTypedRequest.
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, null, tag, auth);
    }

    public <T> GsonRequest<T> get(int method, String url, Class<T> clazz, Object body,
                                  Response.Listener listener, Response.ErrorListener errorListener,
                                  boolean shouldCache, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, null, tag, auth);
    }

    public <T> GsonRequest<T> addRequest(int method, String url, Class<T> clazz, Object body,
                                         Response.Listener listener, Response.ErrorListener errorListener,
                                         boolean shouldCache, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, null, tag, auth);
    }

    public <T> GsonRequest<T> sendRequest(int method, String url, Class<T> clazz, Object body,
                                          Response.Listener listener, Response.ErrorListener errorListener,
                                          boolean shouldCache, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, null, tag, auth);
    }

    public <T> GsonRequest<T> addGsonRequest(int method, String url, Class<T> clazz, Object body,
                                             Response.Listener listener, Response.ErrorListener errorListener,
                                             boolean shouldCache, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, null, tag, auth);
    }

    public <T> GsonRequest<T> addTypedRequest(int method, String url, Class<T> clazz, Object body,
                                              Response.Listener listener, Response.ErrorListener errorListener,
                                              boolean shouldCache, Object tag, boolean auth) {
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, shouldCache, null, tag, auth);
    }

    // (method, url, body, class, listener, errorListener, tag, auth): a JSON body

    public <T> GsonRequest<T> sendJsonRequest(int method, String url, String body, Class<T> clazz,
                                              Response.Listener listener, Response.ErrorListener errorListener,
                                              Object tag, boolean auth) {
        // A string body with caching off and no params; a non-empty string is sent as
        // application/json, while an empty or null one leaves json null.
        return sendGsonRequest(method, url, clazz, body, listener, errorListener, false, null, tag, auth);
    }

    public <T> GsonRequest<T> addJsonRequest(int method, String url, String body, Class<T> clazz,
                                             Response.Listener listener, Response.ErrorListener errorListener,
                                             Object tag, boolean auth) {
        // Another name for sendJsonRequest, as are the next three methods.
        return sendJsonRequest(method, url, body, clazz, listener, errorListener, tag, auth);
    }

    public <T> GsonRequest<T> addJsonBodyRequest(int method, String url, String body, Class<T> clazz,
                                                 Response.Listener listener, Response.ErrorListener errorListener,
                                                 Object tag, boolean auth) {
        return sendJsonRequest(method, url, body, clazz, listener, errorListener, tag, auth);
    }

    public <T> GsonRequest<T> sendRequest(int method, String url, String body, Class<T> clazz,
                                          Response.Listener listener, Response.ErrorListener errorListener,
                                          Object tag, boolean auth) {
        return sendJsonRequest(method, url, body, clazz, listener, errorListener, tag, auth);
    }

    public <T> GsonRequest<T> request(int method, String url, String body, Class<T> clazz,
                                      Response.Listener listener, Response.ErrorListener errorListener,
                                      Object tag, boolean auth) {
        return sendJsonRequest(method, url, body, clazz, listener, errorListener, tag, auth);
    }

    // (url, class, listener, errorListener, tag, auth): a GET

    public <T> GsonRequest<T> get(String url, Class<T> clazz, Response.Listener listener,
                                  Response.ErrorListener errorListener, Object tag, boolean auth) {
        // A GET with no body, no params and caching off.
        return sendGsonRequest(Request.Method.GET, url, clazz, null, listener, errorListener, false, null, tag, auth);
    }

    public <T> GsonRequest<T> getRequest(String url, Class<T> clazz, Response.Listener listener,
                                         Response.ErrorListener errorListener, Object tag, boolean auth) {
        // Another name for get(url, ...), as are the next three methods.
        return get(url, clazz, listener, errorListener, tag, auth);
    }

    public <T> GsonRequest<T> requestGet(String url, Class<T> clazz, Response.Listener listener,
                                         Response.ErrorListener errorListener, Object tag, boolean auth) {
        return get(url, clazz, listener, errorListener, tag, auth);
    }

    public <T> GsonRequest<T> requestObject(String url, Class<T> clazz, Response.Listener listener,
                                            Response.ErrorListener errorListener, Object tag, boolean auth) {
        return get(url, clazz, listener, errorListener, tag, auth);
    }

    public <T> GsonRequest<T> request(String url, Class<T> clazz, Response.Listener listener,
                                      Response.ErrorListener errorListener, Object tag, boolean auth) {
        return get(url, clazz, listener, errorListener, tag, auth);
    }

    // (url, class, listener, errorListener, auth, params, tag): a form POST

    public <T> GsonRequest<T> post(String url, Class<T> clazz, Response.Listener listener,
                                   Response.ErrorListener errorListener, boolean auth, Map<String, String> params, Object tag) {
        // A POST whose params travel as form fields, with no JSON body and caching off.
        return sendGsonRequest(Request.Method.POST, url, clazz, null, listener, errorListener, false, params, tag, auth);
    }

    public <T> GsonRequest<T> postRequest(String url, Class<T> clazz, Response.Listener listener,
                                          Response.ErrorListener errorListener, boolean auth, Map<String, String> params, Object tag) {
        // Another name for post, as are the next five methods.
        return post(url, clazz, listener, errorListener, auth, params, tag);
    }

    public <T> GsonRequest<T> request(String url, Class<T> clazz, Response.Listener listener,
                                      Response.ErrorListener errorListener, boolean auth, Map<String, String> params, Object tag) {
        return post(url, clazz, listener, errorListener, auth, params, tag);
    }

    public <T> GsonRequest<T> requestWithParams(String url, Class<T> clazz, Response.Listener listener,
                                                Response.ErrorListener errorListener, boolean auth, Map<String, String> params, Object tag) {
        return post(url, clazz, listener, errorListener, auth, params, tag);
    }

    public <T> GsonRequest<T> sendPostRequest(String url, Class<T> clazz, Response.Listener listener,
                                              Response.ErrorListener errorListener, boolean auth, Map<String, String> params, Object tag) {
        return post(url, clazz, listener, errorListener, auth, params, tag);
    }

    public <T> GsonRequest<T> sendRequest(String url, Class<T> clazz, Response.Listener listener,
                                          Response.ErrorListener errorListener, boolean auth, Map<String, String> params, Object tag) {
        return post(url, clazz, listener, errorListener, auth, params, tag);
    }

    public <T> GsonRequest<T> addFormRequest(String url, Class<T> clazz, Response.Listener listener,
                                             Response.ErrorListener errorListener, boolean auth, Map<String, String> params, Object tag) {
        return post(url, clazz, listener, errorListener, auth, params, tag);
    }

    /**
     * A page fetched as text, with the signed-in user's headers.
     */
    public StringRequest addRequest(int method, String url, Map<String, String> params,
                                    Response.Listener<String> listener, Response.ErrorListener errorListener, Object tag) {
        // Uses AuthedStringRequest rather than GsonRequest, so the response reaches the listener
        // as a plain String; params are passed to it unchanged.
        StringRequest request = new AuthedStringRequest(this, method, url, listener, errorListener, params);
        // Queued under the tag like the Gson requests, so cancelRequests drops it too.
        addRequest(request, tag);
        return request;
    }

    /** Memory cache of Volley's image loader, a quarter of the heap Java may use. */
    private static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        BitmapCache() {
            // The limit is in bytes because sizeOf counts bytes: with a 256 MB heap limit, the
            // cache holds up to 64 MB of bitmaps before the least recently used are evicted.
            super((int) (Runtime.getRuntime().maxMemory() / 4));
        }

        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Each entry weighs its pixel bytes, so a 100x100 ARGB_8888 bitmap counts as 40000.
            return bitmap.getByteCount();
        }

        @Override
        public Bitmap getBitmap(String url) {
            // The key is the cache key that Volley's ImageLoader builds from the URL and the
            // requested size, not the bare URL.
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            // Adding can evict the least recently used bitmaps to stay under the limit.
            put(url, bitmap);
        }
    }
}
