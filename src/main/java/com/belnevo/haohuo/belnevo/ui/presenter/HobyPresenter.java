/*
 * Pages through selectable interests and saves the user's choices for HobyView. getUserInfo
 * requests one page of interests with the given phonstr, uid and page strings, parses the JSON
 * array into SelectUserInfo items and passes them to getInfo; it is bound to the activity's PAUSE
 * event. getSaveInterest sends the chosen interest string with the same phonstr and uid, is bound
 * to DESTROY, and reports success through saveSuc. Both show loading on start and close it on
 * every outcome.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.SelectUserInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.HobyActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.HobyView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Presenter for HobyActivity: interest pages and saving the chosen interests.
 */
public class HobyPresenter extends BasePresenter<HobyView, HobyActivity> {

    /**
     * The observer tag is "HobyActivitygetInfo" for both requests.
     */
    private final String TAG = HobyActivity.class.getSimpleName();

    public HobyPresenter(HobyView view, HobyActivity t) {
        super(view, t);
    }

    /**
     * Calls the user API's getInterest, one page per call, with the page number supplied by the
     * caller as a string.
     */
    public void getUserInfo(String phonstr, String uid, String page) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            // Errors close loading but show no toast, unlike getSaveInterest, so a failed page
            // load is silent to the user apart from the log.
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // TypeToken keeps the List<SelectUserInfo> type. An empty array gives an empty
                // list, which the view still receives through getInfo.
                Type type = new TypeToken<List<SelectUserInfo>>() {
                }.getType();
                List<SelectUserInfo> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(list);
                }
            }
        };
        // PAUSE is the bound event here, while the save request below uses DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getInterest(phonstr, uid, page),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * The interest parameter is sent as a single string. How several choices are joined into it is
     * left to the caller.
     */
    public void getSaveInterest(String phonstr, String uid, String interest) {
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
                    getView().saveSuc();
                }
            }
        };
        // The same activity is cast to LifecycleProvider as in the page request; the cast throws
        // if it does not implement that interface.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getSaveInterest(phonstr, uid, interest),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
