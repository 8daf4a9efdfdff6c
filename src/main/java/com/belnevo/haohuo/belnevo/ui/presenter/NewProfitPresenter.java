/*
 * Loads a list of profit records. getProfitList shows a loading indicator, sends the map through
 * ApiUtils.getDiscoverApi().getProfit, parses the JSON array into NewProfitBean elements and
 * passes the list to NewProfitView.getProfitList. On failure it logs the code and message and
 * closes the indicator, with no toast or error callback.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.NewProfitBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.NewProfitActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.NewProfitView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class NewProfitPresenter extends BasePresenter<NewProfitView, NewProfitActivity> {
    private final String TAG = NewProfitActivity.class.getSimpleName();

    public NewProfitPresenter(NewProfitView mvpView, NewProfitActivity activity) {
        super(mvpView, activity);
    }

    /**
     * The map goes to the endpoint unchanged; closeLoading is called on both outcomes to match the
     * showLoading in onStart.
     */
    public void getProfitList(Map<String, String> map) {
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
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // Concatenating response directly calls its toString, so this logs the same text
                // that is parsed below.
                L.e("-->" + response);
                // The TypeToken subclass carries the List<NewProfitBean> type at runtime, so Gson
                // fills typed elements instead of generic maps.
                Type type = new TypeToken<List<NewProfitBean>>() {
                }.getType();
                List<NewProfitBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getProfitList(list);
                }
            }
        };

        // Unlike the user-API presenters, this request goes through the discover API, and it is
        // bound with ActivityEvent.PAUSE.
        HttpRxObservable.getObservable(ApiUtils.getDiscoverApi().getProfit(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
}
