/*
 * Forwards to ImageFileUtils' cache and photo directory; names given here are hashed into cache
 * file names there, so a URL works as a name.
 */
package com.cyberia.tourGuide.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * ImageFileUtils' store under the names the Me screen uses.
 */
public class FileUtils {

    public static String getCachePath(Context context, String name) {
        return ImageFileUtils.getImagePath(context, name);
    }

    /**
     * True only when the hashed cache file for the name exists as a regular file; a directory of
     * that name does not count.
     */
    public static boolean fileCached(Context context, String name) {
        return new File(ImageFileUtils.getImagePath(context, name)).isFile();
    }

    public static void cacheBitmap(Context context, Bitmap bitmap, String name) {
        ImageFileUtils.saveBitmap(context, bitmap, name);
    }

    public static Bitmap getLocalBitmap(String path) {
        return ImageFileUtils.loadBitmap(path);
    }

    public static void delFile(String path) {
        ImageFileUtils.deleteFile(path);
    }

    public static String getExternalImageDir() {
        return ImageFileUtils.getImagePath();
    }
}
