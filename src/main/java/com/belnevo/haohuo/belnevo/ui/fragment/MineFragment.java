/*
 * Profile screen for the signed-in user. On resume it reads the login flag and cached profile
 * values from shared preferences and paints them, then asks MinePresenter for counts and user
 * info; the presenter answers through getCount and getUserInfo, which refresh the views and write
 * the values back to preferences. The avatar is cached as a PNG in the app storage directory,
 * named by the MD5 of its URL. If no cached file exists, Glide shows the URL and a download is
 * queued on a single background thread. The "avatar" preference changes only after a copy
 * succeeds. While logged in, clicks open the matching activity; while logged out, every bound
 * click opens LoginActivity.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.bean.UserInfo;
import com.belnevo.haohuo.belnevo.bean.UserNumBean;
import com.belnevo.haohuo.belnevo.http.retrofit.DownLoadImageService;
import com.belnevo.haohuo.belnevo.http.retrofit.ImageDownLoadCallBack;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WebActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.AqYjActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.BangzuActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.CollectActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.FootListActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyMessageActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyWalletActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.SettingActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.UserInfoActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.WayActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.YinKuActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.MineView;
import com.belnevo.haohuo.belnevo.ui.presenter.MinePresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.shehuan.niv.NiceImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements MineView so the presenter can deliver results back into this fragment through
 * getCount, getUserInfo and the loading and toast callbacks.
 */
