/*
 * Runs an in-app update screen: it shows the release notes passed in the intent, receives download
 * callbacks as a DownloadListener, and launches the package installer when the download succeeds.
 * Callbacks store their values in fields and post empty messages to the handler, so the handler
 * has to read progress, totalSize and the message code to update the screen. setTotal checks free
 * external storage before the download proceeds and cancels it when the file will not fit. The
 * back key is swallowed, so the screen closes only through its buttons' listener or after handing
 * off to the installer.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.update.DownloadListener;
import com.cyberia.tourGuide.update.DownloadTask;
import com.cyberia.tourGuide.update.StorageUtils;
import com.cyberia.tourGuide.util.FontManager;

import java.io.File;

public class AppUpdateAct extends Activity implements DownloadListener {
    private String TAG = getClass().getName();
    static final boolean DEBUG = StorageUtils.isExternalStorageMounted();

    /**
     * RESULT_INSTALLED is the result code set just before finishing after a successful download;
     * the MSG_ values are the codes posted to the handler.
     */
    public static final int RESULT_INSTALLED = 1;
    public static final int MSG_NO_SPACE = 2;
    public static final int MSG_DOWNLOAD_FAILED = 3;
    public static final int MSG_PROGRESS = 4;

    private static final int BUFFER_SIZE = 1024;

    /**
     * Appended to the external storage root by getDownloadDir; the APK name received through
     * setFileName is appended after it.
     */
    private static final String APK_DIR = "/download/selftravel/apk/";

    /**
     * 是否取消下载
     */
    boolean cancelled = false;
    /**
     * Package-private, so helper classes in this package can reach the download state; progress is
     * counted in the same unit as totalSize, which setTotal also makes the progress bar maximum.
     */
    int totalSize = 0;
    int progress = 0;
    private int retries = 0;
    private String apkFileName = "";

    TextView progressText;
    TextView fileSizeText;
    Button updateButton;
    ProgressBar progressBar;
    private Button cancelButton;

    private View.OnClickListener clickListener = new AppUpdateClickListener(this);

    Handler handler = new AppUpdateHandler(this);
    DownloadTask downloadTask = new DownloadTask(this);

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        getDownloadDir();
    }

    private void initViews() {
        setContentView(R.layout.app_update_act);
        ((TextView)findViewById(R.id.app_update_tv_content)).setText(getIntent().getStringExtra("content"));
        progressBar = (ProgressBar) findViewById(R.id.app_update_pb_progress);
        progressText = (TextView) findViewById(R.id.app_update_tv_progress);
        fileSizeText = (TextView) findViewById(R.id.app_update_tv_file_size);
        cancelButton = (Button) findViewById(R.id.app_update_btn_cancel);
        updateButton = (Button) findViewById(R.id.app_update_btn_update);
        // Only the value "2" changes anything here: the cancel button is relabelled with the quit
        // string.
        String type = getIntent().getStringExtra("update_type");
        if (type != null && type.equals("2")) {
            cancelButton.setText(getResources().getString(R.string.quit));
        }
        cancelButton.setOnClickListener(clickListener);
        updateButton.setOnClickListener(clickListener);
    }

    static String getDownloadDir() {
        return Environment.getExternalStorageDirectory().getPath() + APK_DIR;
    }

    /**
     * Builds the path from the download directory and the name given to setFileName, and returns
     * without doing anything if no file exists there. Otherwise it opens the file with the APK
     * MIME type so the system installer handles it, then reports RESULT_INSTALLED to the caller
     * and finishes.
     */
    private void installApk() {
        File download = new File(getDownloadDir() + apkFileName);
        if (!download.exists()) return;
        Intent install = new Intent(Intent.ACTION_VIEW);
        // The installer is started in a new task, apart from this activity, which finishes right
        // after.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setDataAndType(Uri.fromFile(download), "application/vnd.android.package-archive");
        startActivity(install);
        setResult(RESULT_INSTALLED);
        AppUpdateAct.this.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onProgress(int progress) {
        // sendEmptyMessage carries only the message code, so the value is stored in a field first
        // for the handler to read.
        this.progress = progress;
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    @Override
    public void onFinish(boolean sucess, String result) {
        // A successful download installs at once; a failed one only posts MSG_DOWNLOAD_FAILED and
        // leaves the screen open.
        if (sucess) {
            installApk();
        } else {
            handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
        }
    }

    @Override
    public void setFileName(String filename) {
        apkFileName = filename;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Compares the announced size, as bytes, with free space on external storage computed as
     * available blocks times block size; for example 1,000 free blocks of 4,096 bytes give
     * 4,096,000 bytes, so a 5,000,000-byte file is refused. On refusal the cancel flag is set and
     * the task cancelled; otherwise the bar's maximum becomes the total and an initial progress
     * message is sent.
     */
    @Override
    public void setTotal(int total) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long blocks = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();
        if (total > availableBlocks * blockSize) {
//            空间不够，取消下载
            handler.sendEmptyMessage(MSG_NO_SPACE);
            this.cancelled = true;
            downloadTask.cancel(true);
        } else {
            progressBar.setMax(total);
            this.totalSize = total;
            handler.sendEmptyMessage(MSG_PROGRESS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this screen; every other key keeps its default
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
