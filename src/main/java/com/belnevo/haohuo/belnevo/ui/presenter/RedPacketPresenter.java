/*
 * Runs three network calls for the red-packet screen and hands each parsed result to
 * RedPacketView: packet info from getRedBagCoinNum, the list from openRedBagList, and opening one
 * packet through openRedBag. Each method builds an anonymous HttpRxObserver. Its onStart shows a
 * loading indicator. Its onError closes the indicator and toasts the server message. Its onSuccess
 * turns the raw response into its string form, parses it with Gson, closes the indicator and then
 * delivers the result. The request is then subscribed through HttpRxObservable, tied to the owning
 * activity's lifecycle.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.RedBag;
import com.belnevo.haohuo.belnevo.bean.RedPackInfo;
import com.belnevo.haohuo.belnevo.bean.RedPackeBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.RedPacketActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.RedPacketView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for RedPacketActivity: unopened count, opened packets and opening one.
 */
public class RedPacketPresenter extends BasePresenter<RedPacketView, RedPacketActivity> {

    /**
     * Log and observer-name prefix taken from the activity class, so every observer created here
     * shares the same name.
     */
    private final String TAG = RedPacketActivity.class.getSimpleName();

    public RedPacketPresenter(RedPacketView view, RedPacketActivity t) {
        super(view, t);
    }

    /**
     * Sends the caller's parameter map unchanged to getRedBagCoinNum and delivers a RedPackInfo to
     * the view's getInfo.
     */
    public void getInfo(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                // The view can be detached by the time a callback runs, so every UI call is
                // guarded; when it is null the result is dropped without any notice.
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // Closing the indicator here as well as in onSuccess keeps the one opened in
                // onStart from staying up after a failed call.
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The response arrives as an untyped Object; its toString form is parsed again as
                // JSON into RedPackInfo. This happens before the view check, so decoding runs even
                // when no view will receive the result.
                RedPackInfo bean = new Gson().fromJson(response.toString(), RedPackInfo.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(bean);
                }
            }
        };
        // The cast requires the activity to implement LifecycleProvider, or a ClassCastException
        // is thrown. Passing ActivityEvent.PAUSE ties this read to the activity's pause event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getRedBagCoinNum(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Fetches packets through openRedBagList and hands the view a list rather than a single bean.
     */
    public void openRedBagList(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // An anonymous TypeToken subclass keeps the List<RedPackeBean> element type that
                // erasure would otherwise lose, so Gson builds RedPackeBean items instead of
                // generic maps.
                Type type = new TypeToken<List<RedPackeBean>>() {
                }.getType();
                List<RedPackeBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getRedList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().openRedBagList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Opens one red packet through openRedBag and passes the parsed RedBag to the view's
     * OpenRedBag.
     */
    public void openRedBag(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                RedBag bean = new Gson().fromJson(response.toString(), RedBag.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().OpenRedBag(bean);
                }
            }
        };
        // Tied to DESTROY rather than PAUSE like the two reads above, so a pause of the activity
        // is not the event that ends this subscription.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().openRedBag(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
