/*
 * Collects feedback text and a feedback type and submits them through IderPresenter. initData asks
 * the presenter for the type list, and showType loads it into the adapter that a FeedTypeDialog
 * shows when rl_select is tapped. Picking an entry stores its id in typeId and closes the dialog.
 * The title bar's right-hand action checks the text and the type, then sends content, type_id and
 * uid. The code treats any showToast callback as success.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.FeedBean;
import com.belnevo.haohuo.belnevo.ui.ibview.IderView;
import com.belnevo.haohuo.belnevo.ui.presenter.IderPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.FeedTypeDialog;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdeActivity extends BaseActivity implements IderView {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.ed_ider)
    EditText ed_ider;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    /**
     * The activity is passed as both constructor arguments.
     */
    private IderPresenter iderPresenter = new IderPresenter(this, this);
    private List<FeedBean> feedBeanList = new ArrayList<>();
    private CommonAdapter<FeedBean> commonAdapter;
    private MyLoading rLoadingDialog;
    private FeedTypeDialog feedTypeDialog;
    /**
     * Reused for every submission; each submit overwrites the same three keys.
     */
    private Map<String, String> map = new HashMap<>();
    private String uid;
    /**
     * Null until a type is picked from the dialog, which the submit check relies on.
     */
    private String typeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ide;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(titleBar).transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        baseBar.setTv_title("意见反馈");
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_right("提交");
        baseBar.setTvRightBg(R.color.text_color_4);
        baseBar.setOnRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is checked first, so when both are missing only the content prompt
                // appears.
                if (ed_ider.getText().toString().isEmpty()){
                    ToastUtils.show(IdeActivity.this, "请填写意见反馈类内容");
                }else if (typeId==null||typeId.isEmpty()){
                    ToastUtils.show(IdeActivity.this, "请选择意见反馈类型");
                }else {
                    map.put("content", ed_ider.getText().toString());
                    map.put("type_id", typeId);
                    map.put("uid", uid);
                    iderPresenter.SubFeed(map);
                }
            }
        });
        // Defaults to an empty string when no user id is stored.
        uid= (String) MySharePreferencesUtils.getParam(this,"userId","");
    }

    @Override
    protected void initData() {
        iderPresenter.getIdeType();
        ed_ider.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                L.i(start + "-->" + before + "--->" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 140, e.g. 25 characters shows 115; the count goes negative once
                // the text passes 140 characters.
                int dv = 140 - s.length();
                tv_hint.setText("还可以输入" + dv + "字");
            }
        });
        // Wraps feedBeanList directly, so showType only has to refill that list and notify.
        commonAdapter = new CommonAdapter<FeedBean>(this, R.layout.ide_item, feedBeanList) {
            @Override
            protected void convert(ViewHolder holder, FeedBean feedBean, int i) {
                holder.setText(R.id.tv_type, feedBean.getName());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The dialog shown from rl_select is the one holding this adapter, so
                // feedTypeDialog is set by the time an item can be tapped.
                typeId = feedBeanList.get(position).getId();
                tv_type.setText(feedBeanList.get(position).getName());
                feedTypeDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.rl_select})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select:
                // A new dialog is built on each tap but reuses the same adapter, so it lists
                // whatever showType last loaded.
                feedTypeDialog = new FeedTypeDialog(IdeActivity.this, commonAdapter).builder();
                feedTypeDialog.show();
                // These lines change the activity's own window: full-size layout and no decor
                // padding.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lp);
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
        // The msg argument is ignored; a fixed text is shown and the screen closes.
        ToastUtils.show(IdeActivity.this, "提交成功");
        finish();
    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void showType(List<FeedBean> feedTypes) {
        // Refilling in place keeps the list instance the adapter already holds.
        feedBeanList.clear();
        feedBeanList.addAll(feedTypes);
        commonAdapter.notifyDataSetChanged();
    }
}
