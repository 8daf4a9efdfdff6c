/*
 * Drives the list-publishing screen by calling the home and user APIs and forwarding results to
 * ReleaseView. It loads existing list data, fetches label suggestions, uploads one main image and
 * publishes. Each call creates an anonymous HttpRxObserver. Its callbacks show and close the
 * loading indicator, report errors through the view and parse the response's string form with Gson
 * when a result is expected. Requests are subscribed through HttpRxObservable with the activity as
 * LifecycleProvider. Reads end on PAUSE, while publish and upload end on DESTROY.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.BangInfoBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ReleaseView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for ReleaseActivity: list data for editing, tag suggestions, main image upload and
 * publish.
 */
public class ReleasePresenter extends BasePresenter<ReleaseView, ReleaseActivity> {

    /**
     * Observer-name prefix taken from the activity class and shared by all calls here.
     */
    private final String TAG = ReleaseActivity.class.getSimpleName();

    public ReleasePresenter(ReleaseView view, ReleaseActivity t) {
        super(view, t);
    }

    /**
     * Fetches list data through getBangInfo and delivers a BangInfoBean to the view's getInfo.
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
                // The response Object is turned into its string form and parsed again as JSON;
                // this happens before the view null check.
                BangInfoBean bean = new Gson().fromJson(response.toString(), BangInfoBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(bean);
                }
            }
        };
        // Bound to the activity's PAUSE event; the cast requires the activity to implement
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getBangInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Fetches label suggestions as a list of strings, without a loading indicator.
     */
    public void getlbbykeyone(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // Errors are only logged and never reach the view, so a failed lookup leaves the
                // current labels untouched.
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                Type type = new TypeToken<List<String>>() {
                }.getType();
                List<String> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().getLable(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getlbbykeyone(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Publishes the list through releaseBang; the response is logged but not parsed.
     */
    public void releaseBang(Map<String, String> map) {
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
                    // The server message goes to releaseFail rather than a toast, letting the view
                    // handle a failed publish separately from load errors.
                    getView().releaseFail(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    // Success carries no data; releaseSuc takes no arguments.
                    getView().releaseSuc();
                }
            }
        };
        // Bound to DESTROY, so the PAUSE event that ends the reads above is not the event that
        // ends this call.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().releaseBang(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Uploads a single image and hands the view the string the server returns.
     */
    public void upLoadImg(String uid, File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    // Unlike the multi-file upload in ReleaseOptionPresenter, this one reuses the
                    // generic loading indicator.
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
                // The response is decoded as a single JSON string value rather than an object, and
                // that value goes to getImageUrl.
                String bean = new Gson().fromJson(response.toString(), String.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getImageUrl(bean);
                }
            }
        };
        // Sent through the user API's upDateImg and bound to DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().upDateImg(part),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
