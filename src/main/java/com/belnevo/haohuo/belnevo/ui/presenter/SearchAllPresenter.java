/*
 * Fetches combined search results for a fragment and delivers them as one SearchAllBean. The
 * single request goes through getSearchList. Its observer shows loading on start, closes it on
 * either outcome and toasts errors. The fragment, cast to LifecycleProvider, bounds the
 * subscription to its DESTROY event.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.SearchAllBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.AllFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.SearchAllView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for AllFragment: search overview (type 全部).
 */
public class SearchAllPresenter extends BasePresenter<SearchAllView, AllFragment> {

    /**
     * Prefix for the observer name, taken from the fragment class.
     */
    private final String TAG = AllFragment.class.getSimpleName();

    public SearchAllPresenter(SearchAllView view, AllFragment t) {
        super(view, t);
    }

    /**
     * Passes the caller's map to getSearchList unchanged; the same endpoint serves the other
     * search presenters, which decode its response differently.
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
                // Parsed as a single object, so the map must select a query whose response is a
                // JSON object rather than an array.
                SearchAllBean bean = new Gson().fromJson(response.toString(), SearchAllBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getALl(bean);
                }
            }
        };
        // Uses FragmentEvent rather than ActivityEvent because the provider here is a fragment.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getSearchList(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
