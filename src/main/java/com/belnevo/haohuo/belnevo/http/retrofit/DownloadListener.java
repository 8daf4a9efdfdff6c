package com.belnevo.haohuo.belnevo.http.retrofit;

import java.io.File;

/**
 * Progress of a DownloadHelper download, called on the main thread.
 */
public interface DownloadListener {
    void onStartDownload();

    void onProgress(int progress);

    void onFail(Throwable e);

    void onFinishDownload(File file);
}
