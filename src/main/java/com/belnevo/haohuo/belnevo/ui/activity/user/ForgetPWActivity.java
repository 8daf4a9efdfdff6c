/*
 * Resets a forgotten password using a phone number and a four-digit code. Tapping the code label
 * creates a code on the device, starts a 60-second countdown that makes the label unclickable, and
 * sends the phone number with that code through the presenter. The submit button checks the phone,
 * the password, the confirmation and the typed code against the stored one before asking the
 * presenter to reset. Both requests use one map. forgetPw handles a successful reset: it closes
 * the screen and, unless the screen was opened with from "login", opens LoginActivity first.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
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
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ForgetPwView;
import com.belnevo.haohuo.belnevo.ui.presenter.ForgetPwPresenter;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.utils.Validator;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgetPWActivity extends BaseActivity implements ForgetPwView {
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_yzm)
    EditText edYzm;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.ed_pass)
    EditText edPass;
    @BindView(R.id.ed_cof_pass)
    EditText edCofPass;
    @BindView(R.id.bt_login)
    Button btLogin;
    /**
     * from comes from the launching intent. code stays null until the first send, and while it is
     * null the submit check fails with the code-mismatch toast.
     */
    private String from,code;
    /**
     * Both requests use this map, so the reset request also carries the "code" entry left by the
     * last send.
     */
    private Map<String, String> map = new HashMap<>();
    private ForgetPwPresenter pwPresenter = new ForgetPwPresenter(this, this);
    /**
     * Held so onDestroy can cancel the countdown.
     */
    private CountDownTimer timer;
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pw;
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
        baseBar.setTv_title("忘记密码");
        baseBar.setImg_left(R.mipmap.back_img);
        from = getIntent().getStringExtra("from");

    }

    @Override
    protected void initData() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @OnClick({R.id.tv_yzm, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yzm:
                // Only emptiness is checked before sending; the phone format is checked on submit.
                if (!edUsername.getText().toString().isEmpty()) {
                    // Each send replaces the previous code, so only the latest one can pass the
                    // submit check.
                    code=getRandomFourNum();
                	// Runs 60000 ms in steps of 1000 ms; each tick makes the label unclickable and
                	// onFinish makes it clickable again.
                	timer=new CountDownTimer(60000,1000) {
		                @Override
		                public void onTick(long millisUntilFinished) {
			                // Integer division shows whole seconds left, e.g. 42500 ms gives
			                // "42s".
			                tv_yzm.setText(millisUntilFinished/1000+"s");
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
                    map.put("mobile", edUsername.getText().toString());
                    map.put("code", code);
                    pwPresenter.sendMsg(map);
                } else {
                    ToastUtils.show(this, "请输入手机号");
                }
                break;
            case R.id.bt_login:
                // The checks run in order and stop at the first failure, each with its own toast.
                if (!edUsername.getText().toString().isEmpty()) {
                    if (isPhone(edUsername.getText().toString())) {
                        if (!edPass.getText().toString().isEmpty()) {
                            // isPw shows its own toast when it fails, so this branch just returns.
                            if (isPw(edPass.getText().toString())) {
                                if (edCofPass.getText().toString().equals(edPass.getText().toString())) {
                                    // A plain string comparison with the stored code; an empty
                                    // field never matches a four-digit code.
                                    if (code != null && code.equals(""+edYzm.getText().toString())) {
                                        map.put("mobile", edUsername.getText().toString());
                                        map.put("new_password", edPass.getText().toString());
                                        map.put("qr_password", edCofPass.getText().toString());
                                        pwPresenter.resetPw(map);
                                    } else {
                                        ToastUtils.show(this, "验证码输入错误");
                                    }
                                } else {
                                    ToastUtils.show(this, "确认密码跟新密码不一致，请重新输入");
                                }
                            } else {
                                return;
                            }
                        } else {
                            ToastUtils.show(this, "请输入密码");
                        }
                    } else {
                        ToastUtils.show(this, "请输入正确的手机号");
                    }
                } else {
                    ToastUtils.show(this, "请输入手机号");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Needs exactly 11 characters: a three-character prefix from one of the listed groups followed
     * by eight digits, e.g. "13812345678" matches through "138".
     */
    private boolean isPhone(String telNumber) {
        String phoneRegex = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147|145))\\d{8}$";
        Pattern pattern = Pattern.compile(phoneRegex);
        Matcher matcher = pattern.matcher(telNumber);
        return matcher.matches();
    }

    /**
     * Accepts lengths 6 to 15 that Validator.isPassword also accepts; "abc12" (5 characters) or
     * any 16-character input is rejected with a toast.
     */
    private boolean isPw(String pw) {
        if (pw.isEmpty()) {
            ToastUtils.show(this, "请输入新密码");
            return false;
        } else if (pw.length() <= 5 || pw.length() >= 16 || !Validator.isPassword(pw)) {
            ToastUtils.show(this, "请输入6-15位字母或者数字");
            return false;
        }
        return true;
    }

    @Override
    public void forgetPw() {
        ToastUtils.show(this, "修改成功，请牢记");
        // Any value other than "login" starts LoginActivity before this screen finishes.
        if (from.equals("login")){
            finish();
        }else {
            startActivity(new Intent(ForgetPWActivity.this, LoginActivity.class));
            finish();
        }

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }


    /**
     * Returns four distinct digits: all ten digits are shuffled with SecureRandom and characters 5
     * to 8 are kept, e.g. the shuffle "3917280465" gives "8046".
     */
    public static String getRandomFourNum() {
        String[] strings = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        List list = Arrays.asList(strings);
        Collections.shuffle(list, new SecureRandom());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
        }
        String s = builder.toString();
        String substring = s.substring(5, 9);
        return substring;
    }
}
