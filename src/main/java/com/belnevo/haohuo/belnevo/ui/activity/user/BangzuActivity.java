/*
 * Shows a user's invitation summary and a paged list of invitees, with a title bar that fades in
 * as the page scrolls. initView reads the "from" extra to decide whose data to show. It then asks
 * BangzuPresenter for the summary and for page 1 of the list, and the results arrive in getInfo
 * and getListInfo. Pull-to-refresh and load-more on the SpringView reuse toMap, changing only its
 * page entry, and set type so getListInfo knows whether to replace or append. Taps open
 * UserActivity, RedPacketActivity or QCodeActivity.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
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
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.BangzuBean;
import com.belnevo.haohuo.belnevo.bean.TotleBean;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.RedPacketActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BangzuView;
import com.belnevo.haohuo.belnevo.ui.presenter.BangzuPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BangzuActivity extends BaseActivity implements BangzuView, SpringView.OnFreshListener {
    @BindView(R.id.rl_native)
    RelativeLayout rl_native;
    @BindView(R.id.nestedScroollView)
    NestedScrollView nestedScroollView;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.tv_new_num)
    TextView tv_new_num;
    @BindView(R.id.tv_count_num)
    TextView tv_count_num;
    @BindView(R.id.tv_red_num)
    TextView tv_red_num;
    @BindView(R.id.img_teacher)
    NiceImageView img_teacher;
    @BindView(R.id.tv_teacher_nick)
    TextView tv_teacher_nick;
    @BindView(R.id.tv_teacher_sumnum)
    TextView tv_teacher_sumnum;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ln_open)
    LinearLayout ln_open;
    @BindView(R.id.rl_treach)
    RelativeLayout rl_treach;
    @BindView(R.id.tv_yq)
    TextView tv_yq;
    @BindView(R.id.img_go)
    ImageView img_go;
    @BindView(R.id.tv_red_name)
    TextView tv_red_name;
    /**
     * Origin of the screen, read from the "from" extra; only "mine" and "user" are handled, and
     * the extra must be present because initView and onClick call equals on it.
     */
    private String from;
    /**
     * Latest summary from getInfo; it stays null until that arrives, which is why the teacher tap
     * checks it.
     */
    private BangzuBean bangzuBean;
    /**
     * Whose data is shown: the stored "userId" (default "0") for "mine", or the "userId" extra for
     * "user"; for any other origin it is left null.
     */
    private String userId;
    /**
     * Selects how getListInfo treats a page: 0 replaces the list on first load, 1 replaces it
     * after a refresh, 2 appends it after a load-more.
     */
    private int type = 0;
    private BangzuPresenter presenter = new BangzuPresenter(this, this);
    private MyLoading myLoading;
    /**
     * Backing list for adapter; it is changed in place and followed by notifyDataSetChanged, so
     * the adapter keeps working on this same list object.
     */
    private List<TotleBean.ListBean> totleList = new ArrayList<>();
    private CommonAdapter<TotleBean.ListBean> adapter;
    /**
     * Summary request parameters, holding only uid.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * List request parameters; uid and page_size are set once, and refresh and load-more rewrite
     * only page.
     */
    private Map<String, String> toMap = new HashMap<>();
    /**
     * Current page number, starting at 1; for example two load-mores after the first load request
     * page 3.
     */
    private int pos = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bangzu;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(ln_left)
                .transparentBar()
                .init();
        // Starts the title bar fully transparent; mutate gives this view its own drawable state so
        // the alpha change does not reach other views that use the same background resource.
        rl_native.getBackground().mutate().setAlpha(0);

        myLoading = new MyLoading(this);
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        nestedScroollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 标题栏随滚动距离逐渐变为不透明
                int logoHeight = rl_native.getHeight();
                // Scroll distance clamped to the title bar's height, as a fraction: with a height
                // of 200, scrollY 100 gives 0.5 and alpha 127, and any scrollY of 200 or more
                // gives 255, fully opaque.
                float scale = (float) Math.min(scrollY, logoHeight) / logoHeight;
                int alpha = (int) (255 * scale);
                setAnyBarAlpha(alpha);
            }
        });

        from = getIntent().getStringExtra("from");
        // The own-profile case leaves the red-packet row clickable. The other-user case hides the
        // invite and arrow views, relabels the red-packet row and marks it not clickable.
        if (from.equals("mine")) {
            userId = (String) MySharePreferencesUtils.getParam(this, "userId", "0");
            ln_open.setClickable(true);
        } else if (from.equals("user")) {
            userId = getIntent().getStringExtra("userId");
            img_go.setVisibility(View.GONE);
            tv_red_name.setText("获得红包");
            tv_yq.setVisibility(View.GONE);
            ln_open.setClickable(false);
        }
        map.put("uid", userId);
        presenter.getInfo(map);

        toMap.put("uid", userId);
        toMap.put("page", pos + "");
        toMap.put("page_size", "10");
        // The first page is requested while type is still 0, so its result replaces the list
        // without finishing any refresh animation.
        presenter.getListInfo(toMap);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<TotleBean.ListBean>(this, R.layout.bangzu_list_item, totleList) {
            @Override
            protected void convert(ViewHolder holder, TotleBean.ListBean listBean, int position) {
                // Fills one row from its ListBean: the avatar cropped to a circle, the nickname
                // and the invite count.
                NiceImageView imgUser = (NiceImageView) holder.getView(R.id.img_teacher);
                Glide.with(BangzuActivity.this)
                        .load(listBean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imgUser);
                holder.setText(R.id.tv_teacher_nick, listBean.getNick());
                holder.setText(R.id.tv_teacher_sumnum, "邀请人数" + listBean.getQingnum() + "人");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(BangzuActivity.this,UserActivity.class);
                Bundle data=new Bundle();
                // Passes the tapped invitee's uid to UserActivity under the key "userId"; position
                // indexes totleList, which the adapter displays.
                data.putString("userId",totleList.get(position).getUid());
                intent.putExtras(data);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Applies the computed alpha, 0 to 255, to the title bar background on every scroll change.
     */
    private void setAnyBarAlpha(int alpha) {
        rl_native.getBackground().mutate().setAlpha(alpha);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ln_left, R.id.ln_open,R.id.rl_treach,R.id.tv_yq})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_left:
                finish();
                break;
            case R.id.ln_open:
                startActivity(new Intent(BangzuActivity.this,RedPacketActivity.class));
                break;
            case R.id.rl_treach:
                // The summary supplies the teacher's uid, so taps before getInfo has run do
                // nothing.
                if(bangzuBean!=null) {
                    Intent intent=new Intent(this,UserActivity.class);
                    Bundle data=new Bundle();
                    data.putString("userId",bangzuBean.getTeacher().getUid());
                    intent.putExtras(data);
                    startActivity(intent);
                }
                break;
                //生成邀请码
            case R.id.tv_yq:
                // The invite-code page opens only on the own-profile screen; for other users the
                // button is also hidden.
                if(from.equals("mine")) {
                    startActivity(new Intent(BangzuActivity.this, QCodeActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and sets type 1 so the result replaces the list.
        pos = 1;
        type = 1;
        toMap.put("page", pos + "");
        presenter.getListInfo(toMap);
    }

    @Override
    public void onLoadmore() {
        // Load-more moves to the next page and sets type 2 so the result is appended.
        pos++;
        type = 2;
        toMap.put("page", pos + "");
        presenter.getListInfo(toMap);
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
    public void getInfo(BangzuBean beans) {
        bangzuBean = beans;
        // Fills the summary: new and total invitee counts, the closed red-packet count, the
        // teacher's avatar, name and invite count, and the invitee total. getInfo(), getBag_data()
        // and getTeacher() must all be non-null.
        tv_new_num.setText(beans.getInfo().getAddnum() + "人");
        tv_count_num.setText(beans.getInfo().getSumnum() + "人");
        tv_red_num.setText(beans.getBag_data().getClose_red_bag_num() + "个");

        Glide.with(BangzuActivity.this)
                .load(beans.getTeacher().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img_teacher);
        tv_teacher_nick.setText(beans.getTeacher().getNick());
        tv_teacher_sumnum.setText("邀请人数" + beans.getTeacher().getQingnum() + "人");
        tv_totle.setText("我的徒弟(" + beans.getQingcount() + "人)");
    }

    @Override
    public void getListInfo(TotleBean totleBean) {
        // Refresh and load-more both stop the SpringView animation, but only load-more keeps
        // earlier rows, so after page 2 arrives the list holds pages 1 and 2.
        if (type == 0) {
            totleList.clear();
            totleList.addAll(totleBean.getList());
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            totleList.clear();
            totleList.addAll(totleBean.getList());
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            totleList.addAll(totleBean.getList());
            adapter.notifyDataSetChanged();
        }
    }
}
