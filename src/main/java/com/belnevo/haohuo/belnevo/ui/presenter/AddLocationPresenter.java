/*
 * Posts a location tip through addAddressInfo with the given map. A loader shows while the request
 * runs and is closed on either outcome. The server's text then goes to sendInfo, or the error
 * message to errorInfo. The request is bound to DESTROY, so pausing the screen does not drop it.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.AddLocationActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AddLocationView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for AddLocationActivity: posts a location tip.
 */
public class AddLocationPresenter extends BasePresenter<AddLocationView, AddLocationActivity> {

    private final String TAG = AddLocationActivity.class.getSimpleName();

    public AddLocationPresenter(AddLocationView view, AddLocationActivity t) {
        super(view, t);
    }

    /**
     * The map is sent as given; this method adds no fields.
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
                    // The view gets the message text only, not the error code, which is only
                    // logged.
                    getView().errorInfo(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    // The raw response string is passed on without parsing.
                    getView().sendInfo(response.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().addAddressInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
