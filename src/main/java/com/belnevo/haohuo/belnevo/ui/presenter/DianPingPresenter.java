/*
 * Loads a list of DianPingBean from the user API's getCommentList and posts comments through the
 * home API's saveComment, reporting both to DianPingView. Each method builds an anonymous
 * HttpRxObserver, wraps the call with HttpRxObservable.getObservable using the fragment as
 * LifecycleProvider and FragmentEvent.DESTROY, and subscribes. Both requests show loading on start
 * and close it on either outcome, and every view call is guarded by a null check on getView().
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.DianPingBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.DianPingFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.DianPingView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class DianPingPresenter extends BasePresenter<DianPingView, DianPingFragment> {

    private final String TAG = DianPingFragment.class.getSimpleName();

    public DianPingPresenter(DianPingView tView, DianPingFragment activity) {
        super(tView, activity);
    }

    public void getList(Map<String, String> params) {

        // On failure Error() is called before closeLoading(); on success loading closes first and
        // the parsed list follows.
        HttpRxObserver obsTopics = new HttpRxObserver(TAG + "getInfo") {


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

                    getView().Error();
                    getView().closeLoading();

                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("-->点评" + data);
                if (getView() != null) {
                    getView().closeLoading();
                    // The TypeToken keeps List<DianPingBean> as the target so Gson builds beans
                    // rather than maps; a reply of [] yields an empty list passed to getList.
                    Type type = new TypeToken<List<DianPingBean>>() {
                    }.getType();
                    List<DianPingBean> trylist = new Gson().fromJson(data.toString(), type);
                    getView().getList(trylist);

                }

            }
        };
        // The fragment must implement LifecycleProvider or this cast throws ClassCastException.
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getUserApi().getCommentList(params),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY);
        collectListObservable.subscribe(obsTopics);

    }

    public void saveComment(Map<String, String> map) {

        // Unlike the list request, an error here gives the view no signal beyond closing the
        // loading indicator, and success calls getComSuc() without passing the reply.
        HttpRxObserver obsTopics = new HttpRxObserver(TAG + "getInfo") {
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
            protected void onSuccess(Object data) {
                L.e("-->" + data);

                if (getView() != null) {
                    getView().closeLoading();
                    getView().getComSuc();
                }
            }
        };

        Observable subscribeObservable = HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveComment(map), (LifecycleProvider) getActivity(), FragmentEvent.DESTROY);
        subscribeObservable.subscribe(obsTopics);

    }


}
