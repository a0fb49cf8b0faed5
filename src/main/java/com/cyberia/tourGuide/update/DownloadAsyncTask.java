/*
 * Downloads a file over HTTP on a background thread and reports each stage to a DownloadCallback:
 * preparation before the start, size and file name once connected, the running byte count for each
 * chunk, and a final outcome. doInBackground takes a URL, a target folder and a version as its
 * three parameters. It names the file after the version, replaces any earlier copy, and returns
 * "success" or "fail". The callback's onCancel is checked before every read and again on
 * completion, so stopping is driven by that callback; AsyncTask cancellation only disconnects the
 * connection.
 */
package com.cyberia.tourGuide.update;

import android.net.Proxy;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

public class DownloadAsyncTask extends AsyncTask<String, Integer, String> {
    private DownloadCallback downCallBack;
    /**
     * Kept as a field so onCancelled can disconnect the connection that doInBackground opened.
     */
    private HttpURLConnection urlConn;

    public DownloadAsyncTask(DownloadCallback downloadCallback) {
        downCallBack = downloadCallback;
    }

    @Override
    protected void onPreExecute() {
        downCallBack.onDownloadPreare();
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {

        // Stays "fail" unless the read loop ends without an exception; onPostExecute compares the
        // result against "success".
        String value = "fail";
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            // All three parameters are required in this order; if fewer are passed, the index
            // exception is caught and the result stays "fail".
            String url = params[0];
            String path = params[1];
            String version = params[2];
            urlConn = getURLConnection(url);
            in = urlConn.getInputStream();
            // HttpURLConnection returns -1 here when the server sends no length, and that value is
            // passed on unchanged.
            int fileSize = urlConn.getContentLength();
            downCallBack.onDownloadFileSize(fileSize);
            urlConn.getHeaderField("Content-Disposition");
            // The name depends only on version; for example, version "12" gives guider_12.apk.
            String filename = "guider_" + version + ".apk";
            downCallBack.onFileName(filename);

            /* 準備建立檔案 */
            File pFile = new File(path);
            if (!pFile.exists()) {
                pFile.mkdirs();
            }
            if (pFile != null) {
                // The folder and name are joined by plain concatenation, so path must end with a
                // separator, as getApkRootPath's value does.
                File file = new File(path + filename);
                // Any earlier file with the same name is deleted and an empty one is created
                // before writing starts.
                if (file.exists()) {
                    file.delete();
                }
                if (file != null && !file.exists()) {
                    file.createNewFile();
                }
            }

            
            
            fos = new FileOutputStream(path + filename);
            int num = 0;
            // Holds a running byte total, not a percent; for example, after three full 1024-byte
            // reads it publishes 3072.
            int rcvLen = 0;
            byte[] buf = new byte[1024];

            // When onCancel returns true the loop exits and execution still reaches flush and
            // "success"; onPostExecute checks onCancel first, so it reports the cancel.
            while (!downCallBack.onCancel()) {// 侦听是否中断
                num = in.read(buf);
                // read returns -1 only at the end of the stream.
                if (num == -1) {
                    break;
                }
                rcvLen = rcvLen + num;
                publishProgress(rcvLen);

                fos.write(buf, 0, num);
            }
            fos.flush();
            value = "success";
        } catch (Exception e) {
            // 下载失败，保持 "fail"
        } finally {

            try {
                if (fos != null) {
                    fos.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failure while closing the streams turns an otherwise finished download into
                // "fail".
                value = "fail";
            }
        }

        return value;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the UI thread with the byte total from publishProgress.
        downCallBack.onChangeProgress(values[0]);

        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        // This is checked before the result, so a cancelled run is reported as cancelled even when
        // doInBackground returned "success".
        if (downCallBack.onCancel()) {// 已取消则通知取消

            downCallBack.onCompleted(false, "版本更新下载已取消。");

        } else if ("success".equals(result)) {
            downCallBack.onCompleted(true, null);
        } else {
            downCallBack.onCompleted(false, "版本更新失败，请稍后重试。");
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        // urlConn is null if doInBackground stopped before opening a connection.
        if (urlConn != null) {
            urlConn.disconnect();// 中断连接
        }
        super.onCancelled();
    }

    private HttpURLConnection getURLConnection(String url) throws Exception {
        HttpURLConnection connection;
        // Routes through the system default HTTP proxy when one is set; otherwise it connects
        // directly.
        String host = Proxy.getDefaultHost();
        if (host != null) {
            java.net.Proxy proxy = new java.net.Proxy(java.net.Proxy.Type.HTTP,
                    new InetSocketAddress(Proxy.getDefaultHost(), Proxy.getDefaultPort()));
            connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        } else {
            connection = (HttpURLConnection) new URL(url).openConnection();
        }
        return connection;
    }
}
