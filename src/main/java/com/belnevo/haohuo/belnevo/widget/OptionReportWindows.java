/*
 * Shows a full-width bottom menu of actions on a post by user uid: reporting it, the no-hoby
 * action, or blocking the user's posts. The first two close this menu and open OptionReport or
 * NoHobyWindows with the same type, id and uid. Blocking asks for confirmation in an AlertDialog
 * and then calls saveInfo, which posts to savePinBi and closes the menu only on success. The
 * activity window is dimmed while the menu exists and restored by the dismiss listener.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.RportSelectBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionReportWindows {

    private String TAG = "ReplyPopupWindow";
    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private Map<String, String> map = new HashMap<>();
    private List<RportSelectBean> dataList = new ArrayList<>();
    private CommonAdapter<RportSelectBean> adapter;


    /**
     * type, id and uid are passed on unchanged to the follow-up popups; the block action uses only
     * uid.
     */
    public OptionReportWindows(final Context context, View view, final String type, final String id, final String uid) {

        this.context = context;
        this.view = view;
        final Activity activity = (Activity) context;
        // Dimmed at construction; the dismiss listener below changes this same object back to full
        // opacity.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;

        activity.getWindow().setAttributes(lp);
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE) ;
        windowManager.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;

        // The three rows and the cancel button are the only interactive parts of this layout.
        View innerView = LayoutInflater.from(context).inflate(R.layout.option_report_layout, null);
        LinearLayout ln_report = (LinearLayout) innerView.findViewById(R.id.ln_report);
        LinearLayout ln_no_hoby = (LinearLayout) innerView.findViewById(R.id.ln_no_hoby);
        LinearLayout ln_no_dt = (LinearLayout) innerView.findViewById(R.id.ln_no_dt);
        Button bt_cancle = (Button) innerView.findViewById(R.id.bt_cancle);


        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dissMiss();
            }
        });
        // Dismissing first runs this menu's listener, which restores alpha to 1; the new popup's
        // constructor then dims the window again. The tapped row serves only as the anchor that
        // supplies the window.
        ln_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                new OptionReport(context, ln_report,type,id,uid).show();
            }
        });

        ln_no_hoby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Follows the same pattern as the report row: close this menu, then open the next
                // popup with the same arguments.
                new NoHobyWindows(context,ln_no_hoby,type,id,uid).show();
            }
        });
        ln_no_dt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu stays open behind the dialog, and the request is sent only when the
                // positive button is pressed.
                new AlertDialog(context).builder().setTitle("提示").setMsg("是否确定屏蔽他的动态")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String userId = (String) MySharePreferencesUtils.getParam(context, "userId", "");

                                Map<String, String> map = new HashMap<>();
                                // The block request names the current user as uid and the post's
                                // author as info, under type "uid". An empty userId is sent when
                                // none is stored.
                                map.put("type", "uid");
                                map.put("uid", userId);
                                map.put("info", uid);
                                saveInfo(map);

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    // The negative handler sends nothing, so the menu stays as it was.
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });

        popupWindow = new PopupWindow(context);
        // Unlike the report popups, this menu spans the full screen width, with no margin
        // subtracted.
        innerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //设置弹出窗体的View
        popupWindow.setContentView(innerView);
        //设置弹出窗体的宽
        popupWindow.setWidth(width);

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Clipping is off, letting the window extend past the screen edges.
        popupWindow.setClippingEnabled(false);

        // Each dismissal runs this listener, whichever of the menu's actions caused it, and resets
        // the activity to full opacity.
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
        // Shown at the bottom of the anchor's window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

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
     * On success the menu closes. On error a toast reports the failure and the menu stays open.
     */
    public void saveInfo(Map<String, String> map) {

        // The observer name uses the same getInfo suffix as the other popups.
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {

                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                ToastUtils.show(context, "屏蔽失败");

            }

            @Override
            protected void onSuccess(Object o) {


                L.e("-->" + o);
                popupWindow.dismiss();
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };

        // Bound to the activity's DESTROY event; the context must be a BaseActivity.
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().savePinBi(map),
                (BaseActivity) context, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

}
