/*
 * Shows full-screen images from the "imgs" string list extra in a ViewPager and keeps a
 * "current/total" counter in the title. Tapping the back area closes the screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.adapter.MyImageAdapter;
import com.belnevo.haohuo.belnevo.base.BaseActivity;

import java.util.List;

public class BigImgActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tx_title)
    TextView tx_title;
    @BindView(R.id.viewpager_img)
    ViewPager viewpager_img;
    @BindView(R.id.ln_title)
    RelativeLayout ln_title;
    private MyImageAdapter myImageAdapter;
    /**
     * Comes from the launching intent; the screen expects the "imgs" extra to be present, since
     * its size is read at once.
     */
    private List<String> imgurls;
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(ln_title).transparentBar().init();
        imgurls = getIntent().getStringArrayListExtra("imgs");
        // The pager opens on the first image, so the counter starts at 1, e.g. three URLs give
        // "1/3".
        tx_title.setText("1"+"/"+""+imgurls.size());
        myImageAdapter = new MyImageAdapter(imgurls,this);
        viewpager_img.setAdapter(myImageAdapter);
        viewpager_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes start at 0, so 1 is added: selecting index 2 of 3 shows "3/3".
                tx_title.setText((i+1)+"/"+""+imgurls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_img;
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // Only the back area is handled; finish closes this screen and returns to the one below.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
        }
    }
}
