/*
 * Serves the user page with three requests, each built the same way: an HttpRxObserver whose
 * callbacks drive UserView, subscribed to one API call with the activity cast to
 * LifecycleProvider. getUserInfo parses the reply into a UserBean. addAttention calls saveFen on
 * the home API and reports the outcome through a toast plus addAttentionSuc or addAttentionFail.
 * getList parses a JSON array of UserBean.DatalistBean. getUserInfo and addAttention show loading
 * on start and close it on completion, whereas getList never shows or closes the indicator.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.UserBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.UserView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class UserPresenter extends BasePresenter<UserView, UserActivity> {

    /**
     * TAG is "UserActivity", so all three observers are built with "UserActivitygetInfo".
     */
    private final String TAG = UserActivity.class.getSimpleName();


    public UserPresenter(UserView view, UserActivity activity) {
        super(view, activity);
    }

    /**
     * map goes unchanged to getUser. On error only closeLoading is called, with no toast.
     */
    public void getUserInfo(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());

                Gson gson = new Gson();
                // The reply must be JSON that matches UserBean; a mismatch makes Gson throw before
                // the view is reached.
                UserBean userBean = gson.fromJson(response.toString(), UserBean.class);

                if (getView() != null) {
                    getView().closeLoading();
                    getView().getUserInfo(userBean);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUser(map), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }


    /**
     * Both outcomes reach the view. The error path passes the ApiException message to showToast
     * and then calls addAttentionFail. The success path passes the reply's string form to
     * showToast and then calls addAttentionSuc.
     */
    public void addAttention(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());

                if (getView() != null) {
                    getView().closeLoading();
                    // The toast text is the reply's own string form, so its wording comes from the
                    // server rather than from this class.
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        // Unlike the other two requests, this one goes to saveFen on the home API and is passed
        // ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observable);
    }

    /**
     * Loads a list of UserBean.DatalistBean entries and passes it to the view's getList. Errors
     * and the start of the request never reach the view.
     */
    public void getList(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                // The TypeToken keeps the element type DatalistBean at runtime, so Gson builds
                // those objects rather than generic maps.
                Type type = new TypeToken<List<UserBean.DatalistBean>>() {
                }.getType();
                Gson gson = new Gson();
                List<UserBean.DatalistBean> list = gson.fromJson(response.toString(), type);
                if (getView() != null) {
                    // closeLoading is not called here, in line with onStart never showing loading
                    // for this request.
                    getView().getList(list);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView();
                }
            }

        };
        // PAUSE is the event passed here, as in getUserInfo.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserList(map), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }


}
