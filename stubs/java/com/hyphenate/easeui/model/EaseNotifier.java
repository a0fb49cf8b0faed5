// Stand-in for EaseUI's EaseNotifier: the in-memory chat receives nothing, so it never notifies.
package com.hyphenate.easeui.model;

public class EaseNotifier {

    public interface EaseNotificationInfoProvider {
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
    }
}
