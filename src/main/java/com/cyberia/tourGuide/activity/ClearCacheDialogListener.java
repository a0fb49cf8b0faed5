/*
 * Clears the app cache from the settings screen's clear-cache dialog, then shows the new cache
 * size and a success toast. The work runs in the dialog's cancel callback; confirm does nothing.
 */
package com.cyberia.tourGuide.activity;

import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.CacheManager;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.ConfirmDialog;

class ClearCacheDialogListener implements ConfirmDialog.ConfirmListener {

    final GuiderMoreActivity activity;

    ClearCacheDialogListener(GuiderMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // The cache is cleared before the size is read, so the label shows what is left after
        // clearing.
        CacheManager.clearCache(activity.activity);
        ((TextView) activity.findViewById(R.id.cach_num)).setText(ImageFileUtils.getCacheSize());
        ToastUtils.showToast(
                activity.activity,
                activity.getResources().getString(R.string.clear_cache_success));
    }
}
