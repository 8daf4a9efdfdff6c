/*
 * Shows the user's silver balance and a two-column grid of products loaded page by page, with
 * pull-to-refresh and load-more, plus links to the history, red-packet, task and exchange screens.
 * The shared map holds the request parameters. onRefresh and onLoadmore set type and page, write
 * the page into the map and call the presenter. getList, the YinkuView callback, then uses type to
 * replace or append to dataList, which the adapter renders directly. The user id and balance are
 * read once from shared preferences in initView.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.YinkuBean;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MoneyInfoActivity;
import com.belnevo.haohuo.belnevo.ui.activity.RedPacketActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WebActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.YinkuView;
import com.belnevo.haohuo.belnevo.ui.presenter.YinKuPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YinKuActivity extends BaseActivity implements YinkuView, SpringView.OnFreshListener {

    /**
     * Built with this activity as both context and the YinkuView that receives getList.
     */
    private YinKuPresenter presenter = new YinKuPresenter(this, this);
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ln_left)
    LinearLayout lnLeft;
    @BindView(R.id.ln_right)
    LinearLayout lnRight;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backed by dataList itself, so changes to that list appear after notifyDataSetChanged.
     */
    private CommonAdapter<YinkuBean.ProductsBean> adapter;
    /**
     * Request parameters reused for every page request; after initView only "page" changes.
     */
    private Map<String, String> map = new HashMap<>();
    private String userId;
    private List<YinkuBean.ProductsBean> dataList = new ArrayList<>();
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ln_info)
    LinearLayout ln_info;
    @BindView(R.id.ln_open)
    LinearLayout ln_open;
    @BindView(R.id.ln_task)
    LinearLayout ln_task;

    @BindView(R.id.rl_duihuan)
    RelativeLayout rl_duihuan;

    @BindView(R.id.springview)
    SpringView springview;

    /**
     * Both prefixes are completed in the click handlers with the user id (and, for details, the
     * product id) plus ".html".
     */
    private String url = "https://www.mall.example/exchange-";
    private String detailUrl = "https://www.mall.example/details-";

    /**
     * Tells getList whether to replace the list (0 or 1) or append to it (2). It is set before
     * each request and never reset, so it always holds the mode of the latest request.
     */
    private int type = 0;//0初始化，1刷新，2加载
    /**
     * One-based page number. Refresh resets it to 1, and each load-more adds 1 before sending.
     */
    private int page = 1;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()   //透明状态栏和透明导航栏
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();


        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("我的银库");
        // Defaults to "0" when no user id is stored, and that value then goes into the request and
        // into the web URLs.
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "0");
        // The balance comes only from this stored value; the list response does not update it.
        String coin = (String) MySharePreferencesUtils.getParam(this, "coin", "0");
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // Routes the pull gestures to onRefresh and onLoadmore.
        springview.setListener(this);
        tv_money.setText(coin);


        // First request asks for page 1 with ten items per page. type is still 0, so getList
        // replaces the list.
        map.put("uid", userId);
        map.put("page", "" + page);
        map.put("page_size", "10");
        presenter.getList(map);

        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new CommonAdapter<YinkuBean.ProductsBean>(this,R.layout.my_yinku_list_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, YinkuBean.ProductsBean item, int position) {
                ImageView img = holder.getView(R.id.img_goods);
                // Glide loads the image into the recycled view, replacing whatever that view
                // showed before.
                Glide.with(YinKuActivity.this).load(item.getImgurl()).into(img);
                holder.setText(R.id.tv_title,item.getName());
                // For example, a coin amount of 50 is shown as "50银票".
                holder.setText(R.id.tv_price,item.getCoin_amount()+"银票");
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(YinKuActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                // position indexes dataList, which is the list the adapter displays. Example: user
                // id "7" and product id 12 give the detail prefix followed by "7-12.html".
                bundle.putString("url", detailUrl + userId + "-" + dataList.get(position).getId()+".html");
                bundle.putString("title", dataList.get(position).getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
    }



    @Override
    protected void initData() {

    }

    @OnClick({R.id.ln_info, R.id.ln_open,R.id.ln_task,R.id.rl_duihuan})
    public void onClick(View v) {
        // One handler serves all four bound views and dispatches by view id.
        if (v.getId() == R.id.ln_info) {
            Intent intent = new Intent(this, MoneyInfoActivity.class);
            Bundle bundle = new Bundle();
            // Passes "from" = "yin" as an extra for MoneyInfoActivity to read.
            bundle.putString("from","yin");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.ln_open) {
            startActivity(new Intent(this, RedPacketActivity.class));
        }else if (v.getId() == R.id.ln_task) {
            // Finishes every tracked activity whose simple class name is not "MainActivity", and
            // sets isYinku to 2 on the MainActivity instance. Example: with [MainActivity, X,
            // YinKuActivity] tracked, X and this screen are finished and only MainActivity
            // remains, flagged.
            List<Activity> activitys = ActivityManager.activitys;
            for (int i = 0; i < activitys.size(); i++) {
                L.i("tag"+activitys.get(i).getClass().getSimpleName());
                if(!activitys.get(i).getClass().getSimpleName().equals("MainActivity")){
                    activitys.get(i).finish();
                }else{
                    ((MainActivity)activitys.get(i)).isYinku=2;
                }
            }
        }else if (v.getId() == R.id.rl_duihuan) {
            Intent intent = new Intent(this, WebActivity.class);
            Bundle bundle = new Bundle();
            // The exchange page is the prefix plus the user id and ".html", shown under the
            // silver-ticket mall title.
            bundle.putString("url", url + userId + ".html");
            bundle.putString("title", "银票商城");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yin_ku;
    }

    /**
     * This screen shows no loading indicator or toast, so these callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getList(YinkuBean data) {
        // Initial load (0) replaces the list, with no spring animation to stop. Refresh (1) stops
        // the animation, then replaces. Load-more (2) stops it, then appends. Example: a refresh
        // returning 10 items followed by one load-more returning 10 leaves 20 in the list.
        if (type == 0) {
            dataList.clear();
            dataList.addAll(data.getProducts());
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(data.getProducts());
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            dataList.addAll(data.getProducts());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 and sets type to 1, so the response replaces the list.
        type = 1;
        page = 1;
        map.put("page", "" + page);
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        // For example, page goes from 1 to 2, and the response is appended to what is shown.
        type = 2;
        page++;
        map.put("page", "" + page);
        presenter.getList(map);
    }
}
