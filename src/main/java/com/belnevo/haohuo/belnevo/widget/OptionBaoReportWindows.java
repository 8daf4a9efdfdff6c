/*
 * Builds a centred popup for reporting an item: it dims the host activity, fetches the report
 * reasons from the server, shows them as single-choice rows above a free-text box, and submits the
 * chosen reason plus the text. The constructor wires the views and starts the reason fetch.
 * getInfo later fills dataList and refreshes adapter, setSta keeps at most one row checked, and
 * getContent reads the checked name back for the submit handler. The context must be an Activity
 * for the dimming and a BaseActivity for both network calls.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.BaoReportBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.utils.InputTools;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionBaoReportWindows {

    /**
     * Prefix for the names given to the two HTTP observers below.
     */
    private String TAG = "ReplyPopupWindow";
    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private Map<String, String> map = new HashMap<>();
    /**
     * Backing list shared by the adapter, the row-click handler and getContent; its contents are
     * replaced on each successful getInfo.
     */
    private List<BaoReportBean> dataList = new ArrayList<>();
    private CommonAdapter<BaoReportBean> adapter;


    /**
     * id and uid are captured by the submit handler and sent as pid and puid; view is only the
     * anchor used by show().
     */
    public OptionBaoReportWindows(final Context context, View view, String id, String uid) {

        this.context = context;
        this.view = view;
        final Activity activity = (Activity) context;
        // This LayoutParams object is changed here and again in the dismiss listener, so the
        // activity is dimmed from construction, not from show(), until the popup is dismissed.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        map.put("type", "xuanbao");
        // Only starts the request; the list is filled when the response arrives, and that handler
        // calls adapter, which is assigned further down in this constructor.
        getInfo(map);
        activity.getWindow().setAttributes(lp);
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE) ;
        windowManager.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        View innerView = LayoutInflater.from(context).inflate(R.layout.option_bao_report_layout, null);
        RecyclerView recyclerView = (RecyclerView) innerView.findViewById(R.id.recyclerView);
        EditText ed_content = (EditText) innerView.findViewById(R.id.ed_content);
        Button bt_cancle = (Button) innerView.findViewById(R.id.bt_cancle);
        Button bt_submit = (Button) innerView.findViewById(R.id.bt_submit);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Each row shows a reason name, and its checkbox mirrors the bean's check flag, so a
        // changed flag shows only after a notifyDataSetChanged.
        adapter = new CommonAdapter<BaoReportBean>(context, R.layout.report_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, BaoReportBean category, int position) {

                holder.setText(R.id.tv_content, category.getName());
                holder.setChecked(R.id.checkbox, category.isCheck());

            }
        };
        recyclerView.setAdapter(adapter);

        // A tap on any part of a row selects it; long presses return false and are not consumed.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                setSta(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });

        popupWindow = new PopupWindow(context);
        // The content fills the popup's width and wraps its height. The popup itself is the screen
        // width minus 40 dp: if dip2px turns 40 dp into 120 px on a 1080 px screen, the popup is
        // 960 px wide.
        innerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置弹出窗体的View
        popupWindow.setContentView(innerView);
        //设置弹出窗体的宽
        popupWindow.setWidth(width - ScreenUtil.dip2px(context, 40));

        // Cancel closes the soft keyboard before dismissing, so it does not stay up over the
        // activity once the popup is gone.
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputTools.KeyBoard(ed_content, "close");
                popupWindow.dismiss();
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh map for the report; the field map holds only the reason-list query.
                Map<String, String> map = new HashMap<>();
                String userId = (String) MySharePreferencesUtils.getParam(context, "userId", "");
                boolean isLogin = (boolean) MySharePreferencesUtils.getParam(context, "ISLOGIN", false);

                // The login flag comes from shared preferences and defaults to false, so a user
                // with no stored flag is sent to LoginActivity and the popup stays open.
                if (isLogin) {

                    // getContent is empty until a row has been tapped, because every row arrives
                    // unchecked from getInfo; this also holds when the reason fetch failed and the
                    // list is empty.
                    if(getContent().isEmpty()){

                        ToastUtils.show(context,"请选择举报类型");
                        return;
                    }

                    map.put("uid", userId);
                    map.put("pid", id);
                    map.put("puid", uid);
                    map.put("type", "5");
                    // The reason name and the typed text are joined with no separator: reason "A"
                    // plus text "xyz" is sent as "Axyz". With no text typed, only the name is
                    // sent.
                    map.put("content", getContent() + ed_content.getText().toString());

                    saveInfo(map);

                    // The popup closes right after the request is started, without waiting for the
                    // result; the outcome appears only as a toast from saveInfo.
                    dissMiss();
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // With clipping off, the window may extend past the screen edges instead of being pushed
        // inside them.
        popupWindow.setClippingEnabled(false);

        // Cancel, submit and dissMiss all end up here, and each resets the window alpha to full
        // opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 显示popupWindow
     */
    public void show() {
        // Centred in the window that holds view; view supplies only the window, not the position.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * 检测 popupWindow 是否显示
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void dissMiss() {

        popupWindow.dismiss();
    }

    /**
     * Single-choice selection: with four rows and position 2, only index 2 ends up checked and
     * indices 0, 1 and 3 are cleared. The whole list is then rebound.
     */
    private void setSta(int position) {

        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).setCheck(true);
            } else {

                dataList.get(i).setCheck(false);
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Joins the names of all checked rows. Because setSta leaves at most one row checked, the
     * result is either empty or one name.
     */
    private String getContent() {

        StringBuffer stringBuffer = new StringBuffer();

        for(int i = 0;i<dataList.size();i++){
            if (dataList.get(i).isCheck()) {

                stringBuffer.append(dataList.get(i).getName());
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Asks getBaoReportType for the reason names. A failure is only logged, which leaves dataList
     * as it was.
     */
    public void getInfo(Map<String, String> map) {

        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {


                L.e("-->" + o);
                Type type = new TypeToken<List<String>>() {
                }.getType();
                // The response object's string form is parsed as a JSON array of strings, for
                // example ["x","y"] giving two rows, x and y.
                List<String> list = new Gson().fromJson(o.toString(), type);

                // Clearing first means a repeated call replaces the rows instead of appending, and
                // any earlier selection is dropped.
                dataList.clear();
                for (int i = 0; i < list.size(); i++) {
                    BaoReportBean baoReportBean = new BaoReportBean();

                    baoReportBean.setName(list.get(i));
                    baoReportBean.setCheck(false);
                    dataList.add(baoReportBean);
                }

                adapter.notifyDataSetChanged();


            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        // The request is bound to the activity's DESTROY event through rxlifecycle, so the
        // subscription ends when the activity is destroyed.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getBaoReportType(map),
                (BaseActivity) context, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
    /**
     * Sends the report through saveReport. Success and failure are shown only as toasts, on the
     * context captured at construction.
     */
    public void saveInfo(Map<String, String> map) {

        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {

                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                ToastUtils.show(context,"举报失败");
            }

            @Override
            protected void onSuccess(Object o) {


                L.e("-->" + o);

                ToastUtils.show(context,"举报成功");
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveReport(map),
                (BaseActivity) context, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

}
