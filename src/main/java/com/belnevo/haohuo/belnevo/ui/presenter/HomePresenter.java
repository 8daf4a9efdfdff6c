/*
 * Serves the home tab fragments with banners, ranked and recommended lists, time lists and follow
 * requests. The host is any BaseFragment, cast to an RxLifecycle LifecycleProvider, and every
 * request is bound to FragmentEvent.DESTROY. The four list loaders share one pattern: show
 * loading, forward the map to the home API, parse the JSON array with Gson and a TypeToken, close
 * loading, then hand the list to the matching HomeView callback, or toast the server message on
 * failure. addAttention differs: it shows no loading and reports both outcomes through a toast
 * plus a success or failure callback. Each load toggles loading on its own, so when several run at
 * once the first to finish closes the indicator while the rest are pending.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;
import com.belnevo.haohuo.belnevo.bean.TimeBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.HomeView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter shared by the home tab fragments (home, recommend, e-commerce, city, comprehensive).
 */
public class HomePresenter extends BasePresenter<HomeView, BaseFragment> {

    /**
     * Unlike the other presenters, the tag uses this class's own name, giving
     * "HomePresentergetInfo".
     */
    private final String TAG = HomePresenter.class.getSimpleName();

    /**
     * Accepts any BaseFragment, so one class serves several tab fragments. Each host must also be
     * a LifecycleProvider for the casts below to succeed.
     */
    public HomePresenter(HomeView view, BaseFragment t) {
        super(view, t);
    }

    /**
     * Sends the follow request through saveFen. No loading is shown, and neither path calls
     * closeLoading.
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
                    // The server message is toasted first, then addAttentionFail is called,
                    // whenever the view is present.
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    // On success the raw response text itself is shown as the toast, so the
                    // server's reply becomes the confirmation message before addAttentionSuc runs.
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Loads the ranked list from getBangPushList, parsed into RecommendBean.Banglist1Bean items,
     * the same element type getRecommendList uses.
     */
    public void getBangList(Map<String, String> map) {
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
                // TypeToken keeps the nested element type for Gson. A JSON null yields a null
                // list, which is passed to getBangList.
                Type type = new TypeToken<List<RecommendBean.Banglist1Bean>>() {
                }.getType();
                List<RecommendBean.Banglist1Bean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getBangList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getBangPushList(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Loads the banner list from getHomeBanner and parses it into HomeBanner items for the view's
     * getBanner.
     */
    public void getBanner(Map<String, String> map) {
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
                Type type = new TypeToken<List<HomeBanner>>() {
                }.getType();
                List<HomeBanner> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getBanner(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getHomeBanner(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Loads the recommended list via getPushList. It shares its element type with getBangList but
     * reaches the view through getRecommentList, so the two lists stay separate.
     */
    public void getRecommendList(Map<String, String> map) {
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
                Type type = new TypeToken<List<RecommendBean.Banglist1Bean>>() {
                }.getType();
                List<RecommendBean.Banglist1Bean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getRecommentList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getPushList(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Loads the time list from getTimeList, parsed into TimeBean items and delivered through the
     * view's getTimeList.
     */
    public void getTimeList(Map<String, String> map) {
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
                Type type = new TypeToken<List<TimeBean>>() {
                }.getType();
                // Parsing happens before the null-view check, so a malformed body throws from
                // fromJson here even when no view is attached.
                List<TimeBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getTimeList(list);
                }
            }
        };
        // The host from getActivity() is cast here. A fragment that is not a LifecycleProvider
        // throws ClassCastException before the request starts.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getTimeList(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
