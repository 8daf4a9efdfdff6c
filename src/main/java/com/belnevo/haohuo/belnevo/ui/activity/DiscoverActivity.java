/*
 * Screen with a back-arrow title bar under a transparent white status bar and a fixed title.
 * initView styles only the status bar and the title bar. The swipe-to-load layout and its
 * RecyclerView are bound but get no adapter or listener in this class, and onClick and initData do
 * nothing.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.FooterView;
import com.belnevo.haohuo.belnevo.widget.HeaderView;

public class DiscoverActivity extends BaseActivity {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.swipe_refresh_header)
    HeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discover;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        // Shifts the title bar below the transparent status bar and uses dark status icons on the
        // white background.
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar()
                .statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("好友动态");
    }
}
