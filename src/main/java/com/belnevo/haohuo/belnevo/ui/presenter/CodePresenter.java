/*
 * Drives the code-login screen: requesting an SMS code, logging in with it, and fetching the
 * user's profile. Each method forwards its map to the user API and subscribes an anonymous
 * HttpRxObserver bound to an activity lifecycle event. Only sendMsg shows a loading indicator on
 * start. getLogin and getUserInfo leave onStart empty yet still call closeLoading on error, and
 * their success paths never call it. getLogin returns the raw response string and getUserInfo a
 * parsed UserInfo, leaving any chaining of the two to the view.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.login.CodeActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CodeView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for CodeActivity: SMS code, code login and the user info that follows.
 */
public class CodePresenter extends BasePresenter<CodeView, CodeActivity> {

    /**
     * The observer tag is "CodeActivitygetInfo" for all three requests.
     */
    private final String TAG = CodeActivity.class.getSimpleName();

    public CodePresenter(CodeView view, CodeActivity t) {
        super(view, t);
    }

    /**
     * Posts login parameters to the code-login endpoint. Success passes response.toString()
     * unparsed to the view's getLogin, with no closeLoading on that path.
     */
    public void getLogin(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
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
                    getView().getLogin(response.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getCodeLogin(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Looks up the profile: the response is parsed into UserInfo with a new Gson instance per
     * call, and the request is bound to PAUSE rather than DESTROY.
     */
    public void getUserInfo(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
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
                // Parsing comes before the null-view check. Malformed JSON throws from fromJson
                // here, and a literal JSON null yields a null bean that is still passed on.
                UserInfo bean = new Gson().fromJson(response.toString(), UserInfo.class);
                if (getView() != null) {
                    getView().getUserInfo(bean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserInfo(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Requests an SMS code. The view's getCode receives no data, only the signal that sending
     * succeeded.
     */
    public void sendMsg(Map<String, String> map) {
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
                    getView().getCode();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendMsg(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
