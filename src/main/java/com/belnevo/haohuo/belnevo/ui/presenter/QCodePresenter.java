/*
 * Loads the share styles with no request parameters and gives the activity's view a
 * List<ShareBean>. The observer shows the loading indicator when the subscription starts and
 * closes it on either outcome. It is subscribed with ActivityEvent.PAUSE as the lifecycle event.
 * Unlike the other presenters, this one does not log the successful response.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.ShareBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.QCodeView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for QCodeActivity: getShareStyle loads the share styles (public/getShareStyle).
 */
public class QCodePresenter extends BasePresenter<QCodeView, QCodeActivity> {

    /**
     * Reads "QCodeActivity", so the observer's tag becomes "QCodeActivitygetShareStyle".
     */
    private final String TAG = QCodeActivity.class.getSimpleName();

    public QCodePresenter(QCodeView view, QCodeActivity activity) {
        super(view, activity);
    }

    public void getShareStyle() {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getShareStyle") {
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
                // The TypeToken carries the generic element type past erasure, so Gson fills the
                // list with ShareBean objects rather than maps.
                List<ShareBean> list = new Gson().fromJson(response.toString(), new TypeToken<List<ShareBean>>() {
                }.getType());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(list);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        // The activity must implement LifecycleProvider for the cast to succeed, or a
        // ClassCastException is thrown when the method runs.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getShareStyle(), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }
}
