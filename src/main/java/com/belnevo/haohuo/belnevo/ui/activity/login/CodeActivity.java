/*
 * Handles the SMS-code step of phone login. On start it generates a six-digit code, sends it with
 * the phone number through CodePresenter and starts a 60-second resend countdown. When the
 * VerificationCodeView entry matches that code, it logs in. getLogin stores the login flag and
 * user id and requests the profile. getUserInfo saves the profile to shared preferences and, if
 * the avatar URL changed, downloads and copies the image on a single background thread. Afterwards
 * it closes the "LoginActivity" screen and itself, first opening MainActivity with the banner list
 * when started from "welcome".
 */
package com.belnevo.haohuo.belnevo.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.http.retrofit.DownLoadImageService;
import com.belnevo.haohuo.belnevo.http.retrofit.ImageDownLoadCallBack;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CodeView;
import com.belnevo.haohuo.belnevo.ui.presenter.CodePresenter;
import com.belnevo.haohuo.belnevo.utils.InputTools;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.VerificationCodeView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CodeActivity extends BaseActivity implements CodeView {

    @BindView(R.id.ln_title)
    LinearLayout ln_title;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.tv_code)
    VerificationCodeView tv_code;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Current resend countdown. It is replaced on each resend and cancelled in onDestroy, so its
     * callbacks stop touching tv_time once the screen is gone.
     */
    private CountDownTimer timer;

    private String phone;
    /**
     * Request parameters for sendMsg. "mobile" is set once in initView and a resend only
     * overwrites "code", so the same map keeps the phone number.
     */
    private Map<String, String> map = new HashMap<>();
    //生成一个验证码
    private String code;
    private CodePresenter presenter = new CodePresenter(this,this);
    private MyLoading myLoading;
    /**
     * Starts as "login", but initView overwrites it with the intent extra, which may be null;
     * every check below tests for null before comparing with "welcome".
     */
    private String from = "login";
    /**
     * Filled only when from is "welcome", and then handed unchanged to MainActivity.
     */
    private List<HomeBanner> bannerList;

    /**
     * Static, so one lazily created single-thread executor is shared by all instances; queued
     * tasks run one after another off the UI thread.
     */
    private static ExecutorService singleExecutor;
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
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

        // Adds top margin to the title bar so it sits below the transparent status bar.
        ImmersionBar.with(this).titleBarMarginTop(ln_title).transparentBar().init();

        myLoading = new MyLoading(CodeActivity.this);
        phone = getIntent().getStringExtra("phone");
        tv_msg.setText("已发送验证码至"+phone);

        //发送验证码
        code = getRandomFourNum();
        // The generated code goes to the server together with the number, and the same value stays
        // in code for the local comparison in onSucess.
        map.put("mobile", phone);
        map.put("code", code);
        presenter.sendMsg(map);

        from = getIntent().getStringExtra("from");

        // The banner list is read only in the welcome flow, where it is passed on to MainActivity
        // after login.
        if (from != null && from.equals("welcome")) {
            Bundle bundle = getIntent().getExtras();
            bannerList = (List<HomeBanner>) bundle.getSerializable("banner");
        }

        //60秒倒计时
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, so a tick at l = 59998 shows "59s". The button stays
                // unclickable until onFinish re-enables it.
                tv_time.setText("重新发送(" + l/1000 + "s)");
                tv_time.setClickable(false);
            }

            @Override
            public void onFinish() {
                tv_time.setText("获取验证码");
                tv_time.setClickable(true);
            }
        }.start();

        // onSucess receives the completed entry from the VerificationCodeView, and it is checked
        // against the locally kept code.
        tv_code.setOnInputListener(new VerificationCodeView.OnInputListener() {
            @Override
            public void onSucess(String s) {
                L.i("===============>"+code);
                InputTools.HideKeyboard(tv_code);
                // Exact string match against the latest generated code, so after a resend only the
                // new code is accepted.
                if (s.equals(code)) {
                    // The login request carries the mobile, the "phonstr" value from preferences
                    // (empty string when absent) and an empty code. The loading dialog shown here
                    // is dismissed by closeLoading, by getLogin on failure, or by the download
                    // callbacks.
                    String phonestr = (String) MySharePreferencesUtils.getParam(CodeActivity.this,"phonestr","");
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile",phone);
                    map.put("phonstr",phonestr);
                    map.put("code","");
                    myLoading.show();
                    presenter.getLogin(map);
                }else {
                    ToastUtils.show(CodeActivity.this,"验证码错误");
                }
            }

            @Override
            public void onInput() {

            }
        });

    }

    @Override
    @OnClick({R.id.ln_left,
            R.id.tv_time})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ln_left:
                finish();
                break;
            case R.id.tv_time:
                // Replacing code means the previous code no longer matches in onSucess.
                code = getRandomFourNum();
                map.put("code", code);
                presenter.sendMsg(map);
                timer = new CountDownTimer(60000,1000) {
                    @Override
                    public void onTick(long l) {
                        tv_time.setText("重新发送(" + l/1000 + "s)");
                        tv_time.setClickable(false);
                    }

                    @Override
                    public void onFinish() {
                        tv_time.setText("获取验证码");
                        tv_time.setClickable(true);
                    }
                }.start();
                break;
        }

    }

    /**
     * Shuffles the ten digits with SecureRandom and keeps positions 2 to 7, giving six distinct
     * digits. For example, the shuffle "3918402765" gives "184027". A leading zero is possible,
     * and no digit repeats.
     */
    public static String getRandomFourNum(){
        String[] str = {"0", "1", "2","3", "4", "5","6", "7", "8","9"};
        // Arrays.asList is backed by the array, so the shuffle reorders str in place.
        List<String> list = Arrays.asList(str);
        Collections.shuffle(list, new SecureRandom());
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<list.size();i++){
            sb.append(list.get(i));
        }
        return sb.toString().substring(2, 8);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Feedback that the presenter reported the code as sent.
     */
    @Override
    public void getCode() {
        ToastUtils.show(CodeActivity.this,"验证码发送成功");
    }

    /**
     * str is treated as a user id, with "0" or "0.0" meaning failure. On failure it stores ISLOGIN
     * false and userId " " and shows an error. Otherwise it strips the quotes, stores the flag and
     * id, and requests the profile for that id.
     */
    @Override
    public void getLogin(String str) {
        if (str.equals("0") || str.equals("0.0")) {
            myLoading.dismiss();
            MySharePreferencesUtils.setParam(CodeActivity.this, "ISLOGIN", false);
            MySharePreferencesUtils.setParam(CodeActivity.this, "userId", " ");
            ToastUtils.show(CodeActivity.this,"用户名或密码错误！");
        }else{
            // For example, "\"1024\"" becomes "1024" before it is used as uid.
            String userId = isReplace(str);
            Map<String, String> map = new HashMap<>();
            map.put("uid", userId);
            presenter.getUserInfo(map);
            MySharePreferencesUtils.setParam(CodeActivity.this, "ISLOGIN", true);
            MySharePreferencesUtils.setParam(CodeActivity.this, "userId", userId);
        }
    }

    /**
     * Runs DownLoadImageService on the shared queue. On success it copies the downloaded file to
     * the storage directory as filename plus ".png", then leaves the login flow. On failure it
     * only dismisses the loading dialog, so this screen stays open.
     */
    private void onDownLoad(String url, final String filename) {
        DownLoadImageService service = new DownLoadImageService(this,
                url,
                new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        File file2 = null;
                        try {
                            file2 = new File(MyAppliccation.getStorageDirectory() + "/"+filename+".png");
                            L.i("==>"+MyAppliccation.getStorageDirectory() + "/"+filename+".png");
                        } catch (Exception e) {
                            L.i("图片异常");
                        }
                        // An existing file with the same name is deleted and recreated empty, so
                        // the copy starts from zero length.
                        if (file2.exists()) {
                            file2.delete();
                            try {
                                file2.createNewFile();
                            } catch (IOException e) {
                                L.i("创建文件失败");
                            }
                        }
                        boolean copied = false;
                        try (FileInputStream fis = new FileInputStream(file);
                             FileOutputStream fos = new FileOutputStream(file2)) {
                            // Copies in 1 MiB chunks; length is only a running byte count for the
                            // log.
                            byte[] data = new byte[1048576];
                            int len = -1;
                            int length = 0;
                            while ((len = fis.read(data)) != -1) {
                                length+=len;
                                L.i("--->"+length);
                                fos.write(data, 0, len);
                            }
                            L.i("----->下载完成");
                            copied = true;
                        } catch (Exception e) {
                            L.i("头像下载失败");
                        }
                        myLoading.dismiss();
                        // The URL is recorded only after a full copy. A failed copy leaves the old
                        // URL, so the next getUserInfo sees a mismatch and downloads again.
                        if (copied) {
                            MySharePreferencesUtils.setParam(CodeActivity.this, "avatar", url.toString());
                        }

                        // Navigation runs whether or not the copy succeeded.
                        if (from != null && from.equals("welcome")) {
                            Intent intent = new Intent(CodeActivity.this, MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("banner", (Serializable) bannerList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Closes the activity registered as "LoginActivity" as well as this
                            // one.
                            ActivityManager.getActivityForName("LoginActivity").finish();
                            finish();
                        }else {
                            ActivityManager.getActivityForName("LoginActivity").finish();
                            finish();
                        }
                    }

                    @Override
                    public void onDownLoadFailed() {
                        myLoading.dismiss();
                    }
                });
        runOnQueue(service);
    }

    @Override
    public void getUserInfo(UserInfo userInfo) {
        // A null profile does nothing: nothing is saved and no navigation happens.
        if (userInfo != null) {

            // The empty default makes a first login differ from any non-empty avatar URL, which
            // triggers a download.
            String avatar = (String) MySharePreferencesUtils.getParam(CodeActivity.this, "avatar", "");
            // The profile is saved before the avatar check, so preferences are updated on both
            // branches.
            saveUserInfo(userInfo);

            if (!avatar.equals(userInfo.getAvatar())) {
                // The MD5 of the URL serves as the file name, so each avatar URL maps to its own
                // file.
                onDownLoad(userInfo.getAvatar(), MD5Utils.encode(userInfo.getAvatar()));
            } else {

                // Same exit as after a download: MainActivity gets the banner list in the welcome
                // flow; otherwise only the login activity and this one are closed.
                if (from != null && from.equals("welcome")) {
                    Intent intent = new Intent(CodeActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("banner", (Serializable) bannerList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    ActivityManager.getActivityForName("LoginActivity").finish();
                    finish();
                }else {
                    ActivityManager.getActivityForName("LoginActivity").finish();
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from updating tv_time after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Replaces null text fields with "" (and sex with "0") on the UserInfo object itself, then
     * writes each field to shared preferences under its key. getHobby is stored under
     * "hobby_name", and total and intro are stored as text via +"".
     */
    private void saveUserInfo(UserInfo userInfo) {
        if (userInfo.getJob_name() == null) {
            userInfo.setJob_name("");
        }
        if (userInfo.getCity() == null) {
            userInfo.setCity("");
        }
        if (userInfo.getNick() == null) {
            userInfo.setNick("");
        }
        if (userInfo.getSex() == null) {
            userInfo.setSex("0");
        }
        if (userInfo.getHobby() == null) {
            userInfo.setHobby("");
        }
        if (userInfo.getBirthday() == null) {
            userInfo.setBirthday("");
        }
        if (userInfo.getQq() == null) {
            userInfo.setQq("");
        }
        if (userInfo.getWx() == null) {
            userInfo.setWx("");
        }
        if (userInfo.getQq_group() == null) {
            userInfo.setQq_group("");
        }
        if (userInfo.getWx_group() == null) {
            userInfo.setWx_group("");
        }
        if (userInfo.getMobile() == null) {
            userInfo.setMobile("");
        }
        if (userInfo.getCode() == null) {
            userInfo.setCode("");
        }
        MySharePreferencesUtils.setParam(CodeActivity.this, "userId", userInfo.getUid());
        MySharePreferencesUtils.setParam(CodeActivity.this, "coin", userInfo.getCoin());
        MySharePreferencesUtils.setParam(CodeActivity.this, "money", userInfo.getMoney());
        MySharePreferencesUtils.setParam(CodeActivity.this, "mobile", userInfo.getMobile());
        MySharePreferencesUtils.setParam(CodeActivity.this, "nick", userInfo.getNick());
        MySharePreferencesUtils.setParam(CodeActivity.this, "sex", userInfo.getSex());
        MySharePreferencesUtils.setParam(CodeActivity.this, "code", userInfo.getCode());
        MySharePreferencesUtils.setParam(CodeActivity.this, "city", userInfo.getCity());
        MySharePreferencesUtils.setParam(CodeActivity.this, "hobby_name", userInfo.getHobby());
        MySharePreferencesUtils.setParam(CodeActivity.this, "job_name", userInfo.getJob_name());
        MySharePreferencesUtils.setParam(CodeActivity.this, "birthday", userInfo.getBirthday());
        MySharePreferencesUtils.setParam(CodeActivity.this, "qq", userInfo.getQq());
        MySharePreferencesUtils.setParam(CodeActivity.this, "wx", userInfo.getWx());
        MySharePreferencesUtils.setParam(CodeActivity.this, "qq_group", userInfo.getQq_group());
        MySharePreferencesUtils.setParam(CodeActivity.this, "wx_group", userInfo.getWx_group());
        MySharePreferencesUtils.setParam(CodeActivity.this, "complete_task_num", userInfo.getComplete_task_num());
        MySharePreferencesUtils.setParam(CodeActivity.this, "invite_link", userInfo.getInvite_link());
        MySharePreferencesUtils.setParam(CodeActivity.this, "invite_qrcode", userInfo.getInvite_qrcode());
        MySharePreferencesUtils.setParam(CodeActivity.this, "foot_num", userInfo.getFoot_num());
        MySharePreferencesUtils.setParam(CodeActivity.this, "shoucang_num", userInfo.getShoucang_num());
        MySharePreferencesUtils.setParam(CodeActivity.this, "guan_num", userInfo.getGuan_num());
        MySharePreferencesUtils.setParam(CodeActivity.this, "fen_num", userInfo.getFen_num());
        MySharePreferencesUtils.setParam(CodeActivity.this, "renmai_num", userInfo.getRenmai_num());
        MySharePreferencesUtils.setParam(CodeActivity.this, "alipay", userInfo.getAlipay());
        MySharePreferencesUtils.setParam(CodeActivity.this, "total", userInfo.getTotal()+"");
        MySharePreferencesUtils.setParam(CodeActivity.this, "intro", userInfo.getIntro()+"");
    }

    /**
     * Removes every double quote character; all other characters, including whitespace, are kept.
     */
    private String isReplace(String userId) {
        String s = userId.replaceAll("\"", "");
        return s;
    }
}
