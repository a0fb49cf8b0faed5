/*
 * Clears SelectServiceActivity's list when any message arrives: the adapter's items are set to
 * null, then row 0 and the whole list are redrawn.
 */
package com.cyberia.tourGuide.activity;

import android.os.Handler;
import android.os.Message;

class ServiceClearHandler extends Handler {
    final SelectServiceActivity activity;

    ServiceClearHandler(SelectServiceActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.adapter.setDataItems(null);
        activity.adapter.notifyItemChanged(0);
        activity.adapter.notifyDataSetChanged();
    }
}
