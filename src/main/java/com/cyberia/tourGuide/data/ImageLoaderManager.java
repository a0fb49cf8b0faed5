/*
 * Sets up the shared Universal Image Loader and builds display options for the screens. init
 * configures the loader with default options that cache in memory and on disk and show no
 * placeholder. getDisplayOptions builds options per call, and its three other names return the
 * same result.
 */
package com.cyberia.tourGuide.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Universal Image Loader for the screens: the loader and display options.
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    /**
     * Called once by the Application with its context, before any image is shown.
     */
    public static void init(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        // A loader that was already set up is destroyed first, because Universal Image Loader
        // ignores init on an initialised loader; this way the new configuration takes effect.
        if (loader.isInited()) {
            loader.destroy();
        }
        // The application context is used so the loader does not hold on to an activity.
        loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(INSTANCE.getDisplayOptions(true, true, null))
                .build());
    }

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public ImageLoader getLoader() {
        return getImageLoader();
    }

    /**
     * Options for displayImage; a placeholder resource other than null or 0 shows while loading,
     * for an empty URL and on failure.
     */
    public DisplayImageOptions getDisplayOptions(boolean cacheInMemory, boolean cacheOnDisk, Integer placeholderRes) {
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory, but
        // it drops transparency.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // The null check comes first because comparing a null Integer with 0 would throw on
        // unboxing; both null and 0 mean no placeholder.
        if (placeholderRes != null && placeholderRes != 0) {
            builder.showImageOnLoading(placeholderRes)
                    .showImageForEmptyUri(placeholderRes)
                    .showImageOnFail(placeholderRes);
        }
        return builder.build();
    }

    /**
     * Same as getDisplayOptions under another name, as are the two methods below.
     */
    public DisplayImageOptions getDisplayImageOptions(boolean cacheInMemory, boolean cacheOnDisk, Integer placeholderRes) {
        return getDisplayOptions(cacheInMemory, cacheOnDisk, placeholderRes);
    }

    public DisplayImageOptions createDisplayOptions(boolean cacheInMemory, boolean cacheOnDisk, Integer placeholderRes) {
        return getDisplayOptions(cacheInMemory, cacheOnDisk, placeholderRes);
    }

    public DisplayImageOptions newImageDisplayImageOptions(boolean cacheInMemory, boolean cacheOnDisk, Integer placeholderRes) {
        return getDisplayOptions(cacheInMemory, cacheOnDisk, placeholderRes);
    }
}
