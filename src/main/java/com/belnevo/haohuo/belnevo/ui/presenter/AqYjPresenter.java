/*
 * Loads two pieces of data for the AqYj screen from the user API. getGradelist parses a BangzuBean
 * from getGradelist, and getListInfo parses a TotleBean from getQinglist. Each method builds its
 * own HttpRxObserver, passes the call to HttpRxObservable.getObservable bound to
 * ActivityEvent.PAUSE, and subscribes. Only getGradelist drives the loading indicator; getListInfo
 * never shows or closes it.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.BangzuBean;
import com.belnevo.haohuo.belnevo.bean.TotleBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.AqYjActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AqYjView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for AqYjActivity: same two requests as BangzuPresenter.
 */
public class AqYjPresenter extends BasePresenter<AqYjView, AqYjActivity> {

    private final String TAG = AqYjActivity.class.getSimpleName();

    public AqYjPresenter(AqYjView view, AqYjActivity t) {
        super(view, t);
    }

    /**
     * On failure the loading indicator closes, but the view gets no message and no error callback;
     * the failure is only logged.
     */
    public void getGradelist(Map<String, String> map) {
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
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // Parsed before the null check, so the parse happens even when no view is
                // attached.
                BangzuBean bean = new Gson().fromJson(response.toString(), BangzuBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getGradelist(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Runs silently: nothing happens on start and errors are only logged, so the view hears from
     * this call only on success.
     */
    public void getListInfo(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // If the body is empty, Gson returns null and that null is handed to getListInfo.
                TotleBean bean = new Gson().fromJson(response.toString(), TotleBean.class);
                if (getView() != null) {
                    getView().getListInfo(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQinglist(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
