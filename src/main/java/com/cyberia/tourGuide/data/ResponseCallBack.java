/*
 * Receives either the parsed response or the Volley error of one request.
 */
package com.cyberia.tourGuide.data;

import com.android.volley.VolleyError;

public  interface ResponseCallBack<T>{
	void onResponse(T response);
	void onErrorResponse(VolleyError error);
}
