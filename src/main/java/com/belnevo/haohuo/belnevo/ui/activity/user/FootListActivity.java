/*
 * Hosts two FootFragment pages in tabs, each created with a different "type" argument, and adds an
 * edit toggle to the title bar. The right-hand bar button flips a shared isEdit flag and applies
 * it only to the page currently shown. It also swaps the button label and passes the opposite
 * value to the pager's setScanScroll. Selecting a tab while editing resets the flag and turns
 * editing off in both fragments.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.adapter.HomeAttentViewPagerAdapter;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.FootFragment;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class FootListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    private List<BaseFragment> baseFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FootFragment footFragment1, footFragment2;
    /**
     * True while the current page is in edit mode; starts false to match the initial "管理" label.
     */
    private boolean isEdit=false;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_foot_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("足迹");
        baseBar.setTv_right("管理");
        baseBar.setOnRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: on page 1 with isEdit false, a tap sets the flag true, calls
                // footFragment2.setEdit(true), shows "完成" and calls setScanScroll(false); a second
                // tap reverses all three.
                isEdit= !isEdit;
                // Page indices follow insertion order below: 0 is footFragment1 ("榜单"), any other
                // index is footFragment2.
                if (viewpager.getCurrentItem()==0){
                    footFragment1.setEdit(isEdit);
                }else {
                    footFragment2.setEdit(isEdit);
                }

                if (isEdit){
                    baseBar.setTv_right("完成");
                    viewpager.setScanScroll(false);
                }else {
                    baseBar.setTv_right("管理");
                    viewpager.setScanScroll(true);
                }
            }
        });
        baseBar.setTvRightBg(R.color.text_black_1);
        // Titles and fragments are added in the same order, so index 0 is "榜单" and index 1 is "选项"
        // in both lists.
        titles.add("榜单");
        titles.add("选项");
        Bundle bundle = new Bundle();
        bundle.putString("type", "榜单");
        footFragment1 = FootFragment.newInstance(bundle);
        baseFragments.add(footFragment1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "选项");
        footFragment2 = FootFragment.newInstance(bundle2);
        baseFragments.add(footFragment2);
        HomeAttentViewPagerAdapter homeAttentViewPagerAdapter = new HomeAttentViewPagerAdapter(getSupportFragmentManager(), baseFragments, titles);
        viewpager.setAdapter(homeAttentViewPagerAdapter);
        // Ties the tabs to the pager so the listener below fires whether the page changes by tab
        // tap or by swipe.
        tablayout.setupWithViewPager(viewpager);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both fragments are reset, not just the one being left, and the label and
                // setScanScroll return to their non-edit values.
                if (isEdit){
                    isEdit=false;
                    baseBar.setTv_right("管理");
                    viewpager.setScanScroll(true);
                    footFragment1.setEdit(false);
                    footFragment2.setEdit(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
