/*
 * Shows the screen that follows a successful release and offers three exits. initView places the
 * status bar over the title bar. onClick, reached through the click bindings, either opens
 * MyActivity with type 0 and closes this screen, or finishes every tracked activity whose class is
 * not named MainActivity.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;

public class ReleaseSucActivity extends BaseActivity{
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.bt_dangdan)
    Button bt_dangdan;
    @BindView(R.id.bt_home)
    Button bt_home;
    @Override
    public int getLayoutId() {
        return R.layout.activity_release_suc;
    }
    @Override
    protected void initView() {

        // titleBarMarginTop pushes rl_title down by the status bar height, so the title is not
        // drawn under the transparent bar. Dark status-bar text keeps it readable on white.
        ImmersionBar.with(ReleaseSucActivity.this)
                .titleBarMarginTop(rl_title)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @OnClick({R.id.ln_left, R.id.bt_dangdan, R.id.bt_home})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_left:
                // Matches on the simple class name only, so a class named MainActivity in any
                // package is kept. This activity is finished too if it is in the list.
                for (Activity activity : ActivityManager.activitys) {
                    if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                        activity.finish();
                    }
                }
                break;
            case R.id.bt_dangdan:
                Intent intent = new Intent(ReleaseSucActivity.this, MyActivity.class);
                Bundle bundle = new Bundle();

                // Sends "type" = 0 in the extras. Calling finish() after startActivity removes
                // this screen, so Back from MyActivity does not come here.
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivity(intent);

                finish();
                break;
            case R.id.bt_home:
                // Same sweep as the back button, so both exits leave only the tracked activities
                // named MainActivity open.
                for (Activity activity : ActivityManager.activitys) {
                    if (!activity.getClass().getSimpleName().equals("MainActivity")) {
                        activity.finish();
                    }
                }
                break;
        }
    }
}
