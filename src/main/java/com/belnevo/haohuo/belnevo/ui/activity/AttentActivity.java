/*
 * Shows the follow screen: a horizontal strip of up to four followed users plus an add
 * placeholder, a follow count, and a paged vertical feed of activity entries from followed users.
 * initView builds both lists and asks the presenter for feed page one; onResume calls
 * getAttentList and getList again with a fixed page 1. The SpringView pull-down and pull-up
 * gestures set type and the page number before each feed request. The presenter answers through
 * the AttentView callbacks, which read type to decide whether to replace or append the feed and
 * whether to end the spring animation.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.AttentInfoBean;
import com.belnevo.haohuo.belnevo.bean.AttentUserBean;
import com.belnevo.haohuo.belnevo.bean.MsgCountInfo;
import com.belnevo.haohuo.belnevo.ui.ibview.AttentView;
import com.belnevo.haohuo.belnevo.ui.presenter.AttentPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  关注界面*/
public class AttentActivity extends BaseActivity implements AttentView ,SpringView.OnFreshListener {


    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.rc_horizontal)
    RecyclerView rc_horizontal;
    @BindView(R.id.ln_add)
    LinearLayout ln_add;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ln_attent)
    LinearLayout ln_attent;
    private CommonAdapter<AttentUserBean> userAdaper;
    private CommonAdapter<AttentInfoBean> adapter;


    private String userId;
    /**
     * The activity is passed both as the context and as the AttentView that receives results, and
     * the presenter is built during field initialisation, before any lifecycle method runs.
     */
    private AttentPresenter presenter = new AttentPresenter(this, this);

    /**
     * map holds the parameters for onResume and always asks for page 1, while dataMap holds the
     * feed's paging parameters, whose page entry onRefresh and onLoadmore rewrite; keeping them
     * apart stops a resume from resetting feed paging.
     */
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> dataMap = new HashMap<>();


    private List<AttentUserBean> attentUserBeanList = new ArrayList<>();

    private List<AttentInfoBean> dataList = new ArrayList<>();
    /**
     * Feed page last requested, starting at 1; for example, two load-mores after start request
     * page 3, and a refresh sets it back to 1.
     */
    private int pos = 1;
    /**
     * Keeps its value until the next refresh or load-more, so callbacks that follow onResume see
     * the last gesture's type, not 0.
     */
    private int type = 0;   //0 正常  1 下拉  2 上拉

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void showToast(String mag) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attent;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar()
                //修改状态栏颜色
                .statusBarColor(R.color.white)
                //设置状态栏字体黑色
                .statusBarDarkFont(true)
                //设置魅族系统状态栏字体颜色
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        // The id read here goes into dataMap only once; onResume reads it again, but only for map.
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");

        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("关注");

        dataMap.put("uid", userId);
        dataMap.put("page", pos + "");
        dataMap.put("page_size", "10");
        // The first feed request is sent with type 0, so its result replaces dataList.
        presenter.getMyGuanDonglist(dataMap);

        type = 0;

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());

        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);


        // The layout is reversed and stacked from the end, so the on-screen order runs opposite to
        // the list order; together with the reversal in showAttentUsers, this decides where the
        // placeholder appears.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(true);
        rc_horizontal.setLayoutManager(linearLayoutManager);

        userAdaper = new CommonAdapter<AttentUserBean>(this,R.layout.attent_head_item,attentUserBeanList) {
            @Override
            protected void convert(ViewHolder holder, AttentUserBean attentUserBean, int position) {

                NiceImageView userHead = holder.getView(R.id.user_head);

                // An empty uid marks the placeholder that showAttentUsers appends, which shows the
                // add_button image instead of an avatar; both branches crop the image to a circle.
                if(attentUserBean.getUid().isEmpty()){
                    Glide.with(AttentActivity.this).asBitmap().load(R.mipmap.add_button).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead);
                }else{
                    Glide.with(AttentActivity.this).asBitmap().load(attentUserBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead);
                }


            }
        };

        userAdaper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The same empty-uid test applies here: the placeholder opens AddAttentActivity
                // with type "add" and any real user opens it with type "attent", matching the two
                // header buttons in onClick; no user id is passed.
                if(attentUserBeanList.get(position).getUid().isEmpty()){
                    Intent intent = new Intent(AttentActivity.this,AddAttentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type","add");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(AttentActivity.this,AddAttentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type","attent");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rc_horizontal.setAdapter(userAdaper);

        rc_horizontal.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every child except the last list index gets a left offset of minus 30dp so the
                // avatars overlap; with 5 items, positions 0 to 3 are shifted and position 4 is
                // not.
                if (parent.getChildPosition(view) != attentUserBeanList.size() - 1) {
                    outRect.left = -ScreenUtil.dip2px(AttentActivity.this, 30);
                }
            }
        });

        adapter = new CommonAdapter<AttentInfoBean>(this,R.layout.attent_info_item,dataList) {
            @Override
            protected void convert(ViewHolder holder, AttentInfoBean attentInfoBean, int position) {

                NiceImageView userHead = holder.getView(R.id.user_head);

                // Listeners are set again on every bind because holders are recycled, and each
                // captures this bind's attentInfoBean, so a tap opens the entry currently shown.
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AttentActivity.this, UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId",attentInfoBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.rl_bangdan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AttentActivity.this,BangDanDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bid",attentInfoBean.getBinfo().getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });


                // userinfo and binfo are read without null checks, so every feed entry needs both.
                Glide.with(AttentActivity.this).asBitmap().load(attentInfoBean.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead);

                holder.setText(R.id.tv_nick,attentInfoBean.getUserinfo().getNick());
                holder.setText(R.id.tv_touxian,attentInfoBean.getUserinfo().getTouxian());
                holder.setText(R.id.tv_fensi,"粉丝 " + attentInfoBean.getUserinfo().getFen_count());
                holder.setText(R.id.tv_totle,"徒弟 " + attentInfoBean.getUserinfo().getTotal());
                holder.setText(R.id.tv_zuren,"族人 " + attentInfoBean.getUserinfo().getRenmai_num());

                holder.setText(R.id.tv_type,attentInfoBean.getDongtitle());
                holder.setText(R.id.tv_good_name,attentInfoBean.getBinfo().getName());
                holder.setText(R.id.tv_xx_num,attentInfoBean.getBinfo().getXuan_count()+"选项");

                // dongtype picks the prefix text for values 1 to 4; any other value leaves tv_cont
                // as it was last set on this recycled view.
                if(attentInfoBean.getDongtype().equals("1")){
                    holder.setText(R.id.tv_cont,"添加新榜单:");
                }else if(attentInfoBean.getDongtype().equals("2")){
                    holder.setText(R.id.tv_cont,"添加新选项:");
                }else if(attentInfoBean.getDongtype().equals("3")){
                    holder.setText(R.id.tv_cont,"投票给TA:");
                }else if(attentInfoBean.getDongtype().equals("4")){
                    holder.setText(R.id.tv_cont,"点评了:");
                }

                // ginfo is untyped, so it is turned back into text with toString and parsed by
                // Gson into GinfoBean; any exception there, including one from a null ginfo, lands
                // in the catch, which hides the option row.
                Object ginfo = attentInfoBean.getGinfo();
                L.i("tag====>" + ginfo);
                try {
                   final AttentInfoBean.GinfoBean ginfoBean = new Gson().fromJson(ginfo.toString(),AttentInfoBean.GinfoBean.class);
                    holder.setText(R.id.tv_title,ginfoBean.getTitle());
                    // 复用的条目可能被隐藏过，这里重新显示
                    holder.setVisible(R.id.ln_option,true);

                    holder.setOnClickListener(R.id.ln_option, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AttentActivity.this,OptionDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The option id travels under the key "bid", the same key the
                            // rl_bangdan tap uses for the list id.
                            bundle.putString("bid",ginfoBean.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });

                }catch (Exception e){
                    L.i("tag--->");
                    holder.setVisible(R.id.ln_option,false);
                }

                // Shows ctime followed by ctimeok in parentheses.
                holder.setText(R.id.tv_ctim,attentInfoBean.getCtime() + "(" + attentInfoBean.getCtimeok()+")");
            }
        };

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);

        // Nested scrolling is turned off so this list does not take scroll events for itself.
        swipeTarget.setNestedScrollingEnabled(false);
    }


    @Override
    protected void initData() {

    }



    @Override
    @OnClick({R.id.ln_add, R.id.ln_attent})
    public void onClick(View view) {
        // Both buttons open AddAttentActivity and differ only in the "type" extra.
        switch (view.getId()) {
            case R.id.ln_add:
                Intent intent = new Intent(this,AddAttentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type","add");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_attent:
                Intent intent2 = new Intent(this,AddAttentActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("type","attent");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userId is read again on every resume so the strip request uses the id currently stored;
        // the page is fixed at 1.
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        map.put("uid", userId);
        map.put("page", "1");
        map.put("page_size", "10");
        presenter.getAttentList(map);


        // The same map object goes to both calls.
        presenter.getList(map);

    }

    @Override
    public void showLoading() {

    }

    /**
     * Ends the spring animation only after a refresh or a load-more, since the initial load starts
     * none.
     */
    @Override
    public void closeLoading() {
        if (type == 1)
            springview.onFinishFreshAndLoad();
        if (type == 2)
            springview.onFinishFreshAndLoad();
    }

    @Override
    public void getAttentList(List<AttentUserBean> mag) {
        // Every load keeps at most the first 4 users, appends the placeholder, then reverses.
        // Example: users a to f give a,b,c,d,+ and then +,d,c,b,a, so the placeholder is always at
        // index 0.
        if(type == 0){
            showAttentUsers(mag);
        }else if(type == 1){
            springview.onFinishFreshAndLoad();
            showAttentUsers(mag);
        }else if(type ==2){
            springview.onFinishFreshAndLoad();
            showAttentUsers(mag);
        }
    }

    /**
     * The list is cleared first, so a null mag still yields a list holding only the placeholder.
     */
    private void showAttentUsers(List<AttentUserBean> mag) {
        attentUserBeanList.clear();
        if(mag !=null){
            if(mag.size()>4){
                for(int i = 0 ; i < 4; i++){
                    attentUserBeanList.add(mag.get(i));
                }
            }else{
                attentUserBeanList.addAll(mag);
            }
        }

        AttentUserBean bean = new AttentUserBean();
        bean.setUid("");
        attentUserBeanList.add(bean);
        // The reversal happens in place on the list the adapter reads, so it must come before
        // notifyDataSetChanged.
        Collections.reverse(attentUserBeanList);
        userAdaper.notifyDataSetChanged();
    }





    @Override
    public void getInfoList(List<AttentInfoBean> mag) {
        // Types 0 and 1 replace dataList with the returned page and type 2 appends it; for
        // example, page 2 of 10 after page 1 leaves 20 entries.
        if(type ==0){
            dataList.clear();
            dataList.addAll(mag);
            adapter.notifyDataSetChanged();
        }else if(type == 1){
            springview.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(mag);
            adapter.notifyDataSetChanged();
        }else if(type == 2){
            springview.onFinishFreshAndLoad();
            dataList.addAll(mag);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getInfo(MsgCountInfo mag) {
        // guan_count is joined with an empty string and parsed, so text that is not an integer
        // throws NumberFormatException; a count of 12 shows 12 inside the label.
        tv_num.setText("已关注" + Integer.parseInt(mag.getGuan_count()+ "") + "人");
    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1, and getInfoList will replace the feed because type is 1.
        type  =1;
        pos =1;
        dataMap.put("page",pos + "");
        presenter.getMyGuanDonglist(dataMap);
    }

    @Override
    public void onLoadmore() {
        // pos is raised before the request, and dataMap still carries the uid and page_size set in
        // initView.
        type =2;
        pos++;
        dataMap.put("page",pos + "");

        presenter.getMyGuanDonglist(dataMap);
    }
}
