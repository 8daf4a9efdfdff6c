/*
 * A screen where the user writes a text entry about a goods item, links the item by URL, and
 * submits both through AddYouHuiPresenter. The data field is the shared state. It is filled by the
 * mode 2 prefill, by getInfo after a card request, or by getGoodsInfo, and it is cleared by the
 * tv_do delete action. Submitting with data present calls addInfo at once. Without data, it first
 * asks the presenter for the goods by link through getCardInfo2, and getGoodsInfo then sends the
 * same fields. sendInfo and errorInfo both dismiss the loading dialog, so a finished request never
 * leaves it showing.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.BaoLiaoBean;
import com.belnevo.haohuo.belnevo.bean.CardInfoBean;
import com.belnevo.haohuo.belnevo.ui.ibview.AddYouHuiView;
import com.belnevo.haohuo.belnevo.ui.presenter.AddYouHuiPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.MyLoading;

import java.util.HashMap;
import java.util.Map;

public class AddYouHuiActivity extends BaseActivity implements AddYouHuiView {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.ln_right)
    LinearLayout ln_right;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.ln_address)
    LinearLayout ln_address;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.tv_do)
    TextView tv_do;
    @BindView(R.id.im_label)
    ImageView im_label;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_zk_final_price)
    TextView tv_zk_final_price;
    @BindView(R.id.tv_reserve_price)
    TextView tv_reserve_price;
    /**
     * Null means no goods is attached yet, so a submit must first look the goods up from the link
     * text.
     */
    private CardInfoBean data;
    private AddYouHuiPresenter presenter = new AddYouHuiPresenter(this, this);
    /**
     * Used only for card lookups: it holds uid from initView plus the latest url. Submits build
     * their own local maps instead.
     */
    private Map<String, String> map = new HashMap<>();
    private String bid;
    private String userId;
    private MyLoading myLoading;
    /**
     * Unlike AddLocationActivity, this starts as null. It stays null unless the launch mode is 1
     * or 2, and is then put into the submit map as null.
     */
    private String huodongid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_you_hui;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_title)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        myLoading = new MyLoading(this);
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        // Added once here, so every card request that reuses this map carries the user id.
        map.put("uid", userId);
        bid = getIntent().getStringExtra("bid");
        // Defaults to 0, so an intent without a "from" extra matches neither branch below.
        int from = getIntent().getIntExtra("from", 0);
        if (from==1){
            huodongid = "";
        }else if (from==2){
            huodongid = getIntent().getStringExtra("id");
            BaoLiaoBean item = (BaoLiaoBean) getIntent().getSerializableExtra("info");
            ed_title.setText(item.getInfo().getContent());
            ed_address.setText(item.getInfo().getUrl());
            // Only the goods id is copied. That is all the submit path reads, but no card is
            // displayed and tv_do keeps its initial label.
            data = new CardInfoBean();
            data.setGoods_id(item.getInfo().getId());
        }
    }


    @OnClick({R.id.ln_left, R.id.ln_right,R.id.tv_do})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_left:
                finish();
                break;
            case R.id.ln_right:
                // Content is required. The link is checked only when no goods is attached.
                if (ed_title.getText().toString().isEmpty()) {
                    ToastUtils.show(this, "请简单介绍一下商品");
                } else {
                    // This local map shadows the field, keeping submit parameters apart from the
                    // lookup map.
                    Map<String, String> map = new HashMap<>();
                    map.put("gid", bid);
                    map.put("uid", userId);
                    map.put("huodongid", huodongid);
                    map.put("content", ed_title.getText().toString());
                    if (data!=null){
                        map.put("goodsid", data.getGoods_id());
                        presenter.addInfo(map);
                    }else {
                        if (ed_address.getText().toString().isEmpty()) {
                            ToastUtils.show(this, "请输入商品链接");
                            // Returning early skips the log below. With a link present, the log
                            // still runs even though the actual submit is deferred to
                            // getGoodsInfo.
                            return;
                        } else {
                            // no card yet: fetch the goods first, getGoodsInfo then submits
                            this.map.put("url", ed_address.getText().toString());
                            presenter.getCardInfo2(this.map);
                        }
                    }
                    L.i("-->"+map.toString());
                }
                break;
            case R.id.tv_do:
                // The button's label is its state: the initial label requests a card, and the
                // label set by getInfo removes it.
                if (tv_do.getText().toString().equals("生成卡片")) {
                    if (!ed_address.getText().toString().isEmpty()) {
                        // Overwrites any earlier url in the shared lookup map before the request.
                        map.put("url", ed_address.getText().toString());
                        presenter.getCardInfo(map);
                    }else {
                        ToastUtils.show(this,"请输入商品链接");
                    }
                } else if (tv_do.getText().toString().equals("删除")) {
                    // Restores the link input and clears data, so the next submit must fetch the
                    // goods again.
                    rl_info.setVisibility(View.GONE);
                    ln_address.setVisibility(View.VISIBLE);
                    ed_address.setText("");
                    data = null;
                    tv_do.setText("生成卡片");
                }
                break;
        }
    }


    @Override
    public void showToast(String msg) {
    }

    @Override
    public void getInfo(CardInfoBean data) {
        // A null result only hides the card area; the link input stays hidden if it was already
        // hidden.
        if (data != null) {
            this.data = data;
            ln_address.setVisibility(View.GONE);
            rl_info.setVisibility(View.VISIBLE);
            // User type "1" selects one label icon; every other value selects the other.
            if (data.getUser_type().equals("1")) {
                im_label.setImageResource(R.mipmap.ic_app_tianmao);
            } else {
                im_label.setImageResource(R.mipmap.ic_app_taobao);
            }
            tv_title.setText(data.getNick());
            tv_good_name.setText(data.getTitle());
            Glide.with(this).load(data.getPict_url()).into(img_goods);
            tv_zk_final_price.setText("￥ " + data.getZk_final_price());
            tv_reserve_price.setText("￥ " + data.getReserve_price());
            // setFlags replaces all paint flags, which clears anti-aliasing, so the next line
            // turns it back on for the struck-through original price.
            tv_reserve_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_reserve_price.getPaint().setAntiAlias(true);
            // Switching the label makes the next tv_do tap take the delete branch.
            tv_do.setText("删除");
        } else {
            rl_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsInfo(CardInfoBean data) {
        // A null lookup result submits nothing and shows no message.
        if (data!=null){
            this.data = data;
            Map<String,String>map = new HashMap<>();
            map.put("gid", bid);
            map.put("uid", userId);
            map.put("huodongid", huodongid);
            map.put("content", ed_title.getText().toString());
            // Reads the goods id from the result just stored, so the submit sends the fetched
            // goods.
            map.put("goodsid", this.data.getGoods_id());
            presenter.addInfo(map);
        }
    }

    @Override
    public void sendInfo(String msg) {
        ToastUtils.show(this,"添加成功");
        // Dismissed here as well as in closeLoading, so the dialog is closed before the screen
        // finishes.
        myLoading.dismiss();
        finish();
    }

    @Override
    public void errorInfo(String msg) {
        myLoading.dismiss();
        ToastUtils.show(this,msg);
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
    protected void onDestroy() {
        super.onDestroy();
        // Drops the card reference when the activity is destroyed.
        if (data!=null){
            data = null;
        }
    }
}
