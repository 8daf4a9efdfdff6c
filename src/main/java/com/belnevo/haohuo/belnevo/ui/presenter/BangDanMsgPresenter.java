/*
 * Loads one list of BangDanMsgBean items from the user API and hands it to a BangDanMsgView.
 * getList builds an HttpRxObserver whose onStart shows the loading view, whose onSuccess parses
 * the response text into the list and closes the loading view before passing the list on, and
 * whose onError closes the loading view and toasts the server message. The request is wrapped by
 * HttpRxObservable with the activity as LifecycleProvider and ActivityEvent.PAUSE as its end
 * event.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.BangDanMsgBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanMsgActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanMsgView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class BangDanMsgPresenter extends BasePresenter<BangDanMsgView,BangDanMsgActivity> {

    /**
     * Log prefix taken from the activity's simple name; the observer tag appends getInfo to it.
     */
    private final String TAG = BangDanMsgActivity.class.getSimpleName();

    public BangDanMsgPresenter(BangDanMsgView view, BangDanMsgActivity t) {
        super(view, t);
    }


    public void getList(Map<String, String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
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
                L.e("-->"+response.toString());
                // The anonymous TypeToken subclass keeps the generic type List<BangDanMsgBean> at
                // runtime, so Gson builds a bean for each element rather than a generic map.
                Type listType = new TypeToken<List<BangDanMsgBean>>() {}.getType();
                List<BangDanMsgBean> response1 = new Gson().fromJson(response.toString(),listType);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(response1);
                }
            }
        };

        // The cast throws ClassCastException unless the activity implements LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getbangMsg(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(stringHttpRxObserver);

    }
}
