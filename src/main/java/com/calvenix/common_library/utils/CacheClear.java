package com.calvenix.common_library.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cached data.
 */
public class CacheClear {
    /**
     * Deletes the contents of the cache, external cache and files directories. The shared
     * preferences are kept, so the user stays logged in.
     */
    public static void cleanApplicationDataNoSP(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        deleteContents(context.getFilesDir());
    }

    /**
     * The size in bytes of a file, or of everything under a directory; 0 for null or a missing
     * file.
     */
    public static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * Under 1 KB the byte count with one decimal and "Byte", so 0 gives "0.0Byte" (the value
     * MineFragment shows as "0 KB"); above that two decimals and " KB", " MB", " GB" or " TB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return round(size, 1) + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte, 2) + " KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte, 2) + " MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return round(gigaByte, 2) + " GB";
        }
        return round(teraByte, 2) + " TB";
    }

    /**
     * The value with the given decimals, rounded half up, without the locale's separators.
     */
    private static String round(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Deletes everything under the directory and keeps the directory itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
