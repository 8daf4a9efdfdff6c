/*
 * Shows the app's contact channels (hotline, WeChat and QQ) and lets the user dial the hotline.
 * initView styles the status bar, creates the loading dialog and asks the presenter for the
 * contact list. The presenter reports back through the WayView methods, and getInfo writes each
 * entry's title and value into the matching pair of text views. The call button reads the number
 * back out of tvPhCont, so it dials whatever getInfo last put there, or the layout's initial text
 * if no data has arrived yet.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.WayBean;
import com.belnevo.haohuo.belnevo.ui.ibview.WayView;
import com.belnevo.haohuo.belnevo.ui.presenter.WayPresenter;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyLoading;

import java.util.List;

public class WayActivity extends BaseActivity implements WayView {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    /**
     * Built with this activity both as the context and as the WayView that receives the
     * presenter's callbacks.
     */
    private WayPresenter presenter = new WayPresenter(WayActivity.this, this);

    /**
     * Created in initView; showLoading and closeLoading dereference it, so neither may run before
     * initView.
     */
    private MyLoading myLoading;
    @BindView(R.id.tv_ph_title)
    TextView tvPhTitle;
    @BindView(R.id.tv_ph_cont)
    TextView tvPhCont;
    @BindView(R.id.tv_wx_title)
    TextView tvWxTitle;
    @BindView(R.id.tv_wx_cont)
    TextView tvWxCont;
    @BindView(R.id.tv_qq_title)
    TextView tvQqTitle;
    @BindView(R.id.tv_qq_cont)
    TextView tvQqCont;
    @BindView(R.id.bt_call)
    Button btCall;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()   //透明状态栏和透明导航栏
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();

        myLoading = new MyLoading(this);
        baseBar.setImg_left(R.mipmap.back_img);
        // A new request is sent on each initView, and its result arrives in getInfo.
        presenter.getUserInfo();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.bt_call)
    public void onClick(View v) {
        // The guard ties the handler to the call button by id, even though only that view is bound
        // to it.
        if(v.getId()==R.id.bt_call){//拨打电话
            // The confirmation dialog shows the number and dials only from the positive button;
            // the negative listener has an empty body.
            new AlertDialog(this).builder()
                    .setTitle("拨打电话")
                    .setMsg(tvPhCont.getText().toString())
                    .setPositiveButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callPhone(tvPhCont.getText().toString());
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }

    }



    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed. For example, "400123" becomes the URI "tel:400123".
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_way;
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
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void getInfo(List<WayBean> data) {
        // Each entry is routed by an exact, case-sensitive name match. Entries with other names
        // are ignored, and if a name repeats, the later entry overwrites the earlier one. Example:
        // an entry named "QQ" with value "12345" puts its title in tvQqTitle and "12345" in
        // tvQqCont.
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getName().equals("HOTLINE")){
                tvPhTitle.setText(data.get(i).getTitle());
                tvPhCont.setText(data.get(i).getValue());
            }else if(data.get(i).getName().equals("WECHAT")){
                tvWxTitle.setText(data.get(i).getTitle());
                tvWxCont.setText(data.get(i).getValue());
            }else if(data.get(i).getName().equals("QQ")){
                tvQqTitle.setText(data.get(i).getTitle());
                tvQqCont.setText(data.get(i).getValue());
            }
        }
    }
}
