/*
 * Wraps three backend calls for the add-discount screen and turns their results into view
 * callbacks. addInfo posts the form map through addYHInfo, while getCardInfo and getCardInfo2 both
 * call the same getCardInfo endpoint and differ only in which view method receives the parsed
 * CardInfoBean. Each method builds a one-shot HttpRxObserver, passes the API call with the host
 * activity and a lifecycle event to HttpRxObservable.getObservable, and subscribes. Every callback
 * reads the view through getView() and skips it when null, so a result that arrives with no view
 * attached is only logged. Loading is shown in onStart and closed in both onError and onSuccess.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.CardInfoBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.AddYouHuiActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AddYouHuiView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for AddYouHuiActivity: goods card lookup and posting a discount tip.
 */
public class AddYouHuiPresenter extends BasePresenter<AddYouHuiView, AddYouHuiActivity> {

    /**
     * Built from the activity class rather than the presenter, and every observer gets the same
     * name, TAG + "getInfo", so that label cannot tell the three requests apart.
     */
    private final String TAG = AddYouHuiActivity.class.getSimpleName();

    public AddYouHuiPresenter(AddYouHuiView view, AddYouHuiActivity t) {
        super(view, t);
    }

    /**
     * Sends the caller's map unchanged; on success the raw response text, not a parsed bean, goes
     * to sendInfo, and on failure the ApiException message goes to errorInfo.
     */
    public void addInfo(Map<String, String> map) {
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
                    getView().errorInfo(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().sendInfo(response.toString());
                }
            }
        };
        // Bound to ActivityEvent.DESTROY, while the two lookups below pass PAUSE; the cast
        // requires the host activity to implement LifecycleProvider, otherwise a
        // ClassCastException is thrown here before any request is made.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().addYHInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Delivers card data to the view's getInfo; getCardInfo2 sends the same map to the same
     * endpoint but routes the result to getGoodsInfo, so the caller chooses the method by which
     * view slot it wants filled.
     */
    public void getCardInfo(Map<String, String> map) {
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
                    getView().errorInfo(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // Parsing runs before the view check, so the body is parsed even when no view is
                // attached; if the text is empty, Gson yields null and that null is passed to
                // getInfo.
                CardInfoBean bean = new Gson().fromJson(response.toString(), CardInfoBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCardInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    public void getCardInfo2(Map<String, String> map) {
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
                    getView().errorInfo(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // Same parsing as getCardInfo; only the receiving view method differs.
                CardInfoBean bean = new Gson().fromJson(response.toString(), CardInfoBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getGoodsInfo(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCardInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