public class MineFragment extends BaseFragment implements MineView {
    /**
     * Each field below is injected by ButterKnife from the view with the same id in the inflated
     * layout.
     */
    @BindView(R.id.rl_setting)
    RelativeLayout rl_setting;
    @BindView(R.id.user_img)
    NiceImageView user_img;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_cont)
    TextView tv_cont;
    @BindView(R.id.tv_touxian)
    TextView tv_touxian;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rl_yinku)
    RelativeLayout rl_yinku;
    @BindView(R.id.rl_yb)
    RelativeLayout rl_yb;
    @BindView(R.id.rl_yq)
    RelativeLayout rl_yq;
    @BindView(R.id.tv_foot_num)
    TextView tv_foot_num;
    @BindView(R.id.tv_shoucang_num)
    TextView tv_shoucang_num;
    @BindView(R.id.tv_renmai_num)
    TextView tv_renmai_num;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.ln_foot)
    LinearLayout ln_foot;
    @BindView(R.id.ln_collect)
    LinearLayout ln_collect;
    @BindView(R.id.ln_preson)
    LinearLayout ln_preson;
    @BindView(R.id.ln_message)
    LinearLayout ln_message;
    @BindView(R.id.ln_option)
    LinearLayout ln_option;
    @BindView(R.id.ln_toupiao)
    LinearLayout ln_toupiao;
    @BindView(R.id.ln_bangdan)
    LinearLayout ln_bangdan;
    @BindView(R.id.ln_baoliao)
    LinearLayout ln_baoliao;
    @BindView(R.id.tv_comment)
    LinearLayout tv_comment;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;


    /** 单线程执行器 */
    private static ExecutorService singleExecutor;
    /**
     * Passed as the "url" extra to WebActivity when rl_yb is clicked.
     */
    private String url_yb = "https://www.ranking.example/article-4.html";
    /**
     * Cached copy of the "ISLOGIN" preference, re-read in initView, onResume and onHiddenChanged;
     * onClick uses it to choose between the target screen and LoginActivity.
     */
    private boolean isLogin = false;
    /**
     * Read from the "userId" preference; sent to the presenter as "uid" and passed to UserActivity
     * as the "userId" extra.
     */
    private String userId;
    private MinePresenter presenter;
    /**
     * Uri of the last cached avatar file that was opened; kept after setUsetImg returns but not
     * read elsewhere in this class.
     */
    private Uri imgUri;

    public MineFragment() {
        // The presenter is built in the constructor, so it exists before any lifecycle callback;
        // the fragment is passed in both argument positions.
        presenter = new MinePresenter(this, this);
    }

    /**
     * Creates the executor lazily on first use. Because the field is static, every MineFragment
     * instance shares one worker thread. Queued avatar downloads therefore run one at a time, in
     * submission order, and never in parallel.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(runnable);
    }

    /**
     * Factory that attaches the bundle as fragment arguments, so the framework can restore it when
     * it recreates the fragment.
     */
    public static MineFragment newInstance(Bundle bundle) {
        MineFragment chatRoomDetailsFragment = new MineFragment();
        chatRoomDetailsFragment.setArguments(bundle);
        return chatRoomDetailsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Defaults apply when the keys are absent: false for the login flag and an empty user id.
        isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
    }

    @OnClick({R.id.rl_setting, R.id.ln_preson, R.id.ln_option, R.id.user_img, R.id.tv_comment,
            R.id.ln_toupiao, R.id.ln_bangdan, R.id.ln_baoliao, R.id.rl_yinku, R.id.rl_yb, R.id.rl_yq,
            R.id.rl_login, R.id.ln_collect, R.id.ln_foot, R.id.rl_message, R.id.ln_message, R.id.rl_way})
    @Override
    public void onClick(View view) {
        // The login check comes before the id switch, so a logged-out user never reaches a target
        // screen from any of the bound views.
        if (isLogin) {
            Intent intent = new Intent();
            Bundle mbundle = new Bundle();
            switch (view.getId()) {
                case R.id.rl_setting:
                    intent.setClass(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ln_message:
                    startActivity(new Intent(getActivity(), MyMessageActivity.class));
                    break;
                // MyActivity gets an int "type" extra that depends on the clicked view: ln_bangdan
                // sends 0, ln_option 1, tv_comment 2, ln_toupiao 3 and ln_baoliao 4.
                case R.id.tv_comment:
                    intent.setClass(getActivity(), MyActivity.class);
                    mbundle.putInt("type", 2);
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;
                case R.id.ln_toupiao:
                    intent.setClass(getActivity(), MyActivity.class);
                    mbundle.putInt("type", 3);
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;
                case R.id.ln_bangdan:
                    intent.setClass(getActivity(), MyActivity.class);
                    mbundle.putInt("type", 0);
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;
                case R.id.ln_baoliao:
                    intent.setClass(getActivity(), MyActivity.class);
                    mbundle.putInt("type", 4);
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;
                case R.id.ln_option:
                    intent.setClass(getActivity(), MyActivity.class);
                    mbundle.putInt("type", 1);
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;
                // BangzuActivity gets the extra from="mine".
                case R.id.ln_preson:
                    intent.setClass(getActivity(), BangzuActivity.class);
                    mbundle.putString("from", "mine");
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;
                // Opens UserActivity for the signed-in user's own id.
                case R.id.user_img:
                    intent.setClass(getActivity(), UserActivity.class);
                    mbundle.putString("userId", userId);
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;
                case R.id.ln_collect:

                    startActivity(new Intent(getActivity(), CollectActivity.class));
                    break;
                case R.id.ln_foot:

                    startActivity(new Intent(getActivity(), FootListActivity.class));
                    break;
                case R.id.rl_yinku:
                    startActivity(new Intent(getActivity(), YinKuActivity.class));
                    break;
                // rl_way has no BindView field; the OnClick binding still attaches the listener by
                // id.
                case R.id.rl_way:
                    startActivity(new Intent(getActivity(), WayActivity.class));
                    break;
                // WebActivity receives a "url" and a "title" extra.
                case R.id.rl_yb:
                    intent.setClass(getActivity(), WebActivity.class);
                    mbundle.putString("url", url_yb);
                    mbundle.putString("title", "有榜玩法");
                    intent.putExtras(mbundle);
                    startActivity(intent);
                    break;

                case R.id.rl_yq:
                    startActivity(new Intent(getActivity(), AqYjActivity.class));
                    break;

                // rl_login opens UserInfoActivity only when logged in; when logged out it opens
                // the login screen like every other view.
                case R.id.rl_login:
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    break;
                case R.id.rl_message:
                    startActivity(new Intent(getActivity(), MyWalletActivity.class));
                    break;
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onResume() {
        // The status bar styling is applied again on every resume, not just once at creation.
        ImmersionBar.with(this) //必须调用方法
                .statusBarDarkFont(true) //修改为深色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();
        L.i("tag------------->onResume()");
        // Login state is re-read on each resume, because another screen can sign the user in or
        // out while this fragment is paused.
        isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
        if (isLogin) {
            userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
            Map<String, String> map = new HashMap<>();
            map.put("uid", userId);
            // setUserInfo first paints the cached values. When the presenter replies through
            // getCount and getUserInfo, those methods overwrite the views and the cache.
            presenter.getCount(map);
            presenter.getUserInfo(map);
            setUserInfo();
            tv_touxian.setVisibility(View.VISIBLE);
            String intro = (String) MySharePreferencesUtils.getParam(getActivity(), "intro", "");
            // saveUserInfo stores a null intro as "". An empty intro therefore shows the fixed
            // default text instead of a blank line.
            if (intro.isEmpty()) {
                tv_cont.setText("有榜,给你更便捷的生活");
            } else {
                tv_cont.setText(intro);
            }

        } else {
            // Logged-out state: counters go back to "0", the placeholder avatar is shown and the
            // text fields are cleared, so no data from a previous user stays on screen.
            tv_touxian.setVisibility(View.GONE);
            tv_cont.setVisibility(View.VISIBLE);
            user_img.setImageResource(R.mipmap.placeimg);
            tv_foot_num.setText("0");
            tv_shoucang_num.setText("0");
            tv_renmai_num.setText("0");
            tv_message.setText("0");
            tv_touxian.setText("");
            tv_money.setText("");
            tv_username.setText("您还没有登录哦");
        }
        // super.onResume runs last, after all the view updates above.
        super.onResume();
    }

    /**
     * Fills the views from cached preferences only, with defaults of "0" for counts and money and
     * " " for touxian. tv_message is not set here; only getCount fills it, or the logged-out reset
     * sets it to "0".
     */
    private void setUserInfo() {
        String nick = (String) MySharePreferencesUtils.getParam(getActivity(), "nick", "");
        String foot_num = (String) MySharePreferencesUtils.getParam(getActivity(), "foot_num", "0");
        String shoucang_num = (String) MySharePreferencesUtils.getParam(getActivity(), "shoucang_num", "0");
        String renmai_num = (String) MySharePreferencesUtils.getParam(getActivity(), "renmai_num", "0");
        String money = (String) MySharePreferencesUtils.getParam(getActivity(), "money", "0");
        String touxian = (String) MySharePreferencesUtils.getParam(getActivity(), "touxian", " ");
        tv_money.setText(money);
        tv_username.setText(nick);
        tv_foot_num.setText(foot_num);
        tv_shoucang_num.setText(shoucang_num);
        tv_renmai_num.setText(renmai_num);
        tv_touxian.setText(touxian);
        setUsetImg();
    }

    /**
     * Looks up the cached avatar at storage dir + "/" + MD5(avatar URL) + ".png", the same path
     * that onDownLoad writes, so a finished download is found on the next call.
     */
    private void setUsetImg() {
        String img = (String) MySharePreferencesUtils.getParam(getActivity(), "avatar", "");
        File file = new File(MyAppliccation.getStorageDirectory() + "/" + MD5Utils.encode(img) + ".png");
        if (file.exists()) {
            L.i("tag--->文件存在");
            // On API 24 and above the file is exposed through the FileProvider with authority
            // packageName + ".fileprovider"; older versions use a plain file Uri. Both are opened
            // through the ContentResolver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
            } else {
                imgUri = Uri.fromFile(file);
            }
            // Try-with-resources closes the stream. A missing file falls back to the placeholder
            // image; any other IOException is only logged.
            try (InputStream imgIn = getActivity().getContentResolver().openInputStream(imgUri)) {
                Bitmap image = BitmapFactory.decodeStream(imgIn);
                user_img.setImageBitmap(image);
            } catch (FileNotFoundException e) {
                user_img.setImageResource(R.mipmap.placeimg);
            } catch (IOException e) {
                L.i("close failed");
            }

        } else {
            // No cached copy exists yet, so Glide shows the remote URL now and a background
            // download fills the cache for later calls.
            L.i("tag--->文件不存在");
            Glide.with(getActivity()).load(img).into(user_img);
            onDownLoad(img, MD5Utils.encode(img));
        }
    }

    /**
     * Wraps DownLoadImageService with a callback and queues it on the single-thread executor. On
     * success the downloaded file is copied to the MD5-named cache path. On failure the image is
     * loaded straight from the URL.
     */
    private void onDownLoad(final String url, final String fileName) {
        runOnQueue(new DownLoadImageService(getActivity(), url, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                // 下载完成
                File mFile = null;
                try {
                    mFile = new File(MyAppliccation.getStorageDirectory() + "/" + fileName + ".png");
                    L.i("==>" + MyAppliccation.getStorageDirectory() + "/" + fileName + ".png");
                } catch (Exception e) {
                    L.i("图片异常");
                }
                //如果目标文件已经存在，则删除。产生覆盖旧文件的效果
                if (mFile.exists()) {
                    mFile.delete();
                    try {
                        mFile.createNewFile();
                    } catch (IOException e) {
                        L.i("创建文件失败");
                    }
                }

                boolean copied = false;
                // 创建文件
                try (InputStream in = new FileInputStream(file);
                     FileOutputStream fileOutputStream = new FileOutputStream(mFile)) {
                    // Copies in 1 MiB chunks until read returns -1, logging a running total. For
                    // example, a 2.5 MiB file reads 1048576, 1048576 and 524288 bytes and logs
                    // 1048576, 2097152 and 2621440.
                    byte[] buf = new byte[1048576];
                    int readLen = 0;
                    int downLoadLen = 0;
                    while ((readLen = in.read(buf)) != -1) {
                        downLoadLen += readLen;
                        L.i("--->" + downLoadLen);
                        // 写入文件
                        fileOutputStream.write(buf, 0, readLen);
                    }
                    L.i("----->下载完成");
                    copied = true;
                } catch (Exception e) {
                    // If the copy throws, the avatar is shown from the URL instead.
                    Glide.with(getActivity()).load(url).into(user_img);
                }
                // A partial copy is deleted, so setUsetImg does not later take a truncated file
                // for a cached avatar. The "avatar" preference is left unchanged.
                if (!copied) {
                    mFile.delete();
                    return;
                }
                L.i("tag----->下载成功");
                // This runs only when the copy completed. It records url as the cached avatar,
                // which getUserInfo compares with the server value to decide on a new download.
                MySharePreferencesUtils.setParam(getActivity(), "avatar", url.toString());
            }

            // Nothing is cached and "avatar" stays at its old value, so the next getUserInfo whose
            // avatar differs from it queues the download again.
            @Override
            public void onDownLoadFailed() {
                // 下载失败
                L.i("tag----->下载失败");
                Glide.with(getActivity()).load(url).into(user_img);
            }
        }));
    }

    /**
     * Fragments shown or hidden by a transaction do not get onResume, so this refreshes when the
     * fragment becomes visible again. Unlike onResume, it asks only for counts (not user info),
     * leaves tv_cont and the touxian visibility alone, and does nothing when logged out.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
            if (isLogin) {
                userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
                Map<String, String> map = new HashMap<>();
                map.put("uid", userId);
                presenter.getCount(map);

                setUserInfo();
            }
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Updates the counters from the server and caches them. The renmai view shows relations_count,
     * but the "renmai_num" preference is written only by saveUserInfo. "xin_num" is cached here
     * but not read back by setUserInfo.
     */
    @Override
    public void getCount(UserNumBean userNumBean) {
        tv_foot_num.setText(userNumBean.getFoot_num());
        tv_shoucang_num.setText(userNumBean.getShoucang_num());
        tv_renmai_num.setText(userNumBean.getRelations_count());
        tv_message.setText(userNumBean.getXin_num());
        tv_touxian.setText(userNumBean.getTouxian());
        MySharePreferencesUtils.setParam(getActivity(), "foot_num", userNumBean.getFoot_num());
        MySharePreferencesUtils.setParam(getActivity(), "shoucang_num", userNumBean.getShoucang_num());
        MySharePreferencesUtils.setParam(getActivity(), "xin_num", userNumBean.getXin_num());
        MySharePreferencesUtils.setParam(getActivity(), "touxian", userNumBean.getTouxian());
    }

    /**
     * Loading and toast callbacks from the presenter are ignored.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * The old avatar URL is read before saveUserInfo, which does not write "avatar". For example,
     * if the cache holds URL A and the server returns URL B, B is downloaded; once the copy
     * succeeds "avatar" becomes B and later calls skip the download. A null result is ignored.
     */
    @Override
    public void getUserInfo(UserInfo userNumBean) {
        if (userNumBean != null) {
            String oldImg = (String) MySharePreferencesUtils.getParam(getActivity(), "avatar", "");
            //保存用户信息
            saveUserInfo(userNumBean);
            if (!oldImg.equals(userNumBean.getAvatar())) {
                onDownLoad(userNumBean.getAvatar(), MD5Utils.encode(userNumBean.getAvatar()));
            }
        }
    }

    /**
     * Replaces null string fields on the passed bean itself with "" (sex with "0") before storing,
     * so each of those keys is saved as a String. uid, coin, money, alipay, the invite fields and
     * the count fields are stored exactly as returned.
     */
    private void saveUserInfo(UserInfo userNumBean) {
        if (userNumBean.getJob_name() == null) {
            userNumBean.setJob_name("");
        }
        if (userNumBean.getCity() == null) {
            userNumBean.setCity("");
        }
        if (userNumBean.getNick() == null) {
            userNumBean.setNick("");
        }
        if (userNumBean.getSex() == null) {
            userNumBean.setSex("0");

        }
        if (userNumBean.getHobby() == null) {
            userNumBean.setHobby("");
        }
        if (userNumBean.getBirthday() == null) {
            userNumBean.setBirthday("");
        }
        if (userNumBean.getQq() == null) {
            userNumBean.setQq("");
        }
        if (userNumBean.getWx() == null) {
            userNumBean.setWx("");
        }
        if (userNumBean.getQq_group() == null) {
            userNumBean.setQq_group("");
        }
        if (userNumBean.getWx_group() == null) {
            userNumBean.setWx_group("");
        }
        if (userNumBean.getMobile() == null) {
            userNumBean.setMobile("");
        }
        if (userNumBean.getCode() == null) {
            userNumBean.setCode("");
        }
        MySharePreferencesUtils.setParam(getActivity(), "userId", userNumBean.getUid());
        // A null intro becomes ""; any other value is stored through string concatenation.
        MySharePreferencesUtils.setParam(getActivity(), "intro", userNumBean.getIntro() == null ? "" : userNumBean.getIntro() + "");
        MySharePreferencesUtils.setParam(getActivity(), "coin", userNumBean.getCoin());
        MySharePreferencesUtils.setParam(getActivity(), "money", userNumBean.getMoney());
        MySharePreferencesUtils.setParam(getActivity(), "mobile", userNumBean.getMobile());
        MySharePreferencesUtils.setParam(getActivity(), "nick", userNumBean.getNick());
        MySharePreferencesUtils.setParam(getActivity(), "sex", userNumBean.getSex());
        MySharePreferencesUtils.setParam(getActivity(), "code", userNumBean.getCode());
        MySharePreferencesUtils.setParam(getActivity(), "city", userNumBean.getCity());
        MySharePreferencesUtils.setParam(getActivity(), "hobby_name", userNumBean.getHobby());
        MySharePreferencesUtils.setParam(getActivity(), "job_name", userNumBean.getJob_name());
        MySharePreferencesUtils.setParam(getActivity(), "birthday", userNumBean.getBirthday());
        MySharePreferencesUtils.setParam(getActivity(), "qq", userNumBean.getQq());
        MySharePreferencesUtils.setParam(getActivity(), "wx", userNumBean.getWx());
        MySharePreferencesUtils.setParam(getActivity(), "qq_group", userNumBean.getQq_group());
        MySharePreferencesUtils.setParam(getActivity(), "wx_group", userNumBean.getWx_group());
        MySharePreferencesUtils.setParam(getActivity(), "complete_task_num", userNumBean.getComplete_task_num());
        MySharePreferencesUtils.setParam(getActivity(), "invite_link", userNumBean.getInvite_link());
        MySharePreferencesUtils.setParam(getActivity(), "invite_qrcode", userNumBean.getInvite_qrcode());
        MySharePreferencesUtils.setParam(getActivity(), "foot_num", userNumBean.getFoot_num());
        MySharePreferencesUtils.setParam(getActivity(), "shoucang_num", userNumBean.getShoucang_num());
        MySharePreferencesUtils.setParam(getActivity(), "guan_num", userNumBean.getGuan_num());
        MySharePreferencesUtils.setParam(getActivity(), "fen_num", userNumBean.getFen_num());
        MySharePreferencesUtils.setParam(getActivity(), "renmai_num", userNumBean.getRenmai_num());
        MySharePreferencesUtils.setParam(getActivity(), "alipay", userNumBean.getAlipay());
        // total is stored as its String form, not as its original type.
        MySharePreferencesUtils.setParam(getActivity(), "total", userNumBean.getTotal() + "");
    }
}
