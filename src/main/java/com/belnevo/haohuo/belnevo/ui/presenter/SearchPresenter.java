/*
 * Serves the search screen with three calls to the home API: deleting history, running the
 * overview search and loading history. Each call creates an anonymous HttpRxObserver. Its onStart
 * shows loading, and onError closes loading and toasts the server message. Its onSuccess closes
 * loading and calls a view method, after parsing the response string with Gson when a result is
 * expected. Requests are subscribed with the activity as LifecycleProvider. The delete is bound to
 * DESTROY and the two reads to PAUSE.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.SearchAllBean;
import com.belnevo.haohuo.belnevo.bean.SearchHisBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.SearchActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SearchView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for SearchActivity: search history, hot words and the overview search.
 */
public class SearchPresenter extends BasePresenter<SearchView, SearchActivity> {

    /**
     * Observer-name prefix from the activity class, shared by all three calls.
     */
    private final String TAG = SearchActivity.class.getSimpleName();

    public SearchPresenter(SearchView view, SearchActivity t) {
        super(view, t);
    }

    /**
     * Deletes search history through deletHis; the response is logged but not parsed.
     */
    public void deletHis(Map<String, String> map) {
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
                    // No payload is passed, so the view must clear or reload its history on its
                    // own after this signal.
                    getView().deletHis();
                }
            }
        };
        // Bound to DESTROY rather than PAUSE, unlike the two reads below.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().deletHis(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Runs the overview search through getSearchList and decodes the reply as a single
     * SearchAllBean, the same shape AllFragment's presenter uses.
     */
    public void getAllList(Map<String, String> map) {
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
                // The response Object's string form is parsed again as JSON before the view check,
                // so decoding runs even with no view attached.
                SearchAllBean bean = new Gson().fromJson(response.toString(), SearchAllBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getSearch(bean);
                }
            }
        };
        // Bound to the activity's PAUSE event; the cast requires the activity to implement
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getSearchList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Loads the search history through getHisSearch and delivers a SearchHisBean to the view.
     */
    public void getHis(Map<String, String> map) {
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
                // Parsed as one object; the history entries sit inside SearchHisBean rather than
                // arriving as a bare list.
                SearchHisBean bean = new Gson().fromJson(response.toString(), SearchHisBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getSearchHis(bean);
                }
            }
        };
        // Also bound to PAUSE, like the overview search.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getHisSearch(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
