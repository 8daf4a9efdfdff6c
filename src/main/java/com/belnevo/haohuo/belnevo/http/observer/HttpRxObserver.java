/*
 * Adapts an RxJava Observer to three template callbacks: subscription becomes onStart, each item
 * becomes onSuccess, and every error becomes an onError carrying an ApiException. It logs each
 * error with the tag before converting it. Completion does nothing.
 */
package com.belnevo.haohuo.belnevo.http.observer;

import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.utils.L;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of HttpRxObservable: onStart when subscribed, onSuccess with the payload, onError with
 * an ApiException (a failed call becomes one too).
 */
public abstract class HttpRxObserver<T> implements Observer<T> {
    /**
     * Used only as the prefix of the error log line.
     */
    private String mTag;

    public HttpRxObserver(String tag) {
        mTag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Passes the Disposable on so a subclass can keep it and cancel the request.
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        L.e(mTag + " " + e);
        // An ApiException is checked first and passed through unchanged. Because these calls pass
        // an ApiException, they bind to the abstract overload rather than back to this method.
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (e instanceof HttpException) {
            // A non-2xx HTTP response keeps its status code, with a fixed message.
            onError(new ApiException(((HttpException) e).code(), "服务器错误"));
        } else if (e instanceof IOException) {
            // Connection and read failures get code -1; a retrofit HttpException is not an
            // IOException, so the branch above is not shadowed.
            onError(new ApiException(-1, "网络连接失败"));
        } else {
            // Any other error, such as a mapping or parsing failure, also gets code -1 with a
            // fixed message.
            onError(new ApiException(-1, "数据解析错误"));
        }
    }

    /**
     * Nothing to do on completion; results already arrived through onSuccess.
     */
    @Override
    public void onComplete() {
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onSuccess(T response);

    protected abstract void onError(ApiException e);
}
