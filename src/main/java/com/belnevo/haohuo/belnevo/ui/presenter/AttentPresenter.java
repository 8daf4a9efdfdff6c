/*
 * Feeds the follow screen from three independent requests. getAttentList loads AttentUserBean
 * entries from getMyFenList, getList reads one MsgCountInfo from the discover API's getMsgInfo,
 * and getMyGuanDonglist loads AttentInfoBean entries. All three are bound to ActivityEvent.PAUSE
 * and report through separate view callbacks, so their results never overwrite each other
 * regardless of order. Only getMyGuanDonglist shows loading and toasts errors; the other two do
 * nothing on start and only log failures.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.AttentInfoBean;
import com.belnevo.haohuo.belnevo.bean.AttentUserBean;
import com.belnevo.haohuo.belnevo.bean.MsgCountInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.AttentActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AttentView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for AttentActivity: followed users, the follow count and their activity feed.
 */
public class AttentPresenter extends BasePresenter<AttentView, AttentActivity> {

    private final String TAG = AttentActivity.class.getSimpleName();

    public AttentPresenter(AttentView view, AttentActivity t) {
        super(view, t);
    }

    /**
     * The body is parsed into a List<AttentUserBean> through a TypeToken so Gson keeps the element
     * type; a failure does not reach the view in any form.
     */
    public void getAttentList(Map<String, String> map) {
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
                Type type = new TypeToken<List<AttentUserBean>>() {
                }.getType();
                List<AttentUserBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().getAttentList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyFenList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Reads a single MsgCountInfo object and passes it to the view's getInfo; the loading state is
     * not touched at any point.
     */
    public void getList(Map<String, String> map) {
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
                MsgCountInfo bean = new Gson().fromJson(response.toString(), MsgCountInfo.class);
                if (getView() != null) {
                    getView().getInfo(bean);
                }
            }
        };
        // Goes through getDiscoverApi(), while the other two methods use getUserApi().
        HttpRxObservable.getObservable(ApiUtils.getDiscoverApi().getMsgInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * The only request here that shows a loading indicator and toasts the error message; the
     * parsed AttentInfoBean list goes to getInfoList after loading closes.
     */
    public void getMyGuanDonglist(Map<String, String> map) {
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
                Type type = new TypeToken<List<AttentInfoBean>>() {
                }.getType();
                List<AttentInfoBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfoList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyGuanDonglist(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
