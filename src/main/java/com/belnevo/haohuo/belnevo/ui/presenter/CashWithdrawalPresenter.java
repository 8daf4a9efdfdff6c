/*
 * Submits a withdrawal request and reports the outcome to CashWithdrawalView. cashWithdrawal
 * forwards the caller's map to the user API's turnOut endpoint and subscribes an anonymous
 * HttpRxObserver bound to the activity's DESTROY event. Loading is shown on start and closed on
 * both outcomes. Errors surface as a toast of the server message, and success as getSuc, with the
 * response only logged.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.CashWithdrawalActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CashWithdrawalView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for CashWithdrawalActivity: withdraws to the bound Alipay account.
 */
public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalView, CashWithdrawalActivity> {

    /**
     * The observer tag becomes "CashWithdrawalActivitygetInfo".
     */
    private final String TAG = CashWithdrawalActivity.class.getSimpleName();

    public CashWithdrawalPresenter(CashWithdrawalView view, CashWithdrawalActivity t) {
        super(view, t);
    }

    public void cashWithdrawal(Map<String, String> map) {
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

            // The response body is not parsed; the view learns only that the call succeeded, and
            // nothing reaches it when getView() is null.
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getSuc();
                }
            }
        };
        // Requires the activity to be an RxLifecycle LifecycleProvider, or the cast fails before
        // anything is subscribed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().turnOut(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
