/*
 * Drives the detail screen's network calls: loading a detail and its comments, posting a comment,
 * collecting, voting, liking, following, recording a footprint and claiming a share reward. Every
 * method creates its own anonymous HttpRxObserver and subscribes it to a request from the home or
 * user API. The two reads use the PAUSE lifecycle event and every write uses DESTROY. The methods
 * share only TAG, and nothing here orders or guards them against overlapping calls. Each result
 * reaches the view only while getView() returns one. addAttention, saveZan2, saveZan3, saveFoor
 * and shareJn never show the loading indicator.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.AllComment;
import com.belnevo.haohuo.belnevo.bean.OptionBean;
import com.belnevo.haohuo.belnevo.bean.ZanBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.OptionView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for OptionDetailActivity: detail, comments, votes, likes, collect, follow, footprint
 * and share reward.
 */
public class OptionPresenter extends BasePresenter<OptionView, OptionDetailActivity> {

    /**
     * Reads "OptionDetailActivity", so every observer here is tagged
     * "OptionDetailActivitygetInfo".
     */
    private final String TAG = OptionDetailActivity.class.getSimpleName();

    public OptionPresenter(OptionView view, OptionDetailActivity t) {
        super(view, t);
    }

    /**
     * Follows through saveFen with no loading indicator, so the empty onStart is intended to stay
     * silent. On failure the server message is shown and addAttentionFail is called; on success
     * the response text is shown and addAttentionSuc is called.
     */
    public void addAttention(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    // The response text is shown as it is, with no quote stripping, unlike
                    // saveCollect and setToupiao.
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }
        };
        // The activity must implement LifecycleProvider for this cast to succeed; the same holds
        // for every request in this class.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Reads one detail through getOptionDetail and passes the parsed OptionBean to the view, with
     * a loading indicator around the request.
     */
    public void getDetail(Map<String, String> map) {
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
                // The response text is parsed as JSON into an OptionBean before the view is
                // checked.
                OptionBean bean = new Gson().fromJson(response.toString(), OptionBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getDetail(bean);
                }
            }
        };
        // PAUSE is the lifecycle event for this read, as for getCommentList; the writes below use
        // DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getOptionDetail(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Reads comments through getCommentList, parses them into an AllComment and hands that to the
     * view. Failures close the loading indicator and show the server message.
     */
    public void getCommentList(Map<String, String> map) {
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
                AllComment bean = new Gson().fromJson(response.toString(), AllComment.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getCommentList(bean);
                }
            }
        };
        // Uses the PAUSE lifecycle event like getDetail, not the DESTROY used by the writes.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCommentList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Collects through the user API's saveCollect, with the loading indicator shown for the whole
     * request.
     */
    public void saveCollect(Map<String, String> map) {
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
                    // Every double quote is removed from the response text before the view gets
                    // it. A response printed as "1", quotes included, arrives as 1.
                    getView().getCollect(response.toString().replaceAll("\"", ""));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().saveCollect(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Posts a comment through saveComment. On success the view gets both a toast of the raw
     * response text and the getComSuc signal.
     */
    public void saveComment(Map<String, String> map) {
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
                    getView().showToast(response.toString());
                    getView().getComSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveComment(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Records a footprint through savaFoot and gives the user no feedback. Failures are only
     * logged, and success is not passed to the view.
     */
    public void saveFoor(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().savaFoot(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Both like methods hit the same saveZan endpoint and differ only in which view callback gets
     * the new count: getZan2 here, getZan3 below. The caller chooses the target by choosing the
     * method. No loading indicator is shown.
     */
    public void saveZan2(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // Only the zan_count of the parsed ZanBean is passed on, not the whole bean.
                ZanBean bean = new Gson().fromJson(response.toString(), ZanBean.class);
                if (getView() != null) {
                    getView().getZan2(bean.getZan_count());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveZan(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Same request as saveZan2, but the count goes to getZan3.
     */
    public void saveZan3(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                ZanBean bean = new Gson().fromJson(response.toString(), ZanBean.class);
                if (getView() != null) {
                    getView().getZan3(bean.getZan_count());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveZan(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Votes through setTouPiao, with the loading indicator shown during the request. A failure
     * goes to TouPiaoFail with the server message rather than to a toast.
     */
    public void setToupiao(Map<String, String> map) {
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
                    getView().TouPiaoFail(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    // Double quotes are stripped as in saveCollect, so a printed "2" arrives as 2.
                    getView().TouPiaoSuc(response.toString().replaceAll("\"", ""));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().setTouPiao(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Claims the share reward through shareJiang. As with saveFoor, failures are only logged and
     * nothing is passed to the view.
     */
    public void shareJn(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().shareJiang(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
