/*
 * Loads the fragment's list through getMyHuodong and deletes an entry through deletOption,
 * reporting both outcomes to the fragment's view. Each call wraps a fresh HttpRxObserver that
 * toggles the loading indicator and checks getView() before touching the view. It then subscribes
 * the observer with FragmentEvent.DESTROY as the lifecycle event. The two methods fail
 * differently: a failed list load calls the view's Error() with no message, while a failed delete
 * shows the server message as a toast.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.MyOptionBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.fragment.OptionFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.OptionFragmentView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter for OptionFragment: my options and deleting one.
 */
public class OptionFramentPresenter extends BasePresenter<OptionFragmentView, OptionFragment> {

    /**
     * Reads "OptionFragment", so both observers carry the tag "OptionFragmentgetInfo".
     */
    private final String TAG = OptionFragment.class.getSimpleName();

    public OptionFramentPresenter(OptionFragmentView view, OptionFragment t) {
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
                    // The error message is only logged here, and the view is told through Error()
                    // rather than a toast, leaving it to decide how a failed list looks.
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                // The response text is parsed into a MyOptionBean before the view check, so
                // parsing still happens if the view has gone.
                MyOptionBean bean = new Gson().fromJson(response.toString(), MyOptionBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(bean);
                }
            }
        };
        // The object cast to LifecycleProvider must implement that interface, or the cast throws
        // ClassCastException. A FragmentEvent is used to match the fragment's lifecycle.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyHuodong(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }

    public void deletBang(Map<String, String> map) {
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
                    // deletSuc receives no data; the deletion response is only logged.
                    getView().deletSuc();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().deletOption(map),
                (LifecycleProvider) getActivity(), FragmentEvent.DESTROY).subscribe(observer);
    }
}
