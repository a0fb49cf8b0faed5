/*
 * Hooks a download calls in turn: start, size, file name, progress and completion, plus a cancel
 * flag checked during the transfer.
 */
package com.cyberia.tourGuide.update;

public interface DownloadCallback {
    void onDownloadPreare();

    void onDownloadFileSize(int size);

    void onChangeProgress(int progress);

    void onCompleted(boolean success, String errorMsg);

    void onFileName(String filename);

    boolean onCancel();

}
