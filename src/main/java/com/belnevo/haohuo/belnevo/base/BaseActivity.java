package com.belnevo.haohuo.belnevo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

import butterknife.ButterKnife;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the screens: onCreate sets the layout getLayoutId(), binds the views, then calls
 * initView() and initData(). The activity is a LifecycleProvider&lt;ActivityEvent&gt; for the requests.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {
    protected Context mContext;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.activitys.add(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    public abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Container that addFragment shows fragments in.
     */
    protected abstract int getFragmentContentId();

    /**
     * Shows fragment in getFragmentContentId(), hiding the one shown before; a fragment already
     * added is only shown again. null is ignored.
     */
    protected void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (!fragment.isAdded()) {
            transaction.add(getFragmentContentId(), fragment);
        }
        transaction.show(fragment).commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Screens show their own loading dialogs; this one is for a view (BangDanDetailActivity)
     * that does not override it.
     */
    public void showLoading() {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
