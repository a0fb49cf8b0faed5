/*
 * On a successful tag save, hides GuiderEditTagsActivity's progress bar, toasts
 * modify_label_success and closes the activity.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.util.ToastUtils;

class GuiderEditTagsSaveListener implements com.android.volley.Response.Listener {
    final GuiderEditTagsActivity activity;

    GuiderEditTagsSaveListener(GuiderEditTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a Tag response; the Tag is passed on, but onTagSaved reads none of its
        // fields.
        onTagSaved((Tag) response);
    }

    public void onTagSaved(Tag tag) {
        // 关闭进度条，显示成功Toast
        activity.progressBar.setVisibility(View.GONE);
        ToastUtils.showToast(activity.activity, activity.getResources().getString(R.string.modify_label_success));
        activity.finish();
    }
}
