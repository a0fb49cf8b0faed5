/*
 * Callback contract for a request's lifecycle: onStart2, percent progress, a Volley failure and a
 * string result.
 */
package com.cyberia.tourGuide.callback;

import com.android.volley.VolleyError;

public interface RequestListener {

	public void onStart2();

	public void onProgress(int percent);

	public void onError(VolleyError volleyError);

	public void onSuccess(String x);

}
