/*
 * Shows one ranking list screen: a header image and title picked from the "type" intent extra,
 * over a pull-to-refresh list of entries loaded page by page through OnlineTypePresenter. initView
 * builds the adapter, wires up scrolling and sends the first request; the presenter then calls
 * back getTypeList, addAttentionSuc or Error. The shared map holds the request parameters, while
 * pos and type record which page and which kind of request (first load, refresh or load more) is
 * in flight, so the callback knows whether to append or replace. Scrolling the outer
 * NestedScrollView fades in the title bar, and tapping a row or its options opens the entry's
 * detail screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.OnlineTypeBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.OnlineTypeView;
import com.belnevo.haohuo.belnevo.ui.presenter.OnlineTypePresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.TextViewUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.ReportWindows;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the presenter's view and the SpringView listener: onRefresh and onLoadmore send
 * requests, and the view callbacks apply the results to the same list.
 */
public class OnlineTypeActivity extends BaseActivity implements OnlineTypeView, SpringView.OnFreshListener {

    @BindView(R.id.img_type)
    ImageView img_type;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ln_left)
    LinearLayout lnLeft;
    @BindView(R.id.ln_right)
    LinearLayout lnRight;
    @BindView(R.id.rl_img)
    RelativeLayout rl_img;
    @BindView(R.id.nestedScroollView)
    NestedScrollView nestedScroollView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    /**
     * Built in the field initializer with this activity as both arguments, so it exists before
     * initView sends the first request.
     */
    private OnlineTypePresenter presenter = new OnlineTypePresenter(this, this);
    /**
     * Request parameters shared by the first load, refresh and load more. initView sets uid, page,
     * page_size and either "type" or "pid"; later calls only overwrite uid and page, so the list
     * kind stays fixed for the life of the screen.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * One-based page number sent as "page". Refresh resets it to 1, load more increments it, and
     * Error steps it back after a failed load more.
     */
    private int pos = 1;



    /**
     * Read from shared preferences with "0" as the default when no user is stored.
     */
    private String userId;
    private MyLoading myLoading;
    /**
     * Backing list of the adapter, which is built over this same instance; getTypeList changes it
     * in place and notifies the adapter, and never swaps it for a new list.
     */
    private List<OnlineTypeBean> onlineTypeBeanList = new ArrayList<>();
    private CommonAdapter<OnlineTypeBean> adapter;
    /**
     * Kind of request in flight: 0 is the first load from initView, 1 a pull refresh, 2 a load
     * more. getTypeList and Error branch on it, and it keeps its last value between requests.
     */
    private int type = 0;
    /**
     * Which list the screen shows, from the "type" extra (1 when absent). Values 1 to 4 query by
     * list name through getType; 5 to 7 query by "pid" through getOtherType.
     */
    private int from = 0;
    /**
     * Item of the last follow button tapped. addAttentionSuc reads it to find the author whose
     * state changed.
     */
    private OnlineTypeBean attentionBean;
    /**
     * Only set in onResume, so it starts false and picks up a login made in LoginActivity once the
     * user comes back.
     */
    private boolean isLogin = false;

    @Override
    protected int getFragmentContentId() {
        return 0;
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
    public void showToast(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_type;
    }

    @Override
    protected void initData() {

    }

    /**
     * View.setOnScrollChangeListener, used below, exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {

        // The transparent status bar lets content draw beneath it; the padding below moves the
        // title bar and title text down by the status bar height so they are not covered.
        ImmersionBar.with(this)
                .transparentBar()
                .init();

        myLoading = new MyLoading(this);

        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        rl_title.setPadding(0, statusBarHeight, 0, 0);
        tv_title.setPadding(0, statusBarHeight, 0, 0);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Header and footer drive pull-to-refresh and load more; registering this as listener
        // sends those gestures to onRefresh and onLoadmore.
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        from = getIntent().getIntExtra("type", 1);
        // One binding routine for all rows. The switch below chooses the layout-specific binding
        // by the view type key (1, 2 or 3) that the delegates registered after this constructor
        // assign from the item's showtype.
        adapter = new CommonAdapter<OnlineTypeBean>(this, R.layout.recommend_item, onlineTypeBeanList) {
            @Override
            protected void convert(ViewHolder holder, OnlineTypeBean onlineTypeBean, int position) {
                // Tapping the author area opens UserActivity, passing the entry's uid as "userId".
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OnlineTypeActivity.this, UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", onlineTypeBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // The follow label and selected state come from the author's isguan flag: "1"
                // counts as followed and any other value as not followed. Both branches set both
                // properties, so a recycled row keeps no stale state.
                Button button = (Button) holder.getView(R.id.bt_attent);
                if (onlineTypeBean.getUserinfo().getIsguan().equals("1")) {
                    holder.setText(R.id.bt_attent, "已关注");
                    button.setSelected(true);
                } else {
                    holder.setText(R.id.bt_attent, "+关注");
                    button.setSelected(false);
                }
                holder.setOnClickListener(R.id.bt_attent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the login check so addAttentionSuc knows which author to
                        // toggle. The request sends touid (the entry's author) and uid (the
                        // current user). When not logged in, a toast and the login screen appear
                        // instead and no request is sent.
                        attentionBean = onlineTypeBean;
                        if (isLogin) {
                            Map<String, String> map = new HashMap<>();
                            map.put("touid", onlineTypeBean.getUid());
                            map.put("uid", userId);
                            presenter.addAttention(map);
                        } else {
                            ToastUtils.show(OnlineTypeActivity.this, "请登录");
                            startActivity(new Intent(OnlineTypeActivity.this, LoginActivity.class));
                        }
                    }
                });

                LinearLayout ln_report = (LinearLayout) holder.getView(R.id.ln_report);
                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Report popup anchored to ln_report, given "bang" together with the entry
                        // id and the author uid.
                        new ReportWindows(OnlineTypeActivity.this, ln_report, "bang", onlineTypeBean.getId(), onlineTypeBean.getUid()).show();
                    }
                });


                TextView tv = (TextView) holder.getView(R.id.tv_toupiao_num);
                TextViewUtils.restoreDefaultColor(tv);
                // Case 1 (showtype "1", recommend_item) binds the vote block, counters, author
                // info and a three-column grid of option pictures.
                switch (getItemViewType(position)) {
                    case 1:
                        // When ispiao is "1", the vote icon and label are shown with the vote
                        // count at 16sp, e.g. piao_count 12 gives "12票". Otherwise both are hidden
                        // and zanbi appears at 12sp: exactly "0%" shows the new-list label, and
                        // any other value gets a suffix, e.g. "35%" gives "35%人认同". Cases 2 and 3
                        // repeat this block.
                        if (onlineTypeBean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv.setText(onlineTypeBean.getPiao_count() + "票");
                            tv.setTextSize(16);

                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (onlineTypeBean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv.setTextSize(12);
                            } else {
                                tv.setTextSize(12);
                                holder.setText(R.id.tv_toupiao_num, onlineTypeBean.getZanbi() + "人认同");
                            }
                        }
                        holder.setText(R.id.tv_comment_num, "" + onlineTypeBean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + onlineTypeBean.getReadnum());
                        holder.setText(R.id.tv_title, onlineTypeBean.getName());
                        holder.setText(R.id.tv_xuanxiang, onlineTypeBean.getXuan_count() + "选项");

                        // Author avatar is loaded with a circle crop; the lines after fill nick,
                        // title and the two count labels from the same userinfo.
                        CircleImageView user_head = (CircleImageView) holder.getView(R.id.user_head);
                        Glide.with(OnlineTypeActivity.this).load(onlineTypeBean.getUserinfo().getAvatar()).apply(
                                RequestOptions.bitmapTransform(new CircleCrop())
                        ).into(user_head);
                        holder.setText(R.id.user_name, onlineTypeBean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, onlineTypeBean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + onlineTypeBean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + onlineTypeBean.getUserinfo().getFen_count());
                        RecyclerView recyclerView1 = (RecyclerView) holder.getView(R.id.recycler_goods);
                        // A new layout manager and adapter are created on every bind, over the
                        // entry's own xuanpic list.
                        recyclerView1.setLayoutManager(new GridLayoutManager(OnlineTypeActivity.this, 3));
                        CommonAdapter<OnlineTypeBean.XuanpicBean> adapter3 = new CommonAdapter<OnlineTypeBean.XuanpicBean>(OnlineTypeActivity.this, R.layout.iitem_image_layout, onlineTypeBean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, OnlineTypeBean.XuanpicBean xuanpic, int pos) {
                                NiceImageView imageView = (NiceImageView) holder.getView(R.id.img_xuanquan);
                                ImageView img_top = (ImageView) holder.getView(R.id.img_top);
                                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(OnlineTypeActivity.this, 5));
                                // Pictures get 10px rounded corners and are requested at 200 by
                                // 200; grid positions 0, 1 and 2 get rank badges 1, 2 and 3.
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
                                Glide.with(OnlineTypeActivity.this).asBitmap().load(xuanpic.getPict_url()).apply(options).into(imageView);
                                if (pos == 0) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);
                                } else if (pos == 1) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);
                                } else if (pos == 2) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);
                                }
                            }
                        };
                        recyclerView1.setAdapter(adapter3);

                        // Tapping any option picture opens the detail screen for the parent
                        // entry's id, not for the option. Unlike the outer row click, this bundle
                        // carries no "from".
                        adapter3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                                Intent intent = new Intent(OnlineTypeActivity.this, BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", onlineTypeBean.getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                                return false;
                            }
                        });

                        break;
                    // Case 2 (showtype "2", recommend_item_2) shows one cover picture from getPic
                    // with corners of 5dp converted to pixels, plus the same vote block, author
                    // info and counters.
                    case 2:

                        if (onlineTypeBean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv.setText(onlineTypeBean.getPiao_count() + "票");
                            tv.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (onlineTypeBean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, onlineTypeBean.getZanbi() + "人认同");
                                tv.setTextSize(12);
                            }
                        }
                        CircleImageView user_head2 = (CircleImageView) holder.getView(R.id.user_head);
                        Glide.with(OnlineTypeActivity.this).load(onlineTypeBean.getUserinfo().getAvatar()).apply(
                                RequestOptions.bitmapTransform(new CircleCrop())
                        ).into(user_head2);
                        holder.setText(R.id.tv_goods_title, onlineTypeBean.getName());
                        holder.setText(R.id.tv_nick, onlineTypeBean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, onlineTypeBean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + onlineTypeBean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + onlineTypeBean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, "" + onlineTypeBean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + onlineTypeBean.getReadnum());
                        NiceImageView goods_img = (NiceImageView) holder.getView(R.id.goods_img);
                        RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(OnlineTypeActivity.this, 5));
                        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                        Glide.with(OnlineTypeActivity.this).asBitmap().load(onlineTypeBean.getPic()).apply(options).into(goods_img);
                        break;

                    // Case 3 (showtype "3", recommend_item_3) lists the options as titled rows in
                    // a vertical list, with a rank badge and background shape for the first three
                    // positions. Tapping a row opens the parent entry's detail, as in case 1.
                    case 3:
                        if (onlineTypeBean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv.setText(onlineTypeBean.getPiao_count() + "票");
                            tv.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (onlineTypeBean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, onlineTypeBean.getZanbi() + "人认同");
                                tv.setTextSize(12);
                            }
                        }
                        holder.setText(R.id.tv_xuanxiang, onlineTypeBean.getXuan_count() + "选项");
                        holder.setText(R.id.tv_goods_title, onlineTypeBean.getName());
                        holder.setText(R.id.tv_nick, onlineTypeBean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, onlineTypeBean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + onlineTypeBean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + onlineTypeBean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, "" + onlineTypeBean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + onlineTypeBean.getReadnum());
                        CircleImageView user_head3 = (CircleImageView) holder.getView(R.id.user_head);
                        Glide.with(OnlineTypeActivity.this).load(onlineTypeBean.getUserinfo().getAvatar()).apply(
                                RequestOptions.bitmapTransform(new CircleCrop())
                        ).into(user_head3);
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_goods);
                        //设置RecyclerVIew的布局样式，这里是线性纵向布局
                        recyclerView.setLayoutManager(new LinearLayoutManager(OnlineTypeActivity.this));
                        CommonAdapter<OnlineTypeBean.XuanpicBean> adapter2 = new CommonAdapter<OnlineTypeBean.XuanpicBean>(OnlineTypeActivity.this, R.layout.recommend_item_3_item, onlineTypeBean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, OnlineTypeBean.XuanpicBean xuanpic, int pos) {
                                RelativeLayout rl_content = (RelativeLayout) holder.getView(R.id.rl_content);
                                ImageView img_top = (ImageView) holder.getView(R.id.img_top);
                                holder.setText(R.id.tv_name, xuanpic.getTitle());
                                if (pos == 0) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);
                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape);
                                } else if (pos == 1) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);
                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);
                                } else if (pos == 2) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);
                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                }
                            }
                        };
                        recyclerView.setAdapter(adapter2);
                        adapter2.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                                Intent intent = new Intent(OnlineTypeActivity.this, BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", onlineTypeBean.getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                                return false;
                            }
                        });
                        break;
                }

            }
        };

        // Each delegate claims rows by exact string match on showtype and supplies that type's
        // layout; its convert is empty. A showtype other than "1", "2" or "3" matches none of
        // these three.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<OnlineTypeBean>() {
            @Override
            public boolean isForViewType(OnlineTypeBean item, int position) {
                if (item.getShowtype().equals("3")) return true;
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_3;
            }

            @Override
            public void convert(ViewHolder holder, OnlineTypeBean onlineTypeBean, int position) {
            }
        });
        adapter.addItemViewDelegate(2, new ItemViewDelegate<OnlineTypeBean>() {
            @Override
            public boolean isForViewType(OnlineTypeBean item, int position) {
                if (item.getShowtype().equals("2"))
                    return true;
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_2;
            }

            @Override
            public void convert(ViewHolder holder, OnlineTypeBean onlineTypeBean, int position) {

            }

        });
        adapter.addItemViewDelegate(1, new ItemViewDelegate<OnlineTypeBean>() {
            @Override
            public boolean isForViewType(OnlineTypeBean item, int position) {
                if (item.getShowtype().equals("1"))
                    return true;
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item;
            }

            @Override
            public void convert(ViewHolder holder, OnlineTypeBean onlineTypeBean, int position) {
                
            }

        });
        // On a row tap, that row's view type (1 to 3 for a matched showtype) goes to
        // BangDanDetailActivity as "from", and the entry id as "bid".
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                int viewType = adapter.getItemViewType(pos);
                Intent intent = new Intent(OnlineTypeActivity.this, BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from", viewType);
                bundle.putString("bid", onlineTypeBeanList.get(pos).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });
        // Starts fully transparent, matching a scroll offset of 0.
        setAnyBarAlpha(0);
        // The list sits inside nestedScroollView, so scrolling is left to the outer view, whose
        // offset drives the title bar fade.
        recyclerView.setNestedScrollingEnabled(false);
        nestedScroollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //随着滑动距离改变透明度
                int height = rl_img.getHeight();
                // Example: with rl_img 400 high and scrollY 200, alpha is (200/400)*255 = 127, and
                // any scrollY of 400 or more clamps to 255. If the height is still 0 and scrollY
                // is 0 or more, dis is 0, 0/0f is NaN, and the int cast turns it into 0.
                int dis = Math.min(scrollY, height);//最大范围就是图片高度，不能一直增加透明度
                int alpha = (int) ((dis / (float) height) * 255);
                setAnyBarAlpha(alpha);
            }
        });
        // The value goes into the first request as uid; "0" stands when no user is stored.
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "0");

        map.put("uid", userId);
        // The first request asks for page 1 with six entries per page; the branches below then add
        // the list-specific key to the same map.
        map.put("page", "" + pos);map.put("page_size","6");
        // Each branch sets the header image and title. Values 1 to 4 add "type" with the list name
        // and call getType; 5 to 7 add "pid" 4, 5 or 6 and call getOtherType. For any other value
        // no request is sent and the title stays as laid out.
        if (from == 1) {
            map.put("type", "爆款榜");
            tv_title.setText("爆款榜");
            presenter.getType(map);
            img_type.setImageResource(R.mipmap.ic_app_baoliao);
        }
        if (from == 2) {
            img_type.setImageResource(R.mipmap.ic_app_pingpai);
            map.put("type", "品牌榜");
            tv_title.setText("品牌榜");
            presenter.getType(map);

        }
        if (from == 3) {
            img_type.setImageResource(R.mipmap.ic_app_youhui);
            map.put("type", "优惠榜");
            tv_title.setText("优惠榜");
            presenter.getType(map);
        }
        if (from == 4) {
            img_type.setImageResource(R.mipmap.ic_app_baicai);
            map.put("type", "白菜榜");
            tv_title.setText("白菜榜");
            presenter.getType(map);
        }
        if (from == 5) {
            img_type.setImageResource(R.mipmap.ic_app_meiren);
            map.put("pid", "4");
            tv_title.setText("丽尚榜");
            presenter.getOtherType(map);

        }
        if (from == 6) {
            img_type.setImageResource(R.mipmap.ic_app_meishi);
            map.put("pid", "5");
            tv_title.setText("美食榜");
            presenter.getOtherType(map);

        }
        if (from == 7) {
            img_type.setImageResource(R.mipmap.ic_app_muying);
            map.put("pid", "6");
            tv_title.setText("母婴榜");
            presenter.getOtherType(map);
        }
        // The adapter is attached after the request is started; results arrive through
        // getTypeList, which notifies it.
        recyclerView.setAdapter(adapter);

    }

    @Override
    @OnClick({R.id.ln_left, R.id.ln_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_left:
                finish();
                break;
            case R.id.ln_right:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        // Runs after initView on first start, and again on return from other screens such as
        // LoginActivity. It refreshes the login state and the uid used by later refresh and
        // load-more requests; the first request already went out with the userId read in initView.
        super.onResume();
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "0");
        isLogin = (Boolean) MySharePreferencesUtils.getParam(this, "ISLOGIN", false);
        map.put("uid", userId);
    }


    @Override
    public void getTypeList(List<OnlineTypeBean> onlineTypeBeans) {
        if (type == 0) {
            onlineTypeBeanList.addAll(onlineTypeBeans);
            adapter.notifyDataSetChanged();
        }
        if (type == 1) {
            springview.onFinishFreshAndLoad();
            onlineTypeBeanList.clear();
            onlineTypeBeanList.addAll(onlineTypeBeans);
            adapter.notifyDataSetChanged();
        }

        if (type == 2) {
            springview.onFinishFreshAndLoad();
            onlineTypeBeanList.addAll(onlineTypeBeans);
            adapter.notifyDataSetChanged();
        }
        if (onlineTypeBeanList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addAttentionSuc() {
        String uid = attentionBean.getUserinfo().getUid();
        if (attentionBean.getUserinfo().getIsguan().equals("1")) {
            ToastUtils.show(this, "取消关注");
            for (int i = 0; i < onlineTypeBeanList.size(); i++) {
                if (onlineTypeBeanList.get(i).getUserinfo().getUid().equals(uid)) {
                    onlineTypeBeanList.get(i).getUserinfo().setIsguan("0");
                }
            }
        } else {
            ToastUtils.show(this, "关注成功");
            for (int i = 0; i < onlineTypeBeanList.size(); i++) {
                if (onlineTypeBeanList.get(i).getUserinfo().getUid().equals(uid)) {
                    onlineTypeBeanList.get(i).getUserinfo().setIsguan("1");
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addAttentionFail() {

    }

    @Override
    public void Error() {
        if (type == 1 || type == 2) {
            springview.onFinishFreshAndLoad();
        }
        if (type == 2) {
            pos--;
        }
    }


    @Override
    public void onRefresh() {
        type = 1;
        pos = 1;
        map.put("page", "" + pos);
        if(from<5){
            presenter.getType(map);
        }else{
            presenter.getOtherType(map);
        }

    }

    @Override
    public void onLoadmore() {
        type = 2;
        pos++;
        map.put("page", "" + pos);
        if(from<5){
            presenter.getType(map);
        }else{
            presenter.getOtherType(map);
        }
    }

    /**
     * Applies one alpha to the title bar background and the black title text. Below alpha 130 (255
     * minus alpha over 125) the back and search icons are the white ones, and from 130 up the dark
     * ones, e.g. alpha 127 keeps white icons and 130 switches.
     */
    private void setAnyBarAlpha(int alpha) {

        // mutate keeps the alpha change from affecting other drawables that share this drawable's
        // state.
        Drawable drawable = rl_title.getBackground().mutate();
        drawable.setAlpha(alpha);//0~255透明度值
        tv_title.setTextColor(Color.argb(alpha,0,0,0));
        if(255-alpha>125){
            img_left.setImageResource(R.mipmap.ic_app_white_back);
            img_right.setImageResource(R.mipmap.ic_app_white_search);
        }else{
            img_left.setImageResource(R.mipmap.back_img);
            img_right.setImageResource(R.mipmap.ic_app_black_search);
        }

    }

}
