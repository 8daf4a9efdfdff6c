/*
 * Loads the YinKu list for its activity in one request. getList sends the caller's map to the user
 * API and parses the reply into a single YinkuBean object, not an array, before handing it to the
 * view. Loading shows in onStart and closes on either outcome, with the server message toasted on
 * error. The request is bound to the activity's PAUSE event.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.YinkuBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.YinKuActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.YinkuView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for YinKuActivity: silver vault goods.
 */
public class YinKuPresenter extends BasePresenter<YinkuView, YinKuActivity> {

    /**
     * Used only to name the observer, "YinKuActivitygetInfo".
     */
    private final String TAG = YinKuActivity.class.getSimpleName();

    public YinKuPresenter(YinkuView view, YinKuActivity t) {
        super(view, t);
    }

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
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The reply must be a JSON object that matches YinkuBean. A JSON array here would
                // make Gson throw.
                YinkuBean bean = new Gson().fromJson(response.toString(), YinkuBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(bean);
                }
            }
        };
        // The object getActivity() returns must implement LifecycleProvider, or this cast throws
        // ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getYinKuList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
