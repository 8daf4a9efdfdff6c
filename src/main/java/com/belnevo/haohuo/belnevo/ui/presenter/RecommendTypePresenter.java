/*
 * Feeds a category screen from three home-API requests. getCateOne fetches the top level as a
 * Classification. getCateTwo fetches data for an id as a CateTwo. getCateInfo fetches a list of
 * CateInfoBean for an id sent as oneid. Each method subscribes a fresh observer with
 * FragmentEvent.DESTROY as its lifecycle event, shows the loading indicator on start, and on
 * failure closes it and shows the server message as a toast. The methods keep no state between
 * calls; the ids come from the caller.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.CateInfoBean;
import com.belnevo.haohuo.belnevo.bean.CateTwo;
import com.belnevo.haohuo.belnevo.bean.Classification;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.RecommendTypeFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.RecommendTypeView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for RecommendTypeFragment: categories of one level and the lists of a category.
 */
public class RecommendTypePresenter extends BasePresenter<RecommendTypeView, RecommendTypeFragment> {

    /**
     * Reads "RecommendTypeFragment", so every observer here is tagged
     * "RecommendTypeFragmentgetInfo".
     */
    private final String TAG = RecommendTypeFragment.class.getSimpleName();

    public RecommendTypePresenter(RecommendTypeView view, RecommendTypeFragment t) {
        super(view, t);
    }

    /**
     * Builds its own one-entry map instead of taking one, so callers pass only the id. A null id
     * is stored as is, because HashMap accepts null values, and is handed on to the request.
     */
    public void getCateInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("oneid", id);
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
                // A TypeToken keeps the List<CateInfoBean> element type that erasure would drop,
                // so Gson returns CateInfoBean objects.
                Type type = new TypeToken<List<CateInfoBean>>() {
                }.getType();
                List<CateInfoBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    // The list goes to getList, while getCateTwo's result goes to getOtherList,
                    // which keeps the two responses on separate view callbacks.
                    getView().getList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCateInfo(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Takes no parameters; the top-level categories need no input.
     */
    public void getCateOne() {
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
                // The response text is parsed into a single Classification object, not a list, and
                // handed to getOneType.
                Classification bean = new Gson().fromJson(response.toString(), Classification.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getOneType(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCateOne(),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * The id is passed straight to getCateTwo rather than wrapped in a map as getCateInfo does.
     */
    public void getCateTwo(String id) {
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
                CateTwo bean = new Gson().fromJson(response.toString(), CateTwo.class);
                if (getView() != null) {
                    getView().closeLoading();
                    // The parsed CateTwo goes to getOtherList, apart from the CateInfoBean list
                    // that getCateInfo delivers through getList.
                    getView().getOtherList(bean);
                }
            }
        };
        // As in the other two methods, the fragment must implement LifecycleProvider for the cast
        // to succeed.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCateTwo(id),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
