package com.cyberia.tourGuide.data;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CityDiscoverPop.CityList;

/**
 * Loads the list of cities and hands it, or the error, to the callback.
 */
public class CityListLoader {

    public static RequestHandle load(Object tag, final ResultCallback<CityList> callback) {
        return RequestManager.getInstance().sendGsonRequest(Request.Method.GET, ServerAPI.CityList.URL, CityList.class,
                null, new Response.Listener<CityList>() {
                    @Override
                    public void onResponse(CityList response) {
                        callback.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onError(error);
                    }
                }, true, null, tag, false);
    }
}
