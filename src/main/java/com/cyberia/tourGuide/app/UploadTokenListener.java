/*
 * Handles a successful upload-token response. A usable token is saved in preferences under the key
 * given at construction and then passed to the ImageUploadListener. Otherwise the listener's
 * onFailure is called and nothing is stored.
 */
package com.cyberia.tourGuide.app;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.UploadTokenResponse;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.PreferenceUtils;

final class UploadTokenListener implements Response.Listener<UploadTokenResponse> {
    final String key;
    final Context context;
    final ServerAPI.UploadApi.UploadToken.ImageUploadListener callback;

    UploadTokenListener(Context context, String key, ServerAPI.UploadApi.UploadToken.ImageUploadListener callback) {
        this.context = context;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onResponse(UploadTokenResponse response) {
        Logger.debug("Successfully get upload token");
        // TextUtils.isEmpty treats null and an empty string alike, so both reach onFailure.
        if (!TextUtils.isEmpty(response.token)) {
            PreferenceUtils.putString(context, key, response.token);
            // The token is saved before onSuccess runs, so the callback is only told of a token
            // that has already been put into preferences.
            callback.onSuccess(response.token);
        } else {
            callback.onFailure();
        }
    }
}
