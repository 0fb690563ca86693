/*
 * Sums and empties the files under the app's internal and external cache directories, walking
 * subdirectories recursively. The total is formatted as a one-decimal figure from KB up to TB.
 */
package com.brarivio.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and cleaning of the app caches (internal and external cache dirs).
 */
public class DataCleanManager {

    /**
     * Total size of both cache dirs, e.g. "0.0KB", "1.2MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes the contents of both cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    // getExternalCacheDir is null while external storage is unavailable; listFiles is null then too
    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                // Directories are emptied first because File.delete only removes an empty
                // directory; a delete that fails is ignored.
                file.delete();
            }
        }
    }

    private static String getFormatSize(long bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        // Dividing by 1024 up front makes KB the smallest unit, so 0 bytes gives "0.0KB" and 500
        // bytes (0.488 KB) gives "0.5KB".
        double value = bytes / 1024d;
        int i = 0;
        // Example: 1,258,291 bytes is 1228.8 KB, which is at least 1024, so one more division
        // gives 1.19999 MB, rounded half up to "1.2MB"; past TB the index stops however large the
        // value.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[i];
    }
}
