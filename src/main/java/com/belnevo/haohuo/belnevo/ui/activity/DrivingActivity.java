/*
 * Shows one screen: it sets up an immersive white status bar with dark icons under the title bar,
 * titles the bar and adds DemoRouteResultFragment. The fragment gets the launching intent's extras
 * unchanged and goes into the container that getFragmentContentId names. initData and onClick do
 * nothing.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.fragment.DemoRouteResultFragment;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

/**
 * Stand-in: route planning and navigation belong to a map service that is not here. This screen
 * only shows the destination ("address" and "point" extras) in DemoRouteResultFragment.
 */
public class DrivingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_driving;
    }

    @Override
    protected void initView() {
        LinearLayout titleBar = findViewById(R.id.title_bar);
        BaseBar baseBar = findViewById(R.id.base_bar);
        // titleBarMarginTop pushes the title bar below the transparent status bar so the two do
        // not overlap.
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("路线规划");
        // getExtras() returns null when the intent carries no extras, so the fragment must cope
        // with a null bundle.
        addFragment(DemoRouteResultFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    protected void initData() {

    }

    /**
     * Names the container that addFragment places the fragment into.
     */
    @Override
    protected int getFragmentContentId() {
        return R.id.fl_route;
    }

    @Override
    public void onClick(View view) {

    }
}
