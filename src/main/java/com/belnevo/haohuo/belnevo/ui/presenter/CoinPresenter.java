/*
 * Fetches four independent pieces of the coin screen for CoinView: an earnings summary, the
 * sign-in record, and two task lists. Every method forwards the caller's map to the coin API and
 * subscribes an anonymous HttpRxObserver bound to FragmentEvent.DESTROY. Each then follows the
 * same sequence: showLoading on start, closeLoading on either outcome, then an error toast or a
 * typed callback. Responses are parsed with Gson before the view is checked, objects into beans
 * and task arrays through a TypeToken. No state is shared between calls, but each toggles loading
 * on its own, so with several in flight the first to finish calls closeLoading while the others
 * are still running.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.CoinInfoBean;
import com.belnevo.haohuo.belnevo.bean.QianDaoBean;
import com.belnevo.haohuo.belnevo.bean.TaskListBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.CoinFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.CoinView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for CoinFragment: earnings summary, sign-in record and the two task lists.
 */
public class CoinPresenter extends BasePresenter<CoinView, CoinFragment> {

    /**
     * The tag comes from the fragment, giving "CoinFragmentgetInfo" for all four observers.
     */
    private final String TAG = CoinFragment.class.getSimpleName();

    public CoinPresenter(CoinView view, CoinFragment t) {
        super(view, t);
    }

    /**
     * Requests the summary from the coin API's getInfo; the response object is parsed into
     * CoinInfoBean before the view's getInfo is called.
     */
    public void getInfo(Map<String, String> map) {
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
                CoinInfoBean bean = new Gson().fromJson(response.toString(), CoinInfoBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(bean);
                }
            }
        };
        // The value from getActivity() must be an RxLifecycle LifecycleProvider or the cast
        // throws. Fragment events are used here, so the request is bound to FragmentEvent.DESTROY,
        // not an activity event.
        HttpRxObservable.getObservable(ApiUtils.getCoinApi().getInfo(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Fetches the sign-in record from getUserQian and parses it into QianDaoBean, which is what
     * getQian on the view receives.
     */
    public void getQian(Map<String, String> map) {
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
                QianDaoBean bean = new Gson().fromJson(response.toString(), QianDaoBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getQian(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getCoinApi().getUserQian(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    public void getShareTask(Map<String, String> map) {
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
                // The anonymous TypeToken subclass keeps the generic List<TaskListBean> type that
                // erasure would lose, so Gson builds TaskListBean elements instead of generic
                // maps.
                Type type = new TypeToken<List<TaskListBean>>() {
                }.getType();
                // An empty JSON array gives an empty list, and a JSON null gives null; either is
                // passed to the view unchanged.
                List<TaskListBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getShareTaskList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getCoinApi().getShareTasklist(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Mirrors getShareTask but calls getAddTask and delivers through getAddTaskList. The two lists
     * never mix because each request has its own observer and view callback.
     */
    public void getAddTask(Map<String, String> map) {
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
                Type type = new TypeToken<List<TaskListBean>>() {
                }.getType();
                List<TaskListBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getAddTaskList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getCoinApi().getAddTask(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
