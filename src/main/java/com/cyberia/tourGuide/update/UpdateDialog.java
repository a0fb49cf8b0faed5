/*
 * Runs the in-app update flow. The constructor fills a version-info layout, show() puts it in a
 * non-cancelable prompt, and the download button (ConfirmClickListener) replaces it with a
 * progress dialog whose cancel button (CancelClickListener) sets cancelled. A DownloadRunnable on
 * downloadThread writes the APK to UPDATE_APK_PATH and reports through handler, an UpdateHandler
 * that sets progressBar and calls installApk. Fields without private are shared with these
 * package-level helpers; progress and cancelled cross between the download thread and the UI.
 */
package com.cyberia.tourGuide.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyberia.tourGuide.R;

import java.io.File;

/**
 * 更新软件包提示Dialog
 */
public class UpdateDialog {

    /**
     * These are the what codes DownloadRunnable sends and UpdateHandler switches on, where they
     * appear as the literals 1 and 2.
     */
    private static final int MSG_PROGRESS = 1; // 当前进度的消息标识
    private static final int MSG_INSTALL = 2; // 下载完成的消息标识
    private static final String UPDATE_DIR = "/sdcard/updatedemo/";
    /**
     * The same path DownloadRunnable writes to, so the two must change together.
     */
    private static final String UPDATE_APK_PATH = UPDATE_DIR + "UpdateDemoRelease.apk";
    private Context context;
    private Dialog updateDialog;
    private Dialog progressDialog;
    ProgressBar progressBar;
    int progress;
    private Thread downloadThread;
    /**
     * Set only by CancelClickListener and read by DownloadRunnable after each chunk; nothing here
     * sets it back to false.
     */
    boolean cancelled = false;
    private String title = "";
    String downloadUrl = "http://softfile.3g.qq.com:8080/msoft/179/24659/43549/qq_hd_mini_1.4.apk";
    /**
     * A Handler built this way binds to the Looper of the thread that constructs the UpdateDialog,
     * and its messages run there.
     */
    Handler handler = new UpdateHandler(this);
    private Runnable downloadRunnable = new DownloadRunnable(this);
    private String forceFlag;
    private String updateMode;
    LinearLayout contentView;

    public UpdateDialog(Context context,
                        String forceFlag, String version, String des,
                        String mes, String time, String updateMode) {

        this.context = context;
        this.forceFlag = forceFlag;
        this.updateMode = updateMode;

        contentView = (LinearLayout) LayoutInflater.from(this.context)
                .inflate(R.layout.update_app_version, null);

        TextView versionTxt = (TextView) contentView.findViewById(R.id.version_txt_id);
        TextView versionDesTxt = (TextView) contentView.findViewById(R.id.version_des_id);
        TextView versionMesTxt = (TextView) contentView.findViewById(R.id.version_mes_id);
        TextView versionTimeTxt = (TextView) contentView.findViewById(R.id.version_time_id);
        versionTxt.setText(context.getString(R.string.version_text_con) + version);
        versionDesTxt.setText(context.getString(R.string.version_update_des) + des);

        // "0" shows the message line and hides the time, and "1" does the reverse. Any other mode
        // leaves both as the layout sets them. updateMode must be non-null because equals is
        // called on it.
        if (updateMode.equals("0")) {
            versionMesTxt.setText(context.getString(R.string.version_update_mes) + mes);
            versionMesTxt.setVisibility(View.VISIBLE);
            versionTimeTxt.setVisibility(View.GONE);
        } else if (updateMode.equals("1")) {
            versionMesTxt.setVisibility(View.GONE);
            versionTimeTxt.setVisibility(View.VISIBLE);
            versionTimeTxt.setText(context.getString(R.string.version_update_time) + time);
        }

    }


    public void show() {
        showUpdateDialog();
    }

    /**
     * 显示更新程序对话框
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(context.getString(R.string.version_update_title));
        builder.setView(contentView);
        // Not cancelable, so back and outside taps do not close it; only the buttons do.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.new_version_download), new ConfirmClickListener(this));
        // The "no download" button appears for mode "1", or for mode "0" with forceFlag "1". Mode
        // "0" with flag "0" offers only download. forceFlag is read only when the mode is "0".
        if ((updateMode.equals("0") && forceFlag.equals("1")) || updateMode.equals("1")) {
            builder.setNegativeButton(context.getString(R.string.version_no_download), new DismissClickListener(this));
        }
        updateDialog = builder.create();
        updateDialog.show();
    }


    /**
     * 显示软件下载对话框
     */
    final void showProgressDialog() {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.version_update_title));
        // 给下载对话框增加进度条
        View inflate = LayoutInflater.from(context).inflate(R.layout.update_load_progress, null);
        // UpdateHandler reads this field, so progress messages need this dialog to have been shown
        // first.
        progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
        builder.setView(inflate);
        // 取消更新
        builder.setNegativeButton(context.getString(R.string.cancel), new CancelClickListener(this));
        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * 开始下载线程
     */
    private void startDownload() {
        // Each call starts a new thread running the same shared runnable.
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * 安装下载后的软件
     */
    final void installApk() {
        File apkFile = new File(UPDATE_APK_PATH);
        // If the APK is missing, the method returns without any message.
        if (!apkFile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


}
