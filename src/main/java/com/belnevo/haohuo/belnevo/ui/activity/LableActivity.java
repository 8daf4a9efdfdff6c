/*
 * Shows a paged list of entries for the title passed in the launching intent. The entries are
 * fetched through LablePresenter and drawn by a multi-type adapter whose layout depends on each
 * entry's showtype. Pull-down and pull-up on the SpringView call onRefresh and onLoadmore, which
 * set the type field and the page number in the shared request map and then ask the presenter
 * again. The presenter's getList callback uses type to decide whether recommendBeanList is
 * replaced or extended. A follow tap records its entry in attentionBean, and addAttentionSuc later
 * flips that entry's follow flag and redraws its row.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.LableView;
import com.belnevo.haohuo.belnevo.ui.presenter.LablePresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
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

public class LableActivity extends BaseActivity implements LableView, SpringView.OnFreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ln_top)
    LinearLayout ln_top;
    /**
     * Tells getList how to use the next result: 0 for the first load from initView, 1 after a
     * refresh (replace the list), 2 after a load-more (append). It keeps its last value until
     * another pull changes it.
     */
    private int type = 0;
    /**
     * Page number sent as "page". Refresh resets it to 1 and each load-more raises it by one.
     */
    private int page = 1;
    /**
     * Shared request parameters reused by every list request. After initView "page" is rewritten
     * per request and "uid" on every resume, so "key" keeps the value set there.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Results reach this class through the LableView callbacks implemented below: getList,
     * addAttentionSuc and addAttentionFail.
     */
    private LablePresenter lablePresenter = new LablePresenter(this, this);
    /**
     * Backing list of the adapter. Item click positions index straight into it, so it must stay in
     * step with what the adapter shows.
     */
    private List<RecommendBean.Banglist1Bean> recommendBeanList = new ArrayList<>();
    private CommonAdapter<RecommendBean.Banglist1Bean> adapter;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Entry whose follow button was tapped last, read by addAttentionSuc. Only the latest tap is
     * held.
     */
    private RecommendBean.Banglist1Bean attentionBean;
    /**
     * Read from preferences in initView and again in onResume. It decides whether a follow tap
     * sends a request or opens login.
     */
    private boolean isLogin = false;
    private String userId;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lable;
    }

    @Override
    protected void initView() {
        // Moves the top bar's content down by the status bar height.
        ln_top.setPadding(0,ScreenUtil.getStatusBarHeight(this),0,0);
        userId = (String) MySharePreferencesUtils.getParam(this,"userId","");
        isLogin = (boolean) MySharePreferencesUtils.getParam(this,"ISLOGIN",false);
        // The same title labels the screen and is sent as the "key" request parameter.
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        springView.setHeader(new MyHeadView());
        springView.setFooter(new MyFooterView());
        springView.setType(SpringView.Type.FOLLOW);
        // Registering this activity routes pull-down to onRefresh and pull-up to onLoadmore.
        springView.setListener(this);
        map.put("key",title);
        map.put("uid",userId);
        // The first request asks for page 1 with 10 entries per page. type is still 0 here, so
        // getList only appends.
        map.put("page", "" + page);
        map.put("page_size", "10");
        lablePresenter.getList(map);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The outer convert fills every row. It switches on getItemViewType(position) to choose
        // which widgets of the row's layout to set, so cases 1, 2 and 3 must match the view type
        // keys of the delegates registered below.
        adapter = new CommonAdapter<RecommendBean.Banglist1Bean>(this, R.layout.recommend_item, recommendBeanList) {
            @Override
            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, final int position) {
                L.i("tag=-=-=-=-=-=-=>" + getItemViewType(position));
                // isguan 1 shows the followed label and any other value shows the follow label.
                // addAttentionSuc flips this flag and redraws the row.
                if (banglist1Bean.getUserinfo().getIsguan() == 1)
                    holder.setText(R.id.bt_attent,"已关注");
                else
                    holder.setText(R.id.bt_attent,"+关注");
                holder.setOnClickListener(R.id.bt_attent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the entry. The follow result is applied to this entry when it
                        // arrives.
                        attentionBean = banglist1Bean;
                        // When logged in, a follow request is sent with the author as touid and
                        // the current user as uid. A local map is used, so the list parameters in
                        // the field map stay untouched.
                        if (isLogin){
                            Map<String,String> map = new HashMap<>();
                            map.put("touid",banglist1Bean.getUid());
                            map.put("uid",userId);
                            lablePresenter.addAttention(map);
                        } else {
                            // When not logged in, a toast is shown and the login screen opens.
                            // onResume rereads ISLOGIN and userId on return, so the next tap can
                            // send the request.
                            ToastUtils.show(LableActivity.this,"请登录");
                            startActivity(new Intent(LableActivity.this, LoginActivity.class));
                        }
                    }
                });
                final LinearLayout ln_report = holder.getView(R.id.ln_report);
                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //弹出举报的自定义弹框
                        new ReportWindows(LableActivity.this,ln_report,"bang",banglist1Bean.getId(),banglist1Bean.getUid()).show();
                    }
                });

                // Each case binds a different layout, so view ids differ between cases, for
                // example tv_title in case 1 against tv_goods_title in cases 2 and 3.
                switch (getItemViewType(position)) {
                    case 1:

                        // Vote entries show the vote count. Other entries hide the vote icon and
                        // show zanbi instead: "0%" shows the new-list text, and any other value
                        // such as "40%" is shown as "40%" followed by the agreement suffix.
                        if (banglist1Bean.getIspiao().equals("1")){
                            holder.setVisible(R.id.tv_toupiao,true);
                            holder.setVisible(R.id.img_toupiao,true);
                            holder.setText(R.id.tv_toupiao_num,""+banglist1Bean.getPiao_count());
                        } else {
                            holder.setVisible(R.id.tv_toupiao,false);
                            holder.setVisible(R.id.img_toupiao,false);
                            if (banglist1Bean.getZanbi().equals("0%")){
                                holder.setText(R.id.tv_toupiao_num,"新榜单");
                            } else {
                                holder.setText(R.id.tv_toupiao_num,banglist1Bean.getZanbi()+"人认同");
                            }
                        }
                        // Counts are joined to an empty string so setText receives a String
                        // whatever type the getter returns.
                        holder.setText(R.id.tv_comment_num,""+banglist1Bean.getComment_count());
                        holder.setText(R.id.tv_liulan,""+banglist1Bean.getReadnum());
                        holder.setText(R.id.tv_title,banglist1Bean.getName());
                        holder.setText(R.id.tv_xuanxiang,banglist1Bean.getXuan_count()+"选项");

                        CircleImageView userHead = holder.getView(R.id.user_head);
                        Glide.with(LableActivity.this).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead);
                        holder.setText(R.id.user_name,banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        RecyclerView goodsRecycler = holder.getView(R.id.recycler_goods);
                        LinearLayoutManager manager = new LinearLayoutManager(LableActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        goodsRecycler.setLayoutManager(manager);
                        // A new inner adapter is built each time this row is bound, over this
                        // entry's getXuanpic list, laid out as a horizontal strip.
                        CommonAdapter imageAdapter = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(LableActivity.this,
                                R.layout.iitem_image_layout, banglist1Bean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int i) {
                                NiceImageView imgXuanquan = holder.getView(R.id.img_xuanquan);
                                ImageView imgTop = holder.getView(R.id.img_top);
                                new RoundedCorners(ScreenUtil.dip2px(LableActivity.this, 5));
                                // Option images load as bitmaps resized to 200 by 200 with
                                // 10-pixel rounded corners.
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
                                Glide.with(LableActivity.this).asBitmap().load(xuanpicBean.getPict_url()).apply(options).into(imgXuanquan);

                                // Only the first three options set a rank badge. Later positions
                                // clear img_top.
                                if (i == 0) {
                                    imgTop.setImageResource(R.mipmap.ic_app_top_1);
                                } else if (i == 1) {
                                    imgTop.setImageResource(R.mipmap.ic_app_top_2);
                                } else if (i == 2) {
                                    imgTop.setImageResource(R.mipmap.ic_app_top_3);
                                } else {
                                    imgTop.setImageDrawable(null);
                                }
                            }
                        };
                        goodsRecycler.setAdapter(imageAdapter);
                        break;
                    // Single-picture layout, with the same vote and approval text as case 1. The
                    // entry's getPic image is shown instead of an option strip.
                    case 2:

                        if (banglist1Bean.getIspiao().equals("1")){
                            holder.setVisible(R.id.tv_toupiao,true);
                            holder.setVisible(R.id.img_toupiao,true);
                            holder.setText(R.id.tv_toupiao_num,""+banglist1Bean.getPiao_count());
                        } else {
                            holder.setVisible(R.id.tv_toupiao,false);
                            holder.setVisible(R.id.img_toupiao,false);
                            if (banglist1Bean.getZanbi().equals("0%")){
                                holder.setText(R.id.tv_toupiao_num,"新榜单");
                            } else {
                                holder.setText(R.id.tv_toupiao_num,banglist1Bean.getZanbi()+"人认同");
                            }
                        }
                        CircleImageView userHead1 = holder.getView(R.id.user_head);
                        Glide.with(LableActivity.this).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead1);
                        holder.setText(R.id.tv_goods_title,banglist1Bean.getName());
                        holder.setText(R.id.tv_nick,banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, "" + banglist1Bean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());

                        NiceImageView goodsImg = holder.getView(R.id.goods_img);

                        // The corner radius is 5 dp, converted to pixels for the screen density by
                        // dip2px.
                        RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(LableActivity.this, 5));
                        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                        Glide.with(LableActivity.this).asBitmap().load(banglist1Bean.getPic()).apply(options).into(goodsImg);

                        break;
                    // Text ranking layout, with the same vote and approval text as case 1. Option
                    // titles are listed instead of images.
                    case 3:

                        // Same vote or approval choice as in case 1, written to this layout's
                        // fields.
                        if (banglist1Bean.getIspiao().equals("1")){
                            holder.setVisible(R.id.tv_toupiao,true);
                            holder.setVisible(R.id.img_toupiao,true);
                            holder.setText(R.id.tv_toupiao_num,""+banglist1Bean.getPiao_count());
                        } else {
                            holder.setVisible(R.id.tv_toupiao,false);
                            holder.setVisible(R.id.img_toupiao,false);
                            if (banglist1Bean.getZanbi().equals("0%")){
                                holder.setText(R.id.tv_toupiao_num,"新榜单");
                            } else {
                                holder.setText(R.id.tv_toupiao_num,banglist1Bean.getZanbi()+"人认同");
                            }
                        }
                        holder.setText(R.id.tv_xuanxiang,banglist1Bean.getXuan_count()+"选项");
                        holder.setText(R.id.tv_goods_title,banglist1Bean.getName());
                        holder.setText(R.id.tv_nick,banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, "" + banglist1Bean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());

                        CircleImageView userHead2 = holder.getView(R.id.user_head);
                        Glide.with(LableActivity.this).load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead2);

                        RecyclerView goodsRecycler2 = holder.getView(R.id.recycler_goods);
                        // The options are listed vertically here, unlike the horizontal image
                        // strip in case 1.
                        goodsRecycler2.setLayoutManager(new LinearLayoutManager(LableActivity.this));
                        CommonAdapter adapter1 = new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(LableActivity.this, R.layout.recommend_item_3_item, banglist1Bean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean xuanpicBean, int i) {
                                RelativeLayout rlContent = holder.getView(R.id.rl_content);
                                ImageView imgTop = holder.getView(R.id.img_top);
                                holder.setText(R.id.tv_name, xuanpicBean.getTitle());
                                // Badge and background follow rank order for the top three.
                                // Positions from 3 on clear both.
                                if (i == 0) {
                                    imgTop.setImageResource(R.mipmap.ic_app_top_1);
                                    rlContent.setBackgroundResource(R.drawable.recommend_item_ln_shape);
                                } else if (i == 1) {
                                    imgTop.setImageResource(R.mipmap.ic_app_top_2);
                                    rlContent.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);
                                } else if (i == 2) {
                                    imgTop.setImageResource(R.mipmap.ic_app_top_3);
                                    rlContent.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                } else {
                                    imgTop.setImageDrawable(null);
                                    rlContent.setBackgroundResource(0);
                                }
                            }
                        };
                        goodsRecycler2.setAdapter(adapter1);

                        break;
                }


            }
        };
        // The delegates choose the layout by showtype, and their convert bodies are empty because
        // the outer convert fills the fields for each type. Each view type key equals its showtype
        // digit, which the switch above and the item click's "from" value rely on. getShowtype()
        // must not be null, because equals is called on it.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {
                if (banglist1Bean.getShowtype().equals("3")) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_3;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int i) {

            }
        });
        // Showtype "2" uses recommend_item_2 under view type 2.
        adapter.addItemViewDelegate(2, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {
                if (banglist1Bean.getShowtype().equals("2")) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_2;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int i) {

            }
        });
        // Showtype "1" uses recommend_item, the same layout given to the CommonAdapter
        // constructor.
        adapter.addItemViewDelegate(1, new ItemViewDelegate<RecommendBean.Banglist1Bean>() {
            @Override
            public boolean isForViewType(RecommendBean.Banglist1Bean banglist1Bean, int i) {
                if (banglist1Bean.getShowtype().equals("1")) {
                    return true;
                }
                return false;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item;
            }

            @Override
            public void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int i) {

            }
        });
        // Opens the detail screen with the row's view type as "from" and the entry id as "bid".
        // Here i indexes recommendBeanList directly.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                int type = adapter.getItemViewType(i);
                Intent intent = new Intent(LableActivity.this, BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from", type);
                bundle.putString("bid", recommendBeanList.get(i).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Butter Knife wires this method to rl_back through the binding class. The id check means only
     * rl_back finishes the activity.
     */
    @OnClick({R.id.rl_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back)
            finish();
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Rereads the login state and user id each time the screen returns and updates uid in the
     * shared map, so later refresh and load-more requests carry the current user. The list itself
     * is not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isLogin = (boolean) MySharePreferencesUtils.getParam(this,"ISLOGIN",false);
        userId = (String) MySharePreferencesUtils.getParam(this,"userId","");
        map.put("uid",userId);
    }

    /**
     * A refresh restarts at page 1, and type 1 makes getList clear the list before adding the
     * result.
     */
    @Override
    public void onRefresh() {
        type = 1;
        page = 1;
        map.put("page", "" + page);
        lablePresenter.getList(map);
    }

    /**
     * A load-more asks for the next page: after the first load of page 1, the first pull-up
     * requests page 2, then 3, and so on. type 2 makes getList append.
     */
    @Override
    public void onLoadmore() {
        type = 2;
        page++;
        map.put("page", "" + page);
        lablePresenter.getList(map);

    }

    /**
     * Receives one page of entries from the presenter. Type 0 only appends, with no SpringView
     * animation to stop. Types 1 and 2 end the refresh or load animation first and then replace or
     * append. An empty list under type 1 leaves the screen empty.
     */
    @Override
    public void getList(List<RecommendBean.Banglist1Bean> list) {
        if (type == 0) {
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springView.onFinishFreshAndLoad();
            recommendBeanList.clear();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springView.onFinishFreshAndLoad();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Runs when the follow request succeeds. It flips the stored entry's flag locally instead of
     * reading a state back, so each success toggles the flag once.
     */
    @Override
    public void addAttentionSuc() {
        //isguan为1表示已关注，这里切换关注状态
        if (attentionBean.getUserinfo().getIsguan()==1){
            attentionBean.getUserinfo().setIsguan(0);
        } else {
            attentionBean.getUserinfo().setIsguan(1);
        }

        // The row is redrawn only if indexOf still finds the entry. At -1 the flip is kept on the
        // bean but no row is updated.
        int index = recommendBeanList.indexOf(attentionBean);
        if (index >= 0)
            adapter.notifyItemChanged(index);
    }

    @Override
    public void addAttentionFail() {

    }
}
