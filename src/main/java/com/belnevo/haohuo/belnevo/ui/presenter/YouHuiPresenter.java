/*
 * Serves the YouHui screen with two requests on the home API. getList loads a JSON array into
 * List<YouHuiBean>, shows a loading indicator and stops at the activity's PAUSE event.
 * addAttention posts the follow request without any loading indicator and runs until DESTROY. It
 * toasts text on either outcome, then calls addAttentionSuc or addAttentionFail so the view can
 * set the follow state.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.YouHuiBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.YouHuiActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.YouHuiView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for YouHuiActivity: an option's discount tips and the follow toggle.
 */
public class YouHuiPresenter extends BasePresenter<YouHuiView, YouHuiActivity> {

    private final String TAG = YouHuiActivity.class.getSimpleName();

    public YouHuiPresenter(YouHuiView view, YouHuiActivity t) {
        super(view, t);
    }

    /**
     * onStart does nothing here, so a follow request gives no loading feedback. The view learns
     * the outcome only from the two callbacks below.
     */
    public void addAttention(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                    // The toast comes first, then the fail hook, which lets the view undo any
                    // follow state it changed.
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    // The success reply text itself is shown as the toast message, so the server
                    // decides the wording.
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }
        };
        // This call is bound to DESTROY rather than getList's PAUSE, so the follow request is not
        // tied to the pause event.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void getList(Map<String, String> map) {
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
                // The anonymous TypeToken keeps List<YouHuiBean> through erasure, so Gson builds
                // YouHuiBean objects.
                Type type = new TypeToken<List<YouHuiBean>>() {
                }.getType();
                List<YouHuiBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(list);
                }
            }
        };
        // The object getActivity() returns must implement LifecycleProvider, or this cast throws
        // ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getYouList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
