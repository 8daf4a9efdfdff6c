package com.belnevo.haohuo.belnevo.http.observer;

import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.retrofit.HttpResponse;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HttpRxObservable {

    /**
     * Runs the call on the io scheduler and delivers on the main thread until the provider reaches
     * event (an ActivityEvent or a FragmentEvent). An envelope whose code is not 200 fails with
     * ApiException(code, msg); otherwise the payload is emitted as its Gson JSON text, in which
     * every number is a double ("1.0") and a string keeps its quotes.
     */
    public static <E> Observable<Object> getObservable(Observable<HttpResponse> apiObservable,
                                                       LifecycleProvider<E> lifecycle, E event) {
        return apiObservable.map(new Function<HttpResponse, Object>() {
            @Override
            public Object apply(HttpResponse response) throws Exception {
                if (response.getCode() != 200) {
                    throw new ApiException(response.getCode(), response.getMsg());
                }
                return new Gson().toJson(response.getData());
            }
        }).compose(lifecycle.<Object>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
