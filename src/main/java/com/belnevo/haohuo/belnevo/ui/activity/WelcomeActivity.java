/*
 * Shows three welcome images in a swipeable pager and reveals the login choice row only on the
 * last page. The banner list received in the launching intent under "banner" is carried through
 * unchanged. Any of the three buttons forwards that list to the next screen: the main screen, or
 * the login screen tagged as coming from "welcome". The welcome screen then drops itself from
 * ActivityManager and finishes, so it is not kept behind the next screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.adapter.ImagePagerAdapter;
import com.belnevo.haohuo.belnevo.base.ActivityManager;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_jump)
    ImageView img_jump;
    @BindView(R.id.ln_login)
    LinearLayout ln_login;
    @BindView(R.id.img_no_login)
    ImageView img_no_login;
    @BindView(R.id.img_login)
    ImageView img_login;
    /**
     * Drawable ids of the pager pages in display order; index 2, the last page, is the one
     * onPageSelected checks for.
     */
    private List<Integer> imageList = new ArrayList<>();
    private ImagePagerAdapter adapter;
    /**
     * Never read here except to pass it on under the same "banner" key; it stays null if the
     * intent's extras hold no such entry.
     */
    private List<HomeBanner> bannerList;

    @Override
    protected void initView() {
        // Makes the status bar transparent and pushes img_jump down by the status bar height so
        // the button is not drawn under it.
        ImmersionBar.with(this)
                .titleBarMarginTop(img_jump)
                .transparentBar()
                .init();

        // Expects the launching intent to carry an extras bundle; the unchecked cast trusts that
        // the sender stored a List of HomeBanner.
        bannerList = (List<HomeBanner>) getIntent().getExtras().getSerializable("banner");
        imageList.add(R.mipmap.welcome_1);
        imageList.add(R.mipmap.welcome_2);
        imageList.add(R.mipmap.welcome_3);
        adapter = new ImagePagerAdapter(this,imageList);

        viewpager.setAdapter(adapter);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 2 is the third and last image: swiping onto it shows ln_login, and
                // swiping back to page 1 or 0 hides it again with GONE.
                if (position==2){
                    ln_login.setVisibility(View.VISIBLE);
                }else {
                    ln_login.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {

    }

    /**
     * The skip button and the no-login button share one branch to MainActivity, while img_login
     * opens LoginActivity; each branch builds the same banner bundle before starting its screen.
     */
    @Override
    @OnClick({R.id.img_jump,R.id.img_login,R.id.img_no_login})
    public void onClick(View view) {
        // A new intent and bundle are built on each click, so no extras carry over from an earlier
        // click.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()){

            case R.id.img_jump:
            case R.id.img_no_login:
                intent.setClass(this,MainActivity.class);
                bundle.putSerializable("banner", (Serializable) bannerList);
                intent.putExtras(bundle);
                startActivity(intent);
                // Removing this activity from ActivityManager before finish() keeps the manager
                // from holding a finished welcome screen.
                ActivityManager.removeActivity(this);
                finish();
                break;
            case R.id.img_login:
                intent.setClass(this,LoginActivity.class);
                bundle.putSerializable("banner", (Serializable) bannerList);
                // The extra "from" = "welcome" tags the launch with its origin for the receiving
                // screen.
                bundle.putString("from","welcome");
                intent.putExtras(bundle);
                startActivity(intent);
                ActivityManager.removeActivity(this);
                finish();
                break;
        }
    }
}
