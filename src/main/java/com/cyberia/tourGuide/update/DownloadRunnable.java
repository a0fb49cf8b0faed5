/*
 * Background body of UpdateDialog's download. It streams owner.downloadUrl in 1 KB chunks into a
 * fixed APK path under /sdcard/updatedemo/. After each read it stores a percentage in
 * owner.progress and posts message 1, so UpdateHandler moves the bar on the UI thread. A read that
 * yields no data posts message 2 to install, and the loop stops once owner.cancelled is set.
 * Malformed URL and IO exceptions are printed and the thread ends.
 */
package com.cyberia.tourGuide.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {

    final UpdateDialog owner;

    DownloadRunnable(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {

            URL url = new URL(owner.downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // 获取文件大小
            int length = conn.getContentLength();
            // 创建输入流
            InputStream is = conn.getInputStream();
            // Uses the same directory as UpdateDialog's UPDATE_DIR, so installApk finds the file
            // at UPDATE_APK_PATH.
            File file = new File("/sdcard/updatedemo/");
            // 判断文件目录是否存在
            if (!file.exists()) {
                file.mkdir();
            }
            File apkFile = new File("/sdcard/updatedemo/UpdateDemoRelease.apk");

            FileOutputStream fos = new FileOutputStream(apkFile);
            int count = 0;
            // 缓存
            byte buf[] = new byte[1024];
            // 写入到文件中
            do {
                int numRead = is.read(buf);
                // For example, with a length of 4,096 and a count of 2,048, the float division
                // gives 0.5 and the percentage is 50; the cast truncates any fraction.
                count += numRead;
                // 计算进度条位置
                owner.progress = (int) (((float) count / length) * 100);
                // 更新进度
                owner.handler.sendEmptyMessage(1);
                // The end of the stream shows up as -1; 0 is treated as the end as well.
                if (numRead <= 0) {
                    // 下载完成
                    owner.handler.sendEmptyMessage(2);
                    break;
                }
                // 写入文件
                fos.write(buf, 0, numRead);
            } while (!owner.cancelled);//取消下载按钮  
            fos.close();
            is.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
