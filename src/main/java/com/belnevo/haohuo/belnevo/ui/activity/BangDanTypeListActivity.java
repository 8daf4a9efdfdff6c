/*
 * Shows a paged list of ranking entries for the category id passed in the launching intent, with a
 * horizontal strip of option images inside each row. initView builds one request map holding
 * "twoid", "page" and "page_size" and asks the presenter for page 1. The presenter's result comes
 * back through getList, which appends or replaces rows depending on the type field set by
 * whichever trigger ran last. The map, pos and type are shared state between onRefresh, onLoadmore
 * and getList, so each trigger must set type and page before it calls the presenter.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.RecommendBean;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanTypeView;
import com.belnevo.haohuo.belnevo.ui.presenter.BangDanTypePresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.ReportWindows;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BangDanTypeListActivity extends BaseActivity implements SpringView.OnFreshListener,BangDanTypeView {
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * One map is reused for every request; after initView only the "page" entry changes, so
     * "twoid" and "page_size" carry over to refresh and load-more calls.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Built during field initialization, with this activity passed both as the context and as the
     * view that receives callbacks.
     */
    private BangDanTypePresenter presenter = new BangDanTypePresenter(this,this);
    private String twoid,userId;
    private CommonAdapter<RecommendBean.Banglist1Bean> adapter;
    private List<RecommendBean.Banglist1Bean> recommendBeanList = new ArrayList<>();
    /**
     * Current page number, starting at 1; load more increments it and refresh resets it.
     */
    private int pos = 1;
    /**
     * Records which trigger issued the pending request so getList knows how to merge: 0 is the
     * first load, 1 is pull-to-refresh, 2 is load more.
     */
    private int type = 0;
    private boolean isLogin = false;
    /**
     * Row position whose follow flag addAttentionSuc toggles and redraws.
     */
    private int index = 0;
    private MyLoading myLoading;
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar()
                .statusBarColor(R.color.white).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        myLoading=new MyLoading(this);
        // Read with "" as the default, so a missing preference yields an empty id rather than
        // null; onResume reads it again.
        userId = (String) MySharePreferencesUtils.getParam(this,"userId","");
        baseBar.setImg_left(R.mipmap.back_img);
        // The "id" extra becomes the "twoid" query value for every page request.
        twoid = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        baseBar.setTv_title(title);
        map.put("twoid",twoid);
        map.put("page",""+pos);
        map.put("page_size","10");
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        // The listener routes pull-down to onRefresh and pull-up to onLoadmore.
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        // type is still 0 here, so the rows this first page returns are appended to the empty
        // list.
        presenter.getList(map);
        // The adapter wraps recommendBeanList itself, so every later addAll or clear on that list,
        // followed by a notify call, is what updates the screen.
        adapter = new CommonAdapter<RecommendBean.Banglist1Bean>(this,R.layout.bangdantype_list_item,recommendBeanList) {
            @Override
            protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean banglist1Bean, int position) {
                holder.setText(R.id.tv_title,banglist1Bean.getName());
                holder.setText(R.id.tv_xuanxiang,"共"+banglist1Bean.getXuan_count()+"个选项");
                // The count is joined with "" to turn it into the String that setText takes.
                holder.setText(R.id.tv_toupiao_num,banglist1Bean.getPiao_count()+"");
                holder.setText(R.id.tv_comment_num,banglist1Bean.getComment_count());
                holder.setText(R.id.tv_liulan,banglist1Bean.getReadnum());
                // This row's report view is captured so the popup can be anchored to it.
                LinearLayout ln_report = holder.getView(R.id.ln_report);
                holder.setOnClickListener(R.id.ln_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup receives the anchor view, the kind "bang", and this entry's id
                        // and owner uid.
                        ReportWindows reportWindows = new ReportWindows(BangDanTypeListActivity.this,ln_report,"bang",banglist1Bean.getId(),banglist1Bean.getUid());
                        reportWindows.show();
                    }
                });
                // Each bind gives the row's inner list a new horizontal layout manager and a new
                // adapter over this entry's xuanpic list, so recycled rows never keep the images
                // of an earlier entry.
                RecyclerView recyclerGoods = holder.getView(R.id.recycler_goods);
                LinearLayoutManager manager2 = new LinearLayoutManager(BangDanTypeListActivity.this);
                manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerGoods.setLayoutManager(manager2);
                recyclerGoods.setAdapter(new CommonAdapter<RecommendBean.Banglist1Bean.XuanpicBean>(BangDanTypeListActivity.this,R.layout.iitem_image_layout,banglist1Bean.getXuanpic()) {
                    @Override
                    protected void convert(ViewHolder holder, RecommendBean.Banglist1Bean.XuanpicBean o, int position) {
                        NiceImageView view=holder.getView(R.id.img_xuanquan);
                        // The top badge is hidden on every image in this strip.
                        holder.setVisible(R.id.img_top,false);
                        ImageView imageTop = holder.getView(R.id.img_top);
                        // Images are cropped with 10 px rounded corners and decoded at 200x200.
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10))
                                .override(200, 200);
                        Glide.with(BangDanTypeListActivity.this).asBitmap()
                                .load(o.getPict_url()).apply(requestOptions)
                                .into(view);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter's view type is passed to the detail screen as "from", together with
                // the entry id as "bid".
                int i = adapter.getItemViewType(position);
                Intent intent = new Intent(BangDanTypeListActivity.this,BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from",i);
                bundle.putString("bid",recommendBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipe_target.setAdapter(adapter);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bang_dan_type_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Setting type to 1 makes getList clear the old rows; resetting pos sends "1" again.
        type = 1;
        pos = 1;
        map.put("page",""+pos);
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        // The page number moves forward before the request, e.g. after page 1 has loaded this
        // sends "2".
        pos++;
        map.put("page",""+pos);
        presenter.getList(map);
    }

    @Override
    public void showLoading() {
     myLoading.show();
    }

    @Override
    public void closeLoading() {
      myLoading.dismiss();
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void getList(List<RecommendBean.Banglist1Bean> list) {
        // Example: the first load appends 10 rows; a refresh then clears them and adds the new
        // page 1; a load more adds page 2 after them.
        if(type == 0){
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }else if(type ==1){
            // Only the refresh and load-more cases stop the SpringView animation, because the
            // first load is not started by a pull gesture.
            springview.onFinishFreshAndLoad();
            // Clearing first stops a refreshed page 1 from being shown twice below the old rows.
            recommendBeanList.clear();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }else if(type ==2){
            springview.onFinishFreshAndLoad();
            recommendBeanList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Checked after every merge, so a refresh that returns an empty list shows the empty label
        // again.
        if(recommendBeanList.size()>0){
            tv_empty.setVisibility(View.GONE);
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addAttentionSuc() {
        // Toggles the follow flag of the row at index: 1 becomes 0, and any other value becomes 1.
        // That row is then redrawn alone.
        if(recommendBeanList.get(index).getUserinfo().getIsguan()==1){
            recommendBeanList.get(index).getUserinfo().setIsguan(0);
        }else{
            recommendBeanList.get(index).getUserinfo().setIsguan(1);
        }
        adapter.notifyItemChanged(index);
    }

    @Override
    public void addAttentionFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both values are read again on each resume, so a login or logout on another screen is
        // picked up when the user returns here.
        userId = (String) MySharePreferencesUtils.getParam(this,"userId","");
        isLogin = (boolean)MySharePreferencesUtils.getParam(this,"ISLOGIN",false);
    }
}
