/*
 * Loads a list of WayBean entries for WayActivity. getUserInfo takes no parameters, calls
 * getUsInfo on the user API, parses the reply as a JSON array through a TypeToken and hands the
 * list to WayView.getInfo. The view shows loading on start and closes it on success or error. On
 * error it also shows the ApiException message. Only the view and activity passed to BasePresenter
 * are kept.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.WayBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.WayActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.WayView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

public class WayPresenter extends BasePresenter<WayView, WayActivity> {

    /**
     * TAG is "WayActivity", so the observer is built with "WayActivitygetInfo".
     */
    private final String TAG = WayActivity.class.getSimpleName();

    public WayPresenter(WayView view, WayActivity activity) {
        super(view, activity);
    }

    /**
     * Sends no parameters. The result is a List<WayBean>, delivered through the view's getInfo.
     */
    public void getUserInfo() {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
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
                // The TypeToken subclass keeps List<WayBean> at runtime, so each element is built
                // as a WayBean. The reply's string form must be a JSON array, or Gson throws
                // before the view is reached.
                Type type = new TypeToken<List<WayBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<WayBean> userBean = gson.fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(userBean);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        // WayActivity must implement LifecycleProvider for this cast, and ActivityEvent.PAUSE is
        // the event passed with it.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUsInfo(), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }


}
