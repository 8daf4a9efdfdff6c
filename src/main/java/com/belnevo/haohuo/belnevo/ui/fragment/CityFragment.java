/*
 * Shows a city-local feed of rankings: a horizontal banner strip and a paged, pull-to-refresh
 * list, both loaded through HomePresenter and delivered back through the HomeView callbacks. The
 * banner request is sent once from initView, while onResume, onRefresh and onLoadmore each reuse
 * the shared request map and differ only in the page number and the type flag they set.
 * getBangList reads that flag to decide whether to replace or append rows. Follow taps record the
 * row index, so that addAttentionSuc can flip the follow state of every row by the same creator.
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
import com.belnevo.haohuo.belnevo.ui.activity.SettingLocationActivity;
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
 * @Exp 同城
 */
public class CityFragment extends BaseFragment implements HomeView, SpringView.OnFreshListener {

    /**
     * Tapping this row opens the location picker; onResume later reads the chosen city back from
     * preferences.
     */
    @BindView(R.id.setting_city)
    LinearLayout setting_city;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.recyclerView_banner)
    RecyclerView recyclerView_banner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.springview)
    SpringView springview;

    /**
     * Read from preferences in both initView and onResume, so a login or logout made on another
     * screen is picked up when this fragment resumes.
     */
    private String  userId;

    /**
     * One-based page counter. It is written into map's "page" entry before every list request.
     */
    private int pos=1;

    /**
     * Receives this fragment both as the view that gets the callbacks and as the second
     * constructor argument.
     */
    private HomePresenter presenter=new HomePresenter(this,this);

    /**
     * Request parameters shared by the first load, onResume, refresh and load-more. Only "uid",
     * "city" and "page" change after initView.
     */
    private Map<String,String> map=new HashMap<>();

    private List<RecommendBean.Banglist1Bean> recommendBeanList=new ArrayList<>();

    private List<HomeBanner> bannerList=new ArrayList<>();

    private CommonAdapter<HomeBanner> bannerCommonAdapter;

    /**
     * Holds only the banner request's parameters, kept apart from map so the list's paging keys
     * never reach the banner call.
     */
    private Map<String,String> bannerMap =new HashMap<>();


    // 通过 TYPE判断是下拉刷新、上拉加载、还是第一次刷新
    private int type=0;

    private CommonAdapter<RecommendBean.Banglist1Bean> adapter;

    /**
     * Position of the row whose follow button was tapped last. addAttentionSuc reads it, so it
     * must still point at that row when the response arrives.
     */
    private int index=0;

    /**
     *
     * 是否登录
     */
    private boolean isLogin=false;


    /**
     * The Bundle is attached as the fragment arguments. Nothing in this class reads them back.
     */
    public static CityFragment newInstance(Bundle args) {
        CityFragment fragment = new CityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override
    public void loadData() {

    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The "type" value selects which banners the server returns. This map is sent once, so the
        // banners are not reloaded on resume or refresh.
        bannerMap.put("type","tongcheng");

        presenter.getBanner(bannerMap);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView_banner.setLayoutManager(linearLayoutManager);

        bannerCommonAdapter=new CommonAdapter<HomeBanner>(getActivity(),R.layout.banner_item,bannerList) {
            @Override
            protected void convert(ViewHolder holder, HomeBanner homeBanner, int position) {
              NiceImageView banner_img=  holder.getView(R.id.banner_img);

                // Each banner item shows only its picture. Titles and other banner fields are not
                // bound.
                Glide.with(getActivity())
                        .load(homeBanner.getPic())
                        .into(banner_img);
            }
        };

        recyclerView_banner.setAdapter(bannerCommonAdapter);

        bannerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // 跳转榜单，详情
                Intent intent=new Intent(getActivity(), BangDanDetailActivity.class);

                Bundle bundle=new Bundle();
                // Reads the id from bannerList at the tapped adapter position. This matches
                // because the adapter was built directly on bannerList.
                bundle.putString("bid",bannerList.get(position).getId());
                intent.putExtras(bundle);

                startActivity(intent);
            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Fills the fixed list parameters. "page_size" is 5, so each load-more request asks for
        // five more rows; onResume overwrites "uid" and "page" and adds "city".
        userId= (String) MySharePreferencesUtils.getParam(getActivity(),"userId","");

        map.put("uid",userId);
        map.put("type","2");
        map.put("yid","0");
        map.put("page_size","5");
        map.put("page",pos+"");

        type=0;

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        // FOLLOW mode with custom header and footer views. This fragment is the listener, so pulls
        // reach onRefresh and onLoadmore.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        adapter=new CommonAdapter<RecommendBean.Banglist1Bean>(getActivity(),R.layout.recommend_item,recommendBeanList) {
            @Override
            protected void convert(final ViewHolder holder, final RecommendBean.Banglist1Bean banglist1Bean, final int position) {

                // This is the number registered with addItemViewDelegate: 1, 2 or 3 for showtype
                // "1", "2" or "3". The switch below picks the layout-specific bindings by this
                // value.
                int viewType=getItemViewType(position);

                L.i("tag=-=-=-=-=-=-=>"+viewType);


                Button bt_attent=holder.getView(R.id.bt_attent);

                // isguan 1 means the current user already follows the creator: the button shows
                // "已关注" and is selected. Any other value shows "+关注", unselected.
                if (banglist1Bean.getUserinfo().getIsguan()==1){
                    holder.setText(R.id.bt_attent,"已关注");
                    bt_attent.setSelected(true);
                }else {
                    holder.setText(R.id.bt_attent,"+关注");
                    bt_attent.setSelected(false);
                }

                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(getActivity(), UserActivity.class);
                        Bundle bundle=new Bundle();
                        // Opens the creator's profile using the ranking's uid, not the userinfo
                        // uid that addAttentionSuc compares.
                        bundle.putString("userId",banglist1Bean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });

                holder.setOnClickListener(R.id.bt_attent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The tapped row is stored before the login check, so even a logged-out
                        // tap overwrites index.
                        index=position;

                        if (isLogin){

                            // A local map, so the shared paging map is not changed. addAttention
                            // is used to both follow and unfollow; addAttentionSuc works out which
                            // from the row's current isguan.
                            Map<String,String> map=new HashMap<>();

                            map.put("touid",banglist1Bean.getUid());
                            map.put("uid",userId);

                            presenter.addAttention(map);
                        }else {

                            ToastUtils.show(getActivity(),"请登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    }
                });

                final LinearLayout ln_report=holder.getView(R.id.ln_report);
                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The report window is anchored to the tapped report view. It is given the
                        // "bang" kind with the ranking id and creator uid.
                        new ReportWindows(getActivity(),ln_report,"bang",banglist1Bean.getId(),banglist1Bean.getUid()).show();
                    }
                });

                TextView tv_toupiao_num=holder.getView(R.id.tv_toupiao_num); //投票
                // Recycled holders may still carry the black colour set for a voted row. Resetting
                // first keeps the colour from leaking into rows that are not votes.
                TextViewUtils.restoreDefaultColor(tv_toupiao_num);

                switch (viewType){
                    case 1:

                        // ispiao "1" marks a vote ranking. It shows the vote label and icon plus
                        // the count in 16sp black, for example piao_count 12 gives "12票".
                        if (banglist1Bean.getIspiao().equals("1")){

                            holder.setVisible(R.id.tv_toupiao,true);
                            holder.setVisible(R.id.img_toupiao,true);

                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(banglist1Bean.getPiao_count()+"票");

                            tv_toupiao_num.setTextSize(16);

                        }else {

                            holder.setVisible(R.id.tv_toupiao,false);
                            holder.setVisible(R.id.img_toupiao,false);

                            // Non-vote rankings hide the vote label and icon. A zanbi of exactly
                            // "0%" shows "新榜单"; any other value gets a suffix, for example "45%"
                            // gives "45%人认同", both at 12sp.
                            if ((banglist1Bean.getZanbi()).equals("0%")){
                                holder.setText(R.id.tv_toupiao_num,"新榜单");
                                tv_toupiao_num.setTextSize(12);
                            }else {
                                holder.setText(R.id.tv_toupiao_num,banglist1Bean.getZanbi()+"人认同");
                                tv_toupiao_num.setTextSize(12);
                            }

                        }

                        //评论
                        holder.setText(R.id.tv_comment_num,""+banglist1Bean.getComment_count());
                        // 浏览量
                        holder.setText(R.id.tv_liulan,""+banglist1Bean.getReadnum());
                        //榜单名称
                        holder.setText(R.id.tv_title,banglist1Bean.getName());
                        // 选项个数
                        holder.setText(R.id.tv_xuanxiang,banglist1Bean.getXuan_count()+"选项");

                        //创建者头像
                        CircleImageView circleImageView=holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load( banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(circleImageView);

                        // 名字
                        holder.setText(R.id.user_name,banglist1Bean.getUserinfo().getNick());

                        // 头衔
                        holder.setText(R.id.tv_touxian,banglist1Bean.getUserinfo().getTouxian());

                        // 族人
                        holder.setText(R.id.tv_zuren,"族人 "+banglist1Bean.getUserinfo().getRenmai_num());

                        //粉丝
                        holder.setText(R.id.tv_fensi,"粉丝 "+banglist1Bean.getUserinfo().getFen_count());

                        // 选权
                        RecyclerView recycler_goods=holder.getView(R.id.recycler_goods);

                        // Layout 1 shows the option pictures in a three-column grid. A new inner
                        // adapter is built on every bind, over the list returned by getXuanpic().
                        recycler_goods.setLayoutManager(new GridLayoutManager(getActivity(),3));

                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> adapter3=new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(getActivity(),R.layout.iitem_image_layout,banglist1Bean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int position) {
                                NiceImageView img_xuanquan=holder.getView(R.id.img_xuanquan);
                                ImageView img_top=holder.getView(R.id.img_top);

                                RoundedCorners roundedCorners=new RoundedCorners(ScreenUtil.dip2px(getActivity(),5));
                                // Rounds the corners by 10 pixels and loads the image at 200 by
                                // 200, whatever the screen density.
                                RequestOptions options= RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200,200);

                                Glide.with(getActivity())
                                        .asBitmap()
                                        .load(xuanpicBean.getPict_url())
                                        .apply(options)
                                        .into(img_xuanquan);

                                // Only the first three options get a rank badge (1, 2, 3).
                                // Positions from 3 onward are not given one here.
                                if (position==0){
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);
                                }else if (position==1){
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);
                                }else if (position==2){
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);
                                }
                            }
                        };

                        recycler_goods.setAdapter(adapter3);

                        adapter3.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position1) {
                                Intent intent=new Intent(getActivity(), BangDanDetailActivity.class);

                                Bundle bundle=new Bundle();
                                // Uses the outer row's position, captured as final by convert, not
                                // the tapped option's position1. Tapping any option therefore
                                // opens the whole ranking, the same as tapping the row.
                                bundle.putString("bid",recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);

                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });

                        break;
                    // Layout 2 has no option list. It shows a single cover picture from getPic(),
                    // with corners rounded by 5dp converted to pixels, and uses its own title,
                    // nick and comment view ids.
                    case 2:

                        if (banglist1Bean.getIspiao().equals("1")){

                            holder.setVisible(R.id.tv_toupiao,true);
                            holder.setVisible(R.id.img_toupiao,true);

                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(banglist1Bean.getPiao_count()+"票");

                            tv_toupiao_num.setTextSize(16);
                        }else {

                            holder.setVisible(R.id.tv_toupiao,false);
                            holder.setVisible(R.id.img_toupiao,false);

                            if ((banglist1Bean.getZanbi()).equals("0%")){
                                holder.setText(R.id.tv_toupiao_num,"新榜单");
                                tv_toupiao_num.setTextSize(12);

                            }else {
                                holder.setText(R.id.tv_toupiao_num,banglist1Bean.getZanbi()+"人认同");
                                tv_toupiao_num.setTextSize(12);
                            }

                        }

                        //创建者头像
                        CircleImageView circleImageView1=holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load( banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(circleImageView1);

                        //榜单标题
                        holder.setText(R.id.tv_goods_title,banglist1Bean.getName());

                        // 名字
                        holder.setText(R.id.tv_nick,banglist1Bean.getUserinfo().getNick());

                        // 头衔
                        holder.setText(R.id.tv_touxian,banglist1Bean.getUserinfo().getTouxian());

                        // 族人
                        holder.setText(R.id.tv_zuren,"族人 "+banglist1Bean.getUserinfo().getRenmai_num());

                        //粉丝
                        holder.setText(R.id.tv_fensi,"粉丝 "+banglist1Bean.getUserinfo().getFen_count());

                        //评论
                        holder.setText(R.id.tv_comment,""+banglist1Bean.getComment_count());
                        // 浏览量
                        holder.setText(R.id.tv_liulan,""+banglist1Bean.getReadnum());

                        NiceImageView goods_img=holder.getView(R.id.goods_img);

                       RequestOptions options=  RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(getActivity(),5)));

                       Glide.with(getActivity())
                               .asBitmap()
                               .load(banglist1Bean.getPic())
                               .apply(options)
                               .into(goods_img);


                        break;

                    // Layout 3 lists the options vertically as text rows, one per XuanpicBean
                    // title, instead of pictures.
                    case 3:
                        if (banglist1Bean.getIspiao().equals("1")){

                            holder.setVisible(R.id.tv_toupiao,true);
                            holder.setVisible(R.id.img_toupiao,true);

                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(banglist1Bean.getPiao_count()+"票");
                            tv_toupiao_num.setTextSize(16);
                        }else {

                            holder.setVisible(R.id.tv_toupiao,false);
                            holder.setVisible(R.id.img_toupiao,false);

                            if ((banglist1Bean.getZanbi()).equals("0%")){
                                holder.setText(R.id.tv_toupiao_num,"新榜单");
                                tv_toupiao_num.setTextSize(12);
                            }else {
                                holder.setText(R.id.tv_toupiao_num,banglist1Bean.getZanbi()+"人认同");
                                tv_toupiao_num.setTextSize(12);
                            }

                        }

                        // 选项个数
                        holder.setText(R.id.tv_xuanxiang,banglist1Bean.getXuan_count()+"选项");

                        // 榜单标题
                        holder.setText(R.id.tv_goods_title,banglist1Bean.getName());

                        // 名字
                        holder.setText(R.id.tv_nick,banglist1Bean.getUserinfo().getNick());

                        // 头衔
                        holder.setText(R.id.tv_touxian,banglist1Bean.getUserinfo().getTouxian());

                        // 族人
                        holder.setText(R.id.tv_zuren,"族人 "+banglist1Bean.getUserinfo().getRenmai_num());

                        //粉丝
                        holder.setText(R.id.tv_fensi,"粉丝 "+banglist1Bean.getUserinfo().getFen_count());

                        //评论
                        holder.setText(R.id.tv_comment,""+banglist1Bean.getComment_count());
                        // 浏览量
                        holder.setText(R.id.tv_liulan,""+banglist1Bean.getReadnum());

                        //创建者头像
                        CircleImageView circleImageView2=holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load( banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(circleImageView2);

                        //选权
                        RecyclerView recycler_goods1=holder.getView(R.id.recycler_goods);

                        recycler_goods1.setLayoutManager(new LinearLayoutManager(getActivity()));

                        CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean> adapter4=new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(getActivity(),R.layout.recommend_item_3_item,banglist1Bean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int position) {

                                RelativeLayout rl_content=holder.getView(R.id.rl_content);
                                ImageView img_top=holder.getView(R.id.img_top);

                                holder.setText(R.id.tv_name,xuanpicBean.getTitle());

                                // The first three options get a rank badge and a matching
                                // background shape. Later positions are given neither here.
                                if (position==0){
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);

                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape);

                                }else if (position==1){
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);

                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);

                                }else if (position==2){
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);

                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                }
                            }
                        };

                        recycler_goods1.setAdapter(adapter4);

                        adapter4.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position1) {

                                Intent intent=new Intent(getActivity(), BangDanDetailActivity.class);

                                Bundle bundle=new Bundle();
                                // As in layout 1, the outer position decides which ranking opens,
                                // so any option row opens the same detail screen.
                                bundle.putString("bid",recommendBeanList.get(position).getId());
                                intent.putExtras(bundle);

                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });

                        break;

                    default:
                }
            }
        };


        // Binds showtype "1" to view type 1 and recommend_item. The delegate's own convert is
        // empty; the bindings live in the switch above.
        adapter.addItemViewDelegate(1, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {

                // equals is called on the returned showtype, so an item must carry a showtype
                // string to be matched here.
                if (banglist1Bean.getShowtype().equals("1")){
                    return true;
                }


                return false;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {

            }
        });

        // Binds showtype "2" to view type 2 and the single-picture layout recommend_item_2.
        adapter.addItemViewDelegate(2, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_2;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {

                if (banglist1Bean.getShowtype().equals("2")){
                    return true;
                }

                return false;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {

            }
        });

        // Binds showtype "3" to view type 3 and the text-list layout recommend_item_3.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_3;
            }

            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {
                if (banglist1Bean.getShowtype().equals("3")){

                    return true;
                }

                return false;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {

            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns off nested scrolling, so this RecyclerView does not dispatch nested scroll events
        // to its parents. Refresh and paging are driven by the SpringView callbacks.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // Set after the adapter is attached, this listener replaces the empty one set just above
        // and is the one that handles row taps.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                int viewType= adapter.getItemViewType(position);

                    //跳转榜单

                    Intent intent=new Intent(getActivity(), BangDanDetailActivity.class);

                    Bundle bundle=new Bundle();

                    // Passes the row's view type as "from" together with the ranking id. The
                    // detail screen thus learns which layout, 1 to 3, was tapped.
                    bundle.putInt("from",viewType);
                    bundle.putString("bid",recommendBeanList.get(position).getId());
                    intent.putExtras(bundle);

                    startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Bound through ButterKnife to setting_city. "from" set to "city" tells the picker which
     * screen opened it.
     */
    @OnClick({R.id.setting_city})
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.setting_city:
                Intent intent=new Intent(getActivity(), SettingLocationActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("from","city");
                intent.putExtras(bundle);
              startActivity(intent);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state, user id and city are all re-read on every resume. A login or city change
        // made on another screen is therefore applied before the list reloads.
        isLogin = (Boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);

        userId= (String) MySharePreferencesUtils.getParam(getActivity(),"userId","");

        map.put("uid",userId);

        // Falls back to "武汉" when no city is stored. The same value labels the header and fills
        // the "city" request key.
        String city= (String) MySharePreferencesUtils.getParam(getActivity(),"locationcity","武汉");

        tv_city.setText("吃喝玩乐in"+city);

        map.put("city",city);

        // Resets to type 0 so this reload replaces the rows. pos and the page key restart at page
        // 1.
        type=0;
        pos=1;
        map.put("page",pos+"");

        presenter.getBangList(map);
    }

    /**
     * Replaces the banner contents instead of appending. A repeated call therefore cannot
     * duplicate banners, and an empty list clears the strip.
     */
    @Override
    public void getBanner(List<HomeBanner> list) {


        bannerList.clear();

        bannerList.addAll(list);

        bannerCommonAdapter.notifyDataSetChanged();

    }

    /**
     * Feed callbacks that belong to other screens using HomeView are left empty; this fragment
     * only uses banners and ranking lists.
     */
    @Override
    public void getRecommentList(List<RecommendBean.Banglist1Bean> list) {

    }

    @Override
    public void getTimeList(List<TimeBean> list) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * The type set by the last request decides the merge. 0 and 1 replace the rows and 2 appends,
     * for example after one load-more, 5 rows plus a 5-row page give 10. Only types 1 and 2 were
     * started by a SpringView gesture, so only they stop the header or footer animation.
     */
    @Override
    public void getBangList(List<RecommendBean.Banglist1Bean> list) {

        if (type==0){
            recommendBeanList.clear();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }else if (type==1){
            springview.onFinishFreshAndLoad();
            recommendBeanList.clear();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }else if (type==2){
            springview.onFinishFreshAndLoad();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows any message from the presenter as a toast.
     */
    @Override
    public void showToast(String msg) {

        ToastUtils.show(getActivity(),msg);
    }

    /**
     * A pull-down restarts at page 1 and marks type 1, so the response replaces the list and ends
     * the header animation.
     */
    @Override
    public void onRefresh() {

        type=1;
        pos=1;
        map.put("page",pos+"");
        presenter.getBangList(map);
    }

    /**
     * Moves to the next page and marks type 2 so the rows are appended. pos keeps increasing even
     * when a page comes back empty, for example three load-mores after a refresh request page 4.
     */
    @Override
    public void onLoadmore() {
        type=2;
        pos+=1;
        map.put("page",pos+"");
        presenter.getBangList(map);
    }

    /**
     * Works out the new state from the stored row's current isguan: 1 becomes 0 ("取消关注") and
     * anything else becomes 1 ("关注成功").
     */
    @Override
    public void addAttentionSuc() {

        String uidd =  recommendBeanList.get(index).getUserinfo().getUid();


        int isguan=recommendBeanList.get(index).getUserinfo().getIsguan();

        if (isguan==1){

            ToastUtils.show(getActivity(),"取消关注");

            // Every row whose creator uid equals the tapped creator's uid is updated, not only the
            // tapped row. For example, if rows 0 and 3 share a creator, following from row 0 also
            // flips row 3's button.
            for (int i = 0; i <recommendBeanList.size() ; i++) {


                if (recommendBeanList.get(i).getUserinfo().getUid().equals(uidd)){

                    recommendBeanList.get(i).getUserinfo().setIsguan(0);

                }

            }


        }else {

            ToastUtils.show(getActivity(),"关注成功");

            for (int i = 0; i <recommendBeanList.size() ; i++) {


                if (recommendBeanList.get(i).getUserinfo().getUid().equals(uidd)){

                    recommendBeanList.get(i).getUserinfo().setIsguan(1);

                }

            }
        }

        // A full refresh rebinds every visible row, so each follow button re-reads the updated
        // isguan and changes its text and selected state.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void addAttentionFail() {

    }

}
