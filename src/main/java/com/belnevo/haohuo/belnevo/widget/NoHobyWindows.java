/*
 * Shows a centred popup that lists labels fetched from the server and lets the user block one of
 * them. The constructor dims the host activity and sends a report request built from the given
 * type and id. It also builds a RecyclerView over dataList inside a PopupWindow; the response
 * fills dataList and refreshes the adapter. Tapping a row opens a confirm dialog that posts the
 * label through saveInfo, and a successful save dismisses the popup, whose listener restores full
 * opacity. The context must be a BaseActivity, since it is cast to Activity here and to
 * BaseActivity for each request.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.ReportBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoHobyWindows {
    private  String TAG="NoHobyWindows";
    private Context context;
    private View  view;
    private CommonAdapter<String> adapter;
    private Map<String ,String> map=new HashMap<>();
    /**
     * Labels shown in the list; the adapter holds this same list, so it is only filled in place
     * and never replaced.
     */
    private List<String> dataList=new ArrayList<>();
    private PopupWindow popupWindow;
    public NoHobyWindows(Context context,View view,String tiype,String id,String label) {
        this.context=context;
        this.view=view;
        // The cast throws ClassCastException if the caller passes a context that is not an
        // Activity, such as the application context.
        Activity activity=(Activity)context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Half opacity dims the activity behind the popup; the dismiss listener sets this same
        // layoutParams object back to 1.0.
        layoutParams.alpha = 0.5f;
        map.put("type",tiype);
        map.put("id",id);
        getInfo(map);
        activity.getWindow().setAttributes(layoutParams);
        DisplayMetrics dm2 = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm2);
        int height = dm2.heightPixels;
        int width_p = dm2.widthPixels;
        View contentView =  LayoutInflater.from
                (context).inflate(R.layout.no_hoby_layout, null);
        RecyclerView recyclerView=(RecyclerView)contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager( new LinearLayoutManager(context));
        // Each row binds one label string into tv_lable of the hoby_liat_item layout.
        adapter=new CommonAdapter<String>(context,R.layout.hoby_liat_item,dataList) {
            @Override
            protected void convert(ViewHolder holder, String tag, int position) {
                holder.setText(R.id.tv_lable,tag);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes dataList directly, so both the confirm message and the label
                // saved below are the label of the tapped row.
                AlertDialog alertDialog=  new AlertDialog(context).builder().setTitle("提示").setMsg("是否屏蔽标签为"+dataList.get(position)+"的榜单").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Falls back to an empty string when no user id is stored, and the request
                        // is still sent with that empty uid.
                        String userId = (String) MySharePreferencesUtils.getParam(context, "userId", "");
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("type", "label_ids");
                        map1.put("uid", userId);
                        map1.put("info", dataList.get(position));
                        saveInfo(map1);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                alertDialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        popupWindow = new PopupWindow(context);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow.setContentView(contentView);
        // The popup width is the screen width in pixels minus 40dp converted by ScreenUtil.dip2px,
        // which leaves a margin at the sides.
        popupWindow.setWidth(width_p- ScreenUtil.dip2px(context,40));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        /**
         * 在popupWindow消失的时候恢复成原来的透明度
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether through dissMiss, a successful save or the
                // system closing the popup, so the dimming never stays behind.
                layoutParams.alpha = 1.0f;
                Activity activity = (Activity) context;
                activity.getWindow().setAttributes(layoutParams);
            }
        });
    }
    public void show() {
        // Centres the popup over the window that holds the view given to the constructor; if the
        // label request has not returned yet, the list starts empty and fills in later.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    public boolean isShow() {

        return  popupWindow.isShowing();
    }

    public void dissMiss() {
        popupWindow.dismiss();
    }
    /**
     * Requests the report for the given parameters and appends its label_ids to dataList; every
     * call adds to the list, so a second call would repeat the labels.
     */
    public void getInfo(Map<String, String> map1) {
        HttpRxObserver httpRxObserver=new HttpRxObserver(TAG+"getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:"+e.getCode()+" msg:"+e.getMsg());

            }
            @Override
            protected void onSuccess(Object bean) {
                L.e("-->"+bean);
                // The response is turned back into a string and parsed as JSON into ReportBean, so
                // its toString must yield JSON.
                ReportBean homeBean=new Gson().fromJson(bean.toString(),ReportBean.class);
              dataList.addAll(homeBean.getLabel_ids());
                adapter.notifyDataSetChanged();

            }
            @Override
            protected void onStart(Disposable d) {

            }
        };
        // The request is tied to the host BaseActivity and its DESTROY lifecycle event through
        // HttpRxObservable.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getReport(map1), (BaseActivity) context, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
    /**
     * Posts the label to block for the user. On success the popup closes; on failure the error is
     * logged, a "blocking failed" toast appears and the popup stays open for another try.
     */
    public void saveInfo(Map<String, String> map1) {
        HttpRxObserver httpRxObserver=new HttpRxObserver(TAG+"getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:"+e.getCode()+" msg:"+e.getMsg());
                ToastUtils.show(context,"屏蔽失败");

            }
            @Override
            protected void onSuccess(Object bean) {
                L.e("-->"+bean);
              popupWindow.dismiss();
            }
            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().savePinBi(map1), (BaseActivity) context, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
