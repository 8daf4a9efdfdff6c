/*
 * Runs the splash screen's three startup requests: savePhone and saveInfo on the login API, and
 * getBanner on the home API. Every onStart is empty, so none of them shows a loading indicator.
 * The view receives a quote-stripped string, the raw reply text, or a parsed List<HomeBanner>. The
 * two save calls share saveError on failure, while the banner uses setError. All three stop with
 * the activity's DESTROY event.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.SplashActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SplashView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Presenter for SplashActivity: savePhone (baoliao/savePhoneInfo, replies the device's phonestr),
 * saveInfo (bang/saveinfo) and getBanner (baoliao/getAdBanner).
 */
public class SplashPresenter extends BasePresenter<SplashView, SplashActivity> {

    private final String TAG = SplashActivity.class.getSimpleName();

    public SplashPresenter(SplashView view, SplashActivity activity) {
        super(view, activity);
    }

    public void savePhone(Map<String, String> map) {
        // The observer is built inline in subscribe. Each method gives its observer its own name,
        // TAG plus the method name, such as "SplashActivitysavePhone".
        HttpRxObservable.getObservable(ApiUtils.getLoginApi().savePhoneInfo(map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver(TAG + "savePhone") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // replaceAll removes every double quote, so a reply whose text is "abc",
                    // quotes included, reaches the view as abc.
                    getView().savePhone(response.toString().replaceAll("\"", ""));
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().saveError();
                }
            }
        });
    }

    public void saveInfo(Map<String, String> map) {
        HttpRxObservable.getObservable(ApiUtils.getLoginApi().saveInfo(map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver(TAG + "saveInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The reply text is passed on unchanged, quotes and all, unlike savePhone.
                    getView().saveInfo(response.toString());
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().saveError();
                }
            }
        });
    }

    public void getBanner(Map<String, String> map) {
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getHomeBanner(map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver(TAG + "getBanner") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onSuccess(Object response) {
                // The anonymous TypeToken keeps List<HomeBanner> through erasure, so Gson builds
                // HomeBanner objects from the JSON array.
                List<HomeBanner> list = new Gson().fromJson(response.toString(), new TypeToken<List<HomeBanner>>() {
                }.getType());
                if (getView() != null) {
                    getView().getBanner(list);
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    // A banner failure goes to setError, a separate hook from the saveError used
                    // by the two save calls.
                    getView().setError();
                }
            }
        });
    }
}
