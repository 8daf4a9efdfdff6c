/*
 * Lets the signed-in user link a payment account. initView reads the stored user id and mobile
 * number. Tapping tv_yzm makes a four-digit code locally, locks that button for 60 seconds and
 * passes the mobile and code to the presenter. Tapping submit checks the form against that same
 * code and then asks the presenter to bind. One map is shared by both requests, so entries put
 * during the code step are still in it when binding, and the presenter reports success through
 * bindPay, which stores the account and closes the screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AliPayBindView;
import com.belnevo.haohuo.belnevo.ui.presenter.AliPayBindPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliPayBindActivity extends BaseActivity implements AliPayBindView {

    @BindView(R.id.base_bar)
    BaseBar baseBar;

    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.ed_new_yzm)
    EditText edNewYzm;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @BindView(R.id.bt_submit)
    Button btSubmit;

    @BindView(R.id.ed_idcrad)
    EditText ed_idcrad;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ed_nick)
    EditText ed_nick;
    /**
     * Read from preferences in initView, shown in tv_phone and sent again with the bind request.
     */
    private String mobile;
    private AliPayBindPresenter payBindPresenter = new AliPayBindPresenter(this, this);
    /**
     * Request parameters reused by sendMsg and bindPay; a later put replaces any value already
     * stored under the same key.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Account text taken from ed_idcrad, kept so bindPay can save it once the presenter reports
     * success.
     */
    private String alipay;
    /**
     * Latest code from getRandomFourNum; it stays null until tv_yzm is first tapped, so any
     * non-empty entry fails the equals check before then.
     */
    private String code;
    /**
     * Holds only the most recent countdown, which is the one onDestroy cancels.
     */
    private CountDownTimer timer;
    private String truename;
    private String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_pay_bind;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)//解决状态栏和布局重叠问题
                .transparentBar()  //透明状态栏，不写默认透明色
                .statusBarColor(R.color.white)                                 //指定状态栏颜色
                .statusBarDarkFont(true)                                       //指示状态栏字体颜色是否为深色
                .flymeOSStatusBarFontColor(R.color.black)                      //修改 flyme OS 状态栏字体颜色
                .init();

        baseBar.setTv_title("支付宝");
        baseBar.setImg_left(R.mipmap.back_img);

        // Empty-string defaults mean a missing stored value gives an empty uid or mobile rather
        // than null.
        uid = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        mobile = (String) MySharePreferencesUtils.getParam(this, "mobile", "");
        tv_phone.setText(mobile);

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_yzm, R.id.bt_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                bindAliPay();
                break;
            case R.id.tv_yzm:
                // Each tap replaces the previous code, so only the latest one sent can match on
                // submit.
                code = getRandomFourNum();
                // Counts down 60000 ms in 1000 ms steps; for example 42500 ms left shows "42s"
                // because integer division drops the remainder.
                timer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checked because unbind clears the bound fields while the timer can still
                        // fire.
                        if (tv_yzm != null) {
                            tv_yzm.setText(millisUntilFinished / 1000 + "s");
                            tv_yzm.setTextColor(getResources().getColor(R.color.white));
                            // Kept unclickable for the whole countdown so no second code is
                            // requested; onFinish turns clicks back on.
                            tv_yzm.setClickable(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (tv_yzm != null) {
                            tv_yzm.setText("获取验证码");
                            tv_yzm.setTextColor(getResources().getColor(R.color.white));
                            tv_yzm.setClickable(true);
                        }
                    }
                }.start();

                // The number comes from the displayed text, which initView filled from the stored
                // mobile.
                map.put("mobile", tv_phone.getText().toString());
                map.put("code", code);
                payBindPresenter.sendMsg(map);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void bindPay() {
        ToastUtils.show(this, "绑定成功");
        MySharePreferencesUtils.setParam(this, "alipay", alipay);
        finish();
    }


    /**
     * Checks in order: name present, code present, code equal to the generated one, account
     * present. The first failing check shows its toast and nothing is sent.
     */
    private void bindAliPay() {

        if (ed_nick.getText().toString().isEmpty()) {
            ToastUtils.show(this, "请输入您的真实姓名");
        } else {
            truename = ed_nick.getText().toString();
            if (edNewYzm.getText().toString().isEmpty()) {
                ToastUtils.show(this, "请输入验证码");
            } else {
                if (edNewYzm.getText().toString().equals(code)) {
                    if (ed_idcrad.getText().toString().isEmpty()) {
                        ToastUtils.show(this, "请输入您的支付宝账号");
                    } else {
                        alipay = ed_idcrad.getText().toString();
                        map.put("uid", uid);
                        map.put("mobile", mobile);
                        map.put("truename", truename);
                        map.put("alipay", alipay);
                        map.put("idcard", alipay);
                        payBindPresenter.bindPay(map);
                    }
                } else {
                    ToastUtils.show(this, "验证码输入错误");
                }
            }
        }
    }


    // 四位互不相同的随机数字
    public static String getRandomFourNum() {

        // Shuffles the ten digits with SecureRandom and keeps positions 5 to 8, so the four digits
        // always differ; for example shuffled "3817504926" gives "0492".
        String data[] = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        // Arrays.asList is backed by data, so the shuffle reorders that array in place.
        List<String> list = Arrays.asList(data);
        Collections.shuffle(list, new SecureRandom());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }

        // substring(5, 9) excludes index 9, so exactly four characters are returned.
        return sb.toString().substring(5, 9);
    }


}
