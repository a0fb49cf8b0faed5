/*
 * Handles Universal Image Loader callbacks for the splash picture. When a download completes, the
 * bitmap is written to the file named by splashImageName, read back and shown in splashImage.
 * Start, failure and cancel callbacks do nothing.
 */
package com.cyberia.tourGuide.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.cyberia.tourGuide.util.ImageFileUtils;

class SplashImageLoadListener implements ImageLoadingListener {
    final SplashActivity activity;

    SplashImageLoadListener(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onLoadingStarted(String imageUrl, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUrl, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap loadedBitmap) {
        // Any exception from saving or reading is swallowed, and the current splash image stays in
        // place.
        try {
            ImageFileUtils.saveBitmap(loadedBitmap, activity.splashImageName);
            // The saved file is read back, and the image is shown only when that read returns a
            // bitmap.
            Bitmap image = ImageFileUtils.loadBitmap(activity.splashImageName);
            if (image != null) {
                activity.splashImage.setImageBitmap(image);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadingCancelled(String imageUrl, View view) {
    }
}
