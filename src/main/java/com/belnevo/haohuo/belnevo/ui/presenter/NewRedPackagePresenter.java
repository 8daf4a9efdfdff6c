/*
 * Loads red-package records for their screen. getRedPackage shows a loading indicator, calls the
 * same getDiscoverApi().getProfit endpoint as NewProfitPresenter, parses a JSON array of
 * NewProfitBean and passes the list to NewRedPackageView.getRedList. On failure the code and
 * message are logged and the indicator is closed, with no toast.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.NewProfitBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.NewRedPackageActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.NewRedPackageView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class NewRedPackagePresenter extends BasePresenter<NewRedPackageView, NewRedPackageActivity> {
    private final String TAG = NewRedPackageActivity.class.getSimpleName();

    public NewRedPackagePresenter(NewRedPackageView mvpView, NewRedPackageActivity activity) {
        super(mvpView, activity);
    }

    /**
     * The map alone selects what the shared getProfit endpoint returns, because the call and the
     * parsing are the same as in the profit screen.
     */
    public void getRedPackage(Map<String, String> map) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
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
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // The body is logged before parsing, so it is recorded even when Gson then throws.
                L.e("-->" + response);
                // The element type is NewProfitBean, so both screens read records of the same
                // shape.
                Type type = new TypeToken<List<NewProfitBean>>() {
                }.getType();
                List<NewProfitBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    // The view's getRedList receives the parsed list after the indicator is
                    // closed.
                    getView().getRedList(list);
                }
            }
        };

        // Starts the request through the discover API, with ActivityEvent.PAUSE passed as the
        // lifecycle binding.
        HttpRxObservable.getObservable(ApiUtils.getDiscoverApi().getProfit(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
}
