/*
 * Shows the current user's vote messages as a paged list under a total vote count, with
 * pull-to-refresh and load-more. initView sets up the bars, builds the request parameters, asks
 * the presenter for page 1 and builds an adapter that reads dataList directly. The presenter
 * answers through getList, which uses the type field set by the last request to decide between
 * replacing and appending rows. The map, the page number pos and type are shared between the
 * request methods and that callback. Each row copies the response's shared info object so that the
 * adapter can show the avatar and nick.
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
import com.belnevo.haohuo.belnevo.bean.MsgTPBean;
import com.belnevo.haohuo.belnevo.ui.ibview.TouPiaoMsgView;
import com.belnevo.haohuo.belnevo.ui.presenter.TouPiaoMsgPresenter;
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

/**
 * 投票消息
 */
public class TouPiaoActivity extends BaseActivity implements TouPiaoMsgView, SpringView.OnFreshListener {


    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    /**
     * The adapter renders straight from dataList, so changes to that list must be followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter<MsgTPBean.ListBean> adapter;
    private String userId;
    /**
     * The same parameter map is reused for every request, and only "page" is rewritten between
     * calls.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * The activity is passed as both the context and the view, so results come back through
     * getList.
     */
    private TouPiaoMsgPresenter presenter = new TouPiaoMsgPresenter(this, this);
    /**
     * The mode of the last request: 0 is the first load, 1 is a refresh, 2 is load-more. Each
     * request method sets it before asking the presenter.
     */
    private int type = 0;
    /**
     * This is a one-based page number that is sent as a string.
     */
    private int pos = 1;
    private List<MsgTPBean.ListBean> dataList = new ArrayList<>();

    @Override
    protected void initView() {

        // ImmersionBar offsets titleBar below the status bar and gives a white status bar with
        // dark icons.
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();


        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("投票消息");
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        // The user id comes from shared preferences under "userId" and is sent as "uid" with every
        // page request.
        map.put("uid", userId);
        map.put("page", "" + pos);
        map.put("page_size", "10");
        // This is the first-load request, with type still 0 and page "1", fetching 10 items per
        // page.
        presenter.getList(map);

        // 刷新设置
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // The activity itself receives onRefresh and onLoadmore from the SpringView gestures.
        springview.setListener(this);

        // 适配器
        adapter = new CommonAdapter<MsgTPBean.ListBean>(this, R.layout.toupiao_msg_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, MsgTPBean.ListBean bean, int position) {
                NiceImageView user_head = (NiceImageView) holder.getView(R.id.user_head);

                // Tapping the user area opens UserActivity with this row's uid under the key
                // "userId".
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TouPiaoActivity.this, UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", dataList.get(position).getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // Tapping the vote text opens OptionDetailActivity, passing the row's gid under
                // the key "bid".
                holder.setOnClickListener(R.id.tv_con, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TouPiaoActivity.this, OptionDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bid", dataList.get(position).getGid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                ImageView img_goods = (ImageView) holder.getView(R.id.img_goods);


                // The avatar and nick come from the info object that getList copied into each row,
                // shown with a circular crop.
                Glide.with(TouPiaoActivity.this)
                        .load(bean.getInfoBean().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(user_head);

                Glide.with(TouPiaoActivity.this)
                        .load(bean.getPic())
                        .into(img_goods);


                holder.setText(R.id.tv_nick, bean.getInfoBean().getNick());
                holder.setText(R.id.tv_time, bean.getCtime());
                holder.setText(R.id.tv_good_name, bean.getName());
                holder.setText(R.id.tv_toupiao_num, bean.getPiao_count());
                holder.setText(R.id.tv_comment, bean.getComment_count());
                holder.setText(R.id.tv_liulan, bean.getReadnum());


                TextView tv_con = (TextView) holder.getView(R.id.tv_con);

                // For example, sort 3 gives the prefix "已投票给第3名  ", which is 9 characters
                // including the two trailing spaces, and the title is appended after it.
                String str1 = "已投票给第" + bean.getSort() + "名  ";

                String str2 = str1 + bean.getTitle();

                Spannable sp = new SpannableString(str2);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                        Color.parseColor("#4d6a9a")
                );

                // A size factor of 1 leaves the prefix at its normal size.
                sp.setSpan(new RelativeSizeSpan(1f), 0, str1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Only the title part is colored. With the 9-character prefix above and a
                // 4-character title, the span covers 9 to 13.
                sp.setSpan(foregroundColorSpan, str1.length(), str2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                tv_con.setText(sp);


            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A tap elsewhere on a row opens BangDanDetailActivity with the row's bid. The user area
        // and the vote text handle their own taps.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent(TouPiaoActivity.this, BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", dataList.get(position).getBid());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void getList(MsgTPBean bean) {
        // The header count comes from the response's info object and is updated in every mode.
        tv_count.setText("已投票数: " + bean.getInfo().getPiao_count() + "票");
        // On the first load the list is replaced, and no spring animation needs finishing because
        // no gesture started it.
        if (type == 0) {
            dataList.clear();
            List<MsgTPBean.ListBean> list = bean.getList();
            for (int i = 0; i < list.size(); i++) {
                // Every item gets the same info object, which the adapter reads for the avatar and
                // nick.
                list.get(i).setInfoBean(bean.getInfo());
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            // On refresh the header animation is stopped, then the rows are replaced with page 1.
            springview.onFinishFreshAndLoad();
            dataList.clear();
            List<MsgTPBean.ListBean> list = bean.getList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setInfoBean(bean.getInfo());
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            // On load-more the footer animation is stopped, and the new page is appended without
            // clearing.
            springview.onFinishFreshAndLoad();
            List<MsgTPBean.ListBean> list = bean.getList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setInfoBean(bean.getInfo());
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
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
    public void onRefresh() {
        // A refresh always goes back to page 1.
        type = 1;
        pos = 1;
        map.put("page", "" + pos);
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        // The page advances before the request, so pos names the page being fetched, for example 2
        // after the first load-more.
        pos++;
        map.put("page", "" + pos);
        presenter.getList(map);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tou_piao;
    }
}
