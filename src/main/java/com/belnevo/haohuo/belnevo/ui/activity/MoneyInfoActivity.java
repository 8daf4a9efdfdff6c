/*
 * Lists a user's income records for one month and one category. The "from" intent extra picks the
 * mode: "qian" shows MoneyInfoBean rows and "yin" shows YinInfoBean rows, both on the same item
 * layout. initView first requests the type info. When it arrives through getTypeInfo, dataMap is
 * filled and the first list request goes out. The category and month pickers, pull-to-refresh and
 * load-more each edit dataMap, set page and type, and call the presenter again. The list callbacks
 * then read type to decide whether to replace or append rows.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.InfoTypeBean;
import com.belnevo.haohuo.belnevo.bean.MoneyInfoBean;
import com.belnevo.haohuo.belnevo.bean.YinInfoBean;
import com.belnevo.haohuo.belnevo.ui.ibview.MoneyInfoView;
import com.belnevo.haohuo.belnevo.ui.presenter.MoneyInfoPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.TimeUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MoneyInfoWindows;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.TimeSelectPicker;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MoneyInfoActivity extends BaseActivity implements MoneyInfoView, SpringView.OnFreshListener {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.ln_type)
    LinearLayout ln_type;
    @BindView(R.id.ln_time)
    LinearLayout ln_time;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private MyLoading myLoading;
    private String userId;
    private String from;
    private CommonAdapter<MoneyInfoBean> adapter;
    private CommonAdapter<YinInfoBean> yinAdapter;
    /**
     * Holds only the parameters for the type-info request, uid and the from value as type. List
     * requests use dataMap instead.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Shared request state for every list call. Each picker, refresh or load-more changes only the
     * keys it needs, so year, month, category and page_size carry over between requests.
     */
    private Map<String, String> dataMap = new HashMap<>();
    private MoneyInfoPresenter presenter = new MoneyInfoPresenter(this, this);
    private InfoTypeBean infoTypeBean;
    /**
     * Tells the list callbacks how to apply the pending response. 0 is a new query that replaces
     * the rows. 1 is a pull-to-refresh that also replaces them and ends the SpringView animation.
     * 2 is a load-more that appends. It must be set before the presenter call it belongs to.
     */
    private int type = 0;
    /**
     * Starts at 1. It is reset to 1 on each filter change or refresh and increased only by
     * onLoadmore.
     */
    private int page = 1;
    /**
     * The adapters hold these lists, so the callbacks change them in place and then notify the
     * adapter.
     */
    private List<MoneyInfoBean> infoBeanList = new ArrayList<>();
    private List<YinInfoBean> yinInfoBeans = new ArrayList<>();

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_info;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar)
                .transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("收入明细");
        myLoading = new MyLoading(this);
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        from = getIntent().getStringExtra("from");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        map.put("uid", userId);
        map.put("type", from);
        // Only the adapter for the current mode is created and attached. Each list callback is
        // therefore expected only in its own mode.
        if (from.equals("qian")) {
            adapter = new CommonAdapter<MoneyInfoBean>(this, R.layout.money_info_item, infoBeanList) {
                @Override
                protected void convert(ViewHolder holder, MoneyInfoBean moneyInfoBean, int position) {
                    holder.setText(R.id.tv_title, moneyInfoBean.getTitle());
                    holder.setText(R.id.tv_num, moneyInfoBean.getMoney());
                    holder.setText(R.id.tv_content, moneyInfoBean.getContent());
                    holder.setText(R.id.tv_time, moneyInfoBean.getCtime());
                }
            };
            recyclerView.setAdapter(adapter);
        } else if (from.equals("yin")) {
            yinAdapter = new CommonAdapter<YinInfoBean>(this, R.layout.money_info_item, yinInfoBeans) {
                @Override
                protected void convert(ViewHolder holder, YinInfoBean yinInfoBean, int position) {
                    holder.setText(R.id.tv_title, yinInfoBean.getTitle());
                    holder.setText(R.id.tv_num, yinInfoBean.getMoney());
                    holder.setText(R.id.tv_time, yinInfoBean.getAddtime());
                    holder.setText(R.id.tv_content, yinInfoBean.getContent());
                }
            };
            recyclerView.setAdapter(yinAdapter);
        }
        // The list is not requested here. getTypeInfo requests it once the start date and
        // categories are known, because both pickers depend on infoTypeBean.
        presenter.getTypeInfo(map);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ln_time, R.id.ln_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_time:
                // Both pickers need infoTypeBean for their choices, so taps that come before
                // getTypeInfo has stored a value are ignored.
                if (infoTypeBean == null) {
                    break;
                }
                // The current time, in the picker's format, is the upper bound of the range. It is
                // also the default selection while the label still shows its initial text.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                // The selectable range runs from midnight on the first day of infoTypeBean's start
                // year and month up to now.
                TimeSelectPicker selectPicker = new TimeSelectPicker(this, new TimeSelectPicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // Only the first two dash-separated parts, year and month, are used. A
                        // result shaped "Y-M-D hh:mm" sets the label to "Y-M" and the year and yue
                        // keys to Y and M.
                        String[] times = time.split("-");
                        tv_time.setText(times[0] + "-" + times[1]);
                        if (from.equals("qian")) {
                            dataMap.put("year", times[0]);
                            dataMap.put("yue", times[1]);
                            // A new month restarts at page 1 with type 0, so the response replaces
                            // the shown rows instead of appending.
                            page = 1;
                            type = 0;
                            dataMap.put("page", page + "");
                            presenter.getMoneyList(dataMap);
                        } else if (from.equals("yin")) {
                            dataMap.put("year", times[0]);
                            dataMap.put("yue", times[1]);
                            page = 1;
                            type = 0;
                            dataMap.put("page", page + "");
                            presenter.getYinList(dataMap);
                        }
                    }
                }, infoTypeBean.getYearstart() + "-" + infoTypeBean.getMontehstart() + "-01 00:00", now);
                L.i("===>" + infoTypeBean.getYearstart() + "-" + infoTypeBean.getMontehstart() + "-01 00:00");
                selectPicker.showSpecificTime(false);
                selectPicker.setIsLoop(true);
                // While the label still shows its initial text, the picker opens at now. Otherwise
                // it opens at the first of the shown month, rebuilt by appending "-01 00:00" to
                // the label's year-month text.
                if (tv_time.getText().toString().equals("本月")) {
                    L.i("tag-->" + TimeUtils.getYear() + "-" + TimeUtils.getMonth() + "-01 00:00");
                    selectPicker.show(now);
                } else {
                    selectPicker.show(tv_time.getText().toString() + "-01 00:00");
                }
                break;
            case R.id.ln_type:
                if (infoTypeBean == null) {
                    break;
                }
                // The popup offers the categories from infoTypeBean, anchored to ln_type. The
                // chosen string becomes both the label and the type parameter, and paging restarts
                // at 1.
                MoneyInfoWindows windows = new MoneyInfoWindows(this, ln_type, infoTypeBean.getType(), new MoneyInfoWindows.onItemClick() {
                    @Override
                    public void OnNextClick(String str) {
                        tv_type.setText(str);
                        if (from.equals("qian")) {
                            dataMap.put("type", str);
                            page = 1;
                            type = 0;
                            dataMap.put("page", page + "");
                            presenter.getMoneyList(dataMap);
                        } else if (from.equals("yin")) {
                            dataMap.put("type", str);
                            page = 1;
                            type = 0;
                            dataMap.put("page", page + "");
                            presenter.getYinList(dataMap);
                        }
                    }
                });
                windows.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        myLoading.show();
    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void getTypeInfo(InfoTypeBean typeBean) {
        infoTypeBean = typeBean;
        if (typeBean != null) {
            // With a non-empty category list, the label first shows the first category. In qian
            // mode it is then replaced by the "type" intent extra, which also becomes the request
            // type. In yin mode the first category becomes the request type further down.
            if (typeBean.getType() != null && typeBean.getType().size() > 0) {
                tv_type.setText(typeBean.getType().get(0));
                if (from.equals("qian")) {
                    String type = getIntent().getStringExtra("type");
                    dataMap.put("type", type);
                    tv_type.setText(type);
                }
            }
            if (from.equals("qian")) {
                dataMap.put("uid", userId);
                dataMap.put("year", TimeUtils.getYear() + "");
                dataMap.put("yue", TimeUtils.getMonth() + "");
                dataMap.put("page", page + "");
                // The page size is set once here and reused by every later request, because
                // dataMap is kept.
                dataMap.put("page_size", "10");
                L.i("===>" + dataMap.toString());
                presenter.getMoneyList(dataMap);
            } else if (from.equals("yin")) {
                dataMap.put("uid", userId);
                if (typeBean.getType() != null && typeBean.getType().size() > 0) {
                    dataMap.put("type", typeBean.getType().get(0));
                }
                dataMap.put("year", TimeUtils.getYear() + "");
                dataMap.put("yue", TimeUtils.getMonth() + "");
                dataMap.put("page", page + "");
                dataMap.put("page_size", "10");
                L.i("===>" + dataMap.toString());
                presenter.getYinList(dataMap);
            }
        }

    }

    @Override
    public void getMonetList(List<MoneyInfoBean> list) {
        // For example, page 1 gives 10 rows. A load-more (type 2) returning 10 more leaves 20
        // rows, and a refresh (type 1) returning 10 brings the list back to 10.
        if (type == 0) {
            infoBeanList.clear();
            infoBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            infoBeanList.clear();
            infoBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            infoBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // The empty label is based on the whole list after the update, so an empty load-more page
        // does not show it while earlier rows remain.
        if (infoBeanList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getYinList(List<YinInfoBean> list) {
        if (type == 0) {
            yinInfoBeans.clear();
            yinInfoBeans.addAll(list);
            yinAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            yinInfoBeans.clear();
            yinInfoBeans.addAll(list);
            yinAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            yinInfoBeans.addAll(list);
            yinAdapter.notifyDataSetChanged();
        }
        if (yinInfoBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Only the page resets. The month and category in dataMap stay as chosen.
        type = 1;
        page = 1;
        if (from.equals("qian")) {
            dataMap.put("page", page + "");
            presenter.getMoneyList(dataMap);
        } else if (from.equals("yin")) {
            dataMap.put("page", page + "");
            presenter.getYinList(dataMap);
        }
    }

    @Override
    public void onLoadmore() {
        // page is increased before the request is sent, so the first load-more after page 1 asks
        // for page 2.
        type = 2;
        page = page + 1;
        if (from.equals("qian")) {
            dataMap.put("page", page + "");
            presenter.getMoneyList(dataMap);
        } else if (from.equals("yin")) {
            dataMap.put("page", page + "");
            presenter.getYinList(dataMap);
        }
    }
}
