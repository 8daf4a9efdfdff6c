/*
 * Fetches a LablesBean describing the available labels and saves the user's label choice, both
 * through the home API tied to LablesActivity. Each method builds an observer that shows loading
 * on start and closes it on either outcome. That observer is subscribed through HttpRxObservable
 * with PAUSE for the fetch and DESTROY for the save. Save failures reach the view via saveError,
 * whereas fetch failures are only logged and end the loading state.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.LablesBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.LablesActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.LablesView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LablesPresenter extends BasePresenter<LablesView, LablesActivity> {

    private final String TAG = LablesActivity.class.getSimpleName();

    public LablesPresenter(LablesView lableView, LablesActivity lablesActivity) {
        super(lableView, lablesActivity);
    }

    public void getList(Map<String, String> fields) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response);
                // The whole response is parsed as one object rather than a list, so the server
                // text must be a JSON object matching LablesBean, and parsing runs before the view
                // check.
                LablesBean mbanglistBean = new Gson().fromJson(response.toString(), LablesBean.class);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getList(mbanglistBean);

                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());
                // On a fetch error the view only loses its loading indicator; no message or
                // callback tells it that the list failed.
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
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getLables(fields), getActivity(), ActivityEvent.PAUSE).
                subscribe(httpRxObserver);
    }

    public void saveLable(Map<String,String> fields){
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onSuccess(Object response) {
                L.e("-->" + response);
                if (getView() != null) {
                    getView().closeLoading();
                    // The view's saveLable receives the unparsed response text.
                    getView().saveLable(response.toString());

                }
            }

            @Override
            protected void onError(ApiException apiException) {
                L.e("onError code:" + apiException.getCode()
                        + " msg:" + apiException.getMsg());

                if (getView() != null) {
                    getView().closeLoading();
                    // The server's error message goes to saveError instead of a toast, leaving its
                    // display to the view.
                    getView().saveError(apiException.getMsg());
                }
            }

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        };
        // Bound with DESTROY, unlike the PAUSE passed by getList.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveLable(fields), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
