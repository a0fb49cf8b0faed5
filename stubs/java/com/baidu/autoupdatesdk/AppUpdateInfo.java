// Stand-in for the Baidu auto-update SDK's AppUpdateInfo: a newer version on offer, with its change log and size.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {

    private final String appChangeLog;
    final long appSize;

    public AppUpdateInfo(String appChangeLog, long appSize) {
        this.appChangeLog = appChangeLog;
        this.appSize = appSize;
    }

    public String getAppChangeLog() {
        return appChangeLog;
    }
}
