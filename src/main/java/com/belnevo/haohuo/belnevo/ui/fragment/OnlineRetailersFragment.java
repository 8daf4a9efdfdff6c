/*
 * Shows a banner carousel built from a serialized list passed in the fragment arguments, a row of
 * category tiles that open other screens, and a pull-to-refresh list of ranking entries fetched
 * through HomePresenter. Every list request reuses the shared parameter map; onRefresh and
 * onLoadmore change its page value and set the type field, and getBangList reads type to decide
 * whether the response replaces or extends the list. Tapping a row's follow button records its
 * position in index and sends addAttention; addAttentionSuc then uses that position to flip the
 * follow flag on every row by the same author. The login flag and user id are reread from shared
 * preferences in onResume, and the follow button checks the login flag.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;
import com.belnevo.haohuo.belnevo.bean.TimeBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.ClassificationActivity;
import com.belnevo.haohuo.belnevo.ui.activity.OnlineTypeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.HomeView;
import com.belnevo.haohuo.belnevo.ui.presenter.HomePresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.TextViewUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.ReportWindows;
import com.shehuan.niv.NiceImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：线上销售
 */
public class OnlineRetailersFragment extends BaseFragment implements HomeView, SpringView.OnFreshListener {
    /**
     * Static, so it is shared by every instance; onDestroyView clears it only when it still points
     * at this fragment's own banner view.
     */
    public static Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bang)
    RelativeLayout rl_bang;
    @BindView(R.id.rl_ping)
    RelativeLayout rl_ping;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.rl_baicai)
    RelativeLayout rl_baicai;
    @BindView(R.id.rl_meiren)
    RelativeLayout rl_meiren;
    @BindView(R.id.rl_babay)
    RelativeLayout rl_babay;
    @BindView(R.id.rl_meishi)
    RelativeLayout rl_meishi;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    private CommonAdapter<RecommendBean.Banglist1Bean> adapter;
    /**
     * Read from the "banner" argument in initView; initBanner uses the same indices for image URLs
     * and for the ids opened on click, so the two stay aligned.
     */
    private List<HomeBanner> bannerList;
    /**
     * Picture URLs taken from bannerList, cleared and refilled on every initBanner call.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Index of the banner page last selected, updated by the page-change listener and returned by
     * getBannerPos.
     */
    private int pos = 0;
    /**
     * Created with the fragment object, before any view exists, passing this fragment for both
     * constructor arguments.
     */
    private HomePresenter presenter = new HomePresenter(this, this);
    /**
     * Request parameters reused by every getBangList call; after initView only "page" and "uid"
     * are changed.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Backing list handed to the adapter at creation; getBangList and addAttentionSuc change it in
     * place and then call notifyDataSetChanged.
     */
    private List<RecommendBean.Banglist1Bean> recommendBeanList = new ArrayList<>();
    /**
     * Set just before each request so that getBangList knows how to merge the response.
     */
    private int type = 0;//0首次加载 1刷新 2加载更多
    private int from = 0;
    /**
     * Refreshed from the "ISLOGIN" preference in onResume; the follow button only sends a request
     * while it is true.
     */
    private boolean isLogin = false;
    /**
     * Adapter position of the last follow tap, read back by addAttentionSuc to find the author
     * whose flag must flip.
     */
    private int index = 0;
    private String userId;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadmore increments it, and both write it
     * into map as a string.
     */
    private int page = 1;

    /**
     * The args bundle must hold a serializable list of HomeBanner under "banner", because initView
     * casts it and initBanner iterates over it without a null check.
     */
    public static OnlineRetailersFragment newInstance(Bundle args) {
        OnlineRetailersFragment fragment = new OnlineRetailersFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_retailers;
    }

    /**
     * Sets up the banner, the request map, the refresh view and the multi-type adapter; the list
     * request itself is sent from loadData, not from here.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        banner = view.findViewById(R.id.banner);
        // Unchecked cast of the serialized argument; it must be non-null because initBanner calls
        // size() on it right away.
        bannerList = (List<HomeBanner>) getArguments().getSerializable("banner");
        initBanner();
        // uid is copied into the shared request map here and again in onResume, so list requests
        // and the follow request both use the latest value.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        map.put("uid", userId);
        // The values for type, yid and page_size are fixed here and sent unchanged with every list
        // request, so each page asks for 10 entries.
        map.put("type", "1");
        map.put("yid", "0");
        map.put("page_size", "10");
        map.put("page", page + "");
        // With type 0 the first response is simply appended to the empty list, and no refresh
        // animation is stopped.
        type = 0;
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // Registering this fragment as the listener routes pull-down to onRefresh and pull-up to
        // onLoadmore.
        springview.setListener(this);
        // All row binding happens in this convert, because the three delegates added below have
        // empty convert bodies and only choose the layout; getItemViewType(position) returns the
        // key 1, 2 or 3 of the delegate whose showtype test matched, and the switch further down
        // branches on that key.
        adapter = new CommonAdapter<RecommendBean.Banglist1Bean>(getActivity(), R.layout.recommend_item, recommendBeanList) {
            @Override
            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean item, int position) {
                L.i("tag=-=-=-=-=-=-=>" + getItemViewType(position));
                //关注
                Button buttonAttent = holder.getView(R.id.bt_attent);
                // A value of 1 means the user already follows this author, and any other value
                // shows "+关注"; both the text and the selected state are set on every bind because
                // row holders are recycled.
                if (item.getUserinfo().getIsguan() == 1) {
                    holder.setText(R.id.bt_attent, "已关注");
                    buttonAttent.setSelected(true);
                } else {
                    holder.setText(R.id.bt_attent, "+关注");
                    buttonAttent.setSelected(false);
                }
                // Opens the author's profile, passing the entry's uid under "userId".
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", item.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                //关注
                holder.setOnClickListener(R.id.bt_attent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the position captured at bind time for addAttentionSuc; when the
                        // user is logged out, no request is sent, and a toast is shown before
                        // LoginActivity opens. The same request is sent whether the author is
                        // followed or not, and addAttentionSuc picks the direction from the
                        // current flag.
                        index = position;
                        if (isLogin) {
                            Map<String, String> params = new HashMap<>();
                            params.put("touid", item.getUid());
                            params.put("uid", userId);
                            presenter.addAttention(params);
                        } else {
                            ToastUtils.show(getActivity(), "请登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    }
                });
                // 举报
                LinearLayout ln_report = holder.getView(R.id.ln_report);
                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is anchored on the report view and receives the literal
                        // "bang", the entry id and the author uid.
                        new ReportWindows(getActivity(), ln_report, "bang", item.getId(), item.getUid()).show();
                    }
                });
                // 票数或认同比例
                TextView tv_toupiao_num = holder.getView(R.id.tv_toupiao_num);
                // Reset first because the vote branch below sets a custom color, and a recycled
                // view would otherwise keep that color on rows that show the agreement ratio.
                TextViewUtils.restoreDefaultColor(tv_toupiao_num);
                // A view type outside 1–3 matches no case, so only the follow, profile and report
                // bindings above apply to such a row.
                switch (getItemViewType(position)) {
                    case 1:
                        // Expects non-null ispiao and zanbi. For example, ispiao "1" with
                        // piao_count 12 shows "12票" at size 16; otherwise the vote label and icon
                        // are hidden, zanbi "0%" shows "新榜单", and zanbi "35%" shows "35%人认同", both
                        // at size 12.
                        if (item.getIspiao().equals("1")) {//显示投票
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(item.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (item.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, item.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(12);
                            }
                        }
                        holder.setText(R.id.tv_comment_num, item.getComment_count() + "");//评论
                        holder.setText(R.id.tv_liulan, item.getReadnum() + "");//浏览
                        holder.setText(R.id.tv_title, item.getName());//标题
                        holder.setText(R.id.tv_xuanxiang, item.getXuan_count() + "选项");//选项数量
                        CircleImageView head1 = holder.getView(R.id.user_head);
                        // Avatar is loaded with a circle crop; the same call appears in the other
                        // two cases.
                        Glide.with(getActivity()).load(item.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head1);
                        holder.setText(R.id.user_name, item.getUserinfo().getNick());//名字
                        holder.setText(R.id.tv_touxian, item.getUserinfo().getTouxian());//头衔
                        holder.setText(R.id.tv_zuren, "族人 " + item.getUserinfo().getRenmai_num());//族人
                        holder.setText(R.id.tv_fensi, "粉丝 " + item.getUserinfo().getFen_count());//粉丝
                        // The nested grid gets a new three-column layout manager and a new adapter
                        // on every bind of this row.
                        RecyclerView recyclerView = holder.getView(R.id.recycler_goods);
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> xuanpicAdapter1 = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(getActivity(), R.layout.iitem_image_layout,
                                item.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int pos) {
                                NiceImageView imageView = holder.getView(R.id.img_xuanquan);
                                ImageView imageView1 = holder.getView(R.id.img_top);
                                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                                // Option images are loaded as bitmaps with 10 px rounded corners
                                // and a 200×200 size override.
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
                                Glide.with(getActivity()).asBitmap().load(xuanpicBean.getPict_url()).apply(options).into(imageView);
                                // The first three options get the rank badges 1, 2 and 3 in order.
                                if (pos == 0) {
                                    imageView1.setImageResource(R.mipmap.ic_app_top_1);
                                } else if (pos == 1) {
                                    imageView1.setImageResource(R.mipmap.ic_app_top_2);
                                } else if (pos == 2) {
                                    imageView1.setImageResource(R.mipmap.ic_app_top_3);
                                }
                            }
                        };
                        recyclerView.setAdapter(xuanpicAdapter1);
                        // Tapping any option opens the detail of the outer entry, using the outer
                        // position captured at bind time; unlike the outer row click, no "from"
                        // extra is added.
                        xuanpicAdapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                                return false;
                            }
                        });
                        break;
                    // The showtype "2" layout shows a single cover picture instead of a nested
                    // option list, and repeats the vote or ratio logic of case 1.
                    case 2:
                        if (item.getIspiao().equals("1")) {//显示投票
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(item.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (item.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, item.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(12);
                            }
                        }
                        CircleImageView head = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(item.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head);
                        holder.setText(R.id.tv_goods_title, item.getName());
                        holder.setText(R.id.tv_nick, item.getUserinfo().getNick());//名字
                        holder.setText(R.id.tv_touxian, item.getUserinfo().getTouxian());//头衔
                        holder.setText(R.id.tv_zuren, "族人 " + item.getUserinfo().getRenmai_num());//族人
                        holder.setText(R.id.tv_fensi, "粉丝 " + item.getUserinfo().getFen_count());//粉丝
                        holder.setText(R.id.tv_comment, item.getComment_count() + "");
                        holder.setText(R.id.tv_liulan, item.getReadnum() + "");
                        NiceImageView imageView = holder.getView(R.id.goods_img);
                        // The corner radius is 5 dp, converted to pixels for the current screen by
                        // dip2px.
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5)));
                        Glide.with(getActivity()).asBitmap().load(item.getPic())
                                .apply(options)
                                .into(imageView);
                        break;
                    // The showtype "3" layout lists option titles vertically, each with a rank
                    // badge and background.
                    case 3:
                        //0%人认同 X票 人数
                        if (item.getIspiao().equals("1")) {//显示投票
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(item.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (item.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, item.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(12);
                            }
                        }
                        holder.setText(R.id.tv_xuanxiang, item.getXuan_count() + "选项");//选项数量
                        holder.setText(R.id.tv_goods_title, item.getName());
                        holder.setText(R.id.tv_nick, item.getUserinfo().getNick());//名字
                        holder.setText(R.id.tv_touxian, item.getUserinfo().getTouxian());//头衔
                        holder.setText(R.id.tv_zuren, "族人 " + item.getUserinfo().getRenmai_num());//族人
                        holder.setText(R.id.tv_fensi, "粉丝 " + item.getUserinfo().getFen_count());//粉丝
                        holder.setText(R.id.tv_comment, item.getComment_count() + "");//评论
                        holder.setText(R.id.tv_liulan, item.getReadnum() + "");
                        CircleImageView head2 = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(item.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head2);
                        RecyclerView recyclerView2 = holder.getView(R.id.recycler_goods);
                        // A new vertical layout manager and a new adapter are created on every
                        // bind, as in case 1.
                        recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> xuanpicAdapter = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(getActivity(), R.layout.recommend_item_3_item, item.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int position) {
                                RelativeLayout relativeLayout = holder.getView(R.id.rl_content);
                                ImageView imageView1 = holder.getView(R.id.img_top);
                                holder.setText(R.id.tv_name, xuanpicBean.getTitle());
                                // Positions 0, 1 and 2 get badges 1–3, each paired with its own
                                // background shape.
                                if (position == 0) {
                                    imageView1.setImageResource(R.mipmap.ic_app_top_1);
                                    relativeLayout.setBackgroundResource(R.drawable.recommend_item_ln_shape);
                                } else if (position == 1) {
                                    imageView1.setImageResource(R.mipmap.ic_app_top_2);
                                    relativeLayout.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);
                                } else if (position == 2) {
                                    imageView1.setImageResource(R.mipmap.ic_app_top_3);
                                    relativeLayout.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                }
                            }
                        };
                        recyclerView2.setAdapter(xuanpicAdapter);
                        // Like case 1, an option tap opens the outer entry's detail, looked up
                        // through the outer position.
                        xuanpicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                                return false;
                            }
                        });
                        break;

                }

            }
        };
        // Key 3 is chosen when showtype equals the string "3"; the comparison calls equals on
        // showtype, so the field must be non-null.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_3;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean item, int position) {
                if (item.getShowtype().equals("3")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean recommendBean, int position) {

            }
        });
        // Key 2 maps showtype "2" to the recommend_item_2 layout, bound by case 2 of the shared
        // convert.
        adapter.addItemViewDelegate(2, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_2;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean item, int position) {
                if (item.getShowtype().equals("2")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean recommendBean, int position) {

            }
        });
        // Key 1 maps showtype "1" to the same recommend_item layout passed to the CommonAdapter
        // constructor, bound by case 1.
        adapter.addItemViewDelegate(1, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean item, int position) {
                if (item.getShowtype().equals("1")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean recommendBean, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so that this list's scrolling does not take part in
        // nested scrolling with its parent views.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // A row tap passes its view type (1–3) as "from" and the id of entry i as "bid" to the
        // detail screen.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                int itemViewType = adapter.getItemViewType(i);
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from", itemViewType);
                bundle.putString("bid", recommendBeanList.get(i).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the flag on every resume means a login completed in LoginActivity takes effect
        // as soon as the user returns here.
        isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        map.put("uid", userId);
    }

    @Override
    public void onDestroyView() {
        // Clears the static field only when it still refers to the banner inside this fragment's
        // view, so a banner set by another instance is left in place.
        if (getView() != null && banner == getView().findViewById(R.id.banner)) {
            banner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        presenter.getBangList(map);
    }


    /**
     * Fills images in bannerList order, so the click position maps straight back to the entry
     * whose id is opened; an empty list starts a banner with no images.
     */
    private void initBanner() {
        images.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getPic());
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Pages switch automatically every 5000 ms, which is five seconds.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", bannerList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Only page selection is tracked; pos keeps the index of the last selected page.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                pos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Called after all the settings above, because the banner uses them when it starts.
        banner.start();
    }

    public int getBannerPos() {
        return pos;
    }

    /**
     * Banner, time-list and recommend callbacks from HomeView are not used by this screen and do
     * nothing.
     */
    @Override
    public void getBanner(List<HomeBanner> homeBannerList) {

    }

    @Override
    public void getTimeList(List<TimeBean> timeBeanList) {

    }

    @Override
    public void getRecommentList(List<RecommendBean.Banglist1Bean> data) {

    }

    /**
     * Type 0 appends without touching the refresh view, type 1 stops the animation and replaces
     * the list, and type 2 stops it and appends. For example, when load-more brings page 3 with 10
     * entries, the list grows from 20 to 30 rows, while an empty page adds nothing but leaves page
     * already incremented. Any other type ignores the data.
     */
    @Override
    public void getBangList(List<RecommendBean.Banglist1Bean> data) {
        if (type == 0) {
            recommendBeanList.addAll(data);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            recommendBeanList.clear();
            recommendBeanList.addAll(data);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            recommendBeanList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addAttentionSuc() {
        // The follow state of the row at index decides the direction: if it is 1 the author was
        // unfollowed, so every row whose userinfo uid matches is set to 0; otherwise every
        // matching row is set to 1, and all of that author's rows update together.
        String uid = recommendBeanList.get(index).getUserinfo().getUid();
        if (recommendBeanList.get(index).getUserinfo().getIsguan() == 1) {//取消关注
            ToastUtils.show(getActivity(), "取消关注");
            for (int i = 0; i < recommendBeanList.size(); i++) {
                if (recommendBeanList.get(i).getUserinfo().getUid().equals(uid)) {
                    recommendBeanList.get(i).getUserinfo().setIsguan(0);
                }
            }
        } else {
            ToastUtils.show(getActivity(), "关注成功");
            for (int i = 0; i < recommendBeanList.size(); i++) {
                if (recommendBeanList.get(i).getUserinfo().getUid().equals(uid)) {
                    recommendBeanList.get(i).getUserinfo().setIsguan(1);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing changes on failure, so the rows keep their previous follow state.
     */
    @Override
    public void addAttentionFail() {

    }

    @Override
    public void showToast(String msg) {
        // The presenter's messages are shown as a toast against the hosting activity.
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onRefresh() {
        // Type 1 makes getBangList replace the list, and the page is reset so that the refresh
        // fetches the first page again.
        type = 1;
        page = 1;
        map.put("page", page + "");
        presenter.getBangList(map);
    }

    @Override
    public void onLoadmore() {
        // For example, after the first page is loaded, page becomes 2 and "2" is written into map
        // before the request is sent.
        type = 2;
        page++;
        map.put("page", page + "");
        presenter.getBangList(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Six of the tiles open OnlineTypeActivity with a numeric "type": bang 1, ping 2, coupon 3,
     * baicai 4, meiren 5, meishi 6, and babay 7. The annotation lists babay before meishi, but the
     * numbers follow the switch cases below. The rl_type tile opens ClassificationActivity without
     * extras.
     */
    @OnClick({R.id.rl_bang, R.id.rl_ping, R.id.rl_coupon, R.id.rl_baicai
            , R.id.rl_meiren, R.id.rl_babay, R.id.rl_meishi, R.id.rl_type})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The intent and bundle are created before the switch but only filled in the branches that
        // open OnlineTypeActivity; the rl_type branch uses its own intent.
        switch (view.getId()) {
            case R.id.rl_bang:
                intent.setClass(getActivity(), OnlineTypeActivity.class);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_ping:
                intent.setClass(getActivity(), OnlineTypeActivity.class);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_coupon:
                intent.setClass(getActivity(), OnlineTypeActivity.class);
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_baicai:
                intent.setClass(getActivity(), OnlineTypeActivity.class);
                bundle.putInt("type", 4);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_meiren:
                intent.setClass(getActivity(), OnlineTypeActivity.class);
                bundle.putInt("type", 5);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_meishi:
                intent.setClass(getActivity(), OnlineTypeActivity.class);
                bundle.putInt("type", 6);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_babay:
                intent.setClass(getActivity(), OnlineTypeActivity.class);
                bundle.putInt("type", 7);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_type:
                startActivity(new Intent(getActivity(), ClassificationActivity.class));
                break;
        }
    }
}
