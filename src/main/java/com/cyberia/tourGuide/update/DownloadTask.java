/*
 * Wraps DownloadAsyncTask so that its DownloadCallback events reach a DownloadListener: start,
 * file size, progress, file name and result each go to one listener method, unchanged.
 */
package com.cyberia.tourGuide.update;

/**
 * DownloadAsyncTask reporting to a DownloadListener: the same download under the listener's names.
 */
public class DownloadTask extends DownloadAsyncTask {

    public DownloadTask(final DownloadListener listener) {
        super(new DownloadCallback() {
            @Override
            public void onDownloadPreare() {
                listener.onStart();
            }

            @Override
            public void onDownloadFileSize(int size) {
                // The file size reported by the download becomes the listener's total.
                listener.setTotal(size);
            }

            @Override
            public void onChangeProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onCompleted(boolean success, String errorMsg) {
                listener.onFinish(success, errorMsg);
            }

            @Override
            public void onFileName(String filename) {
                listener.setFileName(filename);
            }

            // The listener decides cancellation: whatever its isCancelled returns is handed back
            // as onCancel's answer.
            @Override
            public boolean onCancel() {
                return listener.isCancelled();
            }
        });
    }
}
