/*
 * Shows a full-width dialog anchored at the bottom of the screen, in which typing into a search
 * field requests Baidu place-name suggestions for a given city and lists them. Picking a row or
 * tapping the search label hands one string back through the onItemClick callback and closes the
 * dialog. The constructor only stores its inputs, so builder() must run before show(), isShow() or
 * dissMiss(). Suggestions arrive asynchronously in onGetSuggestionResult, which refills the shared
 * infoList that the adapter renders. While the dialog shows, the two host views passed in are
 * hidden; on dismiss they are restored and both search clients are destroyed, and show() recreates
 * the clients if needed.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.belnevo.haohuo.belnevo.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchDialog implements OnGetPoiSearchResultListener,OnGetSuggestionResultListener{
    private Context context;
    private Display display;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private CommonAdapter<SuggestionResult.SuggestionInfo> adapter;
    private onItemClick onItemClick;
    private TextView tv_empty,tv_search;
    private LinearLayout ln_back;
    private EditText ed_search;
    private View view,view2;
    private String city,loaction;
    /**
     * Both search clients are created by initLoaction and set back to null by the dismiss
     * listener; show() treats that null as the signal to create them again.
     */
    private PoiSearch mPoiSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    /**
     * One list object shared by the adapter, both click handlers and the suggestion callback; it
     * is cleared and refilled in place so the adapter always renders the current results.
     */
    private List<SuggestionResult.SuggestionInfo> infoList=new ArrayList<>();
    /**
     * Stores the arguments and reads the default display, but builds no views and no search
     * clients. The context must be an Activity, because builder() casts it to one.
     */
    public LocationSearchDialog(Context context, String loaction, View view, View view2, String city, onItemClick onItemClick) {
        this.context = context;
        this.view=view;
        this.city=city;
        this.view2=view2;
        this.loaction=loaction;
        this.onItemClick=onItemClick;
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Creates the search clients, the views, the adapter and a new Dialog, and returns this so the
     * call can be chained with show().
     */
    public LocationSearchDialog builder() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;//获取屏幕高
        int screenWImith = metrics.widthPixels;//获取屏幕宽
        // The clients exist before the text watcher is added and before setText below fires it, so
        // mSuggestionSearch is non-null on the first text change.
        initLoaction();
        // 获取自定义Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.loaction_search_layout, null);
        RelativeLayout ln_windows= (RelativeLayout) view.findViewById(R.id.ln_windows);
        recyclerView= (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter=new CommonAdapter<SuggestionResult.SuggestionInfo>(context,R.layout.location_info_item,infoList) {
            @Override
            protected void convert(ViewHolder holder, SuggestionResult.SuggestionInfo suggestionInfo, int position) {
                holder.setText(R.id.tv_key,suggestionInfo.getKey());
                holder.setText(R.id.tv_address,suggestionInfo.getDistrict());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The tapped position indexes infoList directly, and only the suggestion's key is
                // returned, not its district.
                onItemClick.OnClick(infoList.get(position).getKey());
                dissMiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        ln_back= (LinearLayout) view.findViewById(R.id.ln_back);
        tv_empty=(TextView) view.findViewById(R.id.tv_empty);
        ed_search= (EditText) view.findViewById(R.id.ed_search);
        tv_search= (TextView) view.findViewById(R.id.tv_search);
        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissMiss();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefers the first suggestion. If there are none, it falls back to the raw typed
                // text, which may be empty.
                if (infoList.size()>0){
                    onItemClick.OnClick(infoList.get(0).getKey());
                    dissMiss();
                }else {
                    onItemClick.OnClick(ed_search.getText().toString());
                    dissMiss();
                }
            }
        });
        // mutate() gives this view its own copy of the background drawable, so the alpha of 125
        // out of 255 does not change other views that use the same resource.
        ln_windows.getBackground().mutate().setAlpha(125);
        // 定义Dialog布局和参数
        dialog = new Dialog(context,R.style.AlertDialogStyle);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(view);
        // Runs on every way the dialog closes (back row, item tap, search label, system back). It
        // is therefore the one place that restores the host views and frees the search clients.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                LocationSearchDialog.this.view.setVisibility(View.VISIBLE);
                LocationSearchDialog.this.view2.setVisibility(View.VISIBLE);
                if (mPoiSearch!=null){
                    mPoiSearch.destroy();
                    mPoiSearch=null;
                }
                if (mSuggestionSearch!=null){
                    mSuggestionSearch.destroy();
                    mSuggestionSearch=null;
                }
            }
        });
        //设置搜索
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //若输入框是空的，则弹出空布局
                if (charSequence.length()<=0){
                    tv_empty.setText("请输入搜索地址");
                    tv_empty.setVisibility(View.VISIBLE);
                    infoList.clear();
                    adapter.notifyDataSetChanged();
                }else {
                    tv_empty.setVisibility(View.GONE);
                    // With a null city no request is sent, so the results already listed stay on
                    // screen.
                    if (city!=null){
                        mSuggestionSearch
                                .requestSuggestion((new SuggestionSearchOption())
                                        .keyword(charSequence.toString()).city(city));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Setting the initial text goes through the watcher above, so a non-empty initial location
        // immediately requests suggestions.
        ed_search.setText(loaction);
        if (loaction.isEmpty()){
            tv_empty.setText("请输入搜索地址");
            tv_empty.setVisibility(View.VISIBLE);
        }

        return this;
    }
    //搜索
    private void initLoaction() {
        // 初始化poi信息的监听
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // 初始化sug的监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }

    //显示布局
    public void show() {
        // Search clients destroyed by an earlier dismissal are rebuilt here, so the same builder
        // result can be shown again.
        if (mPoiSearch==null||mSuggestionSearch==null){
            initLoaction();
        }
        view.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        dialog.show();
    }

    //是否在显示
    public boolean isShow(){
        return dialog.isShowing();
    }
    //关闭弹窗
    public void dissMiss(){
        dialog.dismiss();
    }
    /**
     * POI search results are ignored; only suggestion results update the list.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * A null result or a null suggestion list is handled like an empty one: the list is cleared
     * and the not-found message is shown. Otherwise the list is replaced, and the message is
     * hidden only when at least one suggestion came back.
     */
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        if (suggestionResult==null||suggestionResult.getAllSuggestions()==null){
            tv_empty.setText("抱歉，未找到结果");
            tv_empty.setVisibility(View.VISIBLE);
            infoList.clear();
            adapter.notifyDataSetChanged();
        }else {
            infoList.clear();
            infoList.addAll(suggestionResult.getAllSuggestions());
            adapter.notifyDataSetChanged();
            if (infoList.size()>0){
                tv_empty.setText("请输入地址");
                tv_empty.setVisibility(View.GONE);
            }else {
                tv_empty.setText("抱歉，未找到结果");
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }
    //监听回调
    public interface onItemClick{
        public void OnClick(String poi_in);
    }
}
