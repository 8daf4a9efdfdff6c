/*
 * Presenter for the follow screens. Each of its four requests is built the same way: an
 * HttpRxObserver whose callbacks check that getView() is non-null before using the view,
 * subscribed through HttpRxObservable and tied to the activity's lifecycle. The three list loads
 * show a loader, parse the response string as a JSON list with Gson and close the loader before
 * delivering it. The follow toggle shows no loader and shows the response text as a toast. The
 * list loads stop at PAUSE, the toggle at DESTROY.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.AttentUserBean;
import com.belnevo.haohuo.belnevo.bean.FenSiBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.AddAttentActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AddAttentView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for AddAttentActivity: people to follow, a user's follows and fans, and the follow
 * toggle.
 */
public class AddAttentPresenter extends BasePresenter<AddAttentView, AddAttentActivity> {

    /**
     * Prefix for the observer tags; each request appends "getInfo".
     */
    private final String TAG = AddAttentActivity.class.getSimpleName();

    public AddAttentPresenter(AddAttentView view, AddAttentActivity t) {
        super(view, t);
    }

    /**
     * Sends the follow toggle through saveFen; success shows the response text and calls
     * addAttentionSuc, failure shows the message and calls addAttentionFail.
     */
    public void addAttention(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // The view may be gone by the time the response arrives, so it is checked before
                // use.
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }
        };
        // Bound to DESTROY, so pausing the screen does not drop the toggle.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Loads people to follow through getAddFenlist and delivers them as FenSiBean items to
     * getAddList.
     */
    public void getAddList(Map<String, String> map) {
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
                    getView().getError();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The TypeToken subclass keeps the generic list type, which Gson needs to build
                // FenSiBean items instead of plain maps.
                Type type = new TypeToken<List<FenSiBean>>() {
                }.getType();
                // Parsing happens before the view check, so it runs even if the view is already
                // gone.
                List<FenSiBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getAddList(list);
                }
            }
        };
        // Bound to PAUSE, so leaving the screen drops the list request.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getAddFenlist(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Loads the user's follows through getMyFenList, parsed as AttentUserBean items and delivered
     * to getAttentList.
     */
    public void getAttentList(Map<String, String> map) {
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
                    getView().getError();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                Type type = new TypeToken<List<AttentUserBean>>() {
                }.getType();
                List<AttentUserBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getAttentList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyFenList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Loads fans through getFenlist; they are parsed as FenSiBean items and delivered through the
     * same getAddList callback as the people to follow.
     */
    public void getFensiList(Map<String, String> map) {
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
                    getView().getError();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                Type type = new TypeToken<List<FenSiBean>>() {
                }.getType();
                List<FenSiBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getAddList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getFenlist(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
