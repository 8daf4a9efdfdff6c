/*
 * Loads one list for TouPiaoActivity. getList sends the caller's map to getpiaoMsg on the user
 * API, parses the reply into a MsgTPBean with Gson and hands it to TouPiaoMsgView.getList. The
 * view shows loading when the observer starts and closes it on both success and error. On error it
 * shows the message carried by the ApiException rather than a fixed text. No state is kept beyond
 * what the constructor passes to BasePresenter.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.MsgTPBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.TouPiaoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.TouPiaoMsgView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TouPiaoMsgPresenter extends BasePresenter<TouPiaoMsgView, TouPiaoActivity> {

    /**
     * TAG is "TouPiaoActivity", so the observer is built with "TouPiaoActivitygetInfo".
     */
    private final String TAG = TouPiaoActivity.class.getSimpleName();

    public TouPiaoMsgPresenter(TouPiaoMsgView view, TouPiaoActivity activity) {
        super(view, activity);
    }

    public void getList(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    // The toast text comes from the ApiException, so what the user sees depends on
                    // how that exception was built.
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                Gson gson = new Gson();
                // The reply's string form must be JSON that matches MsgTPBean, or Gson throws
                // JsonSyntaxException before the view is touched.
                MsgTPBean msgTPBean = gson.fromJson(response.toString(), MsgTPBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(msgTPBean);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        // The cast requires TouPiaoActivity to implement LifecycleProvider, and
        // ActivityEvent.PAUSE is the event passed with it.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getpiaoMsg(map), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observable);
    }


}
