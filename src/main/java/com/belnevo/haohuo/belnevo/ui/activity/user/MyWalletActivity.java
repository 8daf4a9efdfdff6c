/*
 * Shows the user's wallet: a balance, three income totals, yesterday's and cumulative income, and
 * entries for details, top-up and withdrawal. initView reads the stored user id and asks the
 * presenter for wallet data. The presenter calls getInfo, which fills the text views and saves the
 * balance to shared preferences. Clicks on the four detail rows all open the same detail screen,
 * each with a different type label.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.MyWalletBean;
import com.belnevo.haohuo.belnevo.ui.activity.MoneyInfoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.MyWalletView;
import com.belnevo.haohuo.belnevo.ui.presenter.MyWalletPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements MyWalletView {

    @BindView(R.id.ln_left)
    LinearLayout lnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ln_right)
    LinearLayout lnRight;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_task_num)
    TextView tv_task_num;
    @BindView(R.id.tv_bangzu_num)
    TextView tv_bangzu_num;
    @BindView(R.id.tv_totle_num)
    TextView tv_totle_num;
    @BindView(R.id.tv_zuo_num)
    TextView tv_zuo_num;

    @BindView(R.id.ln_task)
    LinearLayout ln_task;
    @BindView(R.id.ln_bangzu)
    LinearLayout ln_bangzu;
    @BindView(R.id.ln_totle)
    LinearLayout ln_totle;
    @BindView(R.id.ln_info)
    RelativeLayout ln_info;
    @BindView(R.id.ln_cz)
    RelativeLayout ln_cz;
    @BindView(R.id.ln_tx)
    RelativeLayout ln_tx;

    /**
     * Built with the activity as both the Context and the MyWalletView, so results return to
     * getInfo.
     */
    private MyWalletPresenter presenter = new MyWalletPresenter(this, this);
    private Map<String, String> map = new HashMap<>();
    private String userId;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(MyWalletActivity.this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("我的钱包");
        // Empty string when no user id is stored, in which case "uid" is sent as "".
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        map.put("uid", userId);
        presenter.getInfo(map);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ln_task, R.id.ln_bangzu, R.id.ln_totle, R.id.ln_info, R.id.ln_cz,R.id.ln_tx})
    @Override
    public void onClick(View view) {
        // A new Intent and Bundle are made on every click. The ln_cz and ln_tx branches leave them
        // unused.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ln_task:
                intent.setClass(MyWalletActivity.this, MoneyInfoActivity.class);
                // All four detail rows open MoneyInfoActivity with "from" set to "qian"; only the
                // "type" string differs between rows.
                bundle.putString("from", "qian");
                bundle.putString("type", "任务收益");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_bangzu:
                intent.setClass(MyWalletActivity.this, MoneyInfoActivity.class);
                bundle.putString("from", "qian");
                bundle.putString("type", "榜族收益");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_totle:
                intent.setClass(MyWalletActivity.this, MoneyInfoActivity.class);
                bundle.putString("from", "qian");
                bundle.putString("type", "榜带徒收益");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_info:
                intent.setClass(MyWalletActivity.this, MoneyInfoActivity.class);
                bundle.putString("from", "qian");
                bundle.putString("type", "所有明细");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_cz:
                // Top-up only shows a message; no screen is opened.
                ToastUtils.show(MyWalletActivity.this, "如需充值请联系客服");
                break;
            case R.id.ln_tx:
                // CashWithdrawalActivity lives in this package, so it needs no import.
                startActivity(new Intent(MyWalletActivity.this, CashWithdrawalActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getInfo(MyWalletBean bean) {
        // An empty balance is stored and shown as "0", so this method never writes an empty string
        // to the "money" preference.
        if (bean.getMoney().isEmpty()){
            MySharePreferencesUtils.setParam(MyWalletActivity.this, "money" , "0");
            tv_money.setText("0");
        }else {
            MySharePreferencesUtils.setParam(MyWalletActivity.this, "money" , bean.getMoney());
            tv_money.setText(bean.getMoney());
        }

        // The sums do not map in numeric order: sum1 goes to the task row, sum3 to the bangzu row
        // and sum2 to the totle row. Adding "" turns each value into text.
        tv_task_num.setText(bean.getSum1() + "");
        tv_bangzu_num.setText(bean.getSum3()+ "");
        tv_totle_num.setText(bean.getSum2()+ "");
        // Both totals get a fixed text prefix. For example, a zuosum of 12.5 shows "昨日收益: ￥12.5",
        // and a sumall of 300 shows "累计收益: ￥300".
        tv_zuo_num.setText("昨日收益: ￥" + bean.getZuosum());
        tv_count.setText("累计收益: ￥" + bean.getSumall());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
