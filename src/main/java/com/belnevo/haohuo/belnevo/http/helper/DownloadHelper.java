/*
 * Streams a response body from a Retrofit call to a file and reports progress through a
 * DownloadListener. downloadFile cancels any earlier download, then runs the request and the file
 * write on the io scheduler. Finish and failure are delivered on the main thread, and save posts
 * each change in whole-percent progress there too. The disposable field is the one piece of state
 * shared between calls, and dispose stops the active stream.
 */
package com.belnevo.haohuo.belnevo.http.helper;

import com.belnevo.haohuo.belnevo.http.Api.DownLoadImageService;
import com.belnevo.haohuo.belnevo.http.retrofit.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads a file (the update package) into a folder and reports to the listener on the main
 * thread: onStartDownload, onProgress(percent), then onFinishDownload(file) or onFail(error).
 */
public class DownloadHelper {
    /**
     * Receives every callback from every download this helper starts.
     */
    private DownloadListener listener;
    private DownLoadImageService service;
    /**
     * Holds the current download so the next call or dispose can cancel it; null until the first
     * download.
     */
    private Disposable disposable;

    /**
     * No converter factory is added, so the service's methods can only return the body as
     * ResponseBody, which the map step below expects.
     */
    public DownloadHelper(String baseUrl, DownloadListener listener) {
        this.listener = listener;
        service = new Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(DownLoadImageService.class);
    }

    public void downloadFile(String url, final String dirPath, final String fileName) {
        // Cancels an earlier download first, so at most one stream owned by this helper reports
        // finish or fail.
        dispose();
        // Called directly on the caller's thread before the request starts, not scheduled.
        listener.onStartDownload();
        // subscribeOn(io) makes both the request and the blocking save inside map run off the main
        // thread.
        disposable = service.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        // dirPath and fileName are combined here, so an existing file with the
                        // same name is overwritten.
                        return save(body, new File(dirPath, fileName));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        listener.onFinishDownload(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Receives request errors and any exception thrown while writing the file.
                        listener.onFail(e);
                    }
                });
    }

    public void dispose() {
        // Safe to call repeatedly or before any download; once a stream is disposed, its finish
        // and fail callbacks are not delivered.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private File save(ResponseBody body, File file) throws Exception {
        // contentLength is -1 when the size is unknown, and the guard below then keeps progress at
        // 0 for the whole download.
        long total = body.contentLength();
        long done = 0;
        // Starts below any real percent, so the first chunk always reports, even at 0%.
        int last = -1;
        // Creates missing folders, ignoring the result; if the folder still cannot be made,
        // FileOutputStream throws and the error reaches onFail.
        file.getParentFile().mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                // Done in long arithmetic so done*100 cannot overflow on large files. Example:
                // total 1,000,000, after two 8192-byte chunks done is 16384, and 1638400/1000000
                // gives 1.
                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Posting only when the percent changes limits reports to at most 101 per download
                // rather than one per chunk.
                if (progress != last) {
                    last = progress;
                    // save runs on an io thread, so each progress report is handed to the main
                    // thread explicitly.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress);
                        }
                    });
                }
            }
        }
        // Returned only after both streams are closed by try-with-resources, so the file is
        // complete when onFinishDownload sees it.
        return file;
    }
}
