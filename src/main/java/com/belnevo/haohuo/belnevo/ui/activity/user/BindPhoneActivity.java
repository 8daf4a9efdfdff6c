/*
 * Changes the account's phone number in two steps. First the user confirms the stored old number
 * with a code, then enters a new number and confirms it with a second code. Each "get code" tap
 * makes a four-digit code locally, starts a 60-second countdown on its button, and passes the
 * number and code to BindPhonePresenter.sendMsg. Both steps share the code field, and the first
 * match clears it. A match on the second step sends uid, the old number and the new number to
 * replacePhone, and getSuc closes the screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BindPhoneView;
import com.belnevo.haohuo.belnevo.ui.presenter.BindPhonePresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyLoading;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更新手机号
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneView {
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar base_bar;
    @BindView(R.id.tv_old_yam)
    TextView tv_old_yam;
    @BindView(R.id.ed_yzm)
    EditText ed_yzm;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.ed_new_yzm)
    EditText ed_new_yzm;
    @BindView(R.id.bt_yanzheng)
    Button bt_yanzheng;
    @BindView(R.id.ln_login)
    LinearLayout ln_login;
    @BindView(R.id.ln_reset)
    LinearLayout ln_reset;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.tv_old)
    TextView tv_old;
    @BindView(R.id.tv_new)
    TextView tv_new;
    private MyLoading myLoading;
    /**
     * Countdown for the old-number button; it is kept so it can be cancelled after verification or
     * in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Countdown for the new-number button, cancelled only in onDestroy.
     */
    private CountDownTimer timer2;
    private String oldPhone;
    /**
     * Number captured when the new code was requested; the submit step uses this value, not the
     * current text of ed_phone.
     */
    private String newPhone;
    /**
     * Code the user must type back; it holds the latest code requested and is cleared once the old
     * number is confirmed, so the old-number code no longer matches in step two.
     */
    private String code;
    private String uid;
    /**
     * Parameters for sendMsg, reused by both steps; each request overwrites mobile and code.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Parameters for replacePhone.
     */
    private Map<String, String> hMap = new HashMap<>();
    private BindPhonePresenter presenter = new BindPhonePresenter(this, this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        base_bar.setTv_title("更改绑定手机");
        base_bar.setImg_left(R.mipmap.back_img);
        myLoading = new MyLoading(this);

        // The screen opens on step one: the first check box ticked, the old-number panel shown and
        // the new-number panel hidden.
        cb_1.setChecked(true);
        cb_2.setChecked(false);
        oldPhone = (String) MySharePreferencesUtils.getParam(this, "mobile", "");
        uid = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        tv_phone.setText(oldPhone);

        ln_login.setVisibility(View.VISIBLE);
        ln_reset.setVisibility(View.GONE);

        tv_old.setTextColor(getResources().getColor(R.color.text_black_2));
        tv_new.setTextColor(getResources().getColor(R.color.text_black_1));
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_old_yam, R.id.bt_yanzheng,R.id.bt_login,R.id.tv_yzm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_old_yam:
                code = getRandomFourNum();
                L.e("--->" + oldPhone);
                // Counts down 60 seconds in one-second ticks, showing the remaining seconds and
                // keeping the button unclickable until onFinish restores its label.
                timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_old_yam.setText((millisUntilFinished / 1000) + "s");
                        tv_old_yam.setTextColor(getResources().getColor(R.color.white));
                        tv_old_yam.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tv_old_yam.setText("获取验证码");
                        tv_old_yam.setTextColor(getResources().getColor(R.color.white));
                        tv_old_yam.setClickable(true);
                    }
                }.start();
                map.put("mobile", oldPhone);
                map.put("code", code);
                presenter.sendMsg(map);
                break;
            case R.id.bt_yanzheng:
                // A match clears code, stops the first countdown and switches the check boxes,
                // label colors and panels to step two; before any code is requested, code is null
                // and no entry matches.
                if(ed_yzm.getText().toString().equals(code)){
                    code = null;
                    if(timer!=null){timer.cancel();}
                    tv_old.setTextColor(getResources().getColor(R.color.text_black_1));
                    tv_new.setTextColor(getResources().getColor(R.color.text_black_2));
                    cb_1.setChecked(false);
                    cb_2.setChecked(true);

                    ln_login.setVisibility(View.GONE);
                    ln_reset.setVisibility(View.VISIBLE);
                }else {
                    ToastUtils.show(this,"验证码输入错误");
                }
                break;
            case R.id.bt_login:
                // If no new-number code has been requested yet, code is still null from step one
                // and every entry is rejected.
                if(!ed_new_yzm.getText().toString().equals(code)){
                    ToastUtils.show(this,"验证码输入错误");
                    break;
                }
                hMap.put("uid",uid);
                hMap.put("oldphone",oldPhone);
                hMap.put("newphone",newPhone);
                presenter.replacePhone(hMap);
                break;
            case R.id.tv_yzm:
                code = getRandomFourNum();
                // The new number is captured here, so editing ed_phone after this tap does not
                // change what replacePhone receives.
                newPhone = ed_phone.getText().toString();
                timer2 = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_yzm.setText((millisUntilFinished / 1000) + "s");
                        tv_yzm.setTextColor(getResources().getColor(R.color.white));
                        tv_yzm.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tv_yzm.setText("获取验证码");
                        tv_yzm.setTextColor(getResources().getColor(R.color.white));
                        tv_yzm.setClickable(true);
                    }
                }.start();
                map.put("mobile", newPhone);
                map.put("code", code);
                presenter.sendMsg(map);
                break;
        }
    }

    @Override
    public void getSuc() {
        finish();
    }

    @Override
    public void showSendMsg(String msg) {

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
        // Cancelling both countdowns stops their callbacks from updating views after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * 生成4位不重复的随机数字
     */
    public static String getRandomFourNum() {
        // Shuffles the ten digits with SecureRandom and keeps positions 5 to 8, so the four digits
        // are always distinct; for example the order 3817064295 yields 6429. The fixed-size list
        // from Arrays.asList can be shuffled because shuffle only swaps elements. The result may
        // start with 0, so it stays a string.
        String[] arrays = new String[]{"0", "1", "2", "3", "4","5", "6", "7", "8", "9"};
        List<String> list = Arrays.asList(arrays);
        Collections.shuffle(list, new SecureRandom());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }
        String result = sb.toString();
        result = result.substring(5,9);
        return result;
    }
}
