/*
 * Reports and clears Glide's image cache through one lazily created instance. getCacheSize walks
 * Glide's photo cache directory on disk and formats the total size. clearImageAllCache empties the
 * memory cache and then the disk cache before it returns.
 */
package com.belnevo.haohuo.belnevo.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache.
 */
public class ImageCatchUtil {
    private static ImageCatchUtil instance;
    private Context context;

    private ImageCatchUtil(Context context) {
        // The application context is kept instead of the caller's, so the long-lived instance
        // holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static ImageCatchUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCatchUtil(context);
        }
        return instance;
    }

    /**
     * Size of the disk cache, e.g. "0.00KB" or "1.25MB".
     */
    public String getCacheSize() {
        // For example, 1,310,720 bytes is 1280 KB, which is not below 1024, so the result is
        // "1.25MB". Locale.US keeps the decimal separator a dot.
        double kb = size(Glide.getPhotoCacheDir(context)) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        return String.format(Locale.US, "%.2fMB", kb / 1024);
    }

    /**
     * Clears the memory cache and (on a worker thread, waited for) the disk cache.
     */
    public void clearImageAllCache() {
        // Glide clears memory on the main thread and the disk cache off it, which is why the disk
        // step runs on a separate worker thread.
        Glide.get(context).clearMemory();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
        thread.start();
        try {
            // join blocks the caller until the disk cache is cleared. On interrupt, the flag is
            // restored and the method returns without waiting any longer.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static long size(File file) {
        // A missing directory, or no directory at all, counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles returns null when the directory cannot be read, and that directory then counts
        // as zero.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                total += size(f);
            }
        }
        return total;
    }
}
