/*
 * Fetches the user's message info. getMsg shows a loading indicator, sends the map through the
 * user API's getMsgInfo call, parses the reply as one MsgInfoBean and hands it to
 * MyMessageView.getInfo. On failure it only logs and closes the indicator, without a toast, so the
 * view receives no data callback at all.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.MsgInfoBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyMessageActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.MyMessageView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyMessagePresenter extends BasePresenter<MyMessageView, MyMessageActivity> {
    private final String TAG = MyMessageActivity.class.getSimpleName();

    public MyMessagePresenter(MyMessageView mvpView, MyMessageActivity activity) {
        super(mvpView, activity);
    }

    /**
     * The map is sent unchanged as the request parameters; the loading indicator opened in onStart
     * is closed on both success and failure.
     */
    public void getMsg(Map<String, String> map) {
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
                    // Only the indicator is closed here; the error message reaches the log but not
                    // the user.
                    getView().closeLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // The raw body is logged before parsing, so it shows up in the log even when Gson
                // then throws on it.
                L.e("-->" + response.toString());
                MsgInfoBean msgInfoBean = new Gson().fromJson(response.toString(), MsgInfoBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(msgInfoBean);
                }
            }
        };

        // The request is bound to the activity with ActivityEvent.PAUSE, in the same way as the
        // other list loads.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMsgInfo(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

}
