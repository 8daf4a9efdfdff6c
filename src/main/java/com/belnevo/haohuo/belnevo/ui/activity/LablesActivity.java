/*
 * Lets the user pick one tag and hands it back to the screen that opened it. The opening Intent
 * supplies the starting search text ("title") and the tags already chosen ("lables"). Each search
 * goes through LablesPresenter, whose reply in getList rebuilds dataList for the shared adapter. A
 * tapped suggestion is returned at once. A tapped custom keyword is saved first and returned only
 * in the saveLable callback. Both paths finish with result 202 and a "lable" extra.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.LableTypeBean;
import com.belnevo.haohuo.belnevo.bean.LablesBean;
import com.belnevo.haohuo.belnevo.ui.ibview.LablesView;
import com.belnevo.haohuo.belnevo.ui.presenter.LablesPresenter;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LablesActivity extends BaseActivity implements LablesView{

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.ed_key)
    EditText ed_key;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;


    /**
     * One map is reused for every search, and its "key" entry is overwritten on each text change,
     * so the presenter always receives the latest query.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Built at field initialisation with this activity as both context and view; its replies
     * arrive in getList, saveLable and saveError.
     */
    private LablesPresenter presenter = new LablesPresenter(this, this);
    private CommonAdapter<LableTypeBean> adapter;
    private List<LableTypeBean> dataList = new ArrayList<>();
    /**
     * getList reads key to build the custom row, so key must hold the text of the query whose
     * reply is being handled.
     */
    private String key;
    /**
     * Read from the launching Intent and scanned by isSelect on each suggestion tap.
     */
    private ArrayList<String> lables;//以选择的标签；
    /**
     * Name of the custom tag whose save is in flight; it is set before presenter.saveLable so the
     * saveLable callback can return it.
     */
    private String indexLable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lables;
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
        baseBar.setTv_title("选择标签");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        key = getIntent().getStringExtra("title");
        lables = getIntent().getStringArrayListExtra("lables");
        // The initial query is placed in the map before the first request, so the list is filled
        // without any typing.
        map.put("key", key);
        presenter.getList(map);
        // The adapter holds dataList itself, so getList must clear and refill this same list and
        // then notify, never replace it.
        adapter = new CommonAdapter<LableTypeBean>(this, R.layout.lables_list_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, LableTypeBean o, int position) {
                holder.setText(R.id.tv_title, o.getName());
                // Type 1 marks the custom row that getList builds from the typed key; server
                // suggestions are type 0.
                if (o.getType() == 1) {
                    holder.setText(R.id.tv_type, "自定义标签");
                } else {
                    holder.setText(R.id.tv_type, "智能推荐");
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Custom row: the activity only finishes once the server confirms in saveLable; on
                // failure saveError shows the message and the screen stays open.
                if (dataList.get(position).getType() == 1) {
                    Map<String, String> map = new HashMap<>();
                    map.put("key", dataList.get(position).getName());//添加标签；
                    indexLable = dataList.get(position).getName();
                    presenter.saveLable(map);
                } else {
                    // isSelect returns true when the name is not yet chosen; e.g. with lables
                    // ["a","b"], tapping "b" gives false and shows the toast instead.
                    if (isSelect(dataList.get(position).getName())) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("lable", dataList.get(position).getName());
                        intent.putExtras(bundle);
                        // Result code 202 and key "lable" match saveLable, so the caller handles
                        // both paths the same way.
                        setResult(202, intent);
                        finish();
                    } else {
                        ToastUtils.show(LablesActivity.this, "已经添加过该标签");
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //监听输入key；
        ed_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change that leaves text starts a new request; emptying the field clears
                // the list locally without asking the presenter.
                if (charSequence.length() > 0) {
                    //搜索
                    key = charSequence.toString();
                    map.put("key", key);
                    presenter.getList(map);
                } else {
                    //清空；
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showToast(String obj) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Rebuilds the rows from scratch: an optional custom row first, then one type-0 row per
     * returned string. Example: key "cat", haskey 0, list ["catfood","catnip"] gives rows cat
     * (type 1), catfood, catnip.
     */
    @Override
    public void getList(LablesBean bean) {
        /*
         * 获取标签；
         * */
        dataList.clear();
        if (bean != null) {
            // With haskey 0 the typed keyword is prepended as a custom row so it can be created as
            // a new tag.
            if (bean.getHaskey() == 0) {
                //如果为0说明没有key很是智能推荐；则把本身关键字加进去；
                LableTypeBean lableTypeBean = new LableTypeBean();
                lableTypeBean.setName(key);
                lableTypeBean.setType(1);
                dataList.add(lableTypeBean);
            }
            // Visibility follows only the server list, so with haskey 0 and an empty list the
            // custom row shows while tv_empty stays visible.
            if (bean.getList().size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < bean.getList().size(); i++) {
                LableTypeBean lableTypeBean = new LableTypeBean();
                lableTypeBean.setName(bean.getList().get(i));
                lableTypeBean.setType(0);
                dataList.add(lableTypeBean);
            }
            adapter.notifyDataSetChanged();
        } else {
            //清空；
            adapter.notifyDataSetChanged();
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached after presenter.saveLable succeeds; msg is ignored and the name stored at tap time
     * is returned.
     */
    @Override
    public void saveLable(String msg) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("lable", indexLable);
        intent.putExtras(bundle);
        setResult(202, intent);
        finish();
    }

    @Override
    public void saveError(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Exact, case-sensitive comparison with equals; it returns false on the first match and true
     * when no entry matches, including when lables is empty.
     */
    private boolean isSelect(String s) {
        /*
         * 如果已经选择过；
         * */
        boolean flag = true;
        for (int i = 0; i < lables.size(); i++) {
            if (s.equals(lables.get(i))) {
                flag = false;
                break;
            }
        }
        return flag;
    }
}
