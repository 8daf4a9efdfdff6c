/*
 * Fetches a list for the TouPiaoragment fragment. getList sends the caller's map to getMyHuodong
 * on the user API, parses the reply into a TouPiaoBean and passes it to TouPiaoView.getList.
 * Loading is shown on start and closed on success or error. On error the view's Error() is called
 * instead of showing a toast. Because its host is a fragment, it passes FragmentEvent.DESTROY
 * instead of an ActivityEvent.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.TouPiaoBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.TouPiaoragment;
import com.belnevo.haohuo.belnevo.ui.ibview.TouPiaoView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TouPiaoPresenter extends BasePresenter<TouPiaoView, TouPiaoragment> {

    /**
     * TAG is the fragment's simple name, "TouPiaoragment", which gives the observer tag
     * "TouPiaoragmentgetInfo".
     */
    private final String TAG = TouPiaoragment.class.getSimpleName();

    /**
     * The parameter named activity holds the fragment and is handed to BasePresenter as the host;
     * getList later casts that host to LifecycleProvider.
     */
    public TouPiaoPresenter(TouPiaoView view, TouPiaoragment activity) {
        super(view, activity);
    }

    public void getList(Map<String, String> map) {
        HttpRxObserver observable = new HttpRxObserver(TAG + "getInfo") {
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
                L.e("--> 投票" + response);
                Gson gson = new Gson();
                // The reply's string form must be JSON that matches TouPiaoBean, or Gson throws
                // before closeLoading is reached.
                TouPiaoBean changeInfo = gson.fromJson(response.toString(), TouPiaoBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(changeInfo);
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

        };
        // The fragment must implement LifecycleProvider for this cast to succeed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyHuodong(map), (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observable);
    }


}
