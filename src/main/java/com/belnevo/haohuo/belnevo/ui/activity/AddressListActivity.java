/*
 * Shows a paged list of address posts for the id passed in the launching intent's "bid" extra,
 * fetched through AddressListPresenter with one shared request map. initView fills that map, sends
 * the first request, wires SpringView pull-to-refresh and load-more, and builds a CommonAdapter
 * over dataList. onRefresh and onLoadmore set type and the page number before asking again. The
 * presenter answers through getList, which uses type to replace or append rows, and through
 * addAttentionSuc, which flips the follow flag of the row saved in index. Tapping a row opens
 * DrivingActivity with that row's address and point.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.AddressListBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AddressListView;
import com.belnevo.haohuo.belnevo.ui.presenter.AddressListPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.OptionBaoReportWindows;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends BaseActivity implements AddressListView, SpringView.OnFreshListener {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.springview)
    SpringView springview;

    private AddressListPresenter presenter = new AddressListPresenter(this, this);

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Map<String, String> map = new HashMap<>();

    /**
     * Set before each request so getList knows how to merge the reply: 0 for the first load from
     * initView, 1 for a refresh, 2 for a load-more.
     */
    private int type = 0;//加载类别
    /**
     * Page number sent as "page"; it starts at 1, goes back to 1 on refresh and rises by one per
     * load-more, so the third load-more asks for page 4.
     */
    private int pos = 1;//加载下标
    private boolean isLogin = false;
    private String userId;
    private CommonAdapter<AddressListBean> adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and then a notify call follows,
     * so the adapter keeps rendering this same instance.
     */
    private List<AddressListBean> dataList = new ArrayList<>();
    /**
     * Row position of the last follow tap; addAttentionSuc toggles that row, so it only means
     * something once a follow request has been sent.
     */
    private int index=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar()
                .statusBarColor(R.color.white).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("地址");
        // Login state comes from shared preferences, with "" and false as the defaults when
        // nothing is stored.
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        isLogin = (boolean) MySharePreferencesUtils.getParam(this, "ISLOGIN", false);
        // gid is read from the intent extra "bid", and point is the stored location string sent
        // with every request.
        String gid = getIntent().getStringExtra("bid");
        String point = (String) MySharePreferencesUtils.getParam(this, "locationtude", "");

        // Every list request reuses this map. Only "page" and, on a follow tap, "uid" change after
        // this point.
        map.put("gid", gid);
        map.put("uid", userId);
        map.put("page", pos + "");
        map.put("point", point);
        map.put("page_size", "10");

        //请求数据
        presenter.getList(map);

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // convert binds one row and runs again whenever that row is notified, so the follow box is
        // always redrawn from the current isguan value.
        adapter = new CommonAdapter<AddressListBean>(this, R.layout.adress_list_item, dataList) {

            @Override
            protected void convert(ViewHolder holder, AddressListBean addressListBean, int position) {
                NiceImageView userHead = holder.getView(R.id.user_head);

                Glide.with(AddressListActivity.this)
                        .load(addressListBean.getUserinfo().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))  //图片圆形
                        .into(userHead);
                holder.setText(R.id.tv_nick, addressListBean.getUserinfo().getNick());

                CheckBox cb_attent = (CheckBox) holder.getView(R.id.cb_attent);

                // The follow box is hidden on the current user's own entries.
                if (addressListBean.getUserinfo().getUid().equals(userId)) {
                    cb_attent.setVisibility(View.GONE);
                } else {
                    cb_attent.setVisibility(View.VISIBLE);
                }

                // isguan "1" means already followed; any other value shows the unfollowed text and
                // an unchecked box.
                if (addressListBean.getUserinfo().getIsguan().equals("1")) {
                    cb_attent.setText("已关注");
                    cb_attent.setChecked(true);
                } else {
                    cb_attent.setText("+关注");
                    cb_attent.setChecked(false);
                }

                cb_attent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isLogin and userId are read again on every tap, and later list requests
                        // send the new userId.
                        userId = (String) MySharePreferencesUtils.getParam(AddressListActivity.this, "userId", "");
                        isLogin = (boolean) MySharePreferencesUtils.getParam(AddressListActivity.this, "ISLOGIN", false);
                        AddressListActivity.this.map.put("uid", userId);
                        if (isLogin) {
                            // Remembers the row so addAttentionSuc can toggle it; the request
                            // carries only the target uid and the current uid.
                            index=position;
                            Map<String, String> map = new HashMap<>();
                            map.put("touid", addressListBean.getUid());
                            map.put("uid", userId);
                            presenter.addAttention(map);
                        } else {
                            ToastUtils.show(AddressListActivity.this, "请登录");
                            // Without a login the tap only prompts and opens LoginActivity; no
                            // follow request is sent.
                            startActivity(new Intent(AddressListActivity.this, LoginActivity.class));
                        }
                    }
                });

                //更多
                LinearLayout ln_report = (LinearLayout) holder.getView(R.id.ln_report);

                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //弹出举报窗口
                        new OptionBaoReportWindows(AddressListActivity.this, ln_report,addressListBean.getId(),addressListBean.getUid()).show();
                    }
                });


                //内容
                if (addressListBean.getContent().isEmpty()) {
                    // Empty content hides the text view instead of showing a blank line.
                    holder.setVisible(R.id.tv_con, false);
                } else {
                    holder.setVisible(R.id.tv_con, true);
                    // The replacement text is a backslash-escaped newline, so "a<br>b" shows as a
                    // on one line and b on the next.
                    holder.setText(R.id.tv_con, addressListBean.getContent().replaceAll("<br>", "\\\n"));
                }
                holder.setText(R.id.tv_good_name, addressListBean.getAddress());
                // The distance is shown as getJuli returns it with "m" appended, e.g. 350 becomes
                // about 350 m.
                holder.setText(R.id.tv_juli, "距离您大约" + addressListBean.getJuli()+"m");
                holder.setText(R.id.tv_time,addressListBean.getCtime());
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //跳转到请求导航的页面
                Intent intent = new Intent(AddressListActivity.this, DrivingActivity.class);
                Bundle bundle = new Bundle();
                // position indexes dataList directly, which works because the adapter renders that
                // same list.
                bundle.putString("address", dataList.get(position).getAddress());
                bundle.putString("point", dataList.get(position).getPoint());
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getFragmentContentId() {
        // No fragment content id is used here, so 0 is returned.
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * The loading, toast and click callbacks are left empty, so presenter messages are not shown
     * on this screen.
     */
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
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {//下拉刷新
        type = 1;
        // Refresh restarts at page 1; getList then clears dataList before adding the reply.
        pos = 1;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {//加载更多
        type = 2;
        // pos rises before the request, so page 1 is followed by page 2, page 3 and so on; getList
        // appends each reply.
        pos++;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void getList(List<AddressListBean> list) {
        //数据
        if (type == 0) {
            // The first load came from initView, not from a SpringView gesture, so there is no
            // refresh animation to finish.
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            // Ends the refresh animation, then the reply replaces all old rows.
            springview.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            // Load-more keeps the existing rows and appends; an empty reply adds nothing.
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addAttentionSuc() {
        // Toggles isguan between "1" and "0" locally rather than reloading; a followed row becomes
        // "0", and convert then shows it as unfollowed.
        if (dataList.get(index).getUserinfo().getIsguan().equals("1")){
            dataList.get(index).getUserinfo().setIsguan("0");
        }else {
            dataList.get(index).getUserinfo().setIsguan("1");
        }
        // Rebinds only that one row, which re-runs convert for it.
        adapter.notifyItemRangeChanged(index,1);
    }

    @Override
    public void addAttentionFail() {

    }
}
