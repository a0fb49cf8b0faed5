/*
 * Chat login callback held by ThridLoginAddPhoneActivity that only writes log lines. Success logs
 * a fixed message, failure logs the code and error text, and progress is ignored. None of its
 * methods use the activity it holds.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.chat.ChatCallbacks;
import com.cyberia.tourGuide.util.Logger;

class HxLoginListener implements ChatCallbacks.ChatCallback {

    final ThridLoginAddPhoneActivity activity;

    HxLoginListener(ThridLoginAddPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Logger.info("hx login in login activity success");
    }

    @Override
    public void onError(int code, String error) {
        Logger.info("hx login in login activity fail code=%d , error=%s", code, error);
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }

}
