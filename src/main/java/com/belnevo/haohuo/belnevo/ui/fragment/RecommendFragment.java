/*
 * Shows the recommended-list feed, made of three parts: a banner built from the list passed in the
 * fragment arguments, a ViewFlipper ticker of newly created lists, and a paged RecyclerView whose
 * rows take one of three layouts chosen by each item's showtype. initView builds all three parts
 * and sends two presenter requests, and the presenter answers through the HomeView callbacks
 * getTimeList and getRecommentList. The shared request map, together with the type and page
 * fields, links SpringView's pull-to-refresh and load-more to how getRecommentList merges each
 * answer: type 0 and 1 replace the rows, and type 2 appends them. onResume reloads the first page
 * when the stored location city has changed. A follow tap records its row in index, so that
 * addAttentionSuc can flip the follow flag on every row by the same user.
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
import android.widget.ViewFlipper;

import butterknife.BindView;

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

public class RecommendFragment extends BaseFragment implements HomeView, SpringView.OnFreshListener {
    /**
     * Static, so other classes can reach this banner view; onDestroyView sets it to null only
     * while it still points at this instance's view.
     */
    public static Banner banner;
    /**
     * City used by the last feed request; onResume compares the stored location city against it to
     * decide whether to reload. It starts empty and is set in initView.
     */
    private String city = "";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.viewflipper)
    ViewFlipper viewflipper;
    private List<String> list = new ArrayList<>();
    /**
     * Multi-type adapter over recommendBeanList; the view-type delegates registered in initView
     * pick each row's layout.
     */
    private CommonAdapter<RecommendBean.Banglist1Bean> adapter;
    private HomePresenter presenter = new HomePresenter(this, this);
    /**
     * Replaced in initView by the list from the "banner" argument; the images list is built from
     * it in the same order, so a banner page position indexes straight into it.
     */
    private List<HomeBanner> bannerList = new ArrayList<>();
    private List<String> images = new ArrayList<>();

    /**
     * Request parameters for getRecommendList (city, uid, page, phonestr), kept between calls so
     * that refresh and load-more only need to rewrite "page".
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Parameters for the ticker request, set once in initView to the first page of 20 entries.
     */
    private Map<String, String> timeMap = new HashMap<>();
    private Map<String, String> bannerMap = new HashMap<>();
    /**
     * Backing list handed to the adapter when it was built; it is changed in place with clear and
     * addAll, so the adapter keeps seeing the same list.
     */
    private List<RecommendBean.Banglist1Bean> recommendBeanList = new ArrayList<>();

    /**
     * Tells getRecommentList how to merge the next response, so it must be set before each
     * getRecommendList call.
     */
    private int type = 0;//0=初始  1=刷新   2=加载更多。
    /**
     * Last page index reported by the banner's onPageSelected; it can reach past bannerList, which
     * is why getBannerPos checks the range.
     */
    private int pos = 1;
    private String userId;
    /**
     * 1-based page of the feed: initView, onResume and onRefresh reset it to 1, and each
     * onLoadmore adds one, so two load-mores after the first load request page 3.
     */
    private int page = 1;
    /**
     * Read from preferences in each onResume; while it is false, the follow button opens
     * LoginActivity instead of sending a request.
     */
    private boolean isLogin = false;

    /**
     * Adapter position of the row whose follow button was tapped last; addAttentionSuc reads it to
     * find which user's flag to flip.
     */
    private int index = 0;

    /**
     * The bundle must hold a serializable "banner" list, because initView reads it and calls
     * size() on it straight away.
     */
    public static RecommendFragment newInstance(Bundle bundle) {
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Left empty; every request is started from initView and onResume.
     */
    @Override
    public void loadData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Looked up by hand rather than bound, and assigned before initBanner, which configures
        // this static reference.
        banner = (Banner) view.findViewById(R.id.banner);
        // Requires the "banner" argument to be present; the next line calls size() on the result
        // without a null check.
        bannerList = (List<HomeBanner>) getArguments().getSerializable("banner");
        L.i("====>bannerList" + bannerList.size());
        initBanner();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        // The ticker is requested only once here; its response is laid out by getTimeList.
        timeMap.put("page", "1");
        timeMap.put("page_size", "20");
        presenter.getTimeList(timeMap);

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        // The listener is this fragment, so pulls reach onRefresh and onLoadmore, and
        // getRecommentList ends the animation through onFinishFreshAndLoad.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);


        // The default layout is recommend_item, but the delegates added below choose the real
        // layout per item, and their own convert methods are empty; all binding for all three
        // types happens in this convert, which switches on getItemViewType.
        adapter = new CommonAdapter<RecommendBean.Banglist1Bean>(getActivity(), R.layout.recommend_item, recommendBeanList) {
            @Override
            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {
                if (position == 4) {
                    L.i("tag--User-->", banglist1Bean.getUserinfo().toString());
                }
                //User数据层。
                Button button = holder.getView(R.id.bt_attent);
                // Both branches set the label and the selected state, because rows are recycled
                // and a state left over from another item would otherwise stay on the button.
                if (banglist1Bean.getUserinfo().getIsguan() == 1) {
                    //已关注
                    holder.setText(R.id.bt_attent, "已关注");
                    button.setSelected(true);
                } else {
                    holder.setText(R.id.bt_attent, "+关注");
                    button.setSelected(false);
                }
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        // Opens the profile of the row's author, passing the item's uid under
                        // "userId".
                        bundle.putString("userId", banglist1Bean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                //点击关注
                holder.setOnClickListener(R.id.bt_attent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the row before the request, so that addAttentionSuc, which gets
                        // no arguments, can look the row up in recommendBeanList.
                        index = position;
                        if (isLogin) {
                            Map<String, String> map = new HashMap<>();
                            // touid is the row's author and uid is the current user. The same call
                            // serves both follow and unfollow, because addAttentionSuc decides the
                            // direction from the row's current isguan flag.
                            map.put("touid", banglist1Bean.getUid());
                            map.put("uid", userId);
                            presenter.addAttention(map);
                        } else {
                            ToastUtils.show(getActivity(), "请登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });

                //点击举报
                LinearLayout ln_report = holder.getView(R.id.ln_report);
                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report popup is anchored on the tapped view and given the kind
                        // "bang", the item id and the author uid.
                        new ReportWindows(getActivity(), ln_report, "bang", banglist1Bean.getId(), banglist1Bean.getUid()).show();
                    }
                });

                //投票数据
                TextView tv_toupiao_num = holder.getView(R.id.tv_toupiao_num);
                // The color is reset before each bind because only the vote branch below sets a
                // color; without the reset, a recycled view would keep that color in the other
                // branches.
                TextViewUtils.restoreDefaultColor(tv_toupiao_num);

                // The view type is the delegate key registered below, so 1, 2 and 3 match showtype
                // "1", "2" and "3".
                switch (getItemViewType(position)) {
                    case 1:
                        // When voting is open ("1"), the vote controls show the vote count at size
                        // 16. Otherwise they are hidden and the count text shows zanbi at size 12;
                        // for example "35%" becomes "35%人认同", and exactly "0%" shows the new-list
                        // label instead.
                        if (banglist1Bean.getIspiao().equals("1")) {
                            //可以投票
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(banglist1Bean.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(12);
                            }
                        }
                        //评论数量
                        holder.setText(R.id.tv_comment_num, "" + banglist1Bean.getComment_count());
                        //浏览数量
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());
                        //榜单名称
                        holder.setText(R.id.tv_title, banglist1Bean.getName());
                        //选项数目
                        holder.setText(R.id.tv_xuanxiang, banglist1Bean.getXuan_count() + "选项");

                        //用户头像
                        CircleImageView user_head = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);
                        //昵称
                        holder.setText(R.id.user_name, banglist1Bean.getUserinfo().getNick());
                        //头衔
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        //族人
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        //粉丝
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        //图片
                        RecyclerView recyclerView_goods = holder.getView(R.id.recycler_goods);
                        // Type 1 shows the option images in a 3-column grid, and a new adapter
                        // over the item's xuanpic list is built on every bind.
                        recyclerView_goods.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> adapter_goods = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(getActivity(), R.layout.iitem_image_layout, banglist1Bean.getXuanpic()) {

                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int pos) {

                                NiceImageView img_xuanquan = holder.getView(R.id.img_xuanquan);
                                ImageView img_top = holder.getView(R.id.img_top);

                                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                                // 10 px rounded corners, with the decode size overridden to
                                // 200×200 for the small grid cells.
                                RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
                                //大图
                                Glide.with(getActivity()).asBitmap().load(xuanpicBean.getPict_url()).apply(options1).into(img_xuanquan);

                                // Only positions 0–2 get the first, second and third rank badge;
                                // for later positions this code sets no image.
                                if (pos == 0) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);
                                } else if (pos == 1) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);
                                } else if (pos == 2) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);
                                }
                            }
                        };
                        recyclerView_goods.setAdapter(adapter_goods);

                        // 点击选项图片时打开所在的榜单
                        adapter_goods.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // Tapping an option opens the whole list, not the option: position
                                // is the outer row position captured at bind time. Unlike the row
                                // click, no "from" extra is sent.
                                bundle.putString("bid", recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                                return false;
                            }
                        });
                        break;
                    // Type 2 is a single-cover layout: there is no option list and no option
                    // count, and the cover comes from getPic.
                    case 2:
                        if (banglist1Bean.getIspiao().equals("1")) {
                            //可以投票
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(banglist1Bean.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(12);
                            }
                        }
                        //用户头像
                        CircleImageView user_head2 = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head2);
                        //标题
                        holder.setText(R.id.tv_goods_title, banglist1Bean.getName());
                        //昵称
                        holder.setText(R.id.tv_nick, banglist1Bean.getUserinfo().getNick());
                        //头衔
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        //族人
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        //粉丝
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        //评论数量
                        holder.setText(R.id.tv_comment, "" + banglist1Bean.getComment_count());
                        //浏览数量
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());
                        //榜单图片
                        NiceImageView img_xuanquan = holder.getView(R.id.goods_img);
                        // A 5 dp corner radius converted to pixels for the cover image.
                        RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                        Glide.with(getActivity()).asBitmap().load(banglist1Bean.getPic()).apply(options).into(img_xuanquan);
                        break;
                    // Type 3 lists the options as text rows in a vertical list, with the rank
                    // shown as both a badge and a background.
                    case 3:
                        //投票数据
                        if (banglist1Bean.getIspiao().equals("1")) {
                            //可以投票
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(banglist1Bean.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(12);
                            }
                        }
                        //选项数目
                        holder.setText(R.id.tv_xuanxiang, banglist1Bean.getXuan_count() + "选项");
                        //标题
                        holder.setText(R.id.tv_goods_title, banglist1Bean.getName());
                        //昵称
                        holder.setText(R.id.tv_nick, banglist1Bean.getUserinfo().getNick());
                        //头衔
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        //族人
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        //粉丝
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        //评论数量
                        holder.setText(R.id.tv_comment, "" + banglist1Bean.getComment_count());
                        //浏览数量
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());
                        //用户头像
                        CircleImageView user_head3 = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head3);
                        //选项列表
                        RecyclerView recyclerView_goods3 = holder.getView(R.id.recycler_goods);
                        recyclerView_goods3.setLayoutManager(new LinearLayoutManager(getActivity()));
                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> adapter_goods3 = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(getActivity(),
                                R.layout.recommend_item_3_item, banglist1Bean.getXuanpic()) {

                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int pos) {

                                RelativeLayout rl_content = holder.getView(R.id.rl_content);
                                ImageView img_top = holder.getView(R.id.img_top);
                                //选项名字
                                holder.setText(R.id.tv_name, xuanpicBean.getTitle());

                                // Only the top three positions get a badge and a colored
                                // background; later positions get neither from this code.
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
                        recyclerView_goods3.setAdapter(adapter_goods3);

                        // 点击选项时打开所在的榜单
                        adapter_goods3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // As for type 1, the id comes from the outer row's position, so
                                // any option tap opens the same list.
                                bundle.putString("bid", recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                                return false;
                            }
                        });

                        break;

                }
            }
        };

        // Each delegate claims the items whose showtype string equals its key, and gives the
        // layout for that view type. For example, showtype "2" becomes view type 2, which uses
        // recommend_item_2, binds through case 2 and is sent as from=2 on a row click.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {

                if (banglist1Bean.getShowtype().equals("3")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder viewHolder, RecommendBean.Banglist1Bean banglist1Bean, int i) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_3;
            }
        });
        adapter.addItemViewDelegate(2, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {

                if (banglist1Bean.getShowtype().equals("2")) {
                    return true;
                }

                return false;
            }

            @Override
            public void convert(ViewHolder viewHolder, RecommendBean.Banglist1Bean banglist1Bean, int i) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_2;
            }
        });
        // Type 1 uses the same recommend_item layout that the adapter was built with.
        adapter.addItemViewDelegate(1, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {
                if (banglist1Bean.getShowtype().equals("1")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder viewHolder, RecommendBean.Banglist1Bean banglist1Bean, int i) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item;
            }
        });

        recyclerView.setAdapter(adapter);
        // The saved user id is read here, before the first feed request below puts it in map.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        //Item点击事件。
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row's view type (1–3) is sent as "from" along with the list id, so the
                // detail screen knows which layout the row used.
                int from = adapter.getItemViewType(position);
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                bundle.putString("bid", recommendBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The stored location city is saved in city as well, so a later onResume reloads only if
        // the stored value changes.
        String mLocationCity = (String) MySharePreferencesUtils.getParam(getActivity(), "locationcity", "武汉");
        city = mLocationCity;
        map.put("city", city);
        String phoneStr = (String) MySharePreferencesUtils.getParam(getActivity(), "phonestr", "");
        map.put("uid", userId);
        page = 1;
        map.put("page", "" + page);
        map.put("phonestr", phoneStr);
        // Type 0 replaces the rows without touching SpringView, since no pull animation is running
        // for this request.
        type = 0;
        presenter.getRecommendList(map);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Login state and user id are read again on every resume, so a login done in LoginActivity
     * applies to the next follow tap and the next feed request.
     */
    @Override
    public void onResume() {
        super.onResume();
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        // Put into map even when the city is unchanged, so later refresh and load-more requests
        // carry the current user.
        map.put("uid", userId);
        isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
        String mLocationCity = (String) MySharePreferencesUtils.getParam(getActivity(), "locationcity", "武汉");
        // A changed city starts over at page 1 with type 0, which replaces the whole list; if the
        // city is the same, nothing is requested.
        if (!city.equals(mLocationCity)) {
            map.put("city", mLocationCity);
            city = mLocationCity;
            String phoneStr = (String) MySharePreferencesUtils.getParam(getActivity(), "phonestr", "");
            map.put("uid", userId);
            page = 1;
            map.put("page", "" + page);
            map.put("phonestr", phoneStr);
            type = 0;
            presenter.getRecommendList(map);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, banner autoplay is restarted; nothing in this
        // class stops it when the fragment is hidden.
        if (!hidden) {
            //相当于Fragment的onResume

            banner.startAutoPlay();

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void getBangList(List<RecommendBean.Banglist1Bean> bangList1Beans) {

    }

    /**
     * type picks the merge. 0 (first load or city change) and 1 (refresh) clear the rows and
     * refill them, while 2 (load-more) appends; for example, 20 rows plus a 10-item page 2 gives
     * 30. An empty page on load-more appends nothing, but the animation still stops and page stays
     * advanced.
     */
    @Override
    public void getRecommentList(List<RecommendBean.Banglist1Bean> list) {
        if (type == 0) {
            recommendBeanList.clear();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            recommendBeanList.clear();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getBanner(List<HomeBanner> list) {

    }

    /**
     * Each flipper page shows two entries, so the body advances i a second time. For example, 5
     * entries give the pages (0,1), (2,3) and (4, empty slot). Pages are added to the flipper and
     * existing ones are not removed.
     */
    @Override
    public void getTimeList(List<TimeBean> list) {
        for (int i = 0; i < list.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.view_flipper_item, null);
            LinearLayout ln_one = view.findViewById(R.id.ln_one);
            final LinearLayout ln_two = view.findViewById(R.id.ln_two);
            // The bean is kept in the view's tag, so the click handler reads the entry at click
            // time instead of using the loop index.
            ln_one.setTag(list.get(i));

            TextView tv_user = view.findViewById(R.id.tv_user);
            TextView tv_user2 = view.findViewById(R.id.tv_user_2);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_content2 = view.findViewById(R.id.tv_content_2);
            // 每页显示两条
            tv_user.setText(list.get(i).getNick() + "  创建了榜单");
            tv_content.setText(list.get(i).getName());

            // True only when a partner entry follows; the i++ consumes it, so the loop's own i++
            // then moves on to the next pair.
            if (i < list.size() - 1) {
                i++;
                tv_user2.setText(list.get(i).getNick() + "  创建了榜单");
                tv_content2.setText(list.get(i).getName());
                ln_two.setTag(list.get(i));

            } else {
                // Only one item is left here, so slot two stays empty. ln_two gets no tag in this
                // case.
                tv_user2.setText("");
                tv_content2.setText("");
            }
            ln_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimeBean bean = (TimeBean) ln_one.getTag();
                    Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // getType must hold a decimal integer string, because it is parsed into the
                    // int "from" extra.
                    bundle.putInt("from", Integer.parseInt(bean.getType()));
                    bundle.putString("bid", bean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            ln_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    L.i("tag---------");
                    TimeBean bean = (TimeBean) ln_two.getTag();
                    // The tag is null when the page holds only one entry, so a tap on the empty
                    // second slot does nothing.
                    if (bean == null) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", Integer.parseInt(bean.getType()));
                    bundle.putString("bid", bean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            viewflipper.addView(view);
        }
        // The ticker switches to the next pair every 2000 ms.
        viewflipper.setFlipInterval(2000);
        viewflipper.startFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the view was never bound.
        if (viewflipper != null) viewflipper.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        // Only clears the static reference when it still points at this fragment's banner view, so
        // a banner set by another instance is left in place.
        if (getView() != null && banner == getView().findViewById(R.id.banner)) {
            banner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void addAttentionSuc() {
        // The direction comes from the tapped row's current flag: 1 means the request just
        // unfollowed. Every row whose author has the same uid is then updated; for example, rows 0
        // and 3 by one user, both followed, both switch to 0 when row 3 is tapped.
        String uid = recommendBeanList.get(index).getUserinfo().getUid();
        if (recommendBeanList.get(index).getUserinfo().getIsguan() == 1) {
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
        // A full rebind is needed because several rows can change at once, and convert rebuilds
        // each button's label and selected state from the flag.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void addAttentionFail() {

    }

    @Override
    public void showToast(String str) {
        ToastUtils.show(getActivity(), str);
    }

    /**
     * images is cleared and rebuilt in bannerList order, so banner page positions map straight to
     * bannerList entries for clicks and background images.
     */
    private void initBanner() {
        images.clear();
        for (int i = 0; i < bannerList.size(); i++) {
            images.add(bannerList.get(i).getPic());
        }
        banner.setBannerStyle(1);
        //Glide 加载图片简单用法
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                //通过RequestOptions扩展功能
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).fitCenter();
                Glide.with(context).load(path).apply(options).into(imageView);
            }

        });
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Autoplay moves to the next page every 5000 ms.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                // The banner position indexes bannerList directly, so the item's id is sent as
                // "bid".
                bundle.putString("bid", bannerList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // pos is stored before the range check, which is why getBannerPos checks the range
                // again; indexes at or past the list size are ignored here.
                pos = i;
                if (pos >= bannerList.size()) {
                    return;
                }
                // The selected item's background picture goes into HomeFragment's static image
                // view; this is skipped when that view is absent or the fragment is detached.
                if (HomeFragment.img_banner == null || getActivity() == null) {
                    return;
                }
                Glide.with(getActivity()).load(bannerList.get(pos).getBackpic()).into(HomeFragment.img_banner);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        banner.start();

    }

    /**
     * Falls back to 0 when pos is out of range; for example, with 3 banners and pos 3 it returns
     * 0.
     */
    public int getBannerPos() {
        if (pos < bannerList.size()) {
            return pos;
        } else {
            return 0;
        }
    }

    @Override
    public void onRefresh() {
        // Type 1 makes getRecommentList replace the rows and stop the animation; city, uid and
        // phonestr stay in map from earlier.
        type = 1;
        page = 1;
        map.put("page", "" + page);
        presenter.getRecommendList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        // The page is advanced before the request, so from page 1 this asks for page 2, which
        // getRecommentList appends because type is 2.
        page++;
        map.put("page", "" + page);
        presenter.getRecommendList(map);
    }
}
