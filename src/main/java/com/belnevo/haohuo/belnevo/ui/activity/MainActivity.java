/*
 * Hosts the app's four bottom-navigation tabs, each backed by a fragment created on first use and
 * kept in a field, shown through addFragment into empty_page_view. Tab selection drives what is
 * displayed; onResume re-shows the current tab or, when isYinku was set by another screen,
 * switches tabs. MainPresenter supplies user info, which a Handler turns into a popup after a
 * delay, and a version check run on the first resume. The floating button opens publishing or
 * login depending on isLogin, and back pressed twice within two seconds closes every tracked
 * activity.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.bean.SelectUserInfo;
import com.belnevo.haohuo.belnevo.bean.VersionBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseActivity;
import com.belnevo.haohuo.belnevo.ui.fragment.CoinFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.DiscoverFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.HomeFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.MineFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.MainActivityView;
import com.belnevo.haohuo.belnevo.ui.presenter.MainPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.UpdtaManger;
import com.belnevo.haohuo.belnevo.widget.UsreInfoPopupwindow;
import com.belnevo.haohuo.belnevo.widget.WindowInsetsFrameLayout;

import java.io.Serializable;
import java.util.List;

public class MainActivity extends BaseActivity implements MainActivityView {

    /**
     * Read and reset to -1 at the end of every onResume, so a value set elsewhere acts once, on
     * the next resume; values other than -1, 0 and 2 select nothing and re-add no fragment.
     */
    public int isYinku = -1; //判断是不是进入的银库   0 首页跳转过来  2 钱包界面跳转过来
    BottomNavigationView bottomNavigation;
    @BindView(R.id.empty_page_view)
    WindowInsetsFrameLayout addView;
    private FloatingActionButton fab_create;
    private HomeFragment homeFragment;
    private CoinFragment coinFragment;
    private DiscoverFragment discoverFragment;
    private MineFragment mineFragment;
    private List<HomeBanner> bannerList;
    private List<HomeBanner> homeBanners;
    private MainPresenter presenter = new MainPresenter(this, this);
    /**
     * Limits the version check to the first onResume of this instance.
     */
    private boolean isFrist = true;//标识是否为第一次；
    private String uid;
    /**
     * Refreshed from preferences on every onResume, so the floating button uses the login state as
     * of the last resume.
     */
    private boolean isLogin = false;
    /**
     * Handles only message 0, posted by getUserInfo, by showing UsreInfoPopupwindow anchored on
     * addView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                List<SelectUserInfo> infoList = (List<SelectUserInfo>) msg.getData().getSerializable("userInfos");
                UsreInfoPopupwindow window = new UsreInfoPopupwindow(MainActivity.this, addView);
                window.show();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        ImmersionBar.hasNavigationBar(this);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        fab_create = findViewById(R.id.fab_create);
        fab_create.setOnClickListener(this);

        bottomNavigation.setItemIconTintList(null);//去掉bootomNavgation默认选中效果;

        // The home fragment built here gets only the banner list, while lazy creation later in the
        // tab listener and onResume passes all Intent extras.
        bannerList = (List<HomeBanner>) getIntent().getExtras().getSerializable("banner");
        if (homeFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("banner", (Serializable) bannerList);
            homeFragment = HomeFragment.newInstance(bundle);
        }
        // The listener is not registered yet, so this selection shows no fragment; the first
        // fragment appears from onResume's else branch, which reads this selected id.
        bottomNavigation.setSelectedItemId(R.id.navigation_main);//默认选中首页；

        // Each tab's fragment is created once and reused on later selections; returning true keeps
        // the tapped item highlighted.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                BaseFragment f = null;
                switch (item.getItemId()) {
                    case R.id.navigation_main:
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance(getIntent().getExtras());
                        }
                        f = homeFragment;
                        break;
                    case R.id.navigation_coin:
                        if (coinFragment == null) {
                            coinFragment = new CoinFragment();
                        }
                        f = coinFragment;
                        break;
                    case R.id.navigation_me:
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                        }
                        f = mineFragment;
                        break;
                    case R.id.navigation_find:
                        if (discoverFragment == null) {
                            discoverFragment = new DiscoverFragment();
                        }
                        f = discoverFragment;
                        break;
                }
                addFragment(f);
                return true;
            }
        });

        //获取用户信息，并获取会员信息并在主页弹出填充层；
        boolean isSave = (boolean) MySharePreferencesUtils.getParam(this, "isSave", false);
        // When isSave is false, or was never stored, user info is requested with the stored
        // "phonestr" token and "userId", defaulting to "0".
        if (!isSave) {
            uid = (String) MySharePreferencesUtils.getParam(this, "userId", "0");
            String token = (String) MySharePreferencesUtils.getParam(this, "phonestr", "");
            presenter.getUserInfo(token, uid);
        }
    }

    /**
     * Goes through the registered listener, so the coin fragment is created if needed and shown.
     */
    public void setCoin() {
        bottomNavigation.setSelectedItemId(R.id.navigation_coin);
        L.i("tag======================");

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();

        L.i("tag===========+onResume");
        if (isFrist) {
            presenter.getVersionInfo();
            isFrist = false;
        }
        isLogin = (boolean) MySharePreferencesUtils.getParam(this, "ISLOGIN", false);
        // setSelectedItemId here triggers the registered listener, which shows the matching
        // fragment.
        if (isYinku != -1) {
            switch (isYinku) {
                case 0:
                    bottomNavigation.setSelectedItemId(R.id.navigation_main);
                    break;
                case 2:
                    bottomNavigation.setSelectedItemId(R.id.navigation_coin);
                    break;
            }

        } else {
            //按当前选中的导航项重新显示对应页面
            BaseFragment f = null;
            // Without a pending isYinku, the fragment of the currently selected tab is re-added on
            // every resume, including the first.
            switch (bottomNavigation.getSelectedItemId()) {
                case R.id.navigation_main:
                    if (homeFragment == null) {
                        homeFragment = HomeFragment.newInstance(getIntent().getExtras());
                    }
                    f = homeFragment;
                    break;
                case R.id.navigation_coin:
                    if (coinFragment == null) {
                        coinFragment = new CoinFragment();
                    }
                    f = coinFragment;
                    break;
                case R.id.navigation_me:
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                    }
                    f = mineFragment;
                    break;
                case R.id.navigation_find:
                    if (discoverFragment == null) {
                        discoverFragment = new DiscoverFragment();
                    }
                    f = discoverFragment;
                    break;
            }
            addFragment(f);
        }
        // Cleared so a later plain resume does not repeat the forced tab switch.
        isYinku = -1;

    }

    /**
     * Like setCoin, switches to the home tab through the listener.
     */
    public void setHome() {
        bottomNavigation.setSelectedItemId(R.id.navigation_main);
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.empty_page_view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_create:
                /*当中布局的点击事件*/
                if (isLogin) {
                    //去发布；
                    Intent intent = new Intent(MainActivity.this, ReleaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("from", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }

                break;
        }
    }

    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        if (view.getChildCount() > 0) {
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            if (menuView != null) {
                //1：始终显示标签
                menuView.setLabelVisibilityMode(1);
                menuView.updateMenuView();
            }
        }
    }

    ////退出程序；
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            // The first press, or any press more than 2000 ms after the last, only shows the toast
            // and stores its time. Example: press at 10000 ms shows the toast; press at 11500 ms
            // is 1500 ms later, so everything closes. With exitTime starting at 0, the first press
            // always toasts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                //直接退出；
                for (Activity activity : ActivityManager.activitys) {
                    L.e("===>" + activity.getLocalClassName());
                    activity.finish();
                }
                System.exit(0);
            }
            // Consuming the back key stops the default handling from finishing this activity
            // alone.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showToast(String obj) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void getUserInfo(List<SelectUserInfo> body) {
        /*
         * 获取用户信息；
         * */
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfos", (Serializable) body);
        msg.setData(bundle);
        msg.what = 0;
        if (handler != null) {
            // Delay is 3*1000+1000 = 4000 ms before the handler shows the popup.
            handler.sendMessageDelayed(msg, 3 * 1000 + 1000);
        }
    }

    @Override
    public void getVersionInfo(VersionBean version) {
        L.e(version.getDown_name());
        /*
         * 获取更新版本信息；
         * */
        String thisVersion = "";
        try {
            // An exception during lookup is ignored and the comparison goes ahead with the initial
            // value.
            thisVersion = getVersionName();
        } catch (Exception ex) {
        }
        if (!version.getDown_desc().equals(thisVersion)) {
            // apkUrl is static and is assigned before the UpdtaManger instance is created and
            // asked to check.
            UpdtaManger.apkUrl = version.getDown_link();
            new UpdtaManger(this).checkUpdateInfo();
        }
    }

    ///获取版本号；
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //getPackageName()是你当前类的包名，0表示不带额外标志
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, getUserInfo no longer posts the popup message, and one already posted is
        // dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
