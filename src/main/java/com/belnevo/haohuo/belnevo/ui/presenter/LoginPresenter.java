/*
 * Handles the login screen's calls to the user API for LoginActivity: logging in, loading the
 * user's profile and sending a message. Each call wraps its callbacks in an HttpRxObserver and
 * subscribes it through HttpRxObservable with the activity and a lifecycle event. The three
 * requests treat loading differently. Only sendMsg shows it in onStart, while getLogin and
 * getUserInfo leave onStart empty and close loading only on error. Results reach LoginView as raw
 * text for the login and as a parsed UserInfo for the profile.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.LoginView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView, LoginActivity> {
    private final String TAG = LoginActivity.class.getSimpleName();

    public LoginPresenter(LoginView iView, LoginActivity iActivity) {
        super(iView, iActivity);
    }

    /**
     * The login response is not parsed here; the raw text goes to LoginView.getLogin, and no
     * loading call happens on success.
     */
    public void getLogin(Map<String, String> fields) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().getLogin(response.toString());
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            // Left empty, so starting a login shows no loading indicator from this presenter.
            @Override
            protected void onStart(Disposable d) {

            }
        };
        // DESTROY is passed for the login call, while getUserInfo passes PAUSE.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getLogin(fields), getActivity(), ActivityEvent.DESTROY).
                subscribe(httpRxObserver);
    }


    public void getUserInfo(Map<String, String> fields) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());

                // Gson maps the whole response onto UserInfo before the view check, so the parse
                // runs even when no view remains.
                UserInfo mbanglistBean = new Gson().fromJson(response.toString(), UserInfo.class);
                if (getView() != null) {
                    // Unlike the error path, success does not call closeLoading.
                    getView().getUserInfo(mbanglistBean);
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

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserInfo(fields), getActivity(), ActivityEvent.PAUSE).
                subscribe(httpRxObserver);
    }


    /**
     * Sends the given fields to sendMsg. The view sees only fixed success or failure toast texts,
     * never the server response or error message, which are only logged.
     */
    public void sendMsg(Map<String, String> fields) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast("发送成功");
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    // Both the failure and the success path close loading before the toast.
                    getView().closeLoading();
                    getView().showToast("发送失败");
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendMsg(fields), getActivity(), ActivityEvent.DESTROY).
                subscribe(httpRxObserver);
    }
}
