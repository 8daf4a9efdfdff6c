/*
 * Feeds MineFragment with the user's counters and profile from the user API. Both requests pass
 * FragmentEvent.DESTROY as the lifecycle event, matching the fragment given as the second type
 * argument. getCount shows and closes loading and parses a UserNumBean. getUserInfo shows nothing
 * on start, parses a UserInfo and toasts the server message on failure.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.bean.UserNumBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.MineFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.MineView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MinePresenter extends BasePresenter<MineView, MineFragment> {
    private final String TAG = MineFragment.class.getSimpleName();

    public MinePresenter(MineView iView, MineFragment iActivity) {
        super(iView, iActivity);
    }

    public void getCount(Map<String,String> fields){
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    // Parsing sits inside the view check, so nothing is parsed once the view is
                    // gone, unlike getUserInfo below, which parses first.
                    UserNumBean bean = new Gson().fromJson(response.toString(),UserNumBean.class);
                    getView().getCount(bean);
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    // Count failures only close loading; the view receives no error callback or
                    // message.
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        // getUserTongji receives the fields map as given.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserTongji(fields), getActivity(), FragmentEvent.DESTROY).
                subscribe(httpRxObserver);
    }

    public void getUserInfo(Map<String, String> fields) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());

                // Parsed before the view check, the same way LoginPresenter.getUserInfo handles
                // its response.
                UserInfo mbanglistBean = new Gson().fromJson(response.toString(), UserInfo.class);
                if (getView() != null) {
                    // Success does not close loading, and onStart below shows none either.
                    getView().getUserInfo(mbanglistBean);
                }

            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(apiException.getMsg());
                }
            }

            // Empty, so no loading is shown, yet onError still calls closeLoading.
            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserInfo(fields), getActivity(), FragmentEvent.DESTROY).
                subscribe(httpRxObserver);
    }
}
