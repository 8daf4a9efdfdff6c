/*
 * Sends two requests for the activity's view and routes each result back to it. getList reads a
 * conversation through getReadMsg and hands the parsed IMBean to the view. sendMsg posts a message
 * through sendUserMsg and only signals success. Each method builds its own anonymous
 * HttpRxObserver, which shows the loading indicator on start and closes it on error or success,
 * then subscribes it to a request tied to the activity's lifecycle. The caller supplies the whole
 * parameter map, and nothing here adds or checks keys.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.IMBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.IMActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.IMView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for IMActivity: reads a conversation and sends a message.
 */
public class IMPresenter extends BasePresenter<IMView, IMActivity> {

    /**
     * Built from the activity class, so it reads "IMActivity". The observers append a suffix with
     * no separator, giving the tag "IMActivitygetInfo" for both requests.
     */
    private final String TAG = IMActivity.class.getSimpleName();

    public IMPresenter(IMView view, IMActivity t) {
        super(view, t);
    }

    public void getList(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                // getView() may return null once the view is gone, so every callback checks it
                // before touching the view; calling through a null view would throw.
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Failures are logged with code and message, and only the message reaches the user
                // as a toast.
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The response is turned back into text and parsed as JSON into an IMBean before
                // the view check, so parsing runs even when no view is left to receive it.
                IMBean bean = new Gson().fromJson(response.toString(), IMBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(bean);
                }
            }
        };
        // PAUSE is passed as the lifecycle event here, while sendMsg passes DESTROY. The cast
        // needs the activity to implement LifecycleProvider, or it throws ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getReadMsg(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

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
                    // Success carries no data to the view; the response text is only logged.
                    getView().getSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendUserMsg(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
