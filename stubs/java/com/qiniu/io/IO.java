// Stand-in for the Qiniu upload SDK: puts a file's bytes to the app backend's upload path and answers the stored key.
package com.qiniu.io;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cyberia.tourGuide.app.ServerAPI;
import com.qiniu.auth.Authorizer;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;
import com.qiniu.rs.UploadTaskExecutor;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class IO {

    /** No key of the caller's: the server names the file. */
    public static final String UNDEFINED_KEY = null;

    /**
     * Unlike the Qiniu SDK, which sends the file to Qiniu's own upload host as a multipart form
     * post, this stub posts the raw bytes to the app backend's upload path, with the token in an
     * Authorization header.
     */
    public static UploadTaskExecutor putFile(final Context context, final Authorizer auth, final String key,
                                             final Uri uri, final PutExtra extra, final CallBack callback) {
        final UploadTaskExecutor task = new UploadTaskExecutor();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CallRet ret = put(context, auth, key, uri, extra);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (task.isCancelled()) {
                            return;
                        }
                        if (ret instanceof UploadCallRet) {
                            // Progress arrives only once, as 1 of 1, after the whole upload has
                            // finished, whereas the SDK reports it while the bytes are being sent.
                            callback.onProcess(1, 1);
                            callback.onSuccess((UploadCallRet) ret);
                        } else {
                            callback.onFailure(ret);
                        }
                    }
                });
            }
        }, "qiniu-upload").start();
        return task;
    }

    private static CallRet put(Context context, Authorizer auth, String key, Uri uri, PutExtra extra) {
        HttpURLConnection connection = null;
        try {
            byte[] bytes = read(context, uri);
            Uri.Builder target = Uri.parse(ServerAPI.BASE + "upload").buildUpon();
            if (key != null) {
                target.appendQueryParameter("key", key);
            }
            if (extra != null && extra.params != null) {
                for (Map.Entry<String, String> param : extra.params.entrySet()) {
                    target.appendQueryParameter(param.getKey(), param.getValue());
                }
            }
            connection = (HttpURLConnection) new URL(target.build().toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (auth != null && auth.getUploadToken() != null) {
                connection.setRequestProperty("Authorization", "UpToken " + auth.getUploadToken());
            }
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String answer = in == null ? "" : new String(readAll(in), "UTF-8");
            if (status / 100 != 2) {
                return new CallRet(answer, null);
            }
            return new UploadCallRet(answer, new JSONObject(answer).getString("key"));
        } catch (Exception e) {
            return new CallRet(null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] read(Context context, Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        return readAll(in);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
