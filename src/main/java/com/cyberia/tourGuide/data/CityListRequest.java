/*
 * Fetches the city list with one GET to the fixed city-list URL, parses the body into a CityList
 * and forwards either that result or the Volley error unchanged to the caller's ResponseCallBack.
 */
package com.cyberia.tourGuide.data;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.CityDiscoverPop.CityList;

public class CityListRequest {

	public static GsonRequest requestCityListData(Object tag, final ResponseCallBack<CityList> responseCallback) {
		String url = ServerAPI.CityList.URL;
		// responseCallback must not be null; it is only dereferenced once an answer or error
		// arrives.
		return RequestManager.getInstance().sendGsonRequest(Method.GET, url, CityList.class, null, new Listener<CityList>() {
			@Override
			public void onResponse(CityList response) {
				responseCallback.onResponse(response);
			}
		}, new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				responseCallback.onErrorResponse(error);
			}
		}, false, null, tag, false);
	}

}
