/*
 * Runs on the Looper it was created on and applies DownloadRunnable's messages to its
 * UpdateDialog. Code 1 copies owner.progress into the bar, code 2 calls installApk, and any other
 * code is ignored.
 */
package com.cyberia.tourGuide.update;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {

    final UpdateDialog owner;

    UpdateHandler(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 更新进度
            case 1:
                owner.progressBar.setProgress(owner.progress);
                break;
            // 下载完毕
            case 2:
                owner.installApk();
                break;
        }
    }
}
