/*
 * Lets the user paste a goods link, fetch that goods' card through the presenter, and return the
 * chosen goods id to the calling screen. The shared map gets "uid" once in initView, and each tap
 * on bt_get overwrites "url", so initView must run before the button is used. The presenter's
 * reply arrives in getInfo, which opens a dialog that the back key cannot dismiss. Confirming in
 * that dialog puts "goodsId" in the result with code 401 and closes the screen. The loading and
 * toast callbacks do nothing here.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.CardInfoBean;
import com.belnevo.haohuo.belnevo.ui.ibview.AddOptionView;
import com.belnevo.haohuo.belnevo.ui.presenter.AddOptionPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.GoodsDialog;

import java.util.HashMap;
import java.util.Map;

public class AddOptionActivity extends BaseActivity implements AddOptionView {
    @BindView(R.id.ed_goods_url)
    EditText ed_goods_url;
    @BindView(R.id.bt_get)
    Button bt_get;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    private GoodsDialog goodsDialog;
    private AddOptionPresenter presenter=new AddOptionPresenter(this,this);
    private String userId;
    /**
     * Request parameters reused across taps; "uid" stays from initView and "url" is replaced on
     * each request.
     */
    private Map<String ,String> map=new HashMap<>();
    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(rl_title).transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        // Falls back to "" when no "userId" is stored, so the request then goes out with an empty
        // uid; the cast expects the stored value to be a String.
        userId= (String) MySharePreferencesUtils.getParam(this,"userId","");
        map.put("uid",userId);
        String bid=getIntent().getStringExtra("bid");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_option;
    }

    @OnClick({R.id.bt_get,R.id.ln_left})
    @Override
    public void onClick(View view) {
            switch (view.getId()){
            case R.id.ln_left:
                finish();
                break;
            case R.id.bt_get:
                // Whatever is in the field is sent, an empty field as "", and the presenter is
                // called with the same map on every tap.
                map.put("url",ed_goods_url.getText().toString());
                presenter.getGoods(map);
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
    public void getInfo(final CardInfoBean cardInfoBean) {
        // The callback captures cardInfoBean, so the goods id returned is the one from the reply
        // that opened this dialog.
        goodsDialog=new GoodsDialog(this, cardInfoBean, new GoodsDialog.onItemClick() {
            @Override
            public void getOnClick() {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("goodsId",cardInfoBean.getGoods_id());
                intent.putExtras(bundle);
                // The caller gets result code 401 with the extra "goodsId" in its
                // onActivityResult, and finish() then returns to it.
                setResult(401,intent);
                finish();
            }
        }).builder();
        // The back key can't close the dialog, so the dialog's own controls are the way out of it.
        goodsDialog.setCancelable(false);
        goodsDialog.show();
    }
}
