/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more. initView
 * requests page 1 through the presenter, and the SpringView callbacks request page 1 again or the
 * next page. Before each request, type records which kind of request is pending. The presenter's
 * getList callback then replaces or appends to dataList, which the adapter shares, and ends the
 * SpringView animation for refreshes and load-mores.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.SysMsgBean;
import com.belnevo.haohuo.belnevo.ui.ibview.SysMsgView;
import com.belnevo.haohuo.belnevo.ui.presenter.SysMsgPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysMsgActivity extends BaseActivity implements SysMsgView, SpringView.OnFreshListener {


    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared request parameters: uid, type "system", page and a page size of 10; after setup only
     * page changes.
     */
    private Map<String,String>map = new HashMap<>();
    /**
     * 0 for the initial load, 1 for refresh, 2 for load-more; getList reads it to choose between
     * replacing and appending.
     */
    private int type = 0;
    /**
     * Current page number, counted from 1.
     */
    private int pos = 1;
    private SysMsgPresenter presenter = new SysMsgPresenter(this,this);
    private CommonAdapter<SysMsgBean>adapter;
    private String userId;
    /**
     * Passed to the adapter as its data list, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<SysMsgBean>dataList = new ArrayList<>();
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_msg;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView() {
        // White status bar with dark icons, and the title bar pushed below the status bar.
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("系统消息");
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        userId = (String) MySharePreferencesUtils.getParam(this,"userId","");
        map.put("uid",userId);
        map.put("type","system");
        map.put("page",pos+"");
        map.put("page_size","10");
        // The reply handler getList uses adapter, which is assigned a few lines below, so the
        // reply must arrive only after initView returns.
        presenter.getList(map);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<SysMsgBean>(this,R.layout.sys_msg_item,dataList) {
            @Override
            protected void convert(ViewHolder holder, SysMsgBean sysMsgBean, int position) {
                holder.setText(R.id.tv_title,sysMsgBean.getTitle());
                holder.setText(R.id.tv_time,sysMsgBean.getTime());
                holder.setText(R.id.tv_cont,sysMsgBean.getContent());
                holder.setText(R.id.tv_title,sysMsgBean.getTitle());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void onRefresh() {
        // A refresh goes back to page 1, and type 1 makes getList replace the list.
        type = 1;
        pos=1;
        map.put("page",pos+"");
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        // After the initial page 1, the first load-more asks for page 2, and getList appends its
        // items.
        pos++;
        map.put("page",pos+"");
        presenter.getList(map);
    }

    @Override
    public void getList(List<SysMsgBean> sysMsgBean) {
        // The initial load replaces the list without touching SpringView, since no pull was in
        // progress.
        if (type == 0){
            dataList.clear();
            dataList.addAll(sysMsgBean);
            adapter.notifyDataSetChanged();
        }else if (type==1){
            // Ends the header or footer animation before the data is swapped.
            springview.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(sysMsgBean);
            adapter.notifyDataSetChanged();
        }else if (type ==2){
            springview.onFinishFreshAndLoad();
            // Appends to the list; an empty page adds no rows.
            dataList.addAll(sysMsgBean);
            adapter.notifyDataSetChanged();
        }
    }
}
