/*
 * Loads a list of label items and lets the user follow one, both through the home API bound to
 * LableActivity. getList parses the server's JSON array into RecommendBean.Banglist1Bean items and
 * passes them to LableView.getList. addAttention posts the given fields to saveFen and reports the
 * outcome through addAttentionSuc or addAttentionFail after a toast. Both requests show loading in
 * onStart and close it in onSuccess and onError, and all view calls are skipped when getView() is
 * null.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.LableActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.LableView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class LablePresenter extends BasePresenter<LableView, LableActivity> {
    /**
     * Named after LableActivity; this tag plus "getInfo" labels both observers.
     */
    private final String TAG = LableActivity.class.getSimpleName();

    public LablePresenter(LableView iView, LableActivity iActivity) {
        super(iView, iActivity);
    }

    public void getList(Map<String, String> fields) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response.toString());
                // The TypeToken subclass preserves the nested generic element type through
                // erasure, so Gson builds Banglist1Bean instances instead of maps.
                Type type = new TypeToken<List<RecommendBean.Banglist1Bean>>() {}.getType();
                List<RecommendBean.Banglist1Bean> feedBeanList = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    // The parsed list goes to the view method also named getList, after loading is
                    // closed.
                    getView().getList(feedBeanList);
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(apiException.getMsg());
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        // The fields map is forwarded as given to getLableList, with PAUSE as the lifecycle event,
        // while addAttention passes DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getLableList(fields), getActivity(), ActivityEvent.PAUSE).
                subscribe(httpRxObserver);
    }

    public void addAttention(Map<String, String> fields){
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    // The raw response text is toasted before addAttentionSuc is called, so the
                    // view gets no parsed result from the follow request.
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(apiException.getMsg());
                    // The failure path mirrors success: loading is closed, the server message is
                    // toasted, and then addAttentionFail is called.
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(fields), getActivity(), ActivityEvent.DESTROY).
                subscribe(httpRxObserver);
    }
}
