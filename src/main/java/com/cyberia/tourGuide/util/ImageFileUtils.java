package com.cyberia.tourGuide.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * Image files on external storage: the photo directory that the camera writes to, and a cache of
 * bitmaps kept under a name (a URL, "splash", ...). FileUtils is the same store under other names.
 */
public class ImageFileUtils {

    private static File root() {
        return new File(Environment.getExternalStorageDirectory(), "TourGuide");
    }

    private static File dir(String name) {
        File dir = new File(root(), name);
        dir.mkdirs();
        return dir;
    }

    static File cacheDir() {
        return dir("cache");
    }

    /** The directory for captured photos; getCameraPath, getImageDir, ... name the same one. */
    public static String getImagePath() {
        return dir("images").getAbsolutePath();
    }

    public static String getCameraPath() {
        return getImagePath();
    }

    public static String getCaptureDir() {
        return getImagePath();
    }

    public static String getImageDir() {
        return getImagePath();
    }

    public static String getPhotoDirectory() {
        return getImagePath();
    }

    public static String getImageStorePath() {
        return getImagePath();
    }

    /** The cache file for a name; names are hashed, so any URL is a valid name. */
    public static String getImagePath(Context context, String name) {
        return cacheFile(name).getAbsolutePath();
    }

    private static File cacheFile(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(name).getBytes("UTF-8"));
            return new File(cacheDir(), String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A full path, or a name under the cache. */
    private static File file(String pathOrName) {
        File file = new File(pathOrName);
        return file.isAbsolute() ? file : cacheFile(pathOrName);
    }

    public static void saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(cacheFile(name));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.error(e, "Error saving bitmap %s", name);
        } finally {
            close(out);
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        saveBitmap(bitmap, name);
    }

    /** The bitmap at a full path or under a cache name; null when there is none. */
    public static Bitmap loadBitmap(String pathOrName) {
        if (pathOrName == null) {
            return null;
        }
        File file = file(pathOrName);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.error(e, "Error reading bitmap %s", pathOrName);
            return null;
        } finally {
            close(in);
        }
    }

    public static Bitmap readBitmap(String name) {
        return loadBitmap(name);
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    static void close(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }

    /** The size of the image cache as shown on the settings screen, e.g. "1.25M". */
    public static String getCacheSize() {
        long bytes = 0;
        File[] files = cacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                bytes += f.length();
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024.0) + "K";
        }
        return df.format(bytes / (1024.0 * 1024.0)) + "M";
    }
}
