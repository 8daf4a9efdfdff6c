/*
 * Shows an invitation screen: a list of invited users with avatar, nickname and invite count,
 * buttons that open a QR code screen or a help page, and pull-to-refresh plus load-more. initView
 * reads uid from preferences, fills a shared parameter map with page 1 and page size 5, requests
 * grade and list data from the presenter, and sets up the adapter over listBeans. Results arrive
 * in getListInfo, which uses the type set by the last trigger to decide whether to trim, replace
 * or append. onRefresh and onLoadmore change type and the page in the map before each request.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.BangzuBean;
import com.belnevo.haohuo.belnevo.bean.TotleBean;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AqYjView;
import com.belnevo.haohuo.belnevo.ui.presenter.AqYjPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.umeng.socialize.ShareAction;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AqYjActivity extends BaseActivity implements AqYjView,SpringView.OnFreshListener {


    @BindView(R.id.base_bar)
    BaseBar baseBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.bt_shape)
    Button bt_shape;

    @BindView(R.id.ln_left)
    LinearLayout lnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ln_right)
    LinearLayout lnRight;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @BindView(R.id.springView)
    SpringView springview;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * The same map goes with every request; only "page" changes after initView.
     */
    private Map<String, String> map = new HashMap<>();

    private AqYjPresenter presenter = new AqYjPresenter(this, this);
    /**
     * Backing list the adapter reads; changes here appear only after notifyDataSetChanged.
     */
    private List<TotleBean.ListBean> listBeans = new ArrayList<>();
    private CommonAdapter<TotleBean.ListBean> commonAdapter;
    private ShareAction shareAction;
    private String uid;
    /**
     * 0 for the first load, 1 for refresh, 2 for load-more; getListInfo branches on it.
     */
    private int type = 0;
    /**
     * Page number sent as "page"; starts at 1 and grows by one per load-more.
     */
    private int pos = 1;
    private String invite_link;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aq_yj;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)//解决状态栏和布局重叠问题
                .transparentBar()  //透明状态栏，不写默认透明色
                .statusBarColor(R.color.white)                                 //指定状态栏颜色
                .statusBarDarkFont(true)                                       //指示状态栏字体颜色是否为深色
                .flymeOSStatusBarFontColor(R.color.black)                      //修改 flyme OS 状态栏字体颜色
                .init();

        baseBar.setTv_title("邀请有奖");
        baseBar.setImg_left(R.mipmap.back_img);
        // Defaults to "0" when no user id is stored.
        uid = (String) MySharePreferencesUtils.getParam(this, "userId", "0");
        invite_link = (String) MySharePreferencesUtils.getParam(this, "invite_link", "");

        map.put("uid", uid);
        map.put("page", "" + pos);
        map.put("page_size", "" + 5);
        presenter.getGradelist(map);

        //下拉上拉监听
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        // Gets the same map as getGradelist, so the list request also asks for page 1 with 5 per
        // page.
        presenter.getListInfo(map);
        // Turned off so the list moves with the SpringView rather than scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<TotleBean.ListBean>(this, R.layout.people_hub_item, listBeans) {
            @Override
            protected void convert(ViewHolder holder, TotleBean.ListBean listBean, int position) {
                CircleImageView img_user = holder.getView(R.id.img_user);
                Glide.with(AqYjActivity.this).load(listBean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_user);
                holder.setText(R.id.tv_nick, listBean.getNick());

                holder.setText(R.id.tv_sum, "邀请人数" + listBean.getQingnum() + "人");
                // Hides the divider on the last row; with 3 rows it shows only at positions 0 and
                // 1.
                holder.setVisible(R.id.ln_line, position != listBeans.size() - 1);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                Intent intent = new Intent(AqYjActivity.this, UserActivity.class);
                Bundle bundle = new Bundle();
                // position indexes listBeans directly, so it must match the rows the adapter
                // shows.
                bundle.putString("userId", listBeans.get(position).getUid());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(commonAdapter);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_shape, R.id.tv_more})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_shape:

                Intent intent = new Intent(AqYjActivity.this, QCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more:
                // Opens the help screen with "from" set to "mine".
                Intent intent1 = new Intent(AqYjActivity.this,BangzuActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from","mine");
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;

        }
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void getInfo(BangzuBean infoBean) {

    }

    @Override
    public void getListInfo(TotleBean totleBean) {
        // The first load shows at most 5 rows: with 8 results only the first 5 are kept and
        // tv_more appears; with 3 all are shown and tv_more is hidden.
        if (type == 0) {
            listBeans.clear();
            List<TotleBean.ListBean> list = totleBean.getList();
            if (list != null && list.size() > 0) {
                if (list.size() >= 5) {
                    for (int i = 0; i < 5; i++) {
                        listBeans.add(list.get(i));
                    }
                    commonAdapter.notifyDataSetChanged();
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    listBeans.addAll(list);
                    commonAdapter.notifyDataSetChanged();
                    tv_more.setVisibility(View.GONE);
                }

            } else {
                // No results leave the list empty and show tv_empty instead.
                tv_empty.setVisibility(View.VISIBLE);
                tv_more.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            // Ends the header or footer animation before the new data is put in.
            springview.onFinishFreshAndLoad();
            // A refresh replaces the rows with the returned page 1.
            listBeans.clear();
            List<TotleBean.ListBean> list = totleBean.getList();
            listBeans.addAll(list);
            commonAdapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            // A load-more appends the new page after the rows already shown.
            List<TotleBean.ListBean> list = totleBean.getList();
            listBeans.addAll(list);
            commonAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh() {
        type = 1;
        // Resetting pos to 1 means the next load-more asks for page 2.
        pos = 1;
        map.put("page", "" + pos);
        presenter.getListInfo(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        // Incremented before the request, so the first load-more after initView goes from page 1
        // to page 2.
        pos++;
        map.put("page", "" + pos);
        presenter.getListInfo(map);
    }
}
