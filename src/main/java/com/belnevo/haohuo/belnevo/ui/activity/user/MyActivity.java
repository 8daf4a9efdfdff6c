/*
 * Shows five fragment pages in a swipeable pager under a tab strip, plus a back control that
 * closes the screen. initView appends the tab titles and the fragments in the same order, gives
 * both lists to one pager adapter, links the tabs to the pager and then opens the page chosen by
 * the launching intent.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.adapter.HomeAttentViewPagerAdapter;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.BangDanFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.BaoLiaoFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.DianPingFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.OptionFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.TouPiaoragment;
import com.belnevo.haohuo.belnevo.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class MyActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.rl_native)
    RelativeLayout rl_native;
    /**
     * Tab labels. Entry i labels fragments entry i, so both lists must be appended in matching
     * order.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initView() {
        // Adds a top margin of the status bar's height to rl_native and uses dark status bar icons
        // over a white bar, so the header sits below a see-through status bar.
        ImmersionBar.with(MyActivity.this)
                .titleBarMarginTop(rl_native)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        // Index of the page to open first. It is 0, the first tab, when the extra is absent; for
        // example, type 2 opens the third page.
        int type = getIntent().getIntExtra("type", 0);
        titles.add("榜单");
        titles.add("选项");
        titles.add("点评");
        titles.add("投票");
        titles.add("爆料");

        fragments.add(BangDanFragment.newInstance(null));
        fragments.add(OptionFragment.newInstance(null));
        // The third page is the only one given arguments: it gets "from" set to "MyActivity", and
        // the others get null.
        Bundle bundle = new Bundle();
        bundle.putString("from","MyActivity");
        fragments.add(DianPingFragment.newInstance(bundle));
        fragments.add(TouPiaoragment.newInstance(null));
        fragments.add(BaoLiaoFragment.newInstance(null));
        HomeAttentViewPagerAdapter homeAttentViewPagerAdapter = new HomeAttentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(homeAttentViewPagerAdapter);
        // The tabs are linked before the page is chosen, so the selected tab follows the page set
        // on the next line.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(type);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ln_left})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The back control only finishes this screen.
            case R.id.ln_left:
                finish();
                break;
            default:
                break;
        }
    }

}
