/*
 * Fetches the image at url with a blocking OkHttp call and writes it into the app cache directory
 * under a name derived from the url. It then posts exactly one callback to the main thread:
 * success with the file, or failure. Because execute() blocks, run must be called off the main
 * thread.
 */
package com.belnevo.haohuo.belnevo.http.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnevo.haohuo.belnevo.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the image at url into the cache folder when run (on the caller's worker thread), then
 * calls back on the main thread.
 */
public class DownLoadImageService implements Runnable {
    private Context context;
    private String url;
    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // The name comes only from the url, so the same url always maps to the same cache file and
        // a later download overwrites it.
        File file = new File(context.getCacheDir(), MD5Utils.encode(url));
        boolean ok = false;
        // A new client is built for each run; try-with-resources closes the response whichever way
        // the block ends.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status skips writing and leaves ok false, which is reported as a failure.
            if (response.isSuccessful()) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                // Set only after both streams have closed without an exception, so a success
                // always means a fully written file.
                ok = true;
            }
        } catch (Exception e) {
            // Any exception, whether from the network or from the write, leads to the failure
            // callback.
            ok = false;
        }
        // A final copy is needed so the posted Runnable can read the result; null marks failure.
        final File result = ok ? file : null;
        // Posting to the main looper makes the callback run on the main thread whichever thread
        // ran this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callBack.onDownLoadSuccess(result);
                } else {
                    callBack.onDownLoadFailed();
                }
            }
        });
    }
}
