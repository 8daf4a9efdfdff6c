/*
 * Drives a detail screen: each public method sends one request through ApiUtils, wrapped by
 * HttpRxObservable with the activity as LifecycleProvider, and reports the outcome to a
 * BangDanView. Every method builds its own anonymous HttpRxObserver, so requests share no state
 * beyond the view and activity held by BasePresenter. The two loads, getDetail and getList, parse
 * the response text with Gson into beans. The writes pass the view a raw string, a derived string,
 * or nothing. Most observers pair showLoading in onStart with closeLoading in both onSuccess and
 * onError, and every view call sits behind a null check of getView().
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.BangDanBean;
import com.belnevo.haohuo.belnevo.bean.BangDanList;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class BangDanPresenter extends BasePresenter<BangDanView, BangDanDetailActivity> {

    /**
     * Every observer in this class is tagged TAG plus getInfo, whichever request it serves.
     */
    private final String TAG = BangDanDetailActivity.class.getSimpleName();

    public BangDanPresenter(BangDanView view, BangDanDetailActivity t) {
        super(view, t);
    }

    /**
     * Fetches one BangDanBean and drives two indicators at once, the loading view and a dialog, so
     * both are cleared on the success path and on the error path.
     */
    public void getDetail(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().dissDialog();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                    // Shown after showLoading; onError and onSuccess both call dissDialog so the
                    // dialog does not stay open once the request ends.
                    getView().showDialog();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // Parses the whole response text as one BangDanBean object; malformed text makes
                // Gson throw JsonSyntaxException before any of the view calls below run.
                BangDanBean bangDanBean = new Gson().fromJson(response.toString(),BangDanBean.class);
                if (getView() != null) {
                    getView().dissDialog();
                    getView().closeLoading();
                    getView().getDetail(bangDanBean);

                }
            }
        };

        // As with every request in this class, getActivity() must implement LifecycleProvider. The
        // loads are bound to ActivityEvent.PAUSE, the writes to ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getBangDan(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(stringHttpRxObserver);

    }

    /**
     * Fetches a list of BangDanList entries; on error only the loading view is closed, so the view
     * gets no failure callback from this request.
     */
    public void getList(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // Captures List<BangDanList> so Gson builds typed elements; a JSON object where an
                // array is expected makes fromJson throw.
                Type listType = new TypeToken<List<BangDanList>>() {}.getType();
                List<BangDanList> bangDanBean = new Gson().fromJson(response.toString(),listType);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(bangDanBean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getBangDanList(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(stringHttpRxObserver);

    }


    /**
     * On failure releaseFail receives the server message; on success releaseSuc receives nothing,
     * since the response body is not read.
     */
    public void releaseBangDan(Map<String,String> postMap) {
        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().releaseFail(e.getMsg());
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {

                if (getView() != null) {
                    getView().closeLoading();
                    getView().releaseSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().releaseBangDan(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * Sends the new ordering through updateSort; the response is only logged, and the
     * argument-free setSort call on the view is the only success signal.
     */
    public void setSort(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().setSort();
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().updateSort(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * Posts to savaFoot without touching the view: all three callbacks are empty, so neither a
     * success nor a failure reaches the screen.
     */
    public void saveFoor(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object response) {
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().savaFoot(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * Posts to shareJiang the same way saveFoor does, with empty callbacks and no view updates.
     */
    public void shareJn(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object response) {

            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().shareJiang(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * Uses the user API's deletOption. On error the server message is toasted before closeLoading.
     * On success only the loading view is closed and no other view method is called.
     */
    public void deletBang(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                if (getView() != null) {
                    getView().closeLoading();
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().deletOption(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * On success the response text itself, not a parsed bean, goes to getSave, so the view must
     * interpret it.
     */
    public void saveZan(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getSave(response.toString());
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().saveZan(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    public void setToupiao(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    // Code 301 sends the server message to DuiHuan; any other code, for example
                    // 500, sends it to TouPiaoFail instead.
                    if (e.getCode()==301){
                        getView().DuiHuan(e.getMsg());
                    }else {
                        getView().TouPiaoFail(e.getMsg());
                    }

                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                // Removes every double quote from the response text, so a JSON string body printed
                // with its surrounding quotes as "12" reaches TouPiaoSuc as 12; quotes inside the
                // text are removed as well.
                String replace = response.toString().replaceAll("\"", "");
                if (getView() != null) {
                    getView().closeLoading();
                    getView().TouPiaoSuc(replace);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().setTouPiao(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * On success getCollect is called with no arguments; the response is only logged and never
     * parsed.
     */
    public void saveCollect(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->"+response);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getCollect();
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi().saveCollect(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }

    /**
     * On success, the raw response text is shown as a toast before addAttentionSuc. On error, the
     * server message is shown before addAttentionFail. BangDanTypePresenter.addAttention does the
     * same.
     */
    public void addAttention(Map<String,String> postMap) {

        HttpRxObserver stringHttpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(e.getMsg());
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:"+response.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(postMap),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(stringHttpRxObserver);

    }
}
