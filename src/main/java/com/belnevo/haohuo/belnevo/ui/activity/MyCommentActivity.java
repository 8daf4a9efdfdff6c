/*
 * Shows two tabs, a DianPingFragment and a PraiseFragment, in a ViewPager linked to a TabLayout,
 * under a custom title row whose left button closes the screen. initView fills the titles and
 * fragments lists in matching order and passes both to HomeAttentViewPagerAdapter. It then links
 * the tabs to the pager.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.belnevo.haohuo.belnevo.ui.fragment.DianPingFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.PraiseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.tl_title)
    RelativeLayout tl_title;
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(tl_title)
                .transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black)
                .init();

        // Titles match fragments by position: index 0 labels the first fragment and index 1 the
        // second. Both lists must be filled in the same order.
        titles.add("评论");
        titles.add("赞");


        Bundle dianping = new Bundle();
        // The comment tab gets a "from" argument of "MyComment". The praise tab is created with a
        // null bundle.
        dianping.putString("from", "MyComment");
        fragments.add(DianPingFragment.newInstance(dianping));
        fragments.add(PraiseFragment.newInstance(null));
        HomeAttentViewPagerAdapter viewPagerAdapter = new HomeAttentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        // setupWithViewPager runs after the adapter is set, so the tabs are built from the
        // adapter's pages.
        tablayout.setupWithViewPager(viewpager);

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ln_left)
    @Override
    public void onClick(View v) {
        // Only ln_left is bound to this handler, and tapping it finishes the activity.
        switch (v.getId()){
            case R.id.ln_left:
                finish();
                break;
        }
    }
}
