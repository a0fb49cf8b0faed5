// Stand-in for the Baidu auto-update SDK's answer to an update check (both null: no update).
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {

    void onCheckUpdateCallback(AppUpdateInfo appUpdateInfo, AppUpdateInfoForInstall appUpdateInfoForInstall);
}
