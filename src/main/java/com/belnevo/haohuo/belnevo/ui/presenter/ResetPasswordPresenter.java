/*
 * Sends a password-change request through resetPw and reports the outcome to ResetPasswordView.
 * One anonymous HttpRxObserver shows loading on start and closes it on either outcome. On error it
 * toasts the server message. On success it signals getStat without parsing the body.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.ResetPasswordsActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ResetPasswordView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for ResetPasswordsActivity: changes the password.
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView, ResetPasswordsActivity> {

    private final String TAG = ResetPasswordsActivity.class.getSimpleName();

    public ResetPasswordPresenter(ResetPasswordView view, ResetPasswordsActivity t) {
        super(view, t);
    }

    /**
     * The parameter map is passed to the user API as given; building and validating it is left to
     * the caller.
     */
    public void resetPw(Map<String, String> map) {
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
                    // The response is only logged; getStat receives no data, so the view learns
                    // only that the call succeeded.
                    getView().getStat();
                }
            }
        };
        // Bound to DESTROY; the cast throws ClassCastException if the activity does not implement
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().resetPw(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
