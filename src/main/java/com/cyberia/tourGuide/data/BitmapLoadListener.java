/*
 * Receives a loaded bitmap from a Volley request and shows it in the image view, hiding the
 * optional placeholder view first.
 */
package com.cyberia.tourGuide.data;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;

class BitmapLoadListener implements Response.Listener {

    /**
     * 加载提示视图
     */
    final View placeholderView;
    /**
     * 展示图片视图
     */
    final ImageView imageView;

    final RequestManager service;

    BitmapLoadListener(RequestManager service, View placeholderView, ImageView imageView){
        this.service = service;
        this.placeholderView = placeholderView;
        this.imageView = imageView;
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast to Bitmap, so this listener must only be attached to requests that
        // deliver a Bitmap; any other type throws ClassCastException.
        showBitmap((Bitmap)response);
    }

    public void showBitmap(Bitmap bitmap){
        if(placeholderView != null){
            placeholderView.setVisibility(View.GONE);
        }
        imageView.setImageBitmap(bitmap);
    }
}
