/*
 * Listens to image loads and sets the bg_image_hint drawable on the holder's image view as each
 * load starts, before the base listener runs.
 */
package com.cyberia.tourGuide.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.cyberia.tourGuide.R;

/**
 * 开始加载图片时显示占位图
 */
class PlaceholderImageListener extends SimpleImageLoadingListener {
    final PhotoPickerAdapter outer;
    final PhotoPickerAdapter.PhotoViewHolder holder;

    PlaceholderImageListener(PhotoPickerAdapter outer, PhotoPickerAdapter.PhotoViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        holder.itemImage.setImageResource(R.drawable.bg_image_hint);
        super.onLoadingStarted(imageUri, view);
    }
}
