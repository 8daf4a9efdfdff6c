/*
 * Loads the user's collected items in two list shapes and deletes collected items, each through
 * the user API, reporting back to CollectView. Each public method builds an anonymous
 * HttpRxObserver whose onStart, onError and onSuccess hooks drive the view. It then wraps the API
 * call with HttpRxObservable.getObservable, passing the fragment as LifecycleProvider with
 * FragmentEvent.DESTROY as the end event, and subscribes. The two list methods use the same
 * getCollectList endpoint and differ only in the bean type they parse into and the view method
 * they call.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.CollectBean;
import com.belnevo.haohuo.belnevo.bean.CollectXBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.CollectFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.CollectView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CollectPresenter extends BasePresenter<CollectView, CollectFragment> {

    /**
     * Prefix for observer names; with the suffix added below, each observer here is named
     * "CollectFragmentgetInfo".
     */
    private final String TAG = CollectFragment.class.getSimpleName();

    public CollectPresenter(CollectView tView, CollectFragment activity) {
        super(tView, activity);
    }


    /**
     * 收藏-footList
     */
    public void getFootList(Map<String, String> params) {

        generateRequestBody(params);

        // The observer shows loading on start, and in both onError and onSuccess closes it before
        // any other view call; every view call first checks getView() for null.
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
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("-->" + data.toString());
                if (getView() != null) {
                    getView().closeLoading();

                    // TypeToken keeps the generic element type at runtime so Gson builds
                    // CollectBean items rather than maps. For a reply like [{...},{...}] the
                    // result is a two-element list, and [] gives an empty list.
                    Type type = new TypeToken<List<CollectBean>>() {
                    }.getType();
                    // data is parsed from its toString(), so it must render as a JSON array;
                    // otherwise Gson throws JsonSyntaxException inside onSuccess, after
                    // closeLoading() has run.
                    List<CollectBean> trylist = new Gson().fromJson(data.toString(), type);
                    getView().getList(trylist);

                }
            }

        };
        // getActivity() must implement LifecycleProvider or this cast throws ClassCastException;
        // DESTROY ends the request when the fragment is destroyed.
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getUserApi().getCollectList(params),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY);
        collectListObservable.subscribe(obsTopics);
    }


    public void getFootXList(Map<String, String> params) {

        generateRequestBody(params);

        // Same flow as getFootList against the same getCollectList endpoint, but the reply is
        // parsed into CollectXBean items and delivered through getXuanList.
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
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object data) {
                L.e("-->" + data.toString());
                if (getView() != null) {
                    getView().closeLoading();
                    Type type = new TypeToken<List<CollectXBean>>() {
                    }.getType();
                    List<CollectXBean> trylist = new Gson().fromJson(data.toString(), type);
                    getView().getXuanList(trylist);

                }
            }

        };
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getUserApi().getCollectList(params),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY);
        collectListObservable.subscribe(obsTopics);
    }

    /**
     * map转Requestbody
     */
    private static Map<String, RequestBody> generateRequestBody(Map<String, String> params) {
        // Each key maps to a multipart/form-data body holding its value, and a null value becomes
        // an empty body: {page=1, uid=null} yields two parts, "1" and an empty one. A null params
        // map fails at keySet().
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String s : params.keySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    params.get(s) == null ? "" : params.get(s));
            requestBodyMap.put(s, requestBody);
        }
        return requestBodyMap;
    }

    /**
     * 删除收藏
     */
    public void deletCollect(Map<String, String> params) {

        // Deletion shows no loading and onError only logs, so the view hears nothing unless the
        // call succeeds.
        HttpRxObserver obsTopics = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());

            }

            @Override
            protected void onSuccess(Object data) {

                L.e("-->" + data.toString());

                if (getView() != null) {

                    // deletSuc() is this request's only view callback and receives none of the
                    // reply data.
                    getView().deletSuc();
                }

            }

        };
        Observable collectListObservable = HttpRxObservable.getObservable(ApiUtils.getUserApi().deletCollect(params),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY);
        collectListObservable.subscribe(obsTopics);
    }
}
