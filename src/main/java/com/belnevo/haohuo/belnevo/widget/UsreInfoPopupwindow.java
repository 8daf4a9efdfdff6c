/*
 * Shows a full-screen popup over an Activity, dims the window, and walks the user through two
 * steps: gender checkboxes and an age grid first (ln_top), then an interest grid (ln_next). The
 * constructor builds all views and fires two requests. getUserData fills userInfos and data, and
 * drives the gender checkboxes. getUserInfo fills userJobs one page at a time. The adapters and
 * click listeners keep the chosen ids in sex, years and selectList. The finish button sends two
 * save requests and dismisses, and the dismiss listener restores the window's alpha. The context
 * is cast to both Activity and BaseActivity, so it must be a BaseActivity.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.SelectUserInfo;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息选择弹窗
 */
public class UsreInfoPopupwindow{
    private Context context;
    private PopupWindow popupWindow;//普通弹窗
    private View view;//活动view
    private CommonAdapter<SelectUserInfo> commonAdapter;//年纪适配器
    private CommonAdapter<SelectUserInfo> jobAdapter;//工作适配器
    /**
     * The full list from getUserData, still including the entries named 男 and 女; getMen, getWoMen
     * and getUserInfoByName search it.
     */
    private List<SelectUserInfo> userInfos=new ArrayList<>();//用户性别信息
    private List<SelectUserInfo> userJobs=new ArrayList<>();//用户爱好信息
    private String sex;//用户性别
    private String years;//用户年纪
    private String interest;//用户爱好
    private RelativeLayout rl_user_men;
    private RelativeLayout rl_women;
    private String param;
    private String uid;
    private CheckBox checkbox_men;
    private CheckBox checkbox_women;
    /**
     * The same list as userInfos with the two gender entries removed by getInfos; it backs the age
     * grid.
     */
    private List<SelectUserInfo> data=new ArrayList<>();
    private onItemClick onItemClick;
    /**
     * Interests to send on finish. Membership is decided by name through isSave, not by object or
     * id.
     */
    private List<SelectUserInfo> selectList=new ArrayList<>();//需要保存的
    /**
     * Current interest page sent to getUserInfo. It starts at 1 and is reset to 1 when a page
     * comes back empty.
     */
    private int page=1;
    public UsreInfoPopupwindow(Context context,View view) {
        super();
        this.context=context;
        this.onItemClick=onItemClick;
        this.view=view;
        final Activity activity = (Activity) context;
        //背景变暗
        WindowManager.LayoutParams layoutParams2 = activity.getWindow().getAttributes();
        // The window is dimmed to half alpha here. The same params object is reused in onDismiss
        // to set alpha back to 1.
        layoutParams2.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams2);
        // 获取屏幕的宽和高
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        int screenHeight = displaymetrics.heightPixels;
        int screenWidth = displaymetrics.widthPixels;
        // Falls back to an empty phone string and to user id "0" when the preferences hold
        // nothing.
        param = (String) MySharePreferencesUtils.getParam(context,"phonestr","");
        uid=(String) MySharePreferencesUtils.getParam(context,"userId","0");

