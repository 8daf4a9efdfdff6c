/*
 * Runs the search screen: a text field, search-history and hot-term chips loaded from the
 * presenter, an inline all-results fragment and a three-tab pager. Typing hides the history and,
 * until setCurr runs, shows the all-results area and passes every change to AllFragment. Enter
 * also searches the current tab. setCurr switches to the tabbed content and sets isShowAll, which
 * keeps the all-results area hidden after that. Tapping a chip writes its name into the shared
 * request map and asks the presenter for all results, which getSearch forwards to AllFragment.
 * Deleting history sends the comma-joined ids of the user-history entries.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.adapter.HomeAttentViewPagerAdapter;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.SearchAllBean;
import com.belnevo.haohuo.belnevo.bean.SearchHisBean;
import com.belnevo.haohuo.belnevo.ui.fragment.AllFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.SearchBangdanFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.SearchOptionFragment;
import com.belnevo.haohuo.belnevo.ui.fragment.SearchUserFragment;
import com.belnevo.haohuo.belnevo.ui.ibview.SearchView;
import com.belnevo.haohuo.belnevo.ui.presenter.SearchPresenter;
import com.belnevo.haohuo.belnevo.utils.InputTools;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.NetWorkUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.ClearEditText;
import com.belnevo.haohuo.belnevo.widget.WordWrapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements SearchView {
    @BindView(R.id.ed_serach)
    ClearEditText ed_serach;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.wordwrapview_his)
    WordWrapView wordwrapview_his;
    @BindView(R.id.wordwrapview_hot)
    WordWrapView wordwrapview_hot;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    /**
     * Results come back through getSearchHis, getSearch and deletHis.
     */
    private SearchPresenter presenter = new SearchPresenter(this, this);
    private String userId;
    /**
     * Request parameters built in initView. A chip tap adds "name", and it stays in the map for
     * later requests.
     */
    private Map<String, String> map = new HashMap<>();
    private List<String> titles = new ArrayList<>();
    private AllFragment allFragment;
    private SearchBangdanFragment searchBangdanFragment;
    private SearchOptionFragment searchOptionFragment;
    private SearchUserFragment searchUserFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    @BindView(R.id.ln_addView)
    LinearLayout ln_addView;
    @BindView(R.id.ln_his)
    LinearLayout ln_his;
    @BindView(R.id.ln_delet)
    LinearLayout ln_delet;
    @BindView(R.id.ln_cont)
    LinearLayout ln_cont;
    @BindView(R.id.ln_user_his)
    LinearLayout ln_user_his;
    /**
     * Comma-joined ids of the user-history entries from the last getSearchHis. It is null until a
     * history with user entries arrives.
     */
    private String footId;
    /**
     * Starts false and is set to true only in setCurr. Nothing here sets it back, so from then on
     * typing shows the tabbed container instead of AllFragment.
     */
    private boolean isShowAll = false;
    private String phonstr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.ln_addView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_title)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        phonstr = (String) MySharePreferencesUtils.getParam(this, "phonestr", "");
        map.put("uid", userId);
        map.put("identifierStr", phonstr);
        String tude = (String) MySharePreferencesUtils.getParam(this, "locationtude", "");
        map.put("uid", userId);
        // Fixed type and the first page of ten items are sent with every request that uses this
        // map.
        map.put("type", "全部");
        map.put("identifierStr", phonstr);
        map.put("page", "1");
        map.put("page_size", "10");
        // The device IP and the stored location also go with every request.
        map.put("ip", NetWorkUtils.getIPAddress(this));
        map.put("location_point", tude);

        // The history result arrives later in getSearchHis.
        presenter.getHis(map);

        titles.add("榜单");
        titles.add("选项");
        titles.add("用户");
        // allFragment is not part of the pager. The pager holds three fragments in the same order
        // as titles, and the indexes 0 to 2 used below follow that order.
        allFragment = AllFragment.newInstance(null);
        addFragment(allFragment);
        searchBangdanFragment = SearchBangdanFragment.newInstance(null);
        searchOptionFragment = SearchOptionFragment.newInstance(null);
        searchUserFragment = SearchUserFragment.newInstance(null);
        fragments.add(searchBangdanFragment);
        fragments.add(searchOptionFragment);
        fragments.add(searchUserFragment);
        HomeAttentViewPagerAdapter attentViewPagerAdapter = new HomeAttentViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(attentViewPagerAdapter);
        tablayout.setupWithViewPager(viewpager);

        ed_serach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text hides the history. Before setCurr, each change re-runs the
                // AllFragment search. After setCurr, the tabbed container is shown instead.
                if (s.length() > 0) {
                    ln_his.setVisibility(View.GONE);
                    if (!isShowAll) {
                        ln_addView.setVisibility(View.VISIBLE);
                        allFragment.SearchKey(s.toString());
                    } else {
                        ln_addView.setVisibility(View.GONE);
                        ln_cont.setVisibility(View.VISIBLE);
                    }
                    tv_cancle.setText("取消");
                } else {
                    // Both branches set the same label, so after any text change the check in
                    // onClick lets the cancel view finish the activity.
                    tv_cancle.setText("取消");
                    ln_his.setVisibility(View.VISIBLE);
                    ln_cont.setVisibility(View.GONE);
                    ln_addView.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        ed_serach.setOnKeyListener(new View.OnKeyListener() {

            @Override


            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is handled, so the key-up of the same Enter press does not
                // search a second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (ed_serach.getText().toString().isEmpty()) {
                        ToastUtils.show(SearchActivity.this, "请输入搜索内容");
                    } else {
                        if (!isShowAll) {
                            ln_addView.setVisibility(View.VISIBLE);
                            allFragment.SearchKey(ed_serach.getText().toString());
                        } else {
                            ln_addView.setVisibility(View.GONE);
                        }
                        // Only the visible tab is searched here. The others run their search when
                        // onPageSelected picks them.
                        if (viewpager.getCurrentItem() == 0) {
                            searchBangdanFragment.SearchKey(ed_serach.getText().toString());
                        }
                        if (viewpager.getCurrentItem() == 1) {
                            searchOptionFragment.SearchKey(ed_serach.getText().toString());
                        }
                        if (viewpager.getCurrentItem() == 2) {
                            searchUserFragment.SearchKey(ed_serach.getText().toString());
                        }
                        // The keyboard is hidden after the search is sent.
                        InputTools.TimerHideKeyboard(ed_serach);

                    }
                }
                // Returning false lets the edit text's default key handling still run.
                return false;
            }

        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                L.i("tag--->" + position);
                if (position == 0) {
                    searchBangdanFragment.SearchKey(ed_serach.getText().toString());
                }
                if (position == 1) {
                    searchOptionFragment.SearchKey(ed_serach.getText().toString());
                }
                if (position == 2) {
                    searchUserFragment.SearchKey(ed_serach.getText().toString());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Switches from the all-results area to the tab pager at index i and runs that tab's search.
     * Indexes other than 0, 1 or 2 only move the pager.
     */
    public void setCurr(int i) {
        ln_addView.setVisibility(View.GONE);
        ln_cont.setVisibility(View.VISIBLE);
        isShowAll = true;
        viewpager.setCurrentItem(i);
        if (i == 0) {
            searchBangdanFragment.SearchKey(ed_serach.getText().toString());
        }
        if (i == 1) {
            searchOptionFragment.SearchKey(ed_serach.getText().toString());
        }
        if (i == 2) {
            searchUserFragment.SearchKey(ed_serach.getText().toString());
        }

    }

    @Override
    @OnClick({R.id.tv_cancle, R.id.ln_delet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_delet:
                // The delete request carries only the user-history ids gathered in getSearchHis,
                // not the uid map.
                Map<String, String> mao = new HashMap<>();
                mao.put("foot_id", footId);
                L.i("=====>" + footId);
                presenter.deletHis(mao);
                break;
            case R.id.tv_cancle:
                // The activity closes unless the cancel view's label equals the quoted text.
                if (!tv_cancle.getText().toString().equals("搜索")) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void getSearchHis(final SearchHisBean searchHisBean) {
        final List<SearchHisBean.ReslistBean> reslist = searchHisBean.getReslist();
        final List<SearchHisBean.UserlistBean> userlist = searchHisBean.getUserlist();
        // Only the history chips are cleared before they are filled again.
        wordwrapview_his.removeAllViews();
        if (userlist != null && userlist.size() > 0) {
            // Ids are joined without a trailing comma. For example, ids 4, 7 and 9 give "4,7,9".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < userlist.size(); i++) {
                stringBuffer.append(userlist.get(i).getId());
                if (i != userlist.size() - 1) {
                    stringBuffer.append(",");
                }
                View inflate = LayoutInflater.from(this).inflate(R.layout.search_his_item, null);
                TextView tv_cont = inflate.findViewById(R.id.tv_cont);
                tv_cont.setText(userlist.get(i).getName());
                wordwrapview_his.addView(inflate);
                // The index is copied to a final local so the anonymous listener can use it.
                final int finalI1 = i;
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting the text also fires onTextChanged, which before setCurr sends
                        // the name to AllFragment. Then the all-results request goes out with the
                        // name in map.
                        ed_serach.setText(userlist.get(finalI1).getName());
                        map.put("name", userlist.get(finalI1).getName());
                        presenter.getAllList(map);
                    }
                });

            }
            footId = stringBuffer.toString();
            ln_user_his.setVisibility(View.VISIBLE);
        } else {
            ln_user_his.setVisibility(View.GONE);
        }
        // Hot terms become chips in wordwrapview_hot and behave the same way when tapped.
        for (int i = 0; i < reslist.size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.search_his_item, null);
            TextView viewById = v.findViewById(R.id.tv_cont);
            viewById.setText(reslist.get(i).getName());
            wordwrapview_hot.addView(v);
            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_serach.setText(reslist.get(finalI).getName());
                    map.put("name", reslist.get(finalI).getName());
                    presenter.getAllList(map);
                }
            });

        }
    }

    @Override
    public void getSearch(SearchAllBean searchAllBean) {
        // The result is forwarded only once allFragment exists.
        if (allFragment != null) {
            allFragment.initSearch(searchAllBean);
        }
    }

    @Override
    public void deletHis() {
        // After a successful delete, the history chips are removed and the section is hidden.
        // footId keeps its old value.
        wordwrapview_his.removeAllViews();
        ln_user_his.setVisibility(View.GONE);
    }

}
