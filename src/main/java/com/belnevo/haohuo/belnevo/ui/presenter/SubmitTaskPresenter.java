/*
 * Backs the task submission screen with three requests on the task API. getTaskInfo loads the task
 * form as a TaskInfo. upLoadImg sends one proof image as a multipart upload and returns the stored
 * picture value. subTask posts the form map together with a list of image paths supplied by the
 * caller. Each request shows loading, closes it on either outcome and toasts the server message on
 * error. The presenter keeps no state between calls. getTaskInfo stops at the activity's PAUSE
 * event, and the other two stop at DESTROY.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.SavaImg;
import com.belnevo.haohuo.belnevo.bean.TaskInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.SubmitTaskActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SubmitTaskView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for SubmitTaskActivity: task proof form, proof image upload and submit.
 */
public class SubmitTaskPresenter extends BasePresenter<SubmitTaskView, SubmitTaskActivity> {

    /**
     * Used only to name the observers, which all share the name "SubmitTaskActivitygetInfo".
     */
    private final String TAG = SubmitTaskActivity.class.getSimpleName();

    public SubmitTaskPresenter(SubmitTaskView view, SubmitTaskActivity t) {
        super(view, t);
    }

    public void getTaskInfo(Map<String, String> map) {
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
                // The reply must be one JSON object matching TaskInfo, which goes to the view
                // whole.
                TaskInfo bean = new Gson().fromJson(response.toString(), TaskInfo.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getTaskInfo(bean);
                }
            }
        };
        // Bound to the PAUSE event rather than DESTROY, unlike the upload and submit calls in this
        // class.
        HttpRxObservable.getObservable(ApiUtils.getTaskApi().getSubTask(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    public void subTask(Map<String, String> map, List<String> imgPaths) {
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
                    // The raw reply text goes to the view, and nothing is parsed.
                    getView().showSubTask(response.toString());
                }
            }
        };
        // imgPaths is handed to the API method as is, and that method decides how it is encoded.
        HttpRxObservable.getObservable(ApiUtils.getTaskApi().subTask(map, imgPaths),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    public void upLoadImg(String uid, File file) {
        // Text parts of the multipart request, keyed by form field name.
        Map<String, RequestBody> params = new HashMap<>();
        // uid travels as a text/plain part under the field name "uid".
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), uid));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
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
                SavaImg bean = new Gson().fromJson(response.toString(), SavaImg.class);
                if (getView() != null) {
                    getView().closeLoading();
                    // Only the submit_task_pic value of the parsed reply reaches the view.
                    getView().showUpLoad(bean.getSubmit_task_pic());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getTaskApi().submitTaskImg(params, part),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
