/*
 * Drives a money-info screen with three requests, each of which builds an HttpRxObserver, sends
 * the caller's string map through ApiUtils.getUserApi() and passes the parsed result to the
 * MoneyInfoView. getTypeInfo shows a loading indicator, closes it on both outcomes and parses one
 * InfoTypeBean object. getMoneyList and getYinList show no indicator and parse JSON arrays into
 * lists of MoneyInfoBean and YinInfoBean. Failures in all three are logged and shown as a toast,
 * and every callback checks getView() for null before touching the view.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.InfoTypeBean;
import com.belnevo.haohuo.belnevo.bean.MoneyInfoBean;
import com.belnevo.haohuo.belnevo.bean.YinInfoBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.MoneyInfoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.MoneyInfoView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MoneyInfoPresenter extends BasePresenter<MoneyInfoView, MoneyInfoActivity> {
    /**
     * Built from the activity's simple name; with the "getInfo" suffix it becomes the name given
     * to each observer below.
     */
    private final String TAG = MoneyInfoActivity.class.getSimpleName();

    public MoneyInfoPresenter(MoneyInfoView mvpView, MoneyInfoActivity activity) {
        super(mvpView, activity);
    }

    /**
     * Loads the type info for the screen; the map is passed unchanged as the request parameters.
     */
    public void getTypeInfo(Map<String, String> map) {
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
                // closeLoading runs before the toast, so the indicator opened in onStart is
                // dismissed on failure as well as on success.
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // The response is turned back into text and parsed as a single InfoTypeBean;
                // parsing happens before the view check, so a malformed body makes Gson throw
                // whether or not a view is attached.
                InfoTypeBean infoTypeBean = new Gson().fromJson(response.toString(), InfoTypeBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getTypeInfo(infoTypeBean);
                }
            }
        };

        // Subscribing starts the request; the activity and ActivityEvent.PAUSE are handed to the
        // wrapper as the RxLifecycle binding for it.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getTypeInfo(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    public void getMoneyList(Map<String, String> map) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            // No loading indicator is shown for this list, which is why neither onError nor
            // onSuccess calls closeLoading.
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // The anonymous TypeToken subclass keeps the generic element type that erasure
                // would drop, so Gson builds MoneyInfoBean elements rather than untyped maps.
                Type type = new TypeToken<List<MoneyInfoBean>>() {
                }.getType();
                List<MoneyInfoBean> moneyInfoBeans = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    // The list goes unchanged to the view method named getMonetList.
                    getView().getMonetList(moneyInfoBeans);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMoneyList(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Same flow as getMoneyList, but it calls the getYinList endpoint and parses YinInfoBean
     * elements for the view's getYinList.
     */
    public void getYinList(Map<String, String> map) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                Type type = new TypeToken<List<YinInfoBean>>() {
                }.getType();
                List<YinInfoBean> yinInfoBeans = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().getYinList(yinInfoBeans);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().getYinList(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
}
