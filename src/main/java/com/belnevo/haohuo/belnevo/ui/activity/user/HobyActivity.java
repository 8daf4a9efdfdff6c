/*
 * Shows a three-column grid of selectable items that HobyPresenter fetches one page at a time,
 * lets the user toggle them, and saves the chosen names. The presenter calls back getInfo with
 * each page and saveSuc after a save succeeds. totleList holds the current page and each item's
 * select flag, 0 or 1. stringList collects selected names across pages with no duplicates. Tapping
 * ln_res asks for the next page, and bt_save sends the names joined by commas.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.SelectUserInfo;
import com.belnevo.haohuo.belnevo.ui.ibview.HobyView;
import com.belnevo.haohuo.belnevo.ui.presenter.HobyPresenter;
import com.belnevo.haohuo.belnevo.utils.GetDeviceId;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HobyActivity extends BaseActivity implements HobyView {
    @BindView(R.id.ln_next)
    LinearLayout ln_next;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ln_res)
    LinearLayout lnRes;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * The activity is passed as both constructor arguments, for example as context and as the view
     * that receives callbacks.
     */
    private HobyPresenter presenter = new HobyPresenter(this, this);
    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int page = 1;
    /**
     * Backs the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<SelectUserInfo> totleList = new ArrayList<>();
    /**
     * Selected names in the order they were added; isHas guards every add, so each name appears
     * once. Names chosen on earlier pages stay here after the grid moves to another page.
     */
    private List<String> stringList = new ArrayList<>();
    private String param;
    private String uid;
    private CommonAdapter<SelectUserInfo> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hoby;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(ln_next).transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        // Both default to an empty string when absent and are reused for every presenter request.
        param= (String) MySharePreferencesUtils.getParam(this, GetDeviceId.SP_DEVICES_ID,"");
        uid= (String) MySharePreferencesUtils.getParam(this,"userId","");
        // Requests the first page; results arrive through getInfo.
        presenter.getUserInfo(param,uid, page + "");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CommonAdapter<SelectUserInfo>(this, R.layout.hoby_check_item, totleList) {
            @Override
            protected void convert(ViewHolder holder, SelectUserInfo selectUserInfo, int i) {
                holder.setText(R.id.tv_name, selectUserInfo.getName());
                CheckBox view = holder.getView(R.id.ch_sta);
                // The checkbox is set both ways because recycled holders keep the previous item's
                // checked state.
                if (selectUserInfo.getSelect() == 0) {
                    view.setChecked(false);
                }
                if (selectUserInfo.getSelect() == 1) {
                    view.setChecked(true);
                    if (!isHas(totleList.get(i).getName()))
                        stringList.add(totleList.get(i).getName());
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap flips the flag and mirrors the change in stringList; the full refresh then
                // redraws the checkbox from the flag.
                if (totleList.get(position).getSelect() == 0) {
                    totleList.get(position).setSelect(1);
                    if (!isHas(totleList.get(position).getName()))
                        stringList.add(totleList.get(position).getName());
                } else if (totleList.get(position).getSelect() == 1) {
                    totleList.get(position).setSelect(0);
                    if (isHas(totleList.get(position).getName()))
                        stringList.remove(totleList.get(position).getName());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.bt_save, R.id.ln_res})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // Joins the names with commas and no trailing comma, e.g. [A, B, C] gives "A,B,C";
                // an empty list gives "".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == stringList.size() - 1) {
                        stringBuilder.append(stringList.get(i));
                    } else {
                        stringBuilder.append(stringList.get(i));
                        stringBuilder.append(",");
                    }
                }
                L.e("--->" + stringBuilder.toString());
                presenter.getSaveInterest(param,uid,stringBuilder.toString());
                break;
            case R.id.ln_res:
                // The page is advanced before the request; getInfo returns to page 1 if this page
                // comes back empty.
                page++;
                presenter.getUserInfo(param,uid,page + "");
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
    public void showToast(String msg) {

    }

    @Override
    public void getInfo(List<SelectUserInfo> list) {
        // A non-empty page replaces the grid contents. An empty or null result after page 1 wraps
        // back to page 1 and requests it again.
        if (list != null && list.size() > 0) {
            totleList.clear();
            totleList.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (page > 1) {
            page = 1;
            presenter.getUserInfo(param,uid,page + "");
        }
    }

    @Override
    public void saveSuc() {
        // Same comma join as in the save click, rebuilt from stringList as it stands when the save
        // succeeds.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            if (i == stringList.size() - 1) {
                stringBuilder.append(stringList.get(i));
            } else {
                stringBuilder.append(stringList.get(i));
                stringBuilder.append(",");
            }
        }
        // Stores the joined names locally before the screen closes.
        MySharePreferencesUtils.setParam(this,"hobby_name",stringBuilder.toString());
        finish();
    }

    private boolean isHas(String s) {
        // A linear scan with equals, so matching is exact and case-sensitive.
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).equals(s)) {
                return true;
            }
        }
        return false;
    }
}
