/*
 * Reports the size of the image library's disk cache folder as text and clears its caches, through
 * one lazily created shared instance.
 */
package com.project.huibinzang.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache (its disk cache folder and its memory cache).
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * Size of the disk cache folder, for example "1.50MB".
     */
    public String getCacheSize(Context context) {
        // Sums the photo cache folder recursively, then formats it; example: 1572864 bytes gives
        // "1.50MB".
        return formatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        // Glide clears memory only on the main thread and the disk only off it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    glide.clearDiskCache();
                }
            }).start();
        } else {
            // Called off the main thread, only the disk cache is cleared here and memory is left
            // as it is.
            glide.clearDiskCache();
        }
    }

    private long getFolderSize(File file) {
        // A null or missing file counts as 0 bytes, and a folder whose listing comes back null
        // adds nothing.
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
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Each unit is used below 1024 of the next; 1536 bytes gives "1.50KB", and Locale.US
            // keeps the decimal separator a dot.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
