package com.cyberia.tourGuide.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cyberia.tourGuide.loader.LoadCallback;
import com.cyberia.tourGuide.model.ImageBucket;
import com.cyberia.tourGuide.util.ImageScanner;

import java.util.List;

/**
 * Scans the phone's albums off the main thread and hands the image buckets to the callback.
 * The Boolean parameter asks the scanner to scan again.
 */
public class PhotoLoadTask extends AsyncTask<Boolean, Void, List<ImageBucket>> {

    private Context context;
    private LoadCallback callback;

    public PhotoLoadTask(Context context) {
        this.context = context;
    }

    /**
     * An AsyncTask runs only once, and a second execute throws, so use a new task for each load.
     */
    public void load(LoadCallback callback, Boolean[] params) {
        this.callback = callback;
        execute(params);
    }

    @Override
    protected List<ImageBucket> doInBackground(Boolean... params) {
        // With no argument there is no rescan.
        boolean rescan = params.length > 0 && params[0];
        return new ImageScanner(context).getBuckets(rescan);
    }

    @Override
    protected void onPostExecute(List<ImageBucket> buckets) {
        // An empty result goes to onEmpty and any other to onLoaded, never both.
        if (buckets.isEmpty()) {
            callback.onEmpty(buckets);
        } else {
            callback.onLoaded(buckets);
        }
    }
}
