/*
 * Sends three kinds of contact-detail changes, all through the same resetWay user-API call, and
 * reports each result to ContactWayView. The methods share one flow: show loading on subscribe,
 * and on failure close loading and show a fixed failure toast. On success they show a fixed
 * success toast, close loading and pass the raw reply text to a method-specific callback:
 * showQQResult, showWXResult or showQQGroupResult. Params go unchanged to the same call, so
 * anything that tells the three changes apart must be carried in params.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.ContactWayActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ContactWayView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 联系方式
 */

public class ContactWayPresenter extends BasePresenter<ContactWayView, ContactWayActivity> {

    /**
     * Observer names built from this read "ContactWayActivitygetInfo".
     */
    private final String TAG = ContactWayActivity.class.getSimpleName();

    public ContactWayPresenter(ContactWayView tView, ContactWayActivity activity) {
        super(tView, activity);
    }


    /**
     * QQ
     */
    public void restQQ(Map<String, String> params) {


        // Observer for the QQ change; every view call first checks getView() for null.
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
                    getView().showToast("修改失败");

                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("onSuccess response:" + data.toString());
                if (getView() != null) {
                    // The success toast is issued before closeLoading(), the reverse of the order
                    // on the error path.
                    getView().showToast("修改成功");
                    getView().closeLoading();
                    // The reply is passed on as text with no parsing, so the view receives
                    // whatever string data renders to.
                    getView().showQQResult(data.toString());

                }
            }
        };

        // getActivity() must implement LifecycleProvider or this cast throws. DESTROY is the end
        // event, so the change still reports back after a pause.
        Observable topicsObservable = HttpRxObservable.getObservable(ApiUtils.getUserApi().resetWay(params),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        topicsObservable.subscribe(obsTopics);
    }

    /**
     * @explain 微信
     */
    public void restWX(Map<String, String> params) {


        // Same flow as restQQ; only the final callback, showWXResult, differs.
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
                    getView().showToast("修改失败");

                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("onSuccess response:" + data.toString());
                if (getView() != null) {
                    getView().showToast("修改成功");
                    getView().closeLoading();
                    getView().showWXResult(data.toString());

                }

            }
        };

        // Same lifecycle binding as restQQ: the activity must implement LifecycleProvider, and
        // DESTROY ends the request.
        Observable topicsObservable = HttpRxObservable.getObservable(ApiUtils.getUserApi().resetWay(params),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        topicsObservable.subscribe(obsTopics);


    }


    /**
     * 修改QQ群
     */
    public void restQQGroup(Map<String, String> params) {
        // Same flow again, ending in showQQGroupResult.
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
                    getView().showToast("修改失败");

                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("onSuccess response:" + data.toString());
                if (getView() != null) {
                    getView().showToast("修改成功");
                    getView().closeLoading();
                    getView().showQQGroupResult(data.toString());

                }

            }
        };

        Observable topicsObservable = HttpRxObservable.getObservable(ApiUtils.getUserApi().resetWay(params),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        topicsObservable.subscribe(obsTopics);
    }
}
