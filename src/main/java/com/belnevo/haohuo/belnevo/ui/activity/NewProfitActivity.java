/*
 * Shows a paged, pull-to-refresh list of profit entries for the user id saved in shared
 * preferences. initView sets up the status bar and SpringView and fills the shared request map
 * with uid, type "shouyi", page and page_size 10. It then sends the first presenter request and
 * attaches a CommonAdapter over profitBeanList. onRefresh and onLoadmore rewrite the page entry
 * and set the mode field before requesting again. Results arrive through the NewProfitView
 * callback getProfitList, which uses that mode to replace or append rows and to show or hide the
 * empty-state text.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.NewProfitBean;
import com.belnevo.haohuo.belnevo.ui.ibview.NewProfitView;
import com.belnevo.haohuo.belnevo.ui.presenter.NewProfitPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewProfitActivity extends BaseActivity implements SpringView.OnFreshListener,NewProfitView {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Request parameters shared by the initial load, refresh and load-more; after initView only
     * "page" is rewritten, so uid, type and page_size carry over unchanged.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Built at field initialization, before any view is bound, with this activity passed as both
     * the context and the view callback.
     */
    private NewProfitPresenter presenter = new NewProfitPresenter(this,this);
    /**
     * Backing list the adapter reads directly; it is mutated in place and never reassigned, so
     * every change must be followed by notifyDataSetChanged.
     */
    private List<NewProfitBean> profitBeanList = new ArrayList<>();
    /**
     * 1-based page counter: refresh resets it to 1 and load-more increments it, so two load-mores
     * after the first load send page 2 and then page 3.
     */
    private int pos = 1;
    /**
     * Tells getProfitList which request a result answers: 0 is the initial load, 1 is refresh and
     * 2 is load-more. It keeps its last value, so each response is handled according to the most
     * recently started request.
     */
    private int type = 0;
    private CommonAdapter<NewProfitBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_profit;
    }

    @Override
    protected void initData() {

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
        baseBar.setTv_title("最新收益");
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        // Falls back to "0" when no user id has been saved; the cast requires the stored value to
        // be a String.
        String userId = (String) MySharePreferencesUtils.getParam(NewProfitActivity.this,"userId","0");
        map.put("uid",userId);
        map.put("type","shouyi");
        // The page number is sent as a string, so pos 1 goes out as "1".
        map.put("page",""+pos);
        map.put("page_size","10");
        presenter.getProfitList(map);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // Each row copies the entry's title, time and content into new_profit_item.
        adapter = new CommonAdapter<NewProfitBean>(this,R.layout.new_profit_item,profitBeanList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder,
                                   NewProfitBean bean, int position) {
                holder.setText(R.id.tv_title,bean.getTitle());
                holder.setText(R.id.tv_time,bean.getTime());
                holder.setText(R.id.tv_cont,bean.getContent());
            }
        };
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and keeps the other map entries as they are.
        pos = 1;
        type = 1;
        map.put("page",""+pos);
        presenter.getProfitList(map);
    }

    @Override
    public void onLoadmore() {
        // The counter is advanced before the request, so the map already holds the next page when
        // the presenter reads it.
        pos++;
        type = 2;
        map.put("page",""+pos);
        presenter.getProfitList(map);
    }

    @Override
    public void getProfitList(List<NewProfitBean> profitList) {
        // The initial load replaces the rows without calling SpringView, because no pull gesture
        // is in progress.
        if (type == 0) {
            profitBeanList.clear();
            profitBeanList.addAll(profitList);
            adapter.notifyDataSetChanged();
        }else if (type == 1) {
            // Stops the header animation before the list is replaced.
            springview.onFinishFreshAndLoad();
            profitBeanList.clear();
            profitBeanList.addAll(profitList);
            adapter.notifyDataSetChanged();
        }else if (type == 2) {
            springview.onFinishFreshAndLoad();
            // Load-more appends after the rows already shown; 10 existing rows plus a 10-row page
            // gives 20.
            profitBeanList.addAll(profitList);
            adapter.notifyDataSetChanged();
        }

        // Visibility follows the total list size, not the latest page, so an empty load-more page
        // keeps earlier rows and leaves the empty text hidden.
        if (profitBeanList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }
}
