/*
 * Runs the change-password screen for the signed-in user. initView stores the saved user id in the
 * shared request map under "uid". Tapping bt_login checks the old, new and confirm fields in that
 * order and stops at the first failure with a toast. Only when all checks pass are the three
 * passwords added to the same map and handed to ResetPasswordPresenter. The presenter answers
 * through the ResetPasswordView callbacks: showToast for messages, and getStat on success, which
 * closes screens, clears the login flag and opens LoginActivity.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ResetPasswordView;
import com.belnevo.haohuo.belnevo.ui.presenter.ResetPasswordPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.utils.Validator;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordsActivity extends BaseActivity implements ResetPasswordView {
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.ed_old_password)
    ClearEditText edOldPassword;
    @BindView(R.id.ed_new_password)
    ClearEditText edNewPassword;
    @BindView(R.id.ed_affirm_password)
    ClearEditText edAffirmPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forgetpasswoed)
    TextView tvForgetpasswoed;
    /**
     * Gets this activity for both constructor arguments, and reports results back through
     * showToast and getStat below.
     */
    private ResetPasswordPresenter presenter=new ResetPasswordPresenter(this,this);
    private String uid;
    /**
     * Reused across submits: "uid" is put once in initView, and the three password keys are
     * overwritten on each submit that passes validation, so a retry sends the latest input under
     * the same uid.
     */
    private Map<String,String> map=new HashMap<>();
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setTv_title("修改密码");
        baseBar.setImg_left(R.mipmap.back_img);
        // Falls back to "" when no userId is stored, so the request then carries an empty uid. The
        // cast expects the stored value to be a String.
        uid= (String) MySharePreferencesUtils.getParam(this,"userId","");
        map.put("uid",uid);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_passwords;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @OnClick({R.id.bt_login, R.id.tv_forgetpasswoed})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Checks run old, then new, then confirm, then match, so only the first problem is
                // reported on each tap.
                if(edOldPassword.getText().toString().isEmpty()){
                    ToastUtils.show(this,"请输入原密码");
                }else {
                    // isPw shows its own toast for an empty, wrong-length or refused password, so
                    // no toast is shown here.
                    if(isPw(edNewPassword.getText().toString())){
                        if (edAffirmPassword.getText().toString().isEmpty()){
                            ToastUtils.show(this,"请输入确认密码");
                        }else {
                            // Exact, case-sensitive comparison with no trimming, so "abc123" and
                            // "abc123 " count as different.
                            if (edNewPassword.getText().toString().equals(edAffirmPassword.getText().toString())){
                                map.put("old_password",edOldPassword.getText().toString());
                                map.put("new_password",edNewPassword.getText().toString());
                                map.put("qr_password",edAffirmPassword.getText().toString());
                                // Nothing is cleared here; the outcome arrives later through
                                // getStat or showToast.
                                presenter.resetPw(map);
                            }else {
                                ToastUtils.show(this,"确认密码跟新密码不一致，请重新输入");
                            }
                        }

                    }
                }
                break;
            case R.id.tv_forgetpasswoed:
                Intent intent=new Intent(this,ForgetPWActivity.class);
                Bundle bundle=new Bundle();
                // "from" = "reset" is the only data passed to the forgot-password screen.
                bundle.putString("from","reset");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Both loading hooks are empty, so no progress indicator shows while resetPw runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void getStat() {
        ToastUtils.show(this,"修改成功，请牢记");
        // Finishes every tracked activity except one whose simple class name is exactly
        // "MainActivity", so only that screen and the new login screen remain afterwards.
        for (Activity activity:ActivityManager.activitys
             ) {
            if (!activity.getClass().getSimpleName().equals("MainActivity")){
                activity.finish();
            }
        }
        // The flag is cleared before LoginActivity starts, so the user must sign in again with the
        // new password.
        MySharePreferencesUtils.setParam(this,"ISLOGIN",false);
        startActivity(new Intent(this,LoginActivity.class));
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this,message);
    }
    /**
     * Accepts a new password only if it is non-empty, 6 to 15 characters long, and passes
     * Validator.isPassword. Each failure shows its own toast and returns false. For example,
     * "abc12" (5 chars) fails the length check, while "abc123" reaches Validator.
     */
    private boolean isPw(String s){
        if (s.isEmpty()){
            ToastUtils.show(this,"请输入新密码");
            return false;
        }else {
            // The length is checked before Validator, and both failures show the same message, so
            // the user cannot tell which rule failed.
            if (s.length()<6||s.length()>15){
                ToastUtils.show(this,"请输入6-15位字母或者数字");
                return false;
            }else {
               if (!Validator.isPassword(s)){
                   ToastUtils.show(this,"请输入6-15位字母或者数字");
                   return false;
               }
               return true;
            }
        }
    }


}
