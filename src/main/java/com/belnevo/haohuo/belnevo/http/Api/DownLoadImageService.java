/*
 * Fetches any URL with GET and returns the raw response body unparsed.
 */
package com.belnevo.haohuo.belnevo.http.Api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownLoadImageService {
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
