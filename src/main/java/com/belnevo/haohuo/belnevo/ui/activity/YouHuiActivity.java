/*
 * Shows a paged list of posts for the item id passed as "bid", with pull-to-refresh, load-more and
 * per-row follow toggles. initView builds one shared request map and asks the presenter for page
 * 1. Refresh and load-more change only the "page" entry and ask again. The presenter answers
 * through the YouHuiView callbacks. The type field records which kind of request was sent, so
 * getList knows whether to replace or append rows and whether to stop the spring animation. A
 * follow tap remembers its row in index; on success addAttentionSuc flips that row's follow flag
 * and redraws only that row.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.YouHuiBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.YouHuiView;
import com.belnevo.haohuo.belnevo.ui.presenter.YouHuiPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.OptionBaoReportWindows;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouHuiActivity extends BaseActivity implements YouHuiView, SpringView.OnFreshListener {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    /**
     * This activity is passed as both constructor arguments; results come back through the
     * YouHuiView methods below.
     */
    private YouHuiPresenter presenter = new YouHuiPresenter(this, this);
    /**
     * Request parameters reused for every list request; after initView only "page" is changed.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * 0 for the first load, 1 for refresh and 2 for load-more; set before each request and read in
     * getList.
     */
    private int type = 0;
    /**
     * One-based page number: it starts at 1, two load-mores raise it to 3, and a refresh resets it
     * to 1.
     */
    private int pos = 1;
    private String userId;
    private boolean isLogin = false;

    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<YouHuiBean> dataList = new ArrayList<>();
    private CommonAdapter<YouHuiBean> adapter;
    /**
     * Adapter position of the row whose follow request was sent last; addAttentionSuc updates this
     * row.
     */
    private int index = 0;

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)    //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("优惠");
        // Defaults are "" for a missing user id and false for the login flag.
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        isLogin = (boolean) MySharePreferencesUtils.getParam(this, "ISLOGIN", false);
        String bid = getIntent().getStringExtra("bid");
        String point = (String) MySharePreferencesUtils.getParam(this, "locationtude", "");

        // The incoming "bid" goes to the server as "gid"; the page size is fixed at 10.
        map.put("gid", bid);
        map.put("uid", userId);
        map.put("page", pos + "");
        map.put("point", point);
        map.put("page_size", "10");
        // The first load runs with type 0, so getList replaces the list without touching the
        // spring view.
        presenter.getList(map);

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(YouHuiActivity.this));
        // Binds each YouHuiBean in dataList to a youhui_list_item row; dataList is the same list
        // getList fills.
        adapter = new CommonAdapter<YouHuiBean>(YouHuiActivity.this, R.layout.youhui_list_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, final YouHuiBean youHuiBean, final int position) {

                NiceImageView user_head = holder.getView(R.id.user_head);
                Glide.with(YouHuiActivity.this).load(youHuiBean.getUserinfo().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(user_head);

                holder.setText(R.id.tv_nick, youHuiBean.getUserinfo().getNick());

                CheckBox cb_attent = holder.getView(R.id.cb_attent);

                // Hides the follow box on the signed-in user's own posts.
                if (youHuiBean.getUserinfo().getUid().equals(userId)){
                    cb_attent.setVisibility(View.GONE);
                }else {
                    cb_attent.setVisibility(View.VISIBLE);
                }

                // Text and checked state are set on every bind because recycled rows would
                // otherwise keep another row's follow state.
                if (youHuiBean.getUserinfo().getIsguan().equals("1")) {
                    cb_attent.setText("已关注");
                    cb_attent.setChecked(true);
                } else {
                    cb_attent.setText("+关注");
                    cb_attent.setChecked(false);
                }

                // A new listener is made on each bind, capturing this row's bean and position.
                cb_attent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login state is read again from preferences at tap time, so a login made
                        // after this screen opened takes effect.
                        userId = (String) MySharePreferencesUtils.getParam(YouHuiActivity.this, "userId", "");
                        isLogin = (boolean) MySharePreferencesUtils.getParam(YouHuiActivity.this, "ISLOGIN", false);
                        if (isLogin){
                            index = position;
                            Map<String, String> map = new HashMap<>();
                            map.put("touid", youHuiBean.getUid());
                            map.put("uid", userId);
                            presenter.addAttention(map);
                        } else {
                            ToastUtils.show(YouHuiActivity.this, "请登录");
                            // Without login no request is sent; the user gets a toast and the
                            // login screen opens.
                            startActivity(new Intent(YouHuiActivity.this, LoginActivity.class));
                        }
                    }
                });

                // Each "<br>" becomes a real line break: the replacement "\\\n" is an escaped
                // newline, so "a<br>b" shows as "a" and "b" on two lines.
                holder.setText(R.id.tv_con, youHuiBean.getContent().replaceAll("<br>", "\\\n"));
                ImageView img_tag = holder.getView(R.id.img_tag);
                // A user_type of "1" selects one store icon, and any other value selects the
                // other.
                if (youHuiBean.getUser_type().equals("1")) {
                    //天猫
                    img_tag.setImageResource(R.mipmap.ic_app_tianmao);
                } else {
                    //淘宝
                    img_tag.setImageResource(R.mipmap.ic_app_taobao);
                }
                holder.setText(R.id.tv_good_title, youHuiBean.getNick());
                ImageView img_goods = holder.getView(R.id.img_goods);
                Glide.with(YouHuiActivity.this)
                        .load(youHuiBean.getPict_url())
                        .into(img_goods);
                holder.setText(R.id.tv_good_name, youHuiBean.getTitle());
                holder.setText(R.id.tv_zk_final_price, "￥ " + youHuiBean.getZk_final_price());
                TextView tv_reserve_price = holder.getView(R.id.tv_reserve_price);
                tv_reserve_price.setText("￥ " + youHuiBean.getReserve_price());
                // setFlags replaces every paint flag with strike-through, which also turns
                // anti-aliasing off, so the next line turns it back on.
                tv_reserve_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_reserve_price.getPaint().setAntiAlias(true);

                holder.setText(R.id.tv_time, youHuiBean.getCtime());

                // Declared final so the report listener can anchor its popup to this view.
                final LinearLayout ln_report = holder.getView(R.id.ln_report);

                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report popup gets the post id and the poster's uid.
                        OptionBaoReportWindows optionReportWindows = new OptionBaoReportWindows(YouHuiActivity.this,
                                ln_report, youHuiBean.getId(), youHuiBean.getUid());
                        optionReportWindows.show();
                    }
                });
            }
        };

        // A tap on a row opens WebActivity with that entry's url and title, looked up in dataList
        // by adapter position.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(YouHuiActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", dataList.get(position).getUrl());
                bundle.putString("title", dataList.get(position).getTitle());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_you_hui;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh() {
        // Keeps the other request parameters and only resets the page to 1.
        type = 1;
        pos = 1;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        // pos is raised before the request, so from page 1 this asks for "2".
        pos++;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    /**
     * Types 0 and 1 replace the rows and type 2 appends them; only types 1 and 2 end the spring
     * header or footer animation, since the first load never started one.
     */
    @Override
    public void getList(List<YouHuiBean> list) {
        if (type == 0) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addAttentionSuc() {
        // Any flag other than "1" becomes "1", and "1" becomes "0".
        if (dataList.get(index).getUserinfo().getIsguan().equals("1")) {
            dataList.get(index).getUserinfo().setIsguan("0");
        } else {
            dataList.get(index).getUserinfo().setIsguan("1");
        }

        // Rebinds only the changed row, so convert resets the checkbox text and state from the new
        // flag.
        adapter.notifyItemRangeChanged(index, 1);
    }

    /**
     * The tap has already toggled the box's checked state, while its text and the bean keep their
     * old values until the row is rebound.
     */
    @Override
    public void addAttentionFail() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }
}
