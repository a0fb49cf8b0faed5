package com.cyberia.tourGuide.data;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.model.CityDiscoverPop.CityList;

/**
 * Loads the list of cities (through CityListRequest) and hands it, or the error, to the callback.
 */
public class CityListLoader {

    /**
     * The tag goes to CityListRequest unchanged. Both answer paths call callback, so it must not
     * be null.
     */
    public static RequestHandle load(Object tag, final ResultCallback<CityList> callback) {
        return CityListRequest.requestCityListData(tag, new ResponseCallBack<CityList>() {
            @Override
            public void onResponse(CityList response) {
                callback.onSuccess(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is passed on as is.
                callback.onError(error);
            }
        });
    }
}
