/*
 * Lets a user withdraw part of a locally stored balance to a bound Alipay account. Each time the
 * screen resumes, loadData reads the account, user id and balance from shared preferences and
 * shows them. onClick then checks the typed amount against that balance before it hands a
 * uid/mobile/money map to the presenter. When the presenter reports success through getSuc, the
 * balance is reduced locally, written back to preferences and shown again. The fields alipay,
 * myMoney, relMoney and txMoney carry state between these steps.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CashWithdrawalView;
import com.belnevo.haohuo.belnevo.ui.presenter.CashWithdrawalPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CashWithdrawalActivity extends BaseActivity implements CashWithdrawalView{


    @BindView(R.id.ln_left)
    LinearLayout lnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ln_right)
    LinearLayout lnRight;

    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;


    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.bt_tx)
    Button btTx;

    /**
     * The presenter receives this activity as its view, so results come back through getSuc and
     * showToast.
     */
    private CashWithdrawalPresenter presenter=new CashWithdrawalPresenter(this,this);
    private String alipay,uid,myMoney,money;
    /**
     * txMoney holds the last parsed request and relMoney the balance as a number.
     */
    private float txMoney=0,relMoney=0;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("提现");
    }

    /**
     * Runs from onResume, so an account bound on AliPayBindActivity and any balance change are
     * picked up when the user returns here.
     */
    private void loadData() {
        alipay= (String) MySharePreferencesUtils.getParam(this, "alipay", "");
        uid= (String) MySharePreferencesUtils.getParam(this, "userId", "");
        // Defaults to "0" when no balance is stored, so relMoney parses to 0 and any positive
        // amount is refused.
        myMoney= (String) MySharePreferencesUtils.getParam(this, "money", "0");
        relMoney=Float.parseFloat(myMoney);
        tvCount.setText("本次可提现￥"+myMoney+", ");
        tv_pay.setText(alipay);
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.rl_pay,R.id.tv_all,R.id.bt_tx})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_pay:
                startActivity(new Intent(this, AliPayBindActivity.class));
                break;
            case R.id.tv_all:
                // Fills the field with the whole balance text; the amount is checked only when
                // bt_tx is tapped.
                edNumber.setText(myMoney);
                break;
            case R.id.bt_tx:
                if (alipay.isEmpty()){
                    ToastUtils.show(CashWithdrawalActivity.this,"请绑定支付宝账号");
                    startActivity(new Intent(this, AliPayBindActivity.class));
                }else{
                    if (edNumber.getText().toString().isEmpty()){
                        ToastUtils.show(CashWithdrawalActivity.this,"请输入提现的金额");
                    }else{
                        money=edNumber.getText().toString();
                        try {
                            // On input that does not parse, such as "1.2.3", the break leaves the
                            // switch without sending anything.
                            txMoney=Float.parseFloat(money);
                        } catch (NumberFormatException e) {
                            ToastUtils.show(CashWithdrawalActivity.this,"请输入提现的金额");
                            break;
                        }
                        // An equal amount is allowed: with a balance of 50.00, a request of 50 is
                        // sent and 50.01 shows the insufficient-balance toast.
                        if (txMoney<=relMoney){
                            Map<String,String> map=new HashMap<>();
                            map.put("uid",uid);
                            // The bound Alipay account is sent under the key mobile, and the raw
                            // typed text, not the parsed float, is sent under money.
                            map.put("mobile",alipay);
                            map.put("money",money);
                            presenter.cashWithdrawal(map);
                        }else {
                            ToastUtils.show(CashWithdrawalActivity.this,"余额不足");
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void getSuc() {
        ToastUtils.show(CashWithdrawalActivity.this,"提现成功");
        // The new balance is based on the last request's amount: for example 50.0 minus 12.5 gives
        // 37.5, which the pattern #.00 writes as "37.50".
        float my=relMoney-txMoney;
        L.e("===>"+my);
        // Locale.US forces a dot as the decimal separator, so Float.parseFloat can read the stored
        // text back in loadData and on the next lines.
        DecimalFormat df = new DecimalFormat( "#.00", DecimalFormatSymbols.getInstance(Locale.US) );
        MySharePreferencesUtils.setParam(this,"money",""+df.format(my));
        myMoney= (String) MySharePreferencesUtils.getParam(this, "money", "0");
        relMoney=Float.parseFloat(myMoney);
        tvCount.setText("本次可提现￥"+myMoney+", ");
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(CashWithdrawalActivity.this,text);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_withdrawal;
    }
}
