/*
 * Shows a paged, pull-to-refresh feed of rated lists. Each row uses one of three layouts, picked
 * by the item's showtype. Every request goes through HomePresenter.getBangList with one shared
 * parameter map that only changes its "page" and "uid" entries. Results come back in getBangList,
 * which appends to or replaces the list backing the adapter, depending on the type flag set by the
 * action that started the request (first load, refresh or load-more). Tapping a follow button
 * records the row in index and calls addAttention. addAttentionSuc then reads index to flip the
 * follow state on every row by that author.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's HomeView, which receives results and messages, and as the SpringView
 * refresh listener. The list, map and adapter fields are shared by all of these callbacks.
 */
public class ComprehensiveFragment extends BaseFragment implements HomeView, SpringView.OnFreshListener {
    /**
     * Returns a new fragment with the given bundle attached as its arguments.
     */
    public static ComprehensiveFragment newInstance(Bundle args) {
        ComprehensiveFragment fragment = new ComprehensiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HomePresenter presenter;
    /**
     * Page number of the last request. Refresh resets it to 1, and each load-more raises it by one
     * before sending.
     */
    private int pos = 1;
    /**
     * Query parameters reused for every list request, so values set once in initView carry over to
     * refresh and load-more.
     */
    private Map<String, String> map;
    /**
     * Multi-type adapter drawn from recommendBeanList. getBangList changes that list in place and
     * then notifies the adapter, so it must stay the same instance.
     */
    private CommonAdapter<RecommendBean.Banglist1Bean> adapter;
    private List<RecommendBean.Banglist1Bean> recommendBeanList;
    /**
     * Which action started the pending list request: 0 first load, 1 refresh, 2 load-more.
     * getBangList reads it to decide whether to clear the list and whether to end the SpringView
     * animation.
     */
    private int type = 0;
    private String userId;
    /**
     * Adapter position of the last follow tap. addAttentionSuc reads it to find the author, so it
     * must be set before addAttention is called.
     */
    private int index = 0;
    /**
     * Login flag read from preferences in onResume. The follow button checks it before sending any
     * request.
     */
    private boolean isLogin = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comprehensive;
    }

