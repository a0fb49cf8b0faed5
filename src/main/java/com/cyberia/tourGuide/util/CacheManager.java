package com.cyberia.tourGuide.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's caches: the image cache that ImageFileUtils.getCacheSize measures and the
 * app's cache directory (network and image-loader caches).
 */
public class CacheManager {

    public static void clearCache(Context context) {
        deleteContents(ImageFileUtils.cacheDir());
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        // A missing or unreadable directory lists as null and is skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Its contents go first, since File.delete fails on a directory that is not empty.
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
