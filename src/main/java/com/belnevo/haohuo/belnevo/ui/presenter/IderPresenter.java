/*
 * Drives the feedback screen through two server calls: one fetches the list of feedback types and
 * the other submits a filled-in feedback form. Each call builds an anonymous HttpRxObserver whose
 * onStart shows a loading indicator and whose onSuccess or onError closes it and then hands data
 * or a message to the IderView. That observer is subscribed to an observable built by
 * HttpRxObservable from the user API, the IdeActivity and a lifecycle event. Every view call is
 * guarded by a null check on getView(), so results that arrive after the view is gone are only
 * logged.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.FeedBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.IdeActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.IderView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class IderPresenter extends BasePresenter<IderView, IdeActivity> {
    /**
     * The tag is built from the activity class name, not this presenter's, and each observer below
     * gets it with the same suffix appended, so both requests carry the same label.
     */
    private final String TAG = IdeActivity.class.getSimpleName();

    public IderPresenter(IderView iView, IdeActivity iActivity) {
        super(iView, iActivity);
    }

    public void getIdeType() {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                // The anonymous TypeToken subclass keeps the generic List<FeedBean> type, which a
                // plain class literal would lose to erasure, so Gson builds FeedBean items instead
                // of untyped maps.
                Type type = new TypeToken<List<FeedBean>>() {
                }.getType();
                // Parsing runs before the view check, so the JSON text is converted even when no
                // view will receive it.
                List<FeedBean> feedBeanList = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showType(feedBeanList);
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(apiException.getMsg());
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        // PAUSE is the lifecycle event passed for this lookup, unlike the DESTROY used by SubFeed
        // below.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getFeedType(), getActivity(), ActivityEvent.PAUSE).
                subscribe(httpRxObserver);
    }

    /**
     * Sends the given form fields unchanged to the feedback endpoint. On success the raw response
     * text is shown both as a toast and through showResult, so the view gets the exact server text
     * rather than a parsed object.
     */
    public void SubFeed(Map<String, String> fields) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(response.toString());
                    getView().showResult(response.toString());
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(apiException.getMsg());
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        // DESTROY is the lifecycle event passed for this request, so the feedback still reports
        // back after a pause.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().SubFeed(fields), getActivity(), ActivityEvent.DESTROY).
                subscribe(httpRxObserver);
    }
}
