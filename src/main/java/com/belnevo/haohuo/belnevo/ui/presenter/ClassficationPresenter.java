/*
 * Loads the first level of categories and hands them to ClassficationView as one parsed
 * Classification bean. getCateOne takes no parameters, calls the home API's getCateOne and names
 * the activity's PAUSE event as the bound lifecycle event rather than DESTROY. Loading shows on
 * start and closes before either the error toast or the getList callback.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.Classification;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.ClassificationActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ClassficationView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for ClassificationActivity: top-level categories.
 */
public class ClassficationPresenter extends BasePresenter<ClassficationView, ClassificationActivity> {

    /**
     * The tag gives observers the label "ClassificationActivitygetInfo".
     */
    private final String TAG = ClassificationActivity.class.getSimpleName();

    public ClassficationPresenter(ClassficationView view, ClassificationActivity t) {
        super(view, t);
    }

    public void getCateOne() {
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

            // Gson parses the response string before the null-view check, so parsing runs even
            // when the view is gone. Malformed JSON makes fromJson throw a JsonSyntaxException
            // here instead of reaching getList.
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response.toString());
                Classification bean = new Gson().fromJson(response.toString(), Classification.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(bean);
                }
            }
        };
        // The bound event here is PAUSE, unlike the DESTROY used by the other activity presenters.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getCateOne(),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }
}
