/*
 * Backs the Alipay binding screen with two user-API calls that the view triggers separately:
 * sendMsg requests a verification message and bindPay submits the binding. Both show loading on
 * start, close it on either outcome and toast the ApiException message on failure, skipping the
 * view when getView() returns null. Both are bound to ActivityEvent.DESTROY through
 * HttpRxObservable.getObservable, with the host activity cast to LifecycleProvider.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.AliPayBindActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AliPayBindView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for AliPayBindActivity: verification message and Alipay binding.
 */
public class AliPayBindPresenter extends BasePresenter<AliPayBindView, AliPayBindActivity> {

    private final String TAG = AliPayBindActivity.class.getSimpleName();

    public AliPayBindPresenter(AliPayBindView view, AliPayBindActivity t) {
        super(view, t);
    }

    /**
     * On success the response body is only logged; the view gets a fixed success toast rather than
     * any text from the server.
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
                    getView().showToast("发送成功");
                }
            }
        };
        // Posts the caller's map unchanged to sendMsg on the user API.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendMsg(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Submits the caller's map to bindAlipay; on success bindPay() is called on the view with no
     * data, so the server's reply is visible only in the log.
     */
    public void bindPay(Map<String, String> map) {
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
                    getView().bindPay();
                }
            }
        };
        // The cast requires the host activity to implement LifecycleProvider, or a
        // ClassCastException is thrown before subscribing.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().bindAlipay(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
