/*
 * Handles the shipping-address screen through ApiUtils.getUserApi(): getAddressList loads and
 * parses the list, saveMoren posts a default-address choice, and deleteAddress removes one. Each
 * method creates its own HttpRxObserver that shows loading on start, closes it on both outcomes
 * and toasts the ApiException message on failure. The list load is bound to ActivityEvent.PAUSE
 * and the two writes to DESTROY. Neither write reloads the list; each passes the raw response text
 * to the view (saveMoren or delet), so any refresh is left to the view, for example by calling
 * getAddressList again.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.AddressBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.user.AddAdressActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AddAdressView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Presenter for AddAdressActivity: shipping address list, default address and delete.
 */
public class AdressPresenter extends BasePresenter<AddAdressView, AddAdressActivity> {

    /**
     * Named after AddAdressActivity, and each observer below gets the same TAG + "getInfo" label.
     */
    private final String TAG = AddAdressActivity.class.getSimpleName();

    public AdressPresenter(AddAdressView view, AddAdressActivity t) {
        super(view, t);
    }

    /**
     * The whole body is parsed into AddressBean entries and passed to the view's getAddressList
     * after the loading indicator closes.
     */
    public void getAddressList(Map<String, String> map) {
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
                // The TypeToken keeps the AddressBean element type for Gson; without it the
                // entries would come back as generic maps.
                Type type = new TypeToken<List<AddressBean>>() {
                }.getType();
                List<AddressBean> list = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getAddressList(list);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getAddressList(map),
                (LifecycleProvider) getActivity(), ActivityEvent.PAUSE).subscribe(observer);
    }

    /**
     * Marks an address as default using whatever keys the caller put in the map; the success text
     * is forwarded unchanged to the view's saveMoren.
     */
    public void saveMoren(Map<String, String> map) {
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
                    getView().saveMoren(response.toString());
                }
            }
        };
        // Writes are bound to DESTROY rather than PAUSE; the cast requires the host to implement
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().saveMoren(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * On success the view's delet receives the raw response text; on failure only a toast appears,
     * with no failure callback to the view.
     */
    public void deleteAddress(Map<String, String> map) {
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
                    getView().delet(response.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().deleteAddress(map),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
