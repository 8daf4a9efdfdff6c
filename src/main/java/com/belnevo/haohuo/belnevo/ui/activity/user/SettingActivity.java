/*
 * Runs the user settings screen. initView shows the current image-cache size, and onClick
 * dispatches each row tap. Most rows simply start another activity. The cache and logout rows
 * first ask for confirmation in an AlertDialog, and their work runs only in the positive-button
 * callback. Logout rewrites the stored profile keys to empty or zero values, clears ISLOGIN, opens
 * LoginActivity and finishes this screen. The privacy row opens WebActivity with a url and a
 * title.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WebActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.utils.ImageCatchUtil;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar base_bar;
    @BindView(R.id.rl_resetpassword)
    RelativeLayout rl_resetpassword;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.rl_opinion)
    RelativeLayout rl_opinion;
    @BindView(R.id.bt_exit)
    Button bt_exit;
    @BindView(R.id.rl_adress)
    RelativeLayout rl_adress;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.rl_cache)
    RelativeLayout rl_cache;
    @BindView(R.id.rl_private)
    RelativeLayout rl_private;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        base_bar.setTv_title("设置");
        base_bar.setImg_left(R.mipmap.back_img);
        // The size string is shown exactly as ImageCatchUtil formats it; it is read once here and
        // again only after a clear.
        String cacheSize = ImageCatchUtil.getInstance(this).getCacheSize();
        tv_size.setText(cacheSize);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * The annotation's id list must match the case labels below; an id listed here but missing
     * from the switch is bound but does nothing.
     */
    @OnClick({R.id.rl_resetpassword, R.id.rl_private,R.id.rl_phone, R.id.rl_opinion, R.id.rl_adress, R.id.rl_cache, R.id.bt_exit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_resetpassword://修改密码
                startActivity(new Intent(this, ResetPasswordsActivity.class));
                break;
            case R.id.rl_phone://绑定手机号
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.rl_opinion://意见反馈
                startActivity(new Intent(this, IdeActivity.class));
                break;
            case R.id.rl_adress://地址
                startActivity(new Intent(this, AddAdressActivity.class));
                break;
            case R.id.rl_cache://清除缓存
                // The negative button's listener is empty, so cancelling does no cache work and
                // leaves the label unchanged.
                new AlertDialog(this).builder().setMsg("您确定清除缓存吗？")
                        .setTitle("提示")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The size is re-read after clearing, so the label shows what remains
                        // rather than a fixed zero.
                        ImageCatchUtil.getInstance(SettingActivity.this).clearImageAllCache();
                        String cacheSize = ImageCatchUtil.getInstance(SettingActivity.this).getCacheSize();
                        tv_size.setText(cacheSize);
                    }
                }).show();

                break;
            case R.id.bt_exit://退出登录
                // All logout work sits in the positive callback, so cancelling leaves every stored
                // value untouched.
                new AlertDialog(this).builder().setMsg("您确定退出登录吗？")
                        .setTitle("提示")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Count and balance keys are reset to the string "0", text keys to "", and
                        // ISLOGIN to boolean false. A key written at login but missing from this
                        // list keeps its old value after logout.
                        MySharePreferencesUtils.setParam(SettingActivity.this,"userId","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"coin","0");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"money","0");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"mobile","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"nick","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"sex","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"city","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"hobby_name","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"job_name","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"birthday","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"qq","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"wx","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"qq_group","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"wx_group","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"complete_task_num","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"invite_link","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"invite_qrcode","");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"foot_num","0");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"shoucang_num","0");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"guan_num","0");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"fen_num","0");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"renmai_num","0");
                        MySharePreferencesUtils.setParam(SettingActivity.this,"ISLOGIN",false);
                        // Starting login before finish() removes this settings screen from the
                        // back stack, so Back from the login screen does not return here.
                        startActivity(new Intent(SettingActivity.this,LoginActivity.class));
                        finish();
                    }
                }).show();
                break;
            case R.id.rl_private:
                // WebActivity receives both "url" and "title" through the extras bundle.
                Intent intent=new Intent(this, WebActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("url", "https://www.app-site.example/article_num-12.html");
                bundle.putString("title", "隐私协议");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