    /**
     * Creates the presenter, the parameter map and the backing list at construction, before any
     * view exists, so the callbacks and initView can use them right away.
     */
    public ComprehensiveFragment() {
        presenter = new HomePresenter(this, this);
        map = new HashMap<>();
        recommendBeanList = new ArrayList<>();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The shared map is filled once here. Later requests change "page", and onResume updates
        // "uid", so type, yid and page_size stay as set now.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        map.put("uid", userId);
        map.put("type", "3");
        map.put("yid", "0");
        map.put("page_size", "10");
        // The first request sends page "1". Refresh also restarts counting at 1.
        map.put("page", pos + "");
        // The first request runs with type 0, so its response is appended to the empty list
        // without touching the SpringView, because no gesture is in progress.
        presenter.getBangList(map);
        type = 0;
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        // FOLLOW makes the header and footer move with the content while the list is pulled.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        // The convert method of this adapter binds every row. It switches on the view type numbers
        // (1, 2 and 3) that the three delegates registered below assign from showtype, and the
        // layout is inflated per type.
        adapter = new CommonAdapter<RecommendBean.Banglist1Bean>(getActivity(), R.layout.recommend_item,
                recommendBeanList) {
            @Override
            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, final int position) {
                L.i("tag=-=-=-=-=-=-=>" + getItemViewType(position));
                Button btAttent = holder.getView(R.id.bt_attent);
                // An isguan value of 1 means the current user already follows this row's author.
                // Both branches set the text and the selected state, because recycled holders keep
                // the old values.
                if (banglist1Bean.getUserinfo().getIsguan() == 1) {
                    holder.setText(R.id.bt_attent,"已关注");
                    btAttent.setSelected(true);
                } else {
                    holder.setText(R.id.bt_attent,"+关注");
                    btAttent.setSelected(false);
                }
                // Tapping the author area opens that author's profile, passing the row's uid as
                // "userId".
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", banglist1Bean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.bt_attent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row position is stored before the login check, so addAttentionSuc
                        // later knows which row's author was toggled. Only one follow request is
                        // tracked at a time.
                        index = position;
                        // The same addAttention call both follows and unfollows. addAttentionSuc
                        // tells which one happened by reading the row's current isguan.
                        if (isLogin) {
                            Map<String, String> map = new HashMap<>();
                            map.put("touid", banglist1Bean.getUid());
                            map.put("uid", userId);
                            presenter.addAttention(map);
                        } else {
                            // Without a login, a toast is shown and the login screen opens.
                            // onResume re-reads the flag when the user returns.
                            ToastUtils.show(getActivity(), "请登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                    }
                });
                final LinearLayout ln_report = holder.getView(R.id.ln_report);
                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a report popup anchored at the tapped view, with the kind "bang",
                        // the list id and the author uid.
                        new ReportWindows(getActivity(), ln_report, "bang", banglist1Bean.getId(), banglist1Bean.getUid()).show();
                    }
                });
                TextView tvToupiaoNum = holder.getView(R.id.tv_toupiao_num);
                // The color is reset before each bind because holders are recycled. Only the vote
                // branch below sets a color, so without this reset a non-vote row could keep the
                // vote color.
                TextViewUtils.restoreDefaultColor(tvToupiaoNum);
                switch (getItemViewType(position)) {
                    case 1:
                        // An ispiao value of "1" marks a vote-style list: the vote icon and label
                        // appear and the number shows the vote count at size 16. Otherwise both
                        // are hidden and the text shows the agreement percentage at size 12.
                        if (banglist1Bean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tvToupiaoNum.setTextColor(getResources().getColor(R.color.text_black_13));
                            tvToupiaoNum.setText(banglist1Bean.getPiao_count() + "票");
                            tvToupiaoNum.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            // A zanbi value of exactly "0%" shows a new-list label instead of the
                            // percentage. For example, "35%" shows as "35%" plus the agreement
                            // suffix.
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tvToupiaoNum.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                tvToupiaoNum.setTextSize(12);
                            }
                        }
                        // The counts are turned into strings with + "" because setText here takes
                        // a String.
                        holder.setText(R.id.tv_comment_num, banglist1Bean.getComment_count() + "");
                        holder.setText(R.id.tv_liulan, banglist1Bean.getReadnum() + "");
                        holder.setText(R.id.tv_title, banglist1Bean.getName());
                        holder.setText(R.id.tv_xuanxiang, banglist1Bean.getXuan_count() + "选项");
                        CircleImageView userHead = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead);
                        holder.setText(R.id.user_name, banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        RecyclerView recyclerGoods = holder.getView(R.id.recycler_goods);
                        // Type-1 rows show the option images in a 3-column grid. A new layout
                        // manager and adapter are built every time the row is bound.
                        recyclerGoods.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> xuanpicAdapter = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(getActivity(),
                                R.layout.iitem_image_layout, banglist1Bean.getXuanpic()){
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int position) {
                                NiceImageView img = holder.getView(R.id.img_xuanquan);
                                ImageView imgTop = holder.getView(R.id.img_top);
                                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                                // The corner radius here is 10 pixels, not dp, and each image is
                                // decoded at 200x200 pixels.
                                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200,200);
                                Glide.with(getActivity())
                                        .asBitmap()
                                        .load(xuanpicBean.getPict_url())
                                        .apply(requestOptions)
                                        .into(img);
                                // Only the first three options get a rank badge, in order 1, 2, 3.
                                if (position == 0){
                                    imgTop.setImageResource(R.mipmap.ic_app_top_1);
                                }else if (position == 1){
                                    imgTop.setImageResource(R.mipmap.ic_app_top_2);
                                }else if (position == 2){
                                    imgTop.setImageResource(R.mipmap.ic_app_top_3);
                                }
                            }
                        };
                        recyclerGoods.setAdapter(xuanpicAdapter);
                        xuanpicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                                return false;
                            }
                        });
                        break;
                    case 2:
                        if (banglist1Bean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tvToupiaoNum.setTextColor(getResources().getColor(R.color.text_black_13));
                            tvToupiaoNum.setText(banglist1Bean.getPiao_count() + "票");
                            tvToupiaoNum.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tvToupiaoNum.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                tvToupiaoNum.setTextSize(12);
                            }
                        }
                        // Type-2 rows have no nested list. They show one cover picture from getPic
                        // with corners of 5 dp converted to pixels.
                        CircleImageView userHead2 = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead2);
                        holder.setText(R.id.tv_goods_title, banglist1Bean.getName());
                        holder.setText(R.id.tv_nick, banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, banglist1Bean.getComment_count() + "");
                        holder.setText(R.id.tv_liulan, banglist1Bean.getReadnum() + "");
                        NiceImageView goodsImg = holder.getView(R.id.goods_img);
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5)));
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(banglist1Bean.getPic())
                                .apply(options)
                                .into(goodsImg);
                        break;
                    case 3:
                        if (banglist1Bean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tvToupiaoNum.setTextColor(getResources().getColor(R.color.text_black_13));
                            tvToupiaoNum.setText(banglist1Bean.getPiao_count() + "票");
                            tvToupiaoNum.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tvToupiaoNum.setTextSize(12);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                tvToupiaoNum.setTextSize(12);
                            }
                        }
                        // Type-3 rows list the option titles vertically instead of showing images.
                        holder.setText(R.id.tv_xuanxiang, banglist1Bean.getXuan_count() + "选项");
                        holder.setText(R.id.tv_goods_title, banglist1Bean.getName());
                        holder.setText(R.id.tv_nick, banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, banglist1Bean.getComment_count() + "");
                        holder.setText(R.id.tv_liulan, banglist1Bean.getReadnum() + "");
                        CircleImageView userHead3 = holder.getView(R.id.user_head);
                        Glide.with(getActivity()).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead3);
                        RecyclerView recyclerGoods3 = holder.getView(R.id.recycler_goods);
                        // A vertical linear list with its own adapter, rebuilt on every bind just
                        // like the grid in type 1.
                        recyclerGoods3.setLayoutManager(new LinearLayoutManager(getActivity()));
                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> xuanpicAdapter3 = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(
                                getActivity(), R.layout.recommend_item_3_item, banglist1Bean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int position) {
                                RelativeLayout rlContent = holder.getView(R.id.rl_content);
                                ImageView imgTop = holder.getView(R.id.img_top);
                                holder.setText(R.id.tv_name, xuanpicBean.getTitle());
                                // The first three options each get a rank badge and a matching
                                // background shape. Later positions keep their layout defaults.
                                if (position == 0){
                                    imgTop.setImageResource(R.mipmap.ic_app_top_1);
                                    rlContent.setBackgroundResource(R.drawable.recommend_item_ln_shape);
                                }else if (position == 1){
                                    imgTop.setImageResource(R.mipmap.ic_app_top_2);
                                    rlContent.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);
                                }else if (position == 2){
                                    imgTop.setImageResource(R.mipmap.ic_app_top_3);
                                    rlContent.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                }
                            }
                        };
                        recyclerGoods3.setAdapter(xuanpicAdapter3);
                        xuanpicAdapter3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int itemPosition) {
                                return false;
                            }
                        });
                        break;
                }
            }
        };
        // The delegates only supply the layout and view type for each showtype value of "1", "2"
        // or "3". Their own convert bodies are empty, because binding happens in the adapter's
        // convert above. An item whose showtype is not one of these three matches none of them.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_3;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int position) {
                // Uses equals on getShowtype(), so a missing showtype fails here, during type
                // lookup.
                if (banglist1Bean.getShowtype().equals("3"))
                    return true;
                return false;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {

            }
        });
        adapter.addItemViewDelegate(2, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_2;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int position) {
                if (banglist1Bean.getShowtype().equals("2"))
                    return true;
                return false;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {

            }
        });
        adapter.addItemViewDelegate(1, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int position) {
                if (banglist1Bean.getShowtype().equals("1"))
                    return true;
                return false;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling, so the list does not scroll on its own and SpringView drives
        // the pull gestures.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The view type (1, 2 or 3) is sent as "from" so the detail screen knows which
                // layout the list was shown in. "bid" carries the list id.
                int viewType = adapter.getItemViewType(position);
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from", viewType);
                bundle.putString("bid", recommendBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Sets type 1 and restarts at page 1, so getBangList clears the old rows before adding the
        // new ones. For example, after two load-mores pos is 3, and a refresh sends page "1"
        // again.
        type = 1;
        pos = 1;
        map.put("page", pos + "");
        presenter.getBangList(map);
    }

    @Override
    public void onLoadmore() {
        // Sets type 2 so the response is appended. pos grows before the map is updated, so the
        // first load-more after a load or refresh asks for page 2.
        type = 2;
        pos++;
        map.put("page", pos + "");
        presenter.getBangList(map);
    }

    /**
     * Nothing on this screen routes clicks here, so this handler stays empty.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The first data load happens in initView, so loadData does nothing.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both values are re-read on every resume, so a login made on another screen takes effect
        // here. The new uid goes into the shared map and is sent by the next refresh or load-more.
        isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        map.put("uid", userId);
    }

    /**
     * This screen asks the presenter only for list pages and follow changes, so the timeline,
     * banner and recommendation callbacks are left empty.
     */
    @Override
    public void getTimeList(List<TimeBean> timeList) {

    }

    @Override
    public void getBanner(List<HomeBanner> bannerList) {

    }

    @Override
    public void getRecommentList(List<RecommendBean.Banglist1Bean> beanList) {
    }

    @Override
    public void getBangList(List<RecommendBean.Banglist1Bean> beanList) {
        // The type flag from the starting action picks the merge. Type 0 appends without touching
        // SpringView. Type 1 ends the refresh animation and replaces all rows. Type 2 ends the
        // load-more animation and appends the new page.
        if (type == 0) {
            recommendBeanList.addAll(beanList);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            // The list is cleared in place and not reassigned, because the adapter holds this same
            // list.
            recommendBeanList.clear();
            recommendBeanList.addAll(beanList);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            recommendBeanList.addAll(beanList);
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
        // Shows messages from the presenter, such as request errors, as toasts.
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void addAttentionSuc() {
        // Reads the row stored in index. Its isguan still holds the state from before the request,
        // so a value of 1 means the call was an unfollow.
        String uid = recommendBeanList.get(index).getUserinfo().getUid();
        if (recommendBeanList.get(index).getUserinfo().getIsguan() == 1) {
            ToastUtils.show(getActivity(), "取消关注");
            // Every row by the same author is updated, not only the tapped one. For example, if
            // rows 0 and 4 share a uid, tapping follow on row 4 also switches row 0's button.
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
        // The whole list is redrawn so that every changed row shows the new button text and
        // selected state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addAttentionFail() {

    }

}
