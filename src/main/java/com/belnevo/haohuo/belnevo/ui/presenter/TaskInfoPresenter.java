/*
 * Drives the task detail screen. Each public method takes the caller's request parameters, builds
 * an HttpRxObserver whose callbacks update TaskInfoView, and subscribes it to one call on the task
 * API. onStart shows loading, and onError and onSuccess both close it, so the view shows loading
 * from the start of a request until it gets a result or an error. getTaskInfo parses the reply
 * into a TaskInfo. isCollect, addCollect and getTask instead compare the reply's string form with
 * "1.0" or "2.0" and pass a boolean or a fixed message to the view. No state is kept between calls
 * beyond what the constructor hands to BasePresenter.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.TaskInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.TaskInfoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.TaskInfoView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TaskInfoPresenter extends BasePresenter<TaskInfoView, TaskInfoActivity> {

    /**
     * TAG is the simple name of TaskInfoActivity. Every observer here gets TAG + "getInfo", that
     * is "TaskInfoActivitygetInfo", whatever the request.
     */
    private final String TAG = TaskInfoActivity.class.getSimpleName();

    public TaskInfoPresenter(TaskInfoView view, TaskInfoActivity activity) {
        super(view, activity);
    }

    /**
     * map goes unchanged to getTaskInfo on the task API. The view receives showLoading, then
     * closeLoading together with either showTaskInfo or the load-failure toast.
     */
    public void getTaskInfo(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // Each callback checks getView() for null before touching the view, so when it
                // returns null the result only reaches L.e and is dropped.
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("加载失败");
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                Gson gson = new Gson();
                // The reply's string form must be JSON that matches TaskInfo; otherwise Gson
                // throws JsonSyntaxException inside onSuccess before the view is reached.
                TaskInfo taskInfo = gson.fromJson(response.toString(), TaskInfo.class);
                L.i(taskInfo.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showTaskInfo(taskInfo);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        // The activity is cast to LifecycleProvider, so it must implement that interface or this
        // line throws ClassCastException. ActivityEvent.PAUSE is the event passed with it here,
        // while addCollect and getTask pass DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getTaskApi().getTaskInfo(map), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }


    /**
     * Asks whether the item described by map is collected and reports the answer through the
     * view's isCollect(boolean).
     */
    public void isCollect(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("加载失败");
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    // Only a reply whose string form is exactly "1.0" counts as collected, and
                    // "1", "true" or any other text gives false. For example, a Double of value 1
                    // prints as "1.0" and yields true.
                    if (response.toString().equals("1.0")) {
                        getView().isCollect(true);
                    } else getView().isCollect(false);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        HttpRxObservable.getObservable(ApiUtils.getTaskApi().isCollect(map), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }

    /**
     * Toggles collection. The reply's string form picks the message: "1.0" gives the added text,
     * "2.0" the cancelled text, and anything else the failure text.
     */
    public void addCollect(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("加载失败");
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    if (response.toString().equals("1.0")) {
                        getView().addCollect("添加成功");
                    } else if (response.toString().equals("2.0")) {
                        getView().addCollect("取消成功");
                    } else getView().addCollect("失败");
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        // DESTROY is passed here rather than PAUSE, as in getTask.
        HttpRxObservable.getObservable(ApiUtils.getTaskApi().addCollect(map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observable);
    }


    /**
     * Requests taking the task. Only "1.0" yields the success message; "2.0" and every other reply
     * produce the same failure text.
     */
    public void getTask(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("加载失败");
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    if (response.toString().equals("1.0")) {
                        getView().getTask("任务接取成功!");
                    } else if (response.toString().equals("2.0")) {
                        getView().getTask("任务接取失败!");
                    } else {
                        getView().getTask("任务接取失败!");
                    }
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        HttpRxObservable.getObservable(ApiUtils.getTaskApi().getTask(map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observable);
    }

}
