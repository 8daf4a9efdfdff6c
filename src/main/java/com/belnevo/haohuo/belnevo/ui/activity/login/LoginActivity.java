/*
 * Login screen that checks a mobile number and then either sends phone and password to
 * LoginPresenter or passes the number on to CodeActivity for code login. A successful login id
 * leads to a user-info request through the same presenter. The returned profile is stored field by
 * field in shared preferences, and the cached avatar file is refreshed when its URL changed. The
 * screen then finishes, first opening MainActivity with the banner list when it was started with
 * from "welcome". The from field, bannerList and the myLoading dialog are shared by the click
 * handler, the presenter callbacks and the download callback.
 */
package com.belnevo.haohuo.belnevo.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.http.retrofit.DownLoadImageService;
import com.belnevo.haohuo.belnevo.http.retrofit.ImageDownLoadCallBack;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WebActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.ForgetPWActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.LoginView;
import com.belnevo.haohuo.belnevo.ui.presenter.LoginPresenter;
import com.belnevo.haohuo.belnevo.utils.KeyBoardUtils;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.ClearEditText;
import com.belnevo.haohuo.belnevo.widget.MyLoading;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView {


    /**
     * Both input fields are assigned by LoginActivity_ViewBinding; the phone field's text alone
     * decides whether tv_login is selected, and an unselected tv_login ignores clicks.
     */
    @BindView(R.id.ed_phone)
    ClearEditText ed_phone;
    @BindView(R.id.ed_password)
    ClearEditText ed_password;
    //登录按钮
    @BindView(R.id.tv_login)
    TextView tv_login;
    //验证码登录
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    //忘记密码
    @BindView(R.id.tv_forgetpassword)
    TextView tv_forgetpassword;
    //有榜使用协议
    @BindView(R.id.tv_xieyi_1)
    TextView tv_xieyi_1;
    //使用隐私协议
    @BindView(R.id.tv_xieyi_2)
    TextView tv_xieyi_2;

    private CountDownTimer timer;

    /**
     * Reused for every password login attempt; the same six keys are overwritten each time before
     * the map is handed to the presenter.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Both the getLogin and getUserInfo requests go through this presenter.
     */
    private LoginPresenter loginPresenter = new LoginPresenter(this, this);

    private String code;

    /**
     * Holds "welcome" only when that extra was passed in; any other value or no value becomes
     * "login" in initView. It decides whether a finished login opens MainActivity or just closes
     * this screen.
     */
    private String from = "login";

    /**
     * Read from the intent only for "welcome" launches, then passed on to CodeActivity or
     * MainActivity.
     */
    private List<HomeBanner> bannerList;

    /**
     * Static, so every instance shares one queue; it is created on first use in runOnQueue.
     */
    private static ExecutorService singleExecutor;

    private MyLoading myLoading;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Lazily creates the single-thread executor, so queued work such as avatar downloads runs off
     * the calling thread, one task at a time in submit order.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Created before any handler can show or dismiss it.
        myLoading = new MyLoading(this);
        // getStringExtra returns null when the extra is absent, hence the null check below.
        from = getIntent().getStringExtra("from");
        if (from != null && from.equals("welcome")) {
            // A non-null extra implies the extras bundle exists, so getExtras is not null here;
            // the cast assumes the sender stored a List of HomeBanner.
            bannerList = (List<HomeBanner>) getIntent().getExtras().getSerializable("banner");
        } else {
            from = "login";
        }
        Map<String, String> map = new HashMap<>();
    }

    @Override
    protected void initData() {
        // Keeps tv_login selected only while the whole text is a valid number: "13812345678"
        // selects it, while the ten-digit "1381234567" clears it.
        ed_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPhone(s.toString())) {
                    tv_login.setSelected(true);
                } else {
                    tv_login.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts unselected, so tv_login does nothing until a valid number is typed.
        tv_login.setSelected(false);
    }

    @OnClick({R.id.tv_login, R.id.tv_yzm, R.id.tv_forgetpassword, R.id.tv_xieyi_1, R.id.tv_xieyi_2})
    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_login:
                if (tv_login.isSelected()) {
                    // The password-mode label; any other label means code mode, which skips the
                    // password.
                    if (tv_login.getText().toString().equals("登录")) {
                        // Checked again at click time so an empty or invalid number shows a toast
                        // instead of being sent.
                        if (ed_phone.getText().toString().isEmpty() || !isPhone(ed_phone.getText().toString())) {
                            ToastUtils.show(this, "请输入正确的手机号");
                            return;
                        }
                        if (ed_password.getText().toString().isEmpty()) {
                            ToastUtils.show(this, "请输入密码");
                            return;
                        }
                        // Stored location and city values, with defaults when none are saved; both
                        // go into the request.
                        String locationtude = (String) MySharePreferencesUtils.getParam(this, "locationtude", "");
                        //城市
                        String locationcity = (String) MySharePreferencesUtils.getParam(this, "locationcity", "武汉");

                        // The same stored value, defaulting to a single space, is sent under both
                        // identifierStr and phonstr.
                        String phonestr = (String) MySharePreferencesUtils.getParam(this, "phonestr", " ");

                        map.put("mobile", ed_phone.getText().toString());
                        map.put("password", ed_password.getText().toString());
                        map.put("location", locationcity);
                        map.put("location_point", locationtude);
                        map.put("identifierStr", phonestr);
                        map.put("phonstr", phonestr);
                        //日志中不输出密码
                        Map<String, String> logMap = new HashMap<>(map);
                        logMap.remove("password");
                        L.i("===>" + logMap.toString());
                        // Stays visible until a presenter callback or the avatar download callback
                        // dismisses it.
                        myLoading.show();
                        loginPresenter.getLogin(map);
                    } else {
                        if (ed_phone.getText().toString().isEmpty() || !isPhone(ed_phone.getText().toString())) {
                            ToastUtils.show(this, "请输入正确的手机号");
                            return;
                        }
                        // Code mode: the number, from and, for "welcome" launches, the banner list
                        // go to CodeActivity, and this screen stays open.
                        intent = new Intent(this, CodeActivity.class);
                        bundle = new Bundle();
                        bundle.putString("phone", ed_phone.getText().toString());
                        bundle.putString("from", from);
                        if (from != null && from.equals("welcome")) {
                            bundle.putSerializable("banner", (Serializable) bannerList);
                        }
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            // Both agreement links open WebActivity with a fixed URL and title.
            case R.id.tv_xieyi_1:
                intent = new Intent(this, WebActivity.class);
                bundle = new Bundle();
                bundle.putString("url", "https://www.site.example/article_num-11.html");
                bundle.putString("title", "有榜使用协议");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_xieyi_2:
                intent = new Intent(this, WebActivity.class);
                bundle = new Bundle();
                bundle.putString("url", "https://www.site.example/article_num-12.html");
                bundle.putString("title", "隐私协议");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The password reset screen is always told it came from "login".
            case R.id.tv_forgetpassword:
                intent = new Intent(this, ForgetPWActivity.class);
                bundle = new Bundle();
                bundle.putString("from", "login");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // tv_yzm's own label is the mode state. Switching to code mode hides the password
            // field and changes tv_login's label, which the tv_login branch then reads.
            case R.id.tv_yzm:
                if (tv_yzm.getText().toString().equals("验证码登录")) {
                    ed_password.setVisibility(View.GONE);
                    tv_yzm.setText("账号密码登录");
                    tv_login.setText("获取验证码");
                } else {
                    tv_yzm.setText("验证码登录");
                    ed_password.setVisibility(View.VISIBLE);
                    tv_login.setText("登录");
                }

                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Called for the presenter's results to hide the dialog opened on submit.
        myLoading.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        KeyBoardUtils.closeKeybord(ed_password, this);
    }

    @Override
    public void showToast(String msg) {
        // Only dismisses the loading dialog; msg is not displayed here.
        myLoading.dismiss();
    }


    /**
     * 下载头像
     */
    private void onDownLoad(final String url, final String filename) {
        // Runs on the shared single-thread queue. On success the downloaded file is copied to
        // <storage dir>/<filename>.png, where filename is the MD5 of the URL from getUserInfo. The
        // URL is stored as "avatar" only after a complete copy, so a failed copy keeps the old
        // value and a later login downloads again.
        runOnQueue(new DownLoadImageService(this, url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                File sdCardFile = null;
                try {
                    sdCardFile = new File(MyAppliccation.getStorageDirectory() + "/" + filename + ".png");

                    L.i("==>" + MyAppliccation.getStorageDirectory() + "/" + filename + ".png");
                } catch (Exception e) {
                    L.i("图片异常");
                }
                // An existing file of that name is deleted and recreated so the copy starts from
                // an empty file.
                if (sdCardFile.exists()) {
                    sdCardFile.delete();
                    try {
                        sdCardFile.createNewFile();
                    } catch (IOException e) {
                        L.i("创建文件失败");
                    }
                }
                boolean copied = false;
                //将临时文件内容复制到新文件里
                try (FileInputStream fis = new FileInputStream(file);
                     FileOutputStream fos = new FileOutputStream(sdCardFile)) {
                    int total = 0;
                    int i = 0;
                    // Reads in chunks of at most 1,048,576 bytes; for example, a 2,500,000-byte
                    // file needs at least three reads, each written out with its actual length.
                    byte[] buffer = new byte[1024 * 1024];
                    while ((total = fis.read(buffer)) != -1) {
                        // Running byte count, used only for logging progress.
                        i += total;
                        L.i("--->" + i);
                        fos.write(buffer, 0, total);
                    }
                    L.i("----->下载完成");
                    copied = true;
                } catch (Exception e) {
                    L.i("头像下载失败");
                }
                // Dismissed before navigating, whether or not the copy succeeded.
                myLoading.dismiss();
                //保存头像地址
                if (copied) {
                    MySharePreferencesUtils.setParam(LoginActivity.this, "avatar", url.toString());
                }
                // Navigation happens even when the copy failed; only the stored avatar URL depends
                // on it.
                if (from != null && from.equals("welcome")) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("banner", (Serializable) bannerList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    ActivityManager.removeActivity(LoginActivity.this);
                    finish();
                } else {
                    finish();
                }
            }

            @Override
            public void onDownLoadFailed() {
                myLoading.dismiss();
            }
        }));
    }

    /**
     * 验证手机号
     */
    private boolean isPhone(String phone) {
        //验证手机号
        String regex = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        // Accepts exactly 11 characters: one of the listed prefixes followed by eight digits. For
        // example "15012345678" and "16612345678" match, while "15412345678" and "16512345678" do
        // not.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    @Override
    public void getRegister(String str) {

    }

    @Override
    public void getLogin(String id) {
        // "0" and "0.0" are the failure ids. Failure marks the user logged out, sets userId to a
        // single space and leaves the screen open.
        if (id.equals("0") || id.equals("0.0")) {
            myLoading.dismiss();
            MySharePreferencesUtils.setParam(this, "ISLOGIN", false);
            MySharePreferencesUtils.setParam(this, "userId", " ");
            ToastUtils.show(this, "用户名或密码错误！");
        } else {
            // Quotes are stripped first, so an id like "\"42\"" is sent and stored as 42.
            String uid = isReplace(id);
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            // The profile request is made before the login flag and userId are saved; saveUserInfo
            // later overwrites userId with the profile's uid.
            loginPresenter.getUserInfo(map);
            MySharePreferencesUtils.setParam(this, "ISLOGIN", true);
            MySharePreferencesUtils.setParam(this, "userId", uid);
        }

    }

    @Override
    public void getUserInfo(final UserInfo user_info) {
        // A null profile does nothing, leaving the screen open.
        if (user_info != null) {
            String avatar = (String) MySharePreferencesUtils.getParam(this, "avatar", "");
            saveUserInfo(user_info);
            // A first login compares against the default "", so any non-empty avatar URL starts a
            // download. An unchanged URL skips the download and goes straight to the same
            // navigation the download callback uses.
            if (!avatar.equals(user_info.getAvatar())) {
                //下载网络头像
                onDownLoad(user_info.getAvatar(), MD5Utils.encode(user_info.getAvatar()));

            } else {
                //图片没有更改过
                if (from != null && from.equals("welcome")) {
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("banner", (Serializable) bannerList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    ActivityManager.removeActivity(LoginActivity.this);
                    finish();
                } else {
                    finish();
                }

            }
        }

    }

    /**
     * Replaces null text fields in the passed object with "", or "0" for sex, before they are
     * stored. Coin, money, the counters, links and alipay are stored without defaulting. Intro and
     * total are concatenated with "", so a null value is stored as the text "null".
     */
    private void saveUserInfo(UserInfo user_info) {
        if (user_info.getJob_name() == null) {
            user_info.setJob_name("");
        }
        if (user_info.getCity() == null) {
            user_info.setCity("");
        }
        if (user_info.getNick() == null) {
            user_info.setNick("");
        }
        if (user_info.getSex() == null) {
            user_info.setSex("0");
        }
        if (user_info.getHobby() == null) {
            user_info.setHobby("");
        }
        if (user_info.getBirthday() == null) {
            user_info.setBirthday("");
        }
        if (user_info.getQq() == null) {
            user_info.setQq("");
        }
        if (user_info.getWx() == null) {
            user_info.setWx("");
        }
        if (user_info.getQq_group() == null) {
            user_info.setQq_group("");
        }
        if (user_info.getWx_group() == null) {
            user_info.setWx_group("");
        }
        if (user_info.getMobile() == null) {
            user_info.setMobile("");
        }
        if (user_info.getCode() == null) {
            user_info.setCode("");
        }
        //保存userid
        MySharePreferencesUtils.setParam(this, "userId", user_info.getUid());
        MySharePreferencesUtils.setParam(this, "coin", user_info.getCoin());
        MySharePreferencesUtils.setParam(this, "money", user_info.getMoney());
        MySharePreferencesUtils.setParam(this, "mobile", user_info.getMobile());
        MySharePreferencesUtils.setParam(this, "intro", user_info.getIntro() + "");
        MySharePreferencesUtils.setParam(this, "nick", user_info.getNick());
        MySharePreferencesUtils.setParam(this, "sex", user_info.getSex());
        MySharePreferencesUtils.setParam(this, "code", user_info.getCode());
        MySharePreferencesUtils.setParam(this, "city", user_info.getCity());
        MySharePreferencesUtils.setParam(this, "hobby_name", user_info.getHobby());
        MySharePreferencesUtils.setParam(this, "job_name", user_info.getJob_name());
        MySharePreferencesUtils.setParam(this, "birthday", user_info.getBirthday());
        MySharePreferencesUtils.setParam(this, "qq", user_info.getQq());
        MySharePreferencesUtils.setParam(this, "wx", user_info.getWx());
        MySharePreferencesUtils.setParam(this, "qq_group", user_info.getQq_group());
        MySharePreferencesUtils.setParam(this, "wx_group", user_info.getWx_group());
        MySharePreferencesUtils.setParam(this, "complete_task_num", user_info.getComplete_task_num());
        MySharePreferencesUtils.setParam(this, "invite_link", user_info.getInvite_link());
        MySharePreferencesUtils.setParam(this, "invite_qrcode", user_info.getInvite_qrcode());
        MySharePreferencesUtils.setParam(this, "foot_num", user_info.getFoot_num());
        MySharePreferencesUtils.setParam(this, "shoucang_num", user_info.getShoucang_num());
        MySharePreferencesUtils.setParam(this, "guan_num", user_info.getGuan_num());
        MySharePreferencesUtils.setParam(this, "fen_num", user_info.getFen_num());
        MySharePreferencesUtils.setParam(this, "renmai_num", user_info.getRenmai_num());
        MySharePreferencesUtils.setParam(this, "alipay", user_info.getAlipay());
        MySharePreferencesUtils.setParam(this, "total", user_info.getTotal() + "");
    }

    /**
     * 去掉双引号
     */
    private String isReplace(String str) {
        // Removes every double quote anywhere in the string; input without quotes is returned
        // unchanged.
        String result = str.replaceAll("\"", "");
        return result;
    }
}
