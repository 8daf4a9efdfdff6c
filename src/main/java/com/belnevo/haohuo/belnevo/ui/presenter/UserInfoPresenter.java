/*
 * Backs the user information screen with two requests. submitUserInfo sends the caller's map
 * through submitUserInfo on the user API. On success it shows a fixed toast and passes the raw
 * reply string to showResult; on error it shows the ApiException message. getJobs takes no
 * parameters, parses the reply as a JSON array of Codebean and hands the list to the view's
 * getJobs. Its onStart does nothing, and its onError only passes the code and message to L.e.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.Codebean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.UserInfoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.UserInfoView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView, UserInfoActivity> {

    /**
     * TAG is "UserInfoActivity", so both observers are built with "UserInfoActivitygetInfo".
     */
    private final String TAG = UserInfoActivity.class.getSimpleName();

    public UserInfoPresenter(UserInfoView view, UserInfoActivity activity) {
        super(view, activity);
    }

    public void submitUserInfo(Map<String, String> map) {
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
                L.e("onSuccess response:" + response.toString());
                // This call comes before the null check below, so getView() must be non-null when
                // onSuccess runs.
                getView().showToast("修改成功");
                if (getView() != null) {
                    getView().closeLoading();
                    // showResult receives the reply's string form without any parsing.
                    getView().showResult(response.toString());
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        // DESTROY is passed here, while getJobs passes PAUSE.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().submitUserInfo(map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observable);
    }

    /**
     * Loads the job choices. The view hears from this request only on success, through
     * closeLoading followed by getJobs.
     */
    public void getJobs() {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());

            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:" + response.toString());
                // The anonymous TypeToken subclass keeps the generic type List<Codebean> at
                // runtime. A plain List.class could not carry it, and Gson would then build maps
                // instead of Codebean elements.
                Type type = new TypeToken<List<Codebean>>() {
                }.getType();
                Gson gson = new Gson();
                List<Codebean> codebeanList = gson.fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getJobs(codebeanList);
                }
            }

            // onStart is empty, so no loading indicator is shown for this request, although
            // onSuccess still calls closeLoading.
            @Override
            protected void onStart(Disposable d) {

            }

        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getJobs(), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }


}
