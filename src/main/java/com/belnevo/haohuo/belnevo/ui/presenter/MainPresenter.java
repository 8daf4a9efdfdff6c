/*
 * Serves MainActivity with two lookups: a user-info query keyed by two string arguments and a
 * version record. getUserInfo shows loading, parses a JSON array of SelectUserInfo and passes it
 * to the view. getVersionInfo runs without loading and parses a single VersionBean. Both subscribe
 * through HttpRxObservable with PAUSE as the lifecycle event and skip view calls when getView() is
 * null.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.SelectUserInfo;
import com.belnevo.haohuo.belnevo.bean.VersionBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.MainActivityView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

public class MainPresenter extends BasePresenter<MainActivityView, MainActivity> {
    private final String TAG = MainActivity.class.getSimpleName();

    public MainPresenter(MainActivityView iView, MainActivity iActivity) {
        super(iView, iActivity);
    }

    /**
     * str and id are passed unchanged, in that order, to getSeletInfo on the user API.
     */
    public void getUserInfo(String str, String id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The TypeToken keeps List<SelectUserInfo> as the target type, so each array
                // element becomes a SelectUserInfo.
                Type type = new TypeToken<List<SelectUserInfo>>() {
                }.getType();
                List<SelectUserInfo> infoList = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getUserInfo(infoList);
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    // On failure loading is closed, but the view is not told the lookup failed.
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getSeletInfo(str, id), getActivity(), ActivityEvent.PAUSE).
                subscribe(httpRxObserver);
    }

    /**
     * Fetches the version record from the home API's getVoteDown endpoint and hands the parsed
     * VersionBean to getVersionInfo on the view.
     */
    public void getVersionInfo() {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object result) {
                L.e(result.toString());
                VersionBean versionBean = new Gson().fromJson(result.toString(), VersionBean.class);
                if (getView() != null) {
                    getView().getVersionInfo(versionBean);
                }
            }

            // Errors are neither logged nor forwarded, so a failed version request leaves the view
            // unchanged.
            @Override
            protected void onError(ApiException e) {

            }

            // No loading indicator is shown, so this request runs without visible progress.
            @Override
            protected void onStart(Disposable d) {

            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getVoteDown(), getActivity(), ActivityEvent.PAUSE).
                subscribe(httpRxObserver);
    }
}
