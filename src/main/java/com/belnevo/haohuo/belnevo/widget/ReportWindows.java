/*
 * Shows a centred popup for reporting or blocking. One layout holds three panels that the buttons
 * switch between: a main menu, a report form and a list of tags to block. Building it dims the
 * activity, starts a request for the report reasons and block tags, and wires every button. The
 * results fill dataList and tagList, which back the two adapters. Picking a reason makes it the
 * only selected one, and submit sends the chosen reason plus the typed text. Blocking a user or a
 * tag sends a separate request that closes the popup on success, and any dismissal restores the
 * activity's brightness.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.ReportBean;
import com.belnevo.haohuo.belnevo.bean.RportSelectBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportWindows {
    private PopupWindow popupWindow;
    private View view;
    private Context context;
    private String TAG="ReplyPopupWindow";
    /**
     * Holds the type and id that getInfo sends to fetch the reasons and tags.
     */
    private Map<String,String> map = new HashMap<>();
    private CommonAdapter<RportSelectBean> adapter;
    /**
     * Report reasons. getInfo rebuilds this list with nothing selected, and setSta keeps at most
     * one row selected.
     */
    private List<RportSelectBean> dataList = new ArrayList<>();
    /**
     * Tag names offered for blocking. getInfo adds to this list without clearing it, so each
     * successful call appends its tags again.
     */
    private List<String > tagList = new ArrayList<>();
    private CommonAdapter<String> tagAdapter;

    public ReportWindows(final Context context, View v, final String type, final String id, final String uid) {
        this.context = context;
        this.view = v;

        // The context must be an Activity here, and getInfo also casts it to BaseActivity, so only
        // a BaseActivity works.
        final Activity activity = (Activity) context;
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        map.put("type",type);
        map.put("id",id);
        // Starts fetching the reasons and tags for the type and id this popup was opened for.
        getInfo(map);
        activity.getWindow().setAttributes(lp);
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        View contentView = LayoutInflater.from(context).inflate(R.layout.report_windows_layout, null);
        final LinearLayout ln_jubao_content = contentView.findViewById(R.id.ln_jubao_content);
        final LinearLayout ln_hoby = contentView.findViewById(R.id.ln_hoby);
        LinearLayout ln_back = contentView.findViewById(R.id.ln_back);
        RelativeLayout rl_no_hoby = contentView.findViewById(R.id.rl_no_hoby);

        RecyclerView recyclerView_hoby = contentView.findViewById(R.id.recyclerView_hoby);
        recyclerView_hoby.setLayoutManager(new LinearLayoutManager(context));

        // Each row shows one tag string in tv_lable.
        tagAdapter = new CommonAdapter<String>(context, R.layout.hoby_liat_item, tagList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_lable,s);
            }
        };
        recyclerView_hoby.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {

                // Asks for confirmation. Only the positive button sends the block request; the
                // negative handler does nothing.
                new AlertDialog(context).builder().setTitle("提示")
                        .setMsg("是否屏蔽标签为"+tagList.get(position)+"的榜单").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = (String) MySharePreferencesUtils.getParam(context, "userId", "");
                        Map<String,String> map= new HashMap<>();
                        // Blocks by tag. The request carries the current user id from preferences
                        // and the tag that was tapped, read by its captured position.
                        map.put("type","label_ids");
                        map.put("uid",userId);
                        map.put("info",tagList.get(position));
                        savePingbi(map);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        RelativeLayout rl_pingbi = contentView.findViewById(R.id.rl_pingbi);
        final LinearLayout ln_content = contentView.findViewById(R.id.ln_content);

        RelativeLayout ln_jubao = contentView.findViewById(R.id.ln_jubao);
        // Shows the report form and hides the other two panels. Each of these three handlers
        // leaves exactly one panel visible.
        ln_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_content.setVisibility(View.GONE);
                ln_jubao_content.setVisibility(View.VISIBLE);
                ln_hoby.setVisibility(View.GONE);
            }
        });

        // Shows the list of tags that can be blocked.
        rl_no_hoby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_content.setVisibility(View.GONE);
                ln_jubao_content.setVisibility(View.GONE);
                ln_hoby.setVisibility(View.VISIBLE);
            }
        });
        rl_pingbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(context).builder().setTitle("提示")
                        .setMsg("是否确定屏蔽他的动态").setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = (String) MySharePreferencesUtils.getParam(context, "userId", "");
                        Map<String,String> map= new HashMap<>();
                        // Blocks the author of the content: info is the uid passed to the
                        // constructor, and uid is the current user.
                        map.put("type","uid");
                        map.put("uid",userId);
                        map.put("info",uid);
                        savePingbi(map);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });
        // Goes back from either sub-panel to the main menu.
        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_hoby.setVisibility(View.GONE);
                ln_jubao_content.setVisibility(View.GONE);
                ln_content.setVisibility(View.VISIBLE);
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        final EditText ed_content = contentView.findViewById(R.id.ed_content);
        Button bt_cancle = contentView.findViewById(R.id.bt_cancle);
        Button bt_submit = contentView.findViewById(R.id.bt_submit);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

         // The checkbox only mirrors isSelect. It changes when setSta updates the model and calls
         // notifyDataSetChanged.
         adapter = new CommonAdapter<RportSelectBean>(context,R.layout.report_item,dataList){
            @Override
            protected void convert(ViewHolder holder, RportSelectBean rportSelectBean, int position) {
               holder.setText(R.id.tv_content,rportSelectBean.getName());
                holder.setChecked(R.id.checkbox,rportSelectBean.isSelect());
            }
        };
        recyclerView.setAdapter(adapter);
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
        // The width is the screen width minus 40 dp. For example, on a 1080 px screen where 40 dp
        // is 120 px, the popup is 960 px wide.
        popupWindow = new PopupWindow(context);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width- ScreenUtil.dip2px(context, 40));

        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭键盘
                InputTools.KeyBoard(ed_content, "close");
                popupWindow.dismiss();

            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<String, String>();
                String userId = (String) MySharePreferencesUtils.getParam(context, "userId", "");
                // If the user is not logged in, this opens LoginActivity and leaves the popup open
                // with nothing sent.
                boolean isLogin = (Boolean) MySharePreferencesUtils.getParam(context, "ISLOGIN", false);
                if (isLogin){
                    map.put("uid",userId);
                    // type must not be null or equals throws. bang maps to 3, gid to 4 and bao to
                    // 5, and any other value sends no type key.
                    if (type.equals("bang")){
                        map.put("type","3");
                    }else if (type.equals("gid")){
                        map.put("type","4");
                    }else if (type.equals("bao")){
                        map.put("type","5");
                    }
                    map.put("pid",id);
                    map.put("puid",uid);
                    // The selected reason name is joined to the typed text with no separator. For
                    // example, reason "A" and text "B" give "AB". With no reason chosen, only the
                    // text is sent.
                    map.put("content",getContent()+ed_content.getText().toString());
                    saveInfo(map);
                    // The popup closes at once, before the reply arrives. saveInfo reports the
                    // result later with a toast.
                    dissMiss();
                }else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Taps outside do not dismiss this popup. It closes through cancel, submit, or a block
        // that succeeds.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        // Lets the popup extend past the screen edges instead of being moved to fit inside them.
        popupWindow.setClippingEnabled(false);

        // restore the window brightness on dismiss
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }




    /**
     * Shows the popup in the centre of the window that holds the anchor view.
     */
    public void show() {

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void dissMiss() {
        popupWindow.dismiss();
    }

    /**
     * Selects row i and clears every other row, then redraws the list. For example, with three
     * rows and i=1 the flags become false, true, false. If i is out of range, every row is
     * cleared.
     */
    private void setSta(int i){
        for (int j= 0;j<dataList.size();j++){
            if (j==i){
                dataList.get(j).setSelect(true);
            }else {
                dataList.get(j).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Joins the names of the selected rows in list order. setSta allows at most one selected row,
     * so the result is one name or an empty string.
     */
    private String getContent(){
        StringBuffer sb = new StringBuffer();
        for (int i = 0;i<dataList.size();i++){
            if (dataList.get(i).isSelect()){
                sb.append(dataList.get(i).getName());
            }
        }
        return  sb.toString();
    }

    /**
     * Fetches the report reasons and block tags. The subscription is tied to the BaseActivity and
     * ends at its DESTROY event. Errors are only logged, which leaves both lists as they were.
     */
    public void getInfo( Map<String,String> map) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());

            }

            @Override
            protected void onSuccess(Object model) {
                L.e("-->" + model);
                Gson gson = new Gson();
                // The success model's toString() must be JSON that matches ReportBean, since Gson
                // parses it from that text.
                ReportBean reportBean = gson.fromJson(model.toString(), ReportBean.class);
                // dataList is cleared first, so a repeat call replaces the reasons, and every new
                // row starts unselected.
                dataList.clear();

                for (int i = 0; i <reportBean.getType().size(); i++){
                    RportSelectBean rportSelectBean = new RportSelectBean();
                    rportSelectBean.setName(reportBean.getType().get(i));
                    rportSelectBean.setSelect(false);
                    dataList.add(rportSelectBean);
                }
                tagList.addAll(reportBean.getLabel_ids());


                tagAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onStart(Disposable d) {
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getReport(map), ((BaseActivity) context), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);

    }

    /**
     * Sends the report and shows a success or failure toast. The popup has already been dismissed
     * by the submit handler.
     */
    public void saveInfo( Map<String,String> map) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
              ToastUtils.show(context,"举报失败");
            }

            @Override
            protected void onSuccess(Object model) {
                L.e("-->" + model);
                ToastUtils.show(context,"举报成功");
            }

            @Override
            protected void onStart(Disposable d) {
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().saveReport(map), ((BaseActivity) context), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);

    }

    /**
     * Sends a block request. The map carries type (uid or label_ids), uid as the current user, and
     * info as the blocked user id or tag.
     */
    public void savePingbi( Map<String,String> map) {
        HttpRxObserver httpRxObserver = new HttpRxObserver(TAG + "getInfo") {

            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                ToastUtils.show(context,"屏蔽失败");
            }

            @Override
            protected void onSuccess(Object model) {
                L.e("-->" + model);
                // The popup closes only when the block succeeds. On error it stays open and a
                // toast reports the failure.
                popupWindow.dismiss();
            }

            @Override
            protected void onStart(Disposable d) {
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getHomeApi().savePinBi(map), ((BaseActivity) context), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);

    }


}
