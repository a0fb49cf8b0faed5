/*
 * Receives the outcome of logging out of chat from the settings screen. Success and error are only
 * written to the debug log and progress is ignored, so no result reaches the user.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.chat.ChatCallbacks;
import com.cyberia.tourGuide.util.Logger;

class LogoutChatListener implements ChatCallbacks.ChatCallback {

    final GuiderMoreActivity activity;

    LogoutChatListener(GuiderMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    public void onSuccess() {
        Logger.debug("logout HX : sucess");
    }

    @Override
    public void onError(int code, String error) {
        Logger.debug("logout HX : error code=%d , error=%s", code, error);
    }
}
