// Stand-in for the Qiniu upload SDK: a running upload, which cancel() silences.
package com.qiniu.rs;

public class UploadTaskExecutor {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
