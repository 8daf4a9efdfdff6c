/*
 * Shows a centered popup where the user picks how many units to exchange: five preset amounts or a
 * custom amount typed into an editable cell. Each unit costs 5 银票. The constructor requests the
 * user's balances with getInfo, fills dataList and wires a three-column grid adapter. A click
 * marks one item as selected and shows the cost in tv_count. The exchange button sends the
 * selected amount through saveInfo, which updates the coin text and dismisses the popup on
 * success. show dims the activity window, and the dismiss listener undims it; the context must be
 * an Activity, and a BaseActivity for the network calls.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.ExchangTPBean;
import com.belnevo.haohuo.belnevo.bean.UserExchang;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.utils.InputTools;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeETouPiao {

    /**
     * Used as the prefix for the observer names in getInfo and saveInfo.
     */
    private String TAG = ExchangeETouPiao.class.getSimpleName();
    private PopupWindow popupWindow;
    private TextView tv_shengyu, tv_coin, tv_count;
    private Context context;
    private String userId;
    /**
     * Request parameters for the balance query; only "uid" is put in.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Shared by the adapter, the click listener, the custom cell's TextWatcher and getCount; the
     * click listener keeps at most one item flagged as selected.
     */
    private List<ExchangTPBean> dataList = new ArrayList<>();
    private View view;

    /**
     * Returns the num of the first selected item, or 0 when nothing is selected; e.g. after
     * clicking the third preset it returns 30, and for the custom cell it returns whatever the
     * TextWatcher last stored.
     */
    private int getCount() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelect()) {
                return dataList.get(i).getNum();
            }
        }
        return 0;
    }

    /**
     * Halves the activity window's alpha before showing; the anchor view only supplies the window
     * to attach to, since the popup is placed at CENTER with zero offsets.
     */
    public void show() {
        Activity mActivity = (Activity) context;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = .5f;
        mActivity.getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dissMiss() {
        popupWindow.dismiss();
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    /**
     * Builds everything up front, so show, dissMiss and isShow rely on popupWindow created at the
     * end of this constructor.
     */
    public ExchangeETouPiao(Context context, View view) {
        this.context = context;
        this.view = view;
        final Activity mActivity = (Activity) context;
        // This same attributes object is captured by the dismiss listener, which sets alpha back
        // to 1.
        final WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Falls back to the default given here when no "userId" has been stored.
        userId = (String) MySharePreferencesUtils.getParam(context, "userId", "");
        map.put("uid", userId);
        getInfo(map);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // 获取屏幕的高度
        int screenHeight = outMetrics.heightPixels;
        // 获取屏幕的宽度
        int screenWidth = outMetrics.widthPixels;
        View contentView = LayoutInflater.from(context).inflate(R.layout.exchange_tou_piao_layout, null);
        ImageView img_cancle = (ImageView) contentView.findViewById(R.id.img_cancle);
        tv_shengyu = (TextView) contentView.findViewById(R.id.tv_shengyu);
        tv_coin = (TextView) contentView.findViewById(R.id.tv_coin);
        tv_count = (TextView) contentView.findViewById(R.id.tv_count);
        Button bt_exchang = (Button) contentView.findViewById(R.id.bt_exchang);
        // Sends uid, the selected amount as text and the fixed type "duixuan"; with no selection
        // the amount sent is "0".
        bt_exchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> mSave = new HashMap<>();
                mSave.put("uid", userId);
                mSave.put("num", getCount() + "");
                mSave.put("type", "duixuan");
                saveInfo(mSave);
            }
        });
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // Three columns, so the six items in dataList form two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        initData();
        // Paints the selected state on the cell container, then fills the cell according to the
        // view type key given to addItemViewDelegate: 1 for presets, 2 for the custom cell.
        final CommonAdapter<ExchangTPBean> adapter = new CommonAdapter<ExchangTPBean>(context, R.layout.exchang_item_1, dataList) {
            @Override
            protected void convert(ViewHolder holder, ExchangTPBean s, int position) {
                LinearLayout ln_content = holder.getView(R.id.ln_content);
                if (s.isSelect()) {
                    ln_content.setSelected(true);
                } else {
                    ln_content.setSelected(false);
                }
                switch (getItemViewType(position)) {
                    case 0:
                        break;
                    case 1:
                        TextView tv_num1 = holder.getView(R.id.tv_num);
                        tv_num1.setText(s.getNum() + "张");
                        if (s.isSelect()) {
                            tv_num1.setSelected(true);
                        } else {
                            tv_num1.setSelected(false);
                        }
                        break;
                    case 2:
                        // A selected custom cell swaps its tag for the input field, focuses it and
                        // opens the keyboard; an unselected one hides the field and closes the
                        // keyboard.
                        final TextView tv_tag = holder.getView(R.id.tv_tag);
                        final EditText tv_num = holder.getView(R.id.tv_num);
                        if (s.isSelect()) {
                            tv_tag.setVisibility(View.GONE);
                            tv_num.setVisibility(View.VISIBLE);
                            tv_num.requestFocus();
                            InputTools.KeyBoard(tv_num, "open");
                        } else {
                            tv_tag.setVisibility(View.VISIBLE);
                            tv_num.setVisibility(View.GONE);
                            tv_num.clearFocus();
                            InputTools.KeyBoard(tv_num, "close");
                        }
                        tv_num.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Stores the typed amount in the bean at this position so getCount
                                // sends it, and shows the cost at 5 per unit, e.g. typing "12"
                                // shows "60银票"; clearing the text resets both to 0.
                                if (s.length() > 0) {
                                    dataList.get(position).setNum(Integer.parseInt(s.toString()));
                                    tv_count.setText(Integer.parseInt(s.toString()) * 5 + "银票");
                                } else {
                                    dataList.get(position).setNum(0);
                                    tv_count.setText("0银票");
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                        break;
                }

            }
        };
        // Beans with type 0 (the presets) map to view type key 1 and layout exchang_item_1.
        adapter.addItemViewDelegate(1, new ItemViewDelegate<ExchangTPBean>() {
            @Override
            public boolean isForViewType(ExchangTPBean s, int position) {
                return s.getType() == 0;
            }

            @Override
            public void convert(ViewHolder holder, ExchangTPBean s, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.exchang_item_1;
            }
        });

        // Beans with type 1 (the custom cell) map to view type key 2 and layout exchang_item_2.
        adapter.addItemViewDelegate(2, new ItemViewDelegate<ExchangTPBean>() {
            @Override
            public boolean isForViewType(ExchangTPBean s, int position) {
                return s.getType() == 1;
            }

            @Override
            public void convert(ViewHolder holder, ExchangTPBean s, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.exchang_item_2;
            }
        });
        recyclerView.setAdapter(adapter);
        // Makes the clicked item the only selected one, so getCount has one answer.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setSelect(true);
                    } else {
                        dataList.get(i).setSelect(false);
                    }
                }
                // Only presets update the cost right away, e.g. clicking 50 shows "250银票"; for the
                // custom cell the cost changes when its text changes.
                if (dataList.get(position).getType() == 0) {
                    int count = dataList.get(position).getNum();
                    tv_count.setText(count * 5 + "银票");
                }
                // Rebinds every cell so that cells losing selection also redraw, and the custom
                // cell opens or closes the keyboard.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Closing this way also runs the dismiss listener, which restores the window alpha.
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // 设置弹出窗体的布局
        popupWindow.setContentView(contentView);
        // 设置弹出窗体的宽
        popupWindow.setWidth(screenWidth - ScreenUtil.dip2px(context, 40));
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable lets the custom cell's EditText take keyboard input inside the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setClippingEnabled(false);
        // Undoes the dimming done in show, whichever way the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Builds five presets of 1, 10, 30, 50 and 100 with type 0, then one custom entry with type 1
     * and num 0. The list order fixes their grid positions, with the custom cell last.
     */
    private void initData() {
        ExchangTPBean e1 = new ExchangTPBean();
        e1.setNum(1);
        e1.setType(0);
        e1.setSelect(false);
        ExchangTPBean e2 = new ExchangTPBean();
        e2.setNum(10);
        e2.setType(0);
        e2.setSelect(false);
        ExchangTPBean e3 = new ExchangTPBean();
        e3.setNum(30);
        e3.setType(0);
        e3.setSelect(false);
        ExchangTPBean e4 = new ExchangTPBean();
        e4.setNum(50);
        e4.setType(0);
        e4.setSelect(false);
        ExchangTPBean e5 = new ExchangTPBean();
        e5.setNum(100);
        e5.setType(0);
        e5.setSelect(false);
        ExchangTPBean e6 = new ExchangTPBean();
        e6.setNum(0);
        e6.setType(1);
        e6.setSelect(false);
        dataList.add(e1);
        dataList.add(e2);
        dataList.add(e3);
        dataList.add(e4);
        dataList.add(e5);
        dataList.add(e6);

    }

    /**
     * Posts the map to the exchange-info endpoint, bound to the activity's DESTROY event. The cast
     * requires the context to be a BaseActivity.
     */
    public void getInfo(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                // Failures are only logged; the balance texts keep their layout values.
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                L.e("-->" + o);
                // The response's toString must be JSON matching UserExchang; the remaining count
                // and the coin balance fill the two header texts.
                UserExchang userExchang = new Gson().fromJson(o.toString(), UserExchang.class);
                tv_shengyu.setText("剩余选票" + userExchang.getXuan_piao());
                tv_coin.setText("银票" + userExchang.getCoin());
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().getExchangInfo(map), (BaseActivity) context,
                ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * Posts the exchange request with the same lifecycle binding as getInfo.
     */
    public void saveInfo(Map<String, String> map) {
        HttpRxObserver observer = new HttpRxObserver(TAG + "getInfo") {
            @Override
            protected void onError(ApiException e) {
                L.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // On failure the server message is shown and the popup stays open, so the user can
                // change the amount and retry.
                ToastUtils.show(context, e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                L.e("-->" + o);
                // On success only the coin balance is refreshed, from the returned UserExchang;
                // then the popup closes, which restores the window alpha.
                UserExchang userExchang = new Gson().fromJson(o.toString(), UserExchang.class);
                tv_coin.setText("银票" + userExchang.getCoin());
                ToastUtils.show(context, "兑换成功");
                popupWindow.dismiss();
            }

            @Override
            protected void onStart(Disposable d) {

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getHomeApi().setExchangInfo(map), (BaseActivity) context,
                ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
