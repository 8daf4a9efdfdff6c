/*
 * Each method builds an anonymous HttpRxObserver, wraps one home-API call with
 * HttpRxObservable.getObservable and subscribes, so the observer's hooks drive CommentInfoView
 * when the reply arrives. Posting and loading show and close a loading indicator. Both like
 * methods show none and use the same saveZan endpoint, differing only in whether the count goes to
 * getZan or getZan2. Replies become beans through Gson applied to data.toString().
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.ComInfo;
import com.belnevo.haohuo.belnevo.bean.ZanBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.CommentInfoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CommentInfoView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for comment details: posting a comment, loading the second page of comments, and
 * likes. Every request passes the activity as lifecycle provider; loading ends at PAUSE, posting
 * and likes at DESTROY.
 */
public class CommentInfoPresenter extends BasePresenter<CommentInfoView, CommentInfoActivity> {

    /**
     * Observer names built from this read "CommentInfoActivitygetInfo".
     */
    private final String TAG = CommentInfoActivity.class.getSimpleName();

    public CommentInfoPresenter(CommentInfoView tView, CommentInfoActivity activity) {
        super(tView, activity);
    }

    /**
     * 评论
     */

    public void saveComment(Map<String, String> params) {

        // On success the raw reply text is shown as a toast before getComSuc() is called; on
        // failure only the loading indicator is closed, with no message.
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
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(data.toString());
                    getView().getComSuc();
                }
            }
        };

        // The activity must implement LifecycleProvider or this cast throws ClassCastException.
        Observable subscribeObservable = HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveComment(params), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        subscribeObservable.subscribe(obsTopics);

    }

    public void getComment(Map<String, String> param) {

        // Loads a page of comments into one ComInfo object and hands it to gteComList.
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

                // Parsing runs before the null check, so it happens even with no view attached,
                // and a reply that is not a JSON object makes Gson throw before closeLoading() is
                // reached.
                ComInfo comInfo = new Gson().fromJson(data.toString(), ComInfo.class);

                if (getView() != null) {
                    getView().closeLoading();
                    getView().gteComList(comInfo);

                }

            }
        };
        // With PAUSE as the end event the load is dropped if the activity pauses before the reply
        // arrives, unlike the DESTROY used by the other requests here.
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCommentTwoPage(param), (LifecycleProvider) getActivity(), ActivityEvent.PAUSE);
        collectListObservable.subscribe(obsTopics);

    }

    public void saveZan(Map<String, String> param) {


        // Likes show no loading indicator, and errors are only logged.
        HttpRxObserver obsTopics = new HttpRxObserver(TAG + "getInfo") {


            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                getView();
            }

            @Override
            protected void onSuccess(Object data) {
                L.i("==>" + data.toString());
                // The reply must be a JSON object that maps to ZanBean; only its zan_count value
                // reaches the view, through getZan.
                ZanBean zanBean = new Gson().fromJson(data.toString(), ZanBean.class);
                data.toString().replaceAll("\"", "");
                if (getView() != null) {
                    getView().getZan(zanBean.getZan_count());

                }
            }
        };
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveZan(param), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        collectListObservable.subscribe(obsTopics);


    }

    public void saveZan2(Map<String, String> param) {


        // Identical request to saveZan, including the saveZan endpoint; only the callback differs,
        // so the activity tells the two replies apart by whether getZan or getZan2 fires.
        HttpRxObserver obsTopics = new HttpRxObserver(TAG + "getInfo") {


            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                getView();
            }

            @Override
            protected void onSuccess(Object data) {
                ZanBean zanBean = new Gson().fromJson(data.toString(), ZanBean.class);
                data.toString().replaceAll("\"", "");
                if (getView() != null) {
                    getView().getZan2(zanBean.getZan_count());

                }
            }
        };
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveZan(param), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY);
        collectListObservable.subscribe(obsTopics);


    }
}
