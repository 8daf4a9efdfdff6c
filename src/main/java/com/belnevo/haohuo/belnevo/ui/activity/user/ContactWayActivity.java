/*
 * Shows the user's QQ, WeChat and QQ group values and lets each one be edited and sent through the
 * presenter. On start it reads the three values and the user id from shared preferences, shows the
 * values in the text views and puts the id in a request map. Tapping a row opens an edit dialog.
 * Confirming it fills that same map with a type and the entered text and passes the map to the
 * matching presenter method. The three show...Result callbacks write a text view's value back to
 * preferences only when the result is "1.0".
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ContactWayView;
import com.belnevo.haohuo.belnevo.ui.presenter.ContactWayPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.EditDialog;
import com.belnevo.haohuo.belnevo.widget.MyLoading;

import java.util.HashMap;
import java.util.Map;

public class ContactWayActivity extends BaseActivity implements ContactWayView {

    @BindView(R.id.title_bar)
    LinearLayout title_bar;
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_qq_group)
    TextView tvQqGroup;
    @BindView(R.id.rl_qq_group)
    RelativeLayout rlQqGroup;
    /**
     * Built with this activity for both arguments; the activity implements ContactWayView, whose
     * result callbacks appear further down.
     */
    private ContactWayPresenter contactWayPresenter=new ContactWayPresenter(this,this);
    private MyLoading myLoading;
    /**
     * One request map is shared by every edit: "uid" is set once in initView and stays, while
     * "type" and "info" are overwritten on each confirm, so a request carries only the latest
     * edit's fields.
     */
    private Map<String, String> map=new HashMap<>();
    private String uid;
    /**
     * Copies of the stored preference values, read once in initView.
     */
    private String qq,wx,qq_group;
    private String tag;
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_way;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(title_bar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setTv_title("联系方式");
        baseBar.setImg_left(R.mipmap.back_img);
        myLoading=new MyLoading(this);

        // Each read passes "" as the default, so the text views get an empty string when nothing
        // has been saved yet.
        qq =(String) MySharePreferencesUtils.getParam(this,"qq","");
        wx =(String) MySharePreferencesUtils.getParam(this,"wx","");
        qq_group =(String) MySharePreferencesUtils.getParam(this,"qq_group","");
        uid =(String) MySharePreferencesUtils.getParam(this,"userId","");

        // Stored only here; the click handlers add just type and info, so every presenter call
        // reuses this uid.
        map.put("uid",uid);
        tvQq.setText(qq);
        tvWx.setText(wx);
        tvQqGroup.setText(qq_group);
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
    public void showToast(String msg) {

    }

    /**
     * ButterKnife routes taps on these three rows here through the binding class. Each branch
     * follows the same pattern with a different type key and presenter method.
     */
    @OnClick({R.id.rl_qq, R.id.rl_wx, R.id.rl_qq_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_qq:
                // The dialog is given tvQq itself; on confirm the entered text becomes "info" with
                // type "qq".
                showDialog(tvQq, "确定", new EditDialog.getUpdataText() {
                    @Override
                    public void getEdText(String text) {
                        map.put("type","qq");
                        map.put("info",text);
                        contactWayPresenter.restQQ(map);
                    }
                });

                break;
            case R.id.rl_wx:
                showDialog(tvWx, "确定", new EditDialog.getUpdataText() {
                    @Override
                    public void getEdText(String text) {
                        map.put("type","wx");
                        map.put("info",text);
                        contactWayPresenter.restWX(map);
                    }
                });
                break;
            case R.id.rl_qq_group:
                showDialog(tvQqGroup, "确定", new EditDialog.getUpdataText() {
                    @Override
                    public void getEdText(String text) {
                        map.put("type","qq_group");
                        map.put("info",text);
                        contactWayPresenter.restQQGroup(map);
                    }
                });
                break;
        }
    }

    /**
     * Only the exact string "1.0" counts as success; any other result leaves preferences untouched
     * and shows nothing.
     */
    @Override
    public void showQQResult(String result) {

        if (result.equals("1.0")){
            // Saves the text tvQq shows at this moment rather than the "info" value that was put
            // in the map.
            MySharePreferencesUtils.setParam(this,"qq",tvQq.getText().toString());
            ToastUtils.show(this,"修改QQ帐号成功");
        }
    }

    @Override
    public void showWXResult(String result) {
        if (result.equals("1.0")){
            // Same rule as the QQ case, keyed "wx" and read from tvWx.
            MySharePreferencesUtils.setParam(this,"wx",tvWx.getText().toString());
            ToastUtils.show(this,"修改微信帐号成功");
        }

    }


    @Override
    public void showQQGroupResult(String result) {
        if (result.equals("1.0")){
            // Same rule again, keyed "qq_group" and read from tvQqGroup.
            MySharePreferencesUtils.setParam(this,"qq_group",tvQqGroup.getText().toString());
            ToastUtils.show(this,"修改QQ群成功");
        }

    }

    /**
     * Builds and shows an EditDialog for the given TextView, with a positive button labelled pos
     * that calls updataText, then changes window attributes.
     */
    private void showDialog(TextView tv, String pos, EditDialog.getUpdataText updataText) {
        new EditDialog(this, tv)
                .builder()
                .setPositiveButton(pos,updataText)
                .show();
        //得到当前界面的窗口属性
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // These attributes are read from and written back to the activity's own window through
        // getWindow(), after the dialog has been shown.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //高度铺满全屏
        layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
        //去掉窗口默认的padding
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //应用窗口属性
        getWindow().setAttributes(layoutParams);
    }

}
