/*
 * Shows a screen with only a title bar. It lays out activity_message, places the bar below a
 * transparent white status bar with dark icons, and sets a back icon and a fixed title. It loads
 * no data and does nothing on clicks.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        // titleBarMarginTop pushes titleBar down by the status bar height, because the status bar
        // is made transparent and would otherwise overlap it.
        ImmersionBar.with(this).titleBarMarginTop(titleBar)
                .transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("我的消息");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
