/*
 * Shows a paged message list for the user whose id is stored under "userId", ten items per page,
 * in a pull-to-refresh list. initView builds the request map and asks the presenter for page 1.
 * onRefresh and onLoadmore change the page and the load mode, then request again. The presenter's
 * getList callback uses the load mode to either replace or extend dataList. Tapping a row opens
 * BangDanDetailActivity, tapping the user area opens UserActivity, and tapping the content text
 * opens OptionDetailActivity.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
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
import com.belnevo.haohuo.belnevo.bean.BangDanMsgBean;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanMsgView;
import com.belnevo.haohuo.belnevo.ui.presenter.BangDanMsgPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BangDanMsgActivity extends BaseActivity implements BangDanMsgView, SpringView.OnFreshListener {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    /**
     * Built over dataList itself, so changing that list and calling notifyDataSetChanged is how
     * the rows are refreshed.
     */
    private CommonAdapter<BangDanMsgBean> adapter;
    /**
     * Request parameters shared by every call; after initView only "page" changes.
     */
    private Map<String, String> map = new HashMap<>();
    private String userId;
    /**
     * Load mode read by getList: 0 is the first load, 1 is a pull-to-refresh, 2 is a load-more.
     */
    private int type = 0;
    /**
     * 1-based number of the page last requested.
     */
    private int pos = 1;
    private BangDanMsgPresenter presenter = new BangDanMsgPresenter(this, this);
    private List<BangDanMsgBean> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("榜单消息");

        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        map.put("uid", userId);
        map.put("page", pos + "");
        map.put("page_size", "10");
        // The first request is sent before the adapter is assigned below, and getList uses the
        // adapter, so the result must not arrive until initView has returned.
        presenter.getList(map);

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // Pulling down calls onRefresh and pulling up calls onLoadmore.
        springview.setListener(this);

        adapter = new CommonAdapter<BangDanMsgBean>(this, R.layout.toupiao_msg_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, final BangDanMsgBean bean, final int position) {
                final NiceImageView head = holder.getView(R.id.user_head);
                final ImageView img = holder.getView(R.id.img_goods);
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BangDanMsgActivity.this, UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", dataList.get(position).getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.tv_con, new View.OnClickListener() {
                    @Override
                    //跳转到详情
                    public void onClick(View v) {
                        Intent intent = new Intent(BangDanMsgActivity.this, OptionDetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the item's getId under the key "bid", while the row click below
                        // passes getBid under the same key.
                        bundle.putString("bid", dataList.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Avatar is circle-cropped by Glide; getUserinfo must be non-null for every item.
                Glide.with(BangDanMsgActivity.this).load(bean.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head);
                Glide.with(BangDanMsgActivity.this).load(bean.getPic()).into(img);
                holder.setText(R.id.tv_nick, bean.getUserinfo().getNick());
                holder.setText(R.id.tv_time, bean.getCtime());
                holder.setText(R.id.tv_good_name, bean.getName());
                holder.setText(R.id.tv_toupiao_num, bean.getPiao_count());
                holder.setText(R.id.tv_comment, bean.getComment_count());
                holder.setText(R.id.tv_liulan, bean.getReadnum());
                TextView tv = holder.getView(R.id.tv_con);
                // The fixed prefix keeps default styling and only the title is coloured. For
                // example, the title "Red" gives a string of 8 characters: the prefix covers
                // indices 0–4 and the colour span covers 5–7.
                String s = "创建选项 " + bean.getTitle();
                Spannable sp = new SpannableString(s);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4d6a9a"));
                // A relative size of 1.0f leaves the prefix at its normal size.
                sp.setSpan(new RelativeSizeSpan(1.0f), 0, "创建选项 ".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(colorSpan, "创建选项 ".length(), s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(sp);

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(BangDanMsgActivity.this, BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", dataList.get(position).getBid());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_dan_msg;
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

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        type = 1;
        // Refresh restarts at page 1, so its result replaces the list.
        pos = 1;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        // The page is advanced before the request; for example, after the first load pos is 1, so
        // the first load-more asks for page 2.
        pos++;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getList(List<BangDanMsgBean> list) {
        // The first load replaces the list and leaves the spring view alone, since no pull
        // animation is running.
        if (type == 0) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            // Ends the pull animation before showing the refreshed page.
            springview.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            // Load-more appends, keeping the rows already shown.
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
