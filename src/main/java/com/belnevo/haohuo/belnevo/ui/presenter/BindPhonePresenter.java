/*
 * Runs two network calls for the bind-phone screen and reports each result back to BindPhoneView.
 * sendMsg and replacePhone each build an anonymous HttpRxObserver, pass the caller's parameter map
 * unchanged to the user API, and subscribe through HttpRxObservable with the activity as
 * RxLifecycle provider and DESTROY as the bound event. The callbacks drive the view in a fixed
 * order: showLoading on start, then closeLoading followed by either a toast of the error message
 * or a success callback. Every view access is guarded, so a null view makes the result get dropped
 * silently.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.BindPhoneActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BindPhoneView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for BindPhoneActivity: verification message and phone replacement.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView, BindPhoneActivity> {

    /**
     * The tag is the activity's simple name, so observers are labelled "BindPhoneActivitygetInfo";
     * both methods share this label.
     */
    private final String TAG = BindPhoneActivity.class.getSimpleName();

    public BindPhonePresenter(BindPhoneView view, BindPhoneActivity t) {
        super(view, t);
    }

    /**
     * Forwards the map to the message endpoint. The server's response text, not a parsed bean, is
     * handed to showSendMsg.
     */
    public void sendMsg(Map<String, String> map) {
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
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showSendMsg(response.toString());
                }
            }
        };
        // The cast throws ClassCastException if the activity is not an RxLifecycle
        // LifecycleProvider; DESTROY names the lifecycle event the request is bound to.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendMsg(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Follows the same flow as sendMsg, but success carries no data to the view: only getSuc is
     * called, and the response is only logged.
     */
    public void replacePhone(Map<String, String> map) {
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
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().replacePhone(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
