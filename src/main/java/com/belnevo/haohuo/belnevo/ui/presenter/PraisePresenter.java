/*
 * Fetches the list of received likes through getPraiseList and gives it to the fragment's view as
 * a List<PraiseBean>. One anonymous HttpRxObserver shows the loading indicator on start and closes
 * it on error or success. It touches the view only while getView() returns one, and shows the
 * server message as a toast on failure. The request is subscribed with FragmentEvent.DESTROY as
 * its lifecycle event.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.PraiseBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.PraiseFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.PraiseView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for PraiseFragment: likes I received.
 */
public class PraisePresenter extends BasePresenter<PraiseView, PraiseFragment> {

    /**
     * Reads "PraiseFragment", giving the observer the tag "PraiseFragmentgetInfo".
     */
    private final String TAG = PraiseFragment.class.getSimpleName();

    public PraisePresenter(PraiseView view, PraiseFragment t) {
        super(view, t);
    }

    public void getList(Map<String, String> map) {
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
                // A TypeToken is needed because List<PraiseBean>.class can't be written, since
                // generic types are erased at runtime. The anonymous subclass keeps the element
                // type, so Gson builds PraiseBean objects instead of generic maps.
                Type type = new TypeToken<List<PraiseBean>>() {
                }.getType();
                // Parsing runs before the view check, so the list is built even when no view will
                // receive it.
                List<PraiseBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getPraiseList(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
