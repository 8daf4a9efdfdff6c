/*
 * Loads two pieces of data for a BangzuView from the user API: getInfo parses a BangzuBean from
 * getGradelist, and getListInfo parses a TotleBean from getQinglist. Both subscribe through
 * HttpRxObservable with the activity as LifecycleProvider and ActivityEvent.PAUSE. Only getInfo
 * shows and closes the loading view. getListInfo runs without any indicator and never calls
 * closeLoading, so it cannot close the indicator that getInfo opened.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.BangzuBean;
import com.belnevo.haohuo.belnevo.bean.TotleBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.BangzuActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BangzuView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BangzuPresenter extends BasePresenter<BangzuView, BangzuActivity> {

    private final String TAG = BangzuActivity.class.getSimpleName();

    public BangzuPresenter(BangzuView view, BangzuActivity t) {
        super(view, t);
    }

    /**
     * Success and error both close the loading view opened in onStart; only success calls the
     * view's getInfo, passing it the parsed bean.
     */
    public void getInfo(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                BangzuBean bangzuBean = new Gson().fromJson(response.toString(),BangzuBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(bangzuBean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().getGradelist(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(stringHttpRxObserver);

    }


    /**
     * Errors are only logged, so the view gets no callback on failure; on success the parsed
     * TotleBean goes to getListInfo.
     */
    public void getListInfo(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                // Parses the whole response text as a single TotleBean; malformed text makes Gson
                // throw JsonSyntaxException before getListInfo is called.
                TotleBean data_bean = new Gson().fromJson(response.toString(),TotleBean.class);
                if (getView() != null) {
                    getView().getListInfo(data_bean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQinglist(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(stringHttpRxObserver);

    }
}
