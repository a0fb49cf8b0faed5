/*
 * Callback for the chat login started from the register screen. It only logs the outcome: a
 * warning with the error code and message on failure, and an info line on success. Progress
 * updates are ignored.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.chat.ChatCallbacks;
import com.cyberia.tourGuide.util.Logger;

class ChatLoginCallback implements ChatCallbacks.ChatCallback {
    final RegisterActivity activity;

    ChatLoginCallback(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(final int progress, final String status) {
    }

    @Override
    public void onError(final int code, final String message) {
        Logger.logWarn("hx login in login activity fail code=%d , error=%s", code, message);
    }

    @Override
    public void onSuccess() {
        Logger.logInfo("hx login in login activity success");
    }
}