        View vv = LayoutInflater.from(context).inflate(R.layout.userinfo_pop, null);
        //绑定事件
        rl_user_men = (RelativeLayout) vv.findViewById(R.id.rl_user_men);
        rl_women = (RelativeLayout) vv.findViewById(R.id.rl_women);
        LinearLayout ln_next = (LinearLayout) vv.findViewById(R.id.ln_next);
        LinearLayout ln_top = (LinearLayout) vv.findViewById(R.id.ln_top);
        Button bt_cancle = (Button) vv.findViewById(R.id.bt_cancle);
        Button bt_finish = (Button) vv.findViewById(R.id.bt_finish);
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes back to the first step instead of closing the popup.
                ln_next.setVisibility(View.GONE);
                ln_top.setVisibility(View.VISIBLE);
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the selected interest ids with commas and no trailing comma. For example,
                // ids 3 and 7 give "3,7", and an empty selectList gives "".
                StringBuffer stringBuffer=new StringBuffer();
                for (int i=0;i<selectList.size();i++){
                    if (i==selectList.size()-1){
                        stringBuffer.append(selectList.get(i).getId());
                    }else {
                        stringBuffer.append(selectList.get(i).getId());
                        stringBuffer.append(",");
                    }
                }
                // sex and years are whatever the checkboxes, age grid and server preselection left
                // behind, and are still null if none of them ever set a value.
                getSaveInfo(param,uid,sex,years);
                getSaveInterest(param,uid,stringBuffer.toString());
                // The popup closes right away without waiting for either save response.
                dissMiss();
            }
        });
        TextView tv_next = (TextView) vv.findViewById(R.id.tv_next);
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_next.setVisibility(View.VISIBLE);
                ln_top.setVisibility(View.GONE);
            }
        });
        checkbox_men = (CheckBox) vv.findViewById(R.id.checkbox_men);
        checkbox_women = (CheckBox) vv.findViewById(R.id.checkbox_women);
        checkbox_men.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // Checking one box unchecks the other, so at most one is checked. Unchecking a box
               // does not clear sex.
               if (isChecked){
                   sex=getMen();
                   checkbox_women.setChecked(false);
               }
            }
        });
        checkbox_women.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sex=getWoMen();
                    checkbox_men.setChecked(false);
                }
            }
        });
        RecyclerView recyclerView=(RecyclerView) vv.findViewById(R.id.recyclerView);
        RecyclerView recyclerView_2=(RecyclerView) vv.findViewById(R.id.recyclerView_2);
        LinearLayout ln_res = (LinearLayout) vv.findViewById(R.id.ln_res);
        ln_res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks for the next page of interests. When that page comes back empty,
                // getUserInfo wraps to page 1.
                page++;
                getUserInfo(param,uid,page+"");
            }
        });

        recyclerView_2.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        commonAdapter=new CommonAdapter<SelectUserInfo>(context,R.layout.user_info_item_years,data) {
            @Override
            protected void convert(ViewHolder holder, SelectUserInfo info,int i) {
                    TextView checkbox_name = holder.getView(R.id.checkbox_name);
                    holder.setText(R.id.checkbox_name,info.getName());
                    if (info.getSelect()==0){
                        checkbox_name.setBackgroundResource(R.drawable.bt_shape_5);
                        checkbox_name.setTextColor(context.getResources().getColor(R.color.text_black_1));
                    }
                    if (info.getSelect()==1){
                        // While rendering, an entry the server marks as selected also becomes
                        // years, so a preselected age is kept even if the user never taps.
                        years=info.getId();
                        checkbox_name.setBackgroundResource(R.drawable.button_shape_2);
                        checkbox_name.setTextColor(context.getResources().getColor(R.color.white));
                    }
            }
        };
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection: the tapped age becomes 1 and every other entry becomes 0
                // before the grid redraws.
                data.get(position).setSelect(1);
                years=data.get(position).getId();
                for (int i=0;i<data.size();i++){
                    if (i!=position){
                        data.get(i).setSelect(0);//全部设置为0
                    }
                }
                commonAdapter.notifyDataSetChanged();
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Both lists are requested as soon as the popup is built, before show is called.
        getUserData(param,uid);
        getUserInfo(param,uid,page+"");

        jobAdapter=new CommonAdapter<SelectUserInfo>(context,R.layout.user_info_item_years, userJobs) {
            @Override
            protected void convert(ViewHolder holder, SelectUserInfo info,int i) {
                TextView checkbox_name = holder.getView(R.id.checkbox_name);
                holder.setText(R.id.checkbox_name,info.getName());
                // An item not yet in selectList is drawn by its select flag, and a flagged one is
                // added to selectList here, so server-preselected interests join the save list. An
                // item already in selectList is always drawn highlighted.
                if (isSave(info)){
                    if (info.getSelect()==0){
                        checkbox_name.setBackgroundResource(R.drawable.bt_shape_5);
                        checkbox_name.setTextColor(context.getResources().getColor(R.color.text_black_1));
                    }
                    if (info.getSelect()==1){
                        if (isSave(info)){
                            selectList.add(info);
                        }
                        checkbox_name.setBackgroundResource(R.drawable.button_shape_2);
                        checkbox_name.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }else {
                    checkbox_name.setBackgroundResource(R.drawable.button_shape_2);
                    checkbox_name.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        };
        jobAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Toggles the flag. Turning it on adds the item unless an item with the same name
                // is already in selectList. Turning it off removes it only if it is present.
                if (userJobs.get(position).getSelect()==0){
                    userJobs.get(position).setSelect(1);
                    if (isSave(userJobs.get(position))){
                        selectList.add(userJobs.get(position));
                    }
                }else {
                    userJobs.get(position).setSelect(0);
                    if (!isSave(userJobs.get(position))){
                        selectList.remove(userJobs.get(position));
                    }
                }
                jobAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView_2.setAdapter(jobAdapter);
        popupWindow = new PopupWindow(context);
        vv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupWindow.setContentView(vv);
        popupWindow.setWidth(screenWidth);
        popupWindow.setHeight(screenHeight);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//需要设置背景
        // Focusable lets the popup take key input. Outside touches do not dismiss it, so the
        // buttons are the way to close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams2.alpha = 1f;
                ((Activity)context).getWindow().setAttributes(layoutParams2);
            }
        });
    }
    //展示window
    public void show(){
        // Centered over the anchor view's window. It does nothing when no anchor was given.
        if(view != null && popupWindow != null){
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
    //是否展示
    public boolean isShow(){
        if(popupWindow != null){
            return popupWindow.isShowing();
        }else{
            return false;
        }
    }
    //隐藏弹窗
    public void dissMiss(){
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    /**
     * Returns the id of the entry named 男, or "" when the list has none, for example before
     * getUserData succeeds.
     */
    private String getMen(){
        for (int i=0;i<userInfos.size();i++){
            if (userInfos.get(i).getName().equals("男")){
                return userInfos.get(i).getId();
            }
        }
        return "";
    }

    private String getWoMen(){
        for (int i=0;i<userInfos.size();i++){
            if (userInfos.get(i).getName().equals("女")){
                return userInfos.get(i).getId();
            }
        }
        return "";
    }

    /**
     * Returns null when the name is absent, which is why the callers test for null before reading
     * the entry.
     */
    private SelectUserInfo getUserInfoByName(String name){
        for (int i=0;i<userInfos.size();i++){
            if (userInfos.get(i).getName().equals(name)){
                return userInfos.get(i);
            }
        }
        return null;
    }

    //从年纪列表中去掉性别项
    private void getInfos(){
        // Walks backwards so each removal does not shift the entries still to be checked. For
        // example, with [男, 18-25, 女] it removes index 2, then index 0, leaving [18-25].
        for (int i=data.size()-1;i>=0;i--){
            String name=data.get(i).getName();
            if (name.equals("男")||name.equals("女")){
                data.remove(i);
            }
        }
    }

    public interface onItemClick{
        public void OnClick(String pager);
    }

    public void getUserData(String param,String uid){
        HttpRxObserver httpRxObserver = new HttpRxObserver("getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }
            @Override
            protected void onError(ApiException ex) {
                L.e("onError code:" + ex.getCode() + " msg:" + ex.getMsg());
            }
            @Override
            protected void onSuccess(Object data) {
                Type type=new TypeToken<List<SelectUserInfo>>(){}.getType();
                Gson gson = new Gson();
                // The response body is turned back into text with toString and parsed as a JSON
                // array of SelectUserInfo.
                List<SelectUserInfo> selectUserInfos = gson.fromJson(data.toString(),type);
                userInfos.clear();
                userInfos.addAll(selectUserInfos);
                UsreInfoPopupwindow.this.data.clear();
                UsreInfoPopupwindow.this.data.addAll(selectUserInfos);
                // The gender rows show only when the server sends that entry. Calling
                // setChecked(true) also fires the listener, which sets sex through getMen or
                // getWoMen and unchecks the other box.
                if (getUserInfoByName("男")!=null){
                     SelectUserInfo userInfo = getUserInfoByName("男");
                     if (userInfo.getSelect()==1){
                         checkbox_men.setChecked(true);
                         sex = userInfo.getId();
                     }else {
                         checkbox_men.setChecked(false);
                     }
                    rl_user_men.setVisibility(View.VISIBLE);
                }else {
                    rl_user_men.setVisibility(View.GONE);
                }
                if (getUserInfoByName("女")!=null){
                    SelectUserInfo userInfo = getUserInfoByName("女");
                    if (userInfo.getSelect()==1){
                        checkbox_women.setChecked(true);
                        sex = userInfo.getId();
                    }else {
                        checkbox_women.setChecked(false);
                    }
                    rl_women.setVisibility(View.VISIBLE);
                }else {
                    rl_women.setVisibility(View.GONE);
                }
                // The gender entries are removed only after the checkboxes have read them, so the
                // age grid shows ages alone.
                getInfos();
                commonAdapter.notifyDataSetChanged();

            }
        };
        // The loading requests pass ActivityEvent.PAUSE, while the two save requests below pass
        // ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getSeletInfo(param,uid), (BaseActivity)context, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    public void getUserInfo(String param,String uid,String page){
        HttpRxObserver httpRxObserver = new HttpRxObserver("getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }
            @Override
            protected void onError(ApiException ex) {
                L.e("onError code:" + ex.getCode() + " msg:" + ex.getMsg());
            }
            @Override
            protected void onSuccess(Object data) {
                // The old page is cleared before parsing, so an empty response leaves the grid
                // empty.
                userJobs.clear();
                Type type=new TypeToken<List<SelectUserInfo>>(){}.getType();
                Gson gson = new Gson();
                List<SelectUserInfo> selectUserInfos = gson.fromJson(data.toString(),type);
                if (selectUserInfos!=null&&selectUserInfos.size()>0){
                    userJobs.addAll(selectUserInfos);
                    jobAdapter.notifyDataSetChanged();
                }else {
                    jobAdapter.notifyDataSetChanged();
                    // An empty page after page 1 wraps back to page 1 and fetches it again.
                    UsreInfoPopupwindow.this.page=1;
                    // Compares the page string this call was made with. When page 1 itself is
                    // empty it stops here instead of requesting page 1 again and again.
                    if (!"1".equals(page)){
                        getUserInfo(UsreInfoPopupwindow.this.param,uid,UsreInfoPopupwindow.this.page+"");
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getInterest(param,uid,page), (BaseActivity)context, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    //判读是否是需要保存的
    private boolean isSave(SelectUserInfo selectUserInfo){
        for (int i=0;i<selectList.size();i++){
            if (selectList.get(i).getName().equals(selectUserInfo.getName())){
                return false;
            }
        }
        return true;
    }

    public void getSaveInfo(String param,String uid,String sex,String years){
        HttpRxObserver httpRxObserver = new HttpRxObserver("getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }
            @Override
            protected void onError(ApiException ex) {
                L.e("onError code:" + ex.getCode() + " msg:" + ex.getMsg());
                // Writes isSave as true on failure as well as on success.
                MySharePreferencesUtils.setParam(context,"isSave",true);
            }
            @Override
            protected void onSuccess(Object data) {
                MySharePreferencesUtils.setParam(context,"isSave",true);
            }
        };
        // Sends the sex id and age id chosen in the first step.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getSaveInfo(param,uid,sex,years), (BaseActivity)context, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void getSaveInterest(String param,String uid,String interest){
        HttpRxObserver httpRxObserver = new HttpRxObserver("getInfo") {
            @Override
            protected void onStart(Disposable d) {

            }
            @Override
            protected void onError(ApiException ex) {
                L.e("onError code:" + ex.getCode() + " msg:" + ex.getMsg());
                MySharePreferencesUtils.setParam(context,"isSave",true);
            }
            @Override
            protected void onSuccess(Object data) {
                MySharePreferencesUtils.setParam(context,"isSave",true);
            }
        };
        // Sends the comma-joined interest ids built in the finish handler, which can be an empty
        // string.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getSaveInterest(param,uid,interest), (BaseActivity)context, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
