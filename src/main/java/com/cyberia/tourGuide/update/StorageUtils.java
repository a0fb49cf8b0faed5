/*
 * Static helpers that report free and total bytes of the internal data partition and of primary
 * external storage. Each figure is a StatFs block count times the block size. The external
 * variants return 0 unless the state is MEDIA_MOUNTED, so a value of 0 does not tell an unmounted
 * card from a full one.
 */
package com.cyberia.tourGuide.update;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 测量默认/sdcard的容量
 */
public class StorageUtils {
    
    /**
     * 返回内部存储空间剩余空间大小，单位byte
     * @return
     */
    public static long getAvailableInternalSize() {
        String path = Environment.getDataDirectory().getPath();
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // Both operands are long, so large values do not overflow. For example, 1,000,000 blocks
        // of 4,096 bytes give 4,096,000,000.
        return availableBlocks * blockSize;
    }

    /**
     * 返回内部存储空间总空间大小，单位byte
     * @return
     */
    public static long getTotalInternalSize() {
        String path = Environment.getDataDirectory().getPath();
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Uses the full block count rather than the available blocks, giving capacity instead of
        // free space.
        return totalBlocks * blockSize;
    }
    
    /**
     * 返回外部存储（sd卡）剩余空间大小，单位byte
     * @return
     */
    public static long getAvailableExternalSize() {
        // The mount check comes first; when storage is not mounted, 0 is returned without creating
        // a StatFs.
        if (isExternalStorageMounted()) {
            File dataDir = Environment.getExternalStorageDirectory();
            String path = dataDir.getPath();
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return 0;
        }
    }

    /**
     * 返回外部存储（sd卡）总容量，单位byte
     * @return
     */
    public static long getTotalExternalSize() {
        if (isExternalStorageMounted()) {
            File dataDir = Environment.getExternalStorageDirectory();
            String path = dataDir.getPath();
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            return totalBlocks * blockSize;
        } else {
            return 0;
        }
    }
    
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount (MEDIA_MOUNTED_READ_ONLY) returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
