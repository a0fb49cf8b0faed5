/*
 * Handles a failed image load by hiding the optional placeholder, putting the error drawable into
 * the image view and logging a message derived from the error's code.
 */
package com.cyberia.tourGuide.data;

import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

/**
 * Default errorlistener
 */
class ImageErrorListener implements Response.ErrorListener{

    /**
     * 加载提示视图
     */
    final View placeholderView;
    /**
     * 展示图片视图
     */
    final ImageView imageView;

    final RequestManager service;

    ImageErrorListener(RequestManager service, View placeholderView, ImageView imageView){
        this.service = service;
        this.placeholderView = placeholderView;
        this.imageView = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The placeholder is optional; when it is null this step is skipped.
        if(placeholderView != null){
            placeholderView.setVisibility(View.GONE);
        }
        // imageView is used without a null check, so it must be non-null when the listener is
        // built.
        imageView.setImageResource(R.drawable.bg_image_error);

        // Logs the error text of the error's code.
        Logger.log("加载图片失败", "：" + TourUtils.errorMessage(ResponseError.codeOf(error)));

    }
}
