/*
 * Volley error listener for an upload-token request: it logs the VolleyError with a fixed message,
 * then reports failure to the ImageUploadListener, which receives no error detail.
 */
package com.cyberia.tourGuide.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

final class UploadTokenErrorListener implements Response.ErrorListener {
    final ServerAPI.UploadApi.UploadToken.ImageUploadListener callback;

    UploadTokenErrorListener(ServerAPI.UploadApi.UploadToken.ImageUploadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error getting upload token");
        callback.onFailure();
    }
}
