/*
 * Loads the user's wallet. getInfo shows a loading indicator, sends the map through the user API's
 * getUserWallet call, parses the reply as one MyWalletBean and passes it to MyWalletView.getInfo.
 * A failure is logged and closes the indicator but shows no toast and sends nothing else to the
 * view.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.MyWalletBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyWalletActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.MyWalletView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyWalletPresenter extends BasePresenter<MyWalletView, MyWalletActivity> {
    private final String TAG = MyWalletActivity.class.getSimpleName();

    public MyWalletPresenter(MyWalletView mvpView, MyWalletActivity activity) {
        super(mvpView, activity);
    }

    /**
     * The map is forwarded as is; the indicator opened in onStart is closed on either outcome.
     */
    public void getInfo(Map<String, String> map) {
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
                    // No toast and no error callback follow, so after a failure the view keeps
                    // whatever it showed before.
                    getView().closeLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // The body is logged raw before Gson parses it, which leaves a trace of the text
                // even when parsing fails.
                L.e("-->" + response.toString());
                MyWalletBean myWalletBean = new Gson().fromJson(response.toString(), MyWalletBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getInfo(myWalletBean);
                }
            }
        };

        // Starts the request, with ActivityEvent.PAUSE passed alongside the activity as its
        // lifecycle binding.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserWallet(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

}
