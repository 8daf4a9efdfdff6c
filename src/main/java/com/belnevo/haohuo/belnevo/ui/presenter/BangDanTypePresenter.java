/*
 * Serves a list screen with two requests: getList loads RecommendBean.Banglist1Bean entries from
 * getTypeBangDan, and addAttention posts to saveFen. Each method builds its own HttpRxObserver
 * that shows the loading view in onStart, closes it on success or error, and reports to a
 * BangDanTypeView only when getView() is non-null. getList passes ActivityEvent.PAUSE and
 * addAttention passes ActivityEvent.DESTROY, both with the activity cast to LifecycleProvider.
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
import com.belnevo.haohuo.belnevo.ui.activity.BangDanTypeListActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanTypeView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class BangDanTypePresenter extends BasePresenter<BangDanTypeView,BangDanTypeListActivity> {

    private final String TAG = BangDanTypeListActivity.class.getSimpleName();

    public BangDanTypePresenter(BangDanTypeView view, BangDanTypeListActivity t) {
        super(view, t);
    }

    /**
     * On success the raw response text is toasted before addAttentionSuc; on error the server
     * message is toasted before addAttentionFail. Either way the view receives no parsed data.
     */
    public void addAttention(Map<String,String> postMap) {
        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:"+response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }
        };

        // As a write it passes ActivityEvent.DESTROY rather than PAUSE; the cast throws
        // ClassCastException unless the activity implements LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * 获取榜单列表
     * @param postMap
     */
    public void getList(Map<String,String> postMap) {
        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    // Errors close the loading view but send nothing else, so the view receives no
                    // getList call on failure.
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                // Uses the nested RecommendBean.Banglist1Bean as the element type; the TypeToken
                // subclass keeps that generic list type available to Gson at runtime.
                Type listType = new TypeToken<List<RecommendBean.Banglist1Bean>>() {}.getType();
                List<RecommendBean.Banglist1Bean> bangDanBean = new Gson().fromJson(response.toString(),listType);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(bangDanBean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getTypeBangDan(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(stringHttpRxObserver);

    }

}
