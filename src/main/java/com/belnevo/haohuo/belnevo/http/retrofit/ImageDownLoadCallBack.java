package com.belnevo.haohuo.belnevo.http.retrofit;

import java.io.File;

/**
 * Result of a DownLoadImageService, called on the main thread.
 */
public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
