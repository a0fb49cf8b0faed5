/*
 * Receives the result of a social-platform delete call from the settings screen. Status 200 logs
 * the user out and toasts success; any other status only toasts failure.
 */
package com.cyberia.tourGuide.activity;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class DeleteResultListener2 implements SocializeListeners.SocializeClientListener {

    final GuiderMoreActivity activity;

    DeleteResultListener2(GuiderMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, SocializeEntity entity) {
        // Only the exact status 200 counts as success; the entity argument is never read.
        if (status == 200) {
            activity.logout();
            ToastUtils.showToast(activity.activity, activity.getString(R.string.delete_success));
        } else {
            ToastUtils.showToast(activity.activity, activity.getString(R.string.delete_fail));
        }
    }
}
