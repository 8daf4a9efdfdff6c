/*
 * Drives the city picker screen with three separate requests. getCityList fetches the full list as
 * one CityListBean object, getSearch fetches matches as a JSON array of SearchCity, and saveCity
 * posts the chosen city. Each one shows loading in onStart and closes it in both onSuccess and
 * onError, so the indicator is dismissed whichever way the reply ends. Lookup failures toast the
 * server message, while a failed save calls saveCityFail instead. All three are bound to the
 * activity's DESTROY event, and the presenter keeps no state between calls.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.CityListBean;
import com.belnevo.haohuo.belnevo.bean.SearchCity;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.SettingLocationActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SettingLocationView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for SettingLocationActivity: city list, city search and saving the chosen city.
 */
public class SettingLoactionPresenter extends BasePresenter<SettingLocationView, SettingLocationActivity> {

    /**
     * Used only to name the observers. All three share the name "SettingLocationActivitygetInfo",
     * so log entries from them cannot be told apart by name.
     */
    private final String TAG = SettingLocationActivity.class.getSimpleName();

    public SettingLoactionPresenter(SettingLocationView view, SettingLocationActivity t) {
        super(view, t);
    }

    public void getCityList(Map<String, String> map) {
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
                // The whole reply is parsed as one JSON object here, unlike getSearch, which
                // expects a JSON array.
                CityListBean bean = new Gson().fromJson(response.toString(), CityListBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getCityList(bean);
                }
            }
        };
        // The object getActivity() returns must implement LifecycleProvider, or this cast throws
        // ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCityList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void getSearch(Map<String, String> map) {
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
                // The anonymous TypeToken keeps the List<SearchCity> element type through erasure,
                // so Gson creates SearchCity objects.
                Type type = new TypeToken<List<SearchCity>>() {
                }.getType();
                List<SearchCity> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getSearchCity(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getSearchCity(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * On success the reply body is only logged. The view gets saveCitySuc with no data from the
     * reply.
     */
    public void saveCity(Map<String, String> map) {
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
                    // A failed save reports through saveCityFail rather than a toast, so the
                    // screen decides what to show.
                    getView().saveCityFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().saveCitySuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveCity(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
