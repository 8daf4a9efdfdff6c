/*
 * Loads ranking lists for an online-type screen and sends follow requests. getType and
 * getOtherType share one observer shape: show loading, parse a JSON array of OnlineTypeBean, then
 * close loading and pass the list to getTypeList, or on failure close loading and call Error().
 * They differ only in endpoint, getbangbytitle versus getbangbylabel. addAttention posts through
 * the home API's saveFen without an indicator and reports the outcome with a toast plus
 * addAttentionSuc or addAttentionFail. Every callback checks getView() for null first.
 */
package com.belnevo.haohuo.belnevo.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.base.BasePresenter;
import com.belnevo.haohuo.belnevo.bean.OnlineTypeBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.OnlineTypeActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.OnlineTypeView;
import com.belnevo.haohuo.belnevo.utils.L;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class OnlineTypePresenter extends BasePresenter<OnlineTypeView, OnlineTypeActivity> {
    private final String TAG = OnlineTypeActivity.class.getSimpleName();
    public OnlineTypePresenter(OnlineTypeView mvpView, OnlineTypeActivity activity) {
        super(mvpView,activity);
    }

    /**
     * Both list loads end in the same getTypeList callback, so the view cannot tell from that
     * callback which endpoint produced the list.
     */
    public void getType(Map<String,String> map){
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo"){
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
                    // Error() follows closeLoading so the view can switch to its failure state
                    // once the indicator is gone; unlike addAttention, no toast is shown here.
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->bang" + response.toString());
                // The anonymous TypeToken subclass preserves List<OnlineTypeBean> for Gson, which
                // erasure would otherwise reduce to a raw list of maps.
                Type type = new TypeToken<List<OnlineTypeBean>>() {
                }.getType();
                List<OnlineTypeBean> onlineTypeBean = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    getView().getTypeList(onlineTypeBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getOnlineTypeApi().getbangbytitle(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * 添加关注
     * @param map
     */
    public void addAttention(Map<String,String> map){
        // No loading indicator is shown for a follow request, so neither callback calls
        // closeLoading.
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo"){

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:"+e.getCode()+" msg:"+e.getMsg());
                if (getView()!=null) {
                    // The toast comes before addAttentionFail, so the user sees the server's
                    // message whatever the view does next.
                    getView().showToast(e.getMsg());
                    getView().addAttentionFail();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("onSuccess response:"+response.toString());
                if (getView()!=null){
                    // The response text itself becomes the toast, so whatever body the server
                    // returns on success is what the user reads.
                    getView().showToast(response.toString());
                    getView().addAttentionSuc();
                }
            }
        };

        // Bound with ActivityEvent.DESTROY rather than PAUSE, which ties this request to a later
        // lifecycle event than the list loads; the map goes to saveFen unchanged.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveFen(map),getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 其它页面榜单
     * @param map
     */
    public void getOtherType(Map<String,String> map){
        // Same flow as getType but for rankings on other pages; here the observer is held in a
        // local named httpRxObservable.
        HttpRxObserver httpRxObservable = new HttpRxObserver(TAG + "getInfo"){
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
                    // As in getType, a failure produces Error() and no toast.
                    getView().Error();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                L.e("-->other" + response.toString());
                Type type = new TypeToken<List<OnlineTypeBean>>() {
                }.getType();
                List<OnlineTypeBean> onlineTypeBean = new Gson().fromJson(response.toString(), type);
                if (getView() != null) {
                    getView().closeLoading();
                    // The result reaches the same getTypeList callback that getType uses.
                    getView().getTypeList(onlineTypeBean);
                }
            }
        };
        // Only the endpoint differs from getType: getbangbylabel, again bound with
        // ActivityEvent.PAUSE.
        HttpRxObservable.getObservable(ApiUtils.getOnlineTypeApi().getbangbylabel(map), getActivity(), ActivityEvent.PAUSE).subscribe(httpRxObservable);
    }
}
