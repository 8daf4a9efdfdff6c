/*
 * Fetches one record from the discover API's getMsgInfo call and hands it to DiscoverView as a
 * MsgCountInfo. getList builds an anonymous HttpRxObserver that shows loading on start and closes
 * it on either outcome. On success it parses data.toString() with Gson before calling getInfo. The
 * call is bound to the fragment through FragmentEvent.DESTROY.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.MsgCountInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.DiscoverFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.DiscoverView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DiscoverPresenter extends BasePresenter<DiscoverView, DiscoverFragment> {


    private final String TAG = DiscoverFragment.class.getSimpleName();

    public DiscoverPresenter(DiscoverView tView, DiscoverFragment activity) {
        super(tView, activity);
    }

    public void getList(Map<String, String> params) {

        HttpRxObserver obsTopics = new HttpRxObserver(TAG + "getInfo") {


            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            // Errors are only logged and close the loading indicator; the view gets no separate
            // error callback.
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {

                    getView().closeLoading();

                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("-->点评" + data);
                if (getView() != null) {
                    getView().closeLoading();
                    // The reply must be a JSON object matching MsgCountInfo; a malformed one makes
                    // Gson throw after closeLoading() has already run.
                    MsgCountInfo info = new Gson().fromJson(data.toString(), MsgCountInfo.class);
                    getView().getInfo(info);

                }

            }
        };
        // The fragment must implement LifecycleProvider for this cast to succeed.
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getDiscoverApi().getMsgInfo(params),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY);
        collectListObservable.subscribe(obsTopics);


    }
}
