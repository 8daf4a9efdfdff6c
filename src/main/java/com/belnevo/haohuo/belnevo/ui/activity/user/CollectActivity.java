/*
 * Shows two collection lists as tabs of one pager, each list a CollectFragment, with a header
 * button that switches between managing and viewing. The header button flips isEdit and passes it
 * only to the fragment on the current page. It then relabels itself and turns pager scrolling off
 * or on through setScanScroll. Selecting a tab while editing leaves edit mode in both fragments,
 * so the label and the fragments stay in step.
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
import com.belnevo.haohuo.belnevo.ui.fragment.CollectFragment;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    /**
     * True while the header shows the done label; the header listener and the tab listener both
     * read and write it.
     */
    private boolean isEdit=false;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;

    private List<BaseFragment> baseFragments=new ArrayList<>();
    /**
     * Kept as fields so both listeners can call setEdit on them; page index 0 of the pager is
     * collectFragment1 and index 1 is collectFragment2.
     */
    private CollectFragment collectFragment1,collectFragment2;
    private List<String> titles = new ArrayList<>();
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
        baseBar.setTv_title("收藏");
        baseBar.setTv_right("管理");
        baseBar.setOnRight(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEdit=!isEdit;
                // Only the visible page is told: on page 1, for example, collectFragment2 enters
                // edit mode while collectFragment1 is left unchanged.
                if (viewpager.getCurrentItem() == 0) {
                    collectFragment1.setEdit(isEdit);
                }else{
                    collectFragment2.setEdit(isEdit);
                }
                if (isEdit) {
                    baseBar.setTv_right("完成");
                    viewpager.setScanScroll(false);
                } else {
                    baseBar.setTv_right("管理");
                    viewpager.setScanScroll(true);
                }
            }
        });
        baseBar.setTvRightBg(R.color.text_black_1);

        // Titles and fragments are added in the same order, so each tab label lines up with its
        // page.
        titles.add("榜单");
        titles.add("选项");


        Bundle bundle=new Bundle();
        // Each fragment receives its own tab title under the key type.
        bundle.putString("type","榜单");
        collectFragment1 = CollectFragment.newInstance(bundle);
        baseFragments.add(collectFragment1);
        Bundle bundle1=new Bundle();
        bundle1.putString("type","选项");
        collectFragment2 = CollectFragment.newInstance(bundle1);
        baseFragments.add(collectFragment2);
        HomeAttentViewPagerAdapter viewPagerAdapter = new HomeAttentViewPagerAdapter
                (getSupportFragmentManager(), baseFragments, titles);
        viewpager.setAdapter(viewPagerAdapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change while editing resets both fragments, not only the page being left,
                // and restores the manage label and pager scrolling.
                if (isEdit){
                    isEdit=false;
                    baseBar.setTv_right("管理");
                    viewpager.setScanScroll(true);
                    collectFragment1.setEdit(false);
                    collectFragment2.setEdit(false);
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
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void onClick(View v) {

    }
}
