// Stand-in for EaseUI's EaseNotifier: keeps the app's provider and posts no notification.
package com.hyphenate.easeui.model;

public class EaseNotifier {

    public interface EaseNotificationInfoProvider {
    }

    /**
     * The provider is dropped here; EaseUI's notifier keeps it to build its notifications.
     */
    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
    }
}
