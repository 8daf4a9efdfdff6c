/*
 * Shows a paged, pull-to-refresh list of red-packet entries for the user id saved in shared
 * preferences. initView sets up the status bar and SpringView and fills the shared request map
 * with uid, type "hongbao", page and page_size 10. It then sends the first presenter request and
 * attaches a CommonAdapter whose rows open RedPacketActivity. onRefresh and onLoadmore update the
 * page entry and the mode field before requesting again. The NewRedPackageView callback getRedList
 * uses that mode to replace or append rows and to toggle the empty-state text.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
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
import com.belnevo.haohuo.belnevo.ui.ibview.NewRedPackageView;
import com.belnevo.haohuo.belnevo.ui.presenter.NewRedPackagePresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewRedPackageActivity extends BaseActivity implements NewRedPackageView, SpringView.OnFreshListener{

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
     * Shared request parameters; only "page" changes after initView, so uid, type and page_size
     * stay the same for every request.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Constructed during field initialization, with this activity serving as both the context and
     * the callback that receives getRedList.
     */
    private NewRedPackagePresenter presenter = new NewRedPackagePresenter(this,this);
    /**
     * Rows use the same NewProfitBean entry type as the profit list; the adapter reads this list
     * in place, so each change needs a notify call.
     */
    private List<NewProfitBean> profitBeanList = new ArrayList<>();
    private CommonAdapter<NewProfitBean> adapter;
    /**
     * 1-based page counter: refresh sets it to 1 and each load-more adds 1, so the first load-more
     * requests page 2.
     */
    private int pos = 1;
    /**
     * Request mode read by getRedList: 0 is the initial load, 1 is refresh and 2 is load-more. It
     * is not reset after a response, so it always reflects the latest request.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_red_package;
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
        baseBar.setTv_title("红包");
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        // Uses "0" when no user id is stored; the stored value must be a String for the cast to
        // succeed.
        String userId = (String) MySharePreferencesUtils.getParam(NewRedPackageActivity.this,"userId","0");
        map.put("uid",userId);
        map.put("type","hongbao");
        map.put("page",""+pos);
        map.put("page_size","10");
        presenter.getRedPackage(map);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // Binds title, time and content into new_red_package_item for each entry.
        adapter = new CommonAdapter<NewProfitBean>(this,R.layout.new_red_package_item,profitBeanList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder,
                                   NewProfitBean bean, int position) {
                holder.setText(R.id.tv_title,bean.getTitle());
                holder.setText(R.id.tv_time,bean.getTime());
                holder.setText(R.id.tv_cont,bean.getContent());
                // The listener is set on every bind, so a recycled row replaces the previous row's
                // listener instead of adding to it.
                holder.setOnClickListener(R.id.ln_open, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens RedPacketActivity with no extras, so the same screen opens
                        // whichever row's ln_open is tapped.
                        startActivity(new Intent(NewRedPackageActivity.this,RedPacketActivity.class));
                    }
                });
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
        // Refresh goes back to page 1 and keeps the remaining parameters.
        pos = 1;
        type = 1;
        map.put("page",""+pos);
        presenter.getRedPackage(map);
    }

    @Override
    public void onLoadmore() {
        // Incremented before the request so the map already carries the next page number when the
        // presenter reads it.
        pos++;
        type = 2;
        map.put("page",""+pos);
        presenter.getRedPackage(map);
    }

    @Override
    public void getRedList(List<NewProfitBean> list) {
        // The initial result replaces the list and needs no SpringView call, since no header or
        // footer is showing.
        if (type == 0) {
            profitBeanList.clear();
            profitBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }else if (type == 1) {
            // Stops the refresh header before replacing the rows.
            springview.onFinishFreshAndLoad();
            profitBeanList.clear();
            profitBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }else if (type == 2) {
            // Stops the footer, then appends, so a second page of 10 follows the first 10 as rows
            // 11 to 20.
            springview.onFinishFreshAndLoad();
            profitBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }

        // Checks the accumulated list, so an empty load-more page after earlier rows keeps the
        // empty text hidden.
        if (profitBeanList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }
}
