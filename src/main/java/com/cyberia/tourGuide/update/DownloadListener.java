/*
 * Callbacks a download reports to: start, file name, total size, progress in the same unit as
 * total, and the finish result. isCancelled reports whether the listener asks to stop.
 */
package com.cyberia.tourGuide.update;

public interface DownloadListener {

    void onStart();
    
    void onProgress(int progress);
    
    void setFileName(String filename);
    
    /**
     * 主要作用是记录apk大小
     * @param total
     */
    void setTotal(int total);
    
    void onFinish(boolean success, String desc);
    
    boolean isCancelled();
}
