/*
 * Loads and deletes footprint records for FootFragment through the user API. getFootList and
 * getFootXList call the same getFootList endpoint. They differ only in parsing the JSON array into
 * FootBean or XuanBean and in which view callback receives the list, so the caller must pick the
 * method that matches the records its map asks for. Both show loading on start, and on failure
 * they close it and call the view's Error instead of toasting. deletFoot shows no loading, only
 * logs errors, and reports success through deletSuc; all three are bound to FragmentEvent.DESTROY.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.FootBean;
import com.belnevo.haohuo.belnevo.bean.XuanBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.FootFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.FoortView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for FootFragment: footprints of lists (type 4) and options (type 5), and deleting
 * them.
 */
public class FootPresenter extends BasePresenter<FoortView, FootFragment> {

    /**
     * The tag becomes "FootFragmentgetInfo" for every observer here.
     */
    private final String TAG = FootFragment.class.getSimpleName();

    public FootPresenter(FoortView view, FootFragment t) {
        super(view, t);
    }

    public void getFootList(Map<String, String> map) {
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
                    // Failure goes to Error rather than a toast, so the server message only
                    // appears in the log.
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // TypeToken preserves List<FootBean> for Gson. A JSON null body yields a null list
                // handed to getList.
                Type type = new TypeToken<List<FootBean>>() {
                }.getType();
                List<FootBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getFootList(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    /**
     * Uses the same endpoint as getFootList; only the element type XuanBean and the getXuanList
     * callback differ. A map asking for the other record type would therefore be parsed into the
     * wrong bean.
     */
    public void getFootXList(Map<String, String> map) {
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
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                Type type = new TypeToken<List<XuanBean>>() {
                }.getType();
                List<XuanBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getXuanList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getFootList(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    public void deletFoot(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            // Delete failures are logged and otherwise ignored: the view receives no callback at
            // all.
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            // Only success reaches the view, via deletSuc; the response text is just logged.
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                if (getView() != null) {
                    getView().deletSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().deletFoot(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
