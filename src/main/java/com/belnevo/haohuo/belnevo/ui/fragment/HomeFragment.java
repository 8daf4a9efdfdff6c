/*
 * Runs a four-tab home screen in which a RadioGroup of four buttons and a ViewPager of four child
 * fragments stay in step, under a shared backdrop image behind the top bar. initView reads the
 * serialized banner list from the arguments, builds the pages and wires two listeners: checking a
 * button selects its page, and selecting a page checks its button. On the first two tabs the
 * backdrop follows the current banner of the matching child fragment, and only that child's static
 * banner auto-plays. The last two tabs show a white backdrop and the second icon set. The backdrop
 * ImageView sits in a static field that is cleared in onDestroyView.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.adapter.HomeViewpagerAdapter;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.HomeBanner;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;
import com.belnevo.haohuo.belnevo.bean.TimeBean;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.SearchActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.HomeView;
import com.belnevo.haohuo.belnevo.ui.presenter.HomePresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.widget.MainActionBar;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeView {

    /**
     * Root view kept so onResume can hand it to ImmersionBar and onDestroyView can check that the
     * static backdrop still belongs to this view.
     */
    private View fragmentView;
    @BindView(R.id.main_bar)
    MainActionBar main_bar;
    @BindView(R.id.radio_top)
    RadioGroup radio_top;
    @BindView(R.id.rb_tj)
    RadioButton rb_tj;
    @BindView(R.id.rb_ds)
    RadioButton rb_ds;
    @BindView(R.id.rb_city)
    RadioButton rb_city;
    @BindView(R.id.rb_zh)
    RadioButton rb_zh;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.ln_search)
    LinearLayout ln_search;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ln_bar)
    LinearLayout ln_bar;
    @BindView(R.id.ln_bg)
    RelativeLayout ln_bg;
    private RecommendFragment recommendFragment;
    private OnlineRetailersFragment onlineRetailersFragment;

    /**
     * Static, so it is shared by every HomeFragment instance and reachable without one; it is null
     * before initView and after this fragment's onDestroyView.
     */
    public static ImageView img_banner;
    /**
     * Page order here is the index contract: 0 rb_tj, 1 rb_ds, 2 rb_city, 3 rb_zh, matching both
     * the setCurrentItem calls and onPageSelected.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Read from the "banner" argument; it may be null, and every use checks for that.
     */
    private List<HomeBanner> bannerList;

    private HomePresenter presenter = new HomePresenter(this, this);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Does nothing, because the data this screen needs arrives through the arguments bundle read
     * in initView.
     */
    @Override
    public void loadData() {
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Looked up by hand because the field is static, so the generated binding does not cover
        // it.
        img_banner = rootView.findViewById(R.id.img_banner);

        fragmentView = rootView;

        // getArguments() must be non-null here, so the fragment has to come from newInstance with
        // a real bundle; a missing "banner" key simply leaves the list null.
        bannerList = (List<HomeBanner>) getArguments().getSerializable("banner");

        setImageTitle(true);
        // Pushes the pages below the title area: 60 + 42 = 102 dp, converted to pixels by
        // ScreenUtil, plus the status bar height in pixels.
        int topMarigin = ScreenUtil.dip2px(getActivity(), 60 + 42) + ScreenUtil.getStatusBarHeight(getActivity());

        // The size check keeps get(0) from throwing on an empty list.
        if (bannerList != null && bannerList.size() > 0) {
            Glide.with(getActivity()).load(bannerList.get(0).getBackpic()).into(img_banner);
        }

        // The cast assumes the ViewPager's parent is a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.setMargins(0, topMarigin, 0, 0);

        // All tab styling, backdrop changes and banner start/stop happen in this listener, whether
        // the change comes from a tap or from a swipe through onPageSelected.
        radio_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tj:
                        ln_bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        rb_tj.setBackgroundResource(R.drawable.homg_rb_shape);
                        rb_ds.setBackground(null);
                        rb_city.setBackground(null);
                        rb_zh.setBackground(null);
                        rb_tj.setTextColor(getResources().getColor(R.color.white));
                        rb_city.setTextColor(getResources().getColor(R.color.text_rb_color));
                        rb_ds.setTextColor(getResources().getColor(R.color.text_rb_color));
                        rb_zh.setTextColor(getResources().getColor(R.color.text_rb_color));

                        // The backdrop follows the picture the child banner is showing, so
                        // getBannerPos() must return an index within bannerList's size.
                        if (recommendFragment != null && RecommendFragment.banner != null) {
                            if (bannerList != null) {
                                Glide.with(getActivity()).load(bannerList.get(recommendFragment.getBannerPos()).getBackpic()).into(img_banner);
                            }
                            RecommendFragment.banner.startAutoPlay();
                        } else {
                            if (bannerList != null && bannerList.size() > 0) {
                                Glide.with(getActivity()).load(bannerList.get(0).getBackpic()).into(img_banner);
                            }
                        }

                        // The other child's banner is stopped so that only the banner on the
                        // visible page keeps rotating.
                        if (onlineRetailersFragment != null && OnlineRetailersFragment.banner != null) {
                            OnlineRetailersFragment.banner.stopAutoPlay();
                        }

                        // This triggers onPageSelected, which checks rb_tj again; the button is
                        // already checked, so the listener does not fire a second time.
                        viewPager.setCurrentItem(0);
                        setImageTitle(true);
                        break;
                    case R.id.rb_ds:
                        ln_bar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        rb_ds.setBackgroundResource(R.drawable.homg_rb_shape);
                        rb_tj.setBackground(null);
                        rb_city.setBackground(null);
                        rb_zh.setBackground(null);
                        rb_ds.setTextColor(getResources().getColor(R.color.white));
                        rb_tj.setTextColor(getResources().getColor(R.color.text_rb_color));
                        rb_city.setTextColor(getResources().getColor(R.color.text_rb_color));
                        rb_zh.setTextColor(getResources().getColor(R.color.text_rb_color));

                        // Mirror of the rb_tj case with the two child fragments swapped: this
                        // page's banner starts and the backdrop follows its position.
                        if (onlineRetailersFragment != null && OnlineRetailersFragment.banner != null) {
                            OnlineRetailersFragment.banner.startAutoPlay();
                            if (bannerList != null) {
                                Glide.with(getActivity()).load(bannerList.get(onlineRetailersFragment.getBannerPos()).getBackpic()).into(img_banner);
                            }
                        } else {
                            if (bannerList != null && bannerList.size() > 0) {
                                Glide.with(getActivity()).load(bannerList.get(0).getBackpic()).into(img_banner);
                            }
                        }

                        if (recommendFragment != null && RecommendFragment.banner != null) {
                            RecommendFragment.banner.stopAutoPlay();
                        }

                        setImageTitle(true);
                        viewPager.setCurrentItem(1);

                        break;

                    // The city and rb_zh tabs have no banner: the bar turns white, the backdrop is
                    // replaced by a plain white image, and both child banners stop.
                    case R.id.rb_city:
                        rb_ds.setBackground(null);
                        rb_tj.setBackground(null);
                        rb_zh.setBackground(null);
                        ln_bar.setBackgroundColor(getResources().getColor(R.color.white));
                        rb_city.setBackgroundResource(R.drawable.home_rb_shape_2);
                        rb_ds.setTextColor(getResources().getColor(R.color.text_black_1));
                        rb_tj.setTextColor(getResources().getColor(R.color.text_black_1));
                        rb_city.setTextColor(getResources().getColor(R.color.text_black_2));
                        rb_zh.setTextColor(getResources().getColor(R.color.text_black_1));
                        img_banner.setBackgroundColor(getResources().getColor(R.color.white));
                        img_banner.setImageResource(R.drawable.white_img);
                        setImageTitle(false);
                        viewPager.setCurrentItem(2);

                        if (recommendFragment != null && RecommendFragment.banner != null) {
                            RecommendFragment.banner.stopAutoPlay();
                        }

                        if (onlineRetailersFragment != null && OnlineRetailersFragment.banner != null) {
                            OnlineRetailersFragment.banner.stopAutoPlay();
                        }
                        break;

                    // Same as the city case, but it highlights rb_zh and shows page 3.
                    case R.id.rb_zh:
                        rb_ds.setBackground(null);
                        rb_tj.setBackground(null);
                        rb_city.setBackground(null);
                        ln_bar.setBackgroundColor(getResources().getColor(R.color.white));
                        rb_zh.setBackgroundResource(R.drawable.home_rb_shape_2);
                        rb_ds.setTextColor(getResources().getColor(R.color.text_black_1));
                        rb_tj.setTextColor(getResources().getColor(R.color.text_black_1));
                        rb_city.setTextColor(getResources().getColor(R.color.text_black_1));
                        rb_zh.setTextColor(getResources().getColor(R.color.text_black_2));
                        img_banner.setBackgroundColor(getResources().getColor(R.color.white));
                        img_banner.setImageResource(R.drawable.white_img);
                        setImageTitle(false);
                        viewPager.setCurrentItem(3);

                        if (recommendFragment != null && RecommendFragment.banner != null) {
                            RecommendFragment.banner.stopAutoPlay();
                        }

                        if (onlineRetailersFragment != null && OnlineRetailersFragment.banner != null) {
                            OnlineRetailersFragment.banner.stopAutoPlay();
                        }
                        break;
                }
            }
        });

        // Gives rb_tj its selected look directly, in case the check below fires no change event.
        rb_tj.setBackgroundResource(R.drawable.homg_rb_shape);
        rb_ds.setBackground(null);
        rb_city.setBackground(null);
        rb_zh.setBackground(null);
        // If rb_tj was not already checked, this runs the rb_tj branch while both child fragments
        // are still null, so it takes the first-picture fallback; its setCurrentItem(0) comes
        // before any adapter is set.
        rb_tj.setChecked(true);

        // The first two pages get the same arguments, so they see the same banner list; the last
        // two get none.
        recommendFragment = RecommendFragment.newInstance(getArguments());
        onlineRetailersFragment = OnlineRetailersFragment.newInstance(getArguments());
        fragments.add(recommendFragment);
        fragments.add(onlineRetailersFragment);
        fragments.add(CityFragment.newInstance(null));
        fragments.add(ComprehensiveFragment.newInstance(null));
        // The child fragment manager nests the pages inside this fragment's lifecycle.
        HomeViewpagerAdapter adapter = new HomeViewpagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With only four pages, a limit of three or more keeps every page alive, so the static
        // banners the tab listener starts and stops are not destroyed while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rb_tj.setChecked(true);
                        break;
                    case 1:
                        rb_ds.setChecked(true);
                        break;
                    case 2:
                        rb_city.setChecked(true);
                        break;

                    case 3:
                        rb_zh.setChecked(true);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Called through the generated binding for the two bound views; any other id falls through and
     * does nothing.
     */
    @Override
    @OnClick({R.id.img_right, R.id.ln_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_right:
                // The stored "ISLOGIN" flag is unboxed to boolean, so the stored value must be a
                // Boolean; when it is false the user is sent to login instead.
                if ((boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false)) {
                    startActivity(new Intent(getActivity(), QCodeActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.ln_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Pass a non-null bundle: initView reads it unchecked, and the first two child pages reuse it.
     */
    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the static backdrop, which is null after onDestroyView.
     */
    public ImageView getBannerBg() {
        return img_banner;
    }

    /**
     * true selects the first icon set and search shape, used on the picture tabs; false selects
     * the second set, used on the white-bar tabs.
     */
    private void setImageTitle(boolean isUp) {

        if (isUp) {
            img_left.setImageResource(R.mipmap.haohuo_1);
            img_right.setImageResource(R.mipmap.qd_code_1);
            ln_search.setBackground(getActivity().getResources().getDrawable(R.drawable.search_shape_2));
        } else {
            img_left.setImageResource(R.mipmap.haohuo_2);
            img_right.setImageResource(R.mipmap.qd_code_2);
            ln_search.setBackground(getActivity().getResources().getDrawable(R.drawable.search_shape));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume so the bar setup, which offsets main_bar and hides the
        // navigation bar, is back in place after returning from another screen.
        ImmersionBar.with(this).titleBar(R.id.main_bar, fragmentView).transparentBar().hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
        // The city is read on every resume, so a city changed elsewhere shows on return; a
        // built-in default is used when none is stored.
        String city = (String) MySharePreferencesUtils.getParam(getActivity(), "locationcity", "武汉");
        // replaceAll removes every occurrence of the suffix character, not only a trailing one,
        // before the label character is appended.
        rb_city.setText(city.replaceAll("市", "") + "榜");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Identity check: the static field is cleared only while it still points at this view's
        // backdrop, so an older instance being torn down cannot null a newer instance's image.
        if (fragmentView != null && img_banner == fragmentView.findViewById(R.id.img_banner)) {
            img_banner = null;
        }
    }

    /**
     * The HomeView callbacks from here to the end are empty, so nothing on this screen reacts to
     * presenter results.
     */
    @Override
    public void showToast(String text) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void getBangList(List<RecommendBean.Banglist1Bean> lists) {

    }

    @Override
    public void getRecommentList(List<RecommendBean.Banglist1Bean> lists) {

    }

    @Override
    public void getTimeList(List<TimeBean> beans) {

    }

    @Override
    public void addAttentionSuc() {

    }

    @Override
    public void addAttentionFail() {

    }

    /**
     * The argument is ignored; the bannerList field is filled only from the arguments in initView.
     */
    @Override
    public void getBanner(List<HomeBanner> bannerList) {

    }
}
