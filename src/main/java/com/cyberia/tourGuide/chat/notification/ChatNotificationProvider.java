package com.cyberia.tourGuide.chat.notification;

import android.content.Context;

import com.hyphenate.easeui.model.EaseNotifier;

/**
 * The app's notification info for new chat messages, handed to EaseUI's notifier.
 */
public class ChatNotificationProvider implements EaseNotifier.EaseNotificationInfoProvider {

    /**
     * The context is not kept; nothing in this class reads it.
     */
    public ChatNotificationProvider(Context context) {
    }
}
