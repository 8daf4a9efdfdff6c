/*
 * Backs the BangDan fragment with two user-API requests: getList loads a MyActivityBean from
 * getMyHuodong, and deletBang posts a deletion. Both bind to FragmentEvent.DESTROY, show loading
 * on start and close it on either outcome, skipping the view when getView() is null. deletBang
 * does not call getList, so any refresh after deletSuc is up to the fragment.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.MyActivityBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.BangDanFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanFragmentView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for BangDanFragment: my lists and deleting one.
 */
public class BangDanFragmentPresenter extends BasePresenter<BangDanFragmentView, BangDanFragment> {

    /**
     * Named after BangDanFragment; every observer below shares the label TAG + "getInfo".
     */
    private final String TAG = BangDanFragment.class.getSimpleName();

    public BangDanFragmentPresenter(BangDanFragmentView view, BangDanFragment t) {
        super(view, t);
    }

    /**
     * On failure the view gets Error() with no message, whereas deletBang toasts the message.
     */
    public void getList(Map<String, String> map) {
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
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The body is parsed as a single MyActivityBean object, not a list.
                MyActivityBean bean = new Gson().fromJson(response.toString(), MyActivityBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(bean);
                }
            }
        };
        // FragmentEvent is used because the host is a fragment; the cast requires whatever
        // getActivity() returns to implement LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyHuodong(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Success only signals deletSuc, and the callback does not name the removed entry, so which
     * one was deleted is known only to the code that built the map.
     */
    public void deletBang(Map<String, String> map) {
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
                    getView().deletSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().deletBang(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
