/*
 * Image-load listener for the avatar. A completed bitmap goes to cropSavedBitmap with 150.
 * Cancelled and failed loads both end in onAvatarUploadFailed, and the start event is ignored.
 */
package com.cyberia.tourGuide.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingAdapter implements ImageLoadingListener {
    final MeFragment fragment;

    ImageLoadingAdapter(MeFragment mefragment) {
        fragment = mefragment;
    }

    @Override
    public void onLoadingCancelled(String s, View view) {
        fragment.onAvatarUploadFailed();
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
        fragment.cropSavedBitmap(bitmap, 150);
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failreason) {
        fragment.onAvatarUploadFailed();
    }

    @Override
    public void onLoadingStarted(String s, View view) {
    }
}
