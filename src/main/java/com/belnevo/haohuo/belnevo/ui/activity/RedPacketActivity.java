/*
 * Shows the user's red packets: the coin balance, the count of unopened packets, a paged list of
 * opened-packet records and a button that opens one. initView reads the user id into a request
 * map, and every presenter call reuses that map. The presenter answers through getInfo, getRedList
 * and OpenRedBag. Pull-to-refresh and load-more on the SpringView set page and type before asking
 * for the list again, and getRedList uses type to either replace or append rows. Opening a packet
 * with a nonzero amount shows a dialog whose callback reloads page 1 and the counts.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.RedBag;
import com.belnevo.haohuo.belnevo.bean.RedPackInfo;
import com.belnevo.haohuo.belnevo.bean.RedPackeBean;
import com.belnevo.haohuo.belnevo.ui.activity.user.YinKuActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.RedPacketView;
import com.belnevo.haohuo.belnevo.ui.presenter.RedPacketPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.OpenRedDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拆红包
 */
public class RedPacketActivity extends BaseActivity implements RedPacketView, SpringView.OnFreshListener {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.bt_open)
    Button btOpen;
    @BindView(R.id.no_num)
    TextView noNum;
    @BindView(R.id.jb_num)
    TextView jbNum;
    @BindView(R.id.rc_redpack)
    RecyclerView rcRedpack;
    @BindView(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    private MyLoading myLoading;
    /**
     * Built with this activity as both context and view, so the presenter's results come back
     * through the RedPacketView methods below.
     */
    private RedPacketPresenter packetPresenter = new RedPacketPresenter(this, this);
    private String uid;
    /**
     * One-based page number, copied into map as a string before each list request. onRefresh sets
     * it back to 1 and onLoadmore increments it.
     */
    private int page = 1;
    /**
     * Shared request parameters holding "uid" and "page". The list, info and open requests all
     * receive this same map, so a page change made for the list is also sent with the next getInfo
     * or openRedBag call.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * This is the same list object handed to the adapter, so it is cleared and filled in place and
     * then notified, never reassigned.
     */
    private List<RedPackeBean> totleList = new ArrayList<>();
    private CommonAdapter<RedPackeBean> adapter;
    /**
     * Amount from the last OpenRedBag result. Zero means there was no packet to open.
     */
    private int num = 0;
    /**
     * Selects how getRedList merges a result: 0 for the first load, 1 for pull-to-refresh and 2
     * for load-more. It keeps its last value until the next pull or the reload after a packet is
     * opened.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        myLoading = new MyLoading(this);
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("拆红包");
        // The stored user id is read once here and copied into map below, so a later change to the
        // stored value is not seen by this screen.
        uid = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        springView.setHeader(new MyHeadView());
        springView.setFooter(new MyFooterView());
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(this);


        // The coin value passed in by the caller fills jbNum right away, until getInfo replaces it
        // with the member coin from the server.
        final String jb = getIntent().getStringExtra("coin");

        map.put("uid", uid);
        map.put("page", page + "");

        jbNum.setText(jb);

        // Both first requests go out with page 1 while type is still 0, so the first list result
        // replaces totleList.
        packetPresenter.openRedBagList(map);
        packetPresenter.getInfo(map);


        rcRedpack.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with the surrounding NestedScrollView inside
        // the SpringView, not on its own.
        rcRedpack.setNestedScrollingEnabled(false);
        adapter = new CommonAdapter<RedPackeBean>(this, R.layout.redpacke_item, totleList) {
            @Override
            protected void convert(ViewHolder holder, RedPackeBean redPackeBean, int i) {
                // Each row shows the record's info text and its open time.
                holder.setText(R.id.tv_info, redPackeBean.getInfo());
                holder.setText(R.id.tv_opentime, redPackeBean.getOpentime());
            }
        };
        rcRedpack.setAdapter(adapter);


    }

    @Override
    @OnClick({R.id.bt_open, R.id.tv_jb_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_open:
                // The open request reuses map, so it carries uid and whatever page the list last
                // loaded.
                packetPresenter.openRedBag(map);
                break;
            case R.id.tv_jb_shop:
                startActivity(new Intent(this, YinKuActivity.class));
                break;
        }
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
    public void showToast(String s) {
        ToastUtils.show(this, s);
    }

    @Override
    public void getRedList(List<RedPackeBean> list) {

        // First load or reload after opening a packet: no pull is in progress, so the rows are
        // replaced without finishing the SpringView.
        if (type == 0) {
            totleList.clear();
            totleList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type==1) {
            springView.onFinishFreshAndLoad();
            totleList.clear();
            totleList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (type ==2) {
            springView.onFinishFreshAndLoad();
            totleList.addAll(list);
            adapter.notifyDataSetChanged();
        }

        // The empty text is decided from the merged list. A load-more that returns nothing still
        // hides it if earlier rows remain.
        if (totleList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getInfo(RedPackInfo redPackInfo) {
        jbNum.setText(redPackInfo.getMember_coin());
        // The count is joined with "" to make it text. Passing the int directly to setText would
        // make it be read as a string resource id.
        noNum.setText(redPackInfo.getClose_red_bag_num() + "");
    }

    @Override
    public void OpenRedBag(RedBag redBag) {
        // A null result is ignored, with no dialog and no toast.
        if (redBag != null) {

            int money = redBag.getMoney();
            L.i("===>" + money);
            num = money;
            // A zero amount shows the invite-friends toast instead of the dialog.
            if (num != 0) {
                OpenRedDialog redDialog = new OpenRedDialog(this, num, new OpenRedDialog.upInfo() {
                    @Override
                    public void upData() {
                        // When the dialog reports back, the list restarts at page 1 and the count
                        // and coin are fetched again. type is reset so the result replaces the list.
                        type = 0;
                        page = 1;
                        map.put("page", page + "");
                        packetPresenter.getInfo(map);
                        packetPresenter.openRedBagList(map);
                    }
                });
                redDialog.builder().show();
                // These lines set this activity's own window, not the dialog's, to match the
                // parent in both directions and clear the decor view's padding.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(params);
            } else {
                ToastUtils.show(this, "您目前还没有红包，赶快去邀请好友吧");
            }
        }
    }

    @Override
    public void onRefresh() {
        // type 1 makes getRedList stop the refresh header and replace the list with page 1.
        type = 1;
        page = 1;
        map.put("page", page+"");
        packetPresenter.openRedBagList(map);
    }

    @Override
    public void onLoadmore() {
        // type 2 makes getRedList stop the footer and append the next page's rows.
        type = 2;
        page++;
        map.put("page", page+"");
        packetPresenter.openRedBagList(map);
    }
}
