/*
 * Drives the option-publishing screen by sending requests through the home and user APIs and
 * forwarding parsed results to ReleaseOptionView. It covers reading option settings, reading
 * existing option data, fetching label suggestions, uploading several images and submitting the
 * option. Each request uses an anonymous HttpRxObserver whose callbacks show or close the view's
 * progress and report errors. The callbacks parse the response's string form with Gson when a
 * payload is expected. Calls are subscribed through HttpRxObservable with the activity as
 * LifecycleProvider. Reads are bound to PAUSE, while submit and upload are bound to DESTROY.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.OptionInfo;
import com.belnevo.haohuo.belnevo.bean.SavaImg;
import com.belnevo.haohuo.belnevo.bean.XuanXBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseOptionActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ReleaseOptionView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for ReleaseOptionActivity: option settings, edit data, tag suggestions, image upload
 * and submit.
 */
public class ReleaseOptionPresenter extends BasePresenter<ReleaseOptionView, ReleaseOptionActivity> {

    /**
     * Prefix shared by every observer's name, taken from the activity class.
     */
    private final String TAG = ReleaseOptionActivity.class.getSimpleName();

    public ReleaseOptionPresenter(ReleaseOptionView view, ReleaseOptionActivity t) {
        super(view, t);
    }

    /**
     * Submits the option form through addXuanNew; the response body is only logged, and the view
     * gets a payload-free success signal.
     */
    public void addInfo(Map<String, String> map) {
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
                    // Failures go to getError with the server message rather than to a toast, so
                    // the view decides how to present a failed submit.
                    getView().getError(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    // No data is parsed on success; getSuc carries no arguments.
                    getView().getSuc();
                }
            }
        };
        // Bound to DESTROY, the same event the image upload uses, rather than the PAUSE used by
        // the reads in this class.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().addXuanNew(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Requests label suggestions for the given key map and hands the view a plain list of strings.
     */
    public void getlbbykeyone(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            // Left empty, so this request shows no loading indicator.
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // Failures are only logged; the view receives no callback, so its label list keeps
                // whatever it showed before.
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // TypeToken keeps the List<String> type so Gson can decode a JSON array of
                // strings, for example ["a","b"] becoming a two-element list.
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
     * Loads option settings through getOption and delivers an OptionInfo bean.
     */
    public void getOption(Map<String, String> map) {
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
                // Decoded before the view check, so parsing still runs if the view is gone.
                OptionInfo bean = new Gson().fromJson(response.toString(), OptionInfo.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getOption(bean);
                }
            }
        };
        // Bound to PAUSE; the cast fails with ClassCastException if the activity is not a
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getOption(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Loads existing option data through getXXInfo and passes a XuanXBean to the view's getInfo.
     */
    public void getXXInfo(Map<String, String> map) {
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
                XuanXBean bean = new Gson().fromJson(response.toString(), XuanXBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getXXInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Uploads every file in one multipart request and returns the stored picture records to the
     * view.
     */
    public void upLoadImg(String uid, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The uid form field is added before any file part, so it is always the first part sent.
        parts.add(MultipartBody.Part.createFormData("uid", uid));
        // One part per file, all under the same field name; for two files the request holds three
        // parts, and an empty list sends only the uid field.
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("file[]", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    // Upload progress uses startUpImage instead of the generic loading indicator.
                    getView().startUpImage();
                }
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    // Only a failure signal reaches the view; the server message is logged but not
                    // passed on.
                    getView().upImageFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The nested SubmitTaskPicBean type is captured so the JSON array decodes into
                // those beans.
                Type type = new TypeToken<List<SavaImg.SubmitTaskPicBean>>() {
                }.getType();
                List<SavaImg.SubmitTaskPicBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    // The list is delivered before upImageSuc, so the view already holds the
                    // results when it handles the success signal.
                    getView().getImageUrl(list);
                    getView().upImageSuc();
                }
            }
        };
        // Sent through the user API rather than the home API used by the other calls, and bound to
        // DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().submitImg(parts),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
