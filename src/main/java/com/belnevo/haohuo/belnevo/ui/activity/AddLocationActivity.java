/*
 * A screen where the user writes a short text entry, attaches a location picked on a map, and
 * submits both through AddLocationPresenter. initView reads the user id from shared preferences
 * and the bid extra from the intent. When the launch mode is 2, it also prefills the text and
 * location from a BaoLiaoBean extra. Tapping rl_add opens MapSearchActivity for a result, and
 * onActivityResult copies the returned point, city, province and address into fields. Tapping
 * ln_right builds the request map from those fields. The presenter reports back through sendInfo,
 * errorInfo, showLoading and closeLoading.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.BaoLiaoBean;
import com.belnevo.haohuo.belnevo.ui.ibview.AddLocationView;
import com.belnevo.haohuo.belnevo.ui.presenter.AddLocationPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.MyLoading;

import java.util.HashMap;
import java.util.Map;

public class AddLocationActivity extends BaseActivity implements AddLocationView {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.ln_right)
    LinearLayout ln_right;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.tv_address)
    TextView tv_address;
    private String userId;
    private String bid;
    /**
     * The location fields start as empty strings rather than null, so the isEmpty checks in
     * onClick turn an unpicked location into a prompt instead of a crash. Despite its name,
     * location holds the city and is sent under the "city" key.
     */
    private String location_point = "";
    private String location = "";
    private String address = "";
    private String province = "";
    /**
     * Created at field initialization, with the activity passed as both constructor arguments.
     */
    private AddLocationPresenter presenter = new AddLocationPresenter(this, this);
    /**
     * Kept across clicks, so each submit overwrites the same keys instead of starting a new map.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Stays empty unless the activity is opened in mode 2, and is sent as-is under "huodongid".
     */
    private String huodongid = "";
    private MyLoading myLoading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_location;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_title)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        bid = getIntent().getStringExtra("bid");
        // Defaults to 1, so an intent without a "from" extra behaves like mode 1. Any value other
        // than 1 or 2 leaves every field at its default.
        int from = getIntent().getIntExtra("from", 1);
        if (from==1){
            huodongid = "";
        }else if (from==2){
            huodongid = getIntent().getStringExtra("id");
            // Mode 2 fills all location fields from the bean, so submitting passes the location
            // check without opening the map.
            BaoLiaoBean item = (BaoLiaoBean) getIntent().getSerializableExtra("info");
            tv_address.setText(item.getInfo().getAddress());
            ed_title.setText(item.getInfo().getContent());
            location_point = item.getInfo().getPoint();
            province = item.getInfo().getSheng();
            location = item.getInfo().getCity();
            address = item.getInfo().getAddress();
        }
        // Built here rather than at field initialization; showLoading and closeLoading depend on
        // it.
        myLoading = new MyLoading(this);
    }

    @OnClick({R.id.ln_left, R.id.ln_right, R.id.rl_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ln_left:
                finish();
                break;
            case R.id.ln_right:
                map.put("uid", userId);
                map.put("gid", bid);
                // Concatenating with an empty string makes the value a String even when the field
                // is blank. Empty content is not rejected.
                map.put("content", "" + ed_title.getText().toString());
                // The province is not part of this check, so it can be submitted as an empty
                // string.
                if (!location_point.isEmpty() && !location.isEmpty() && !address.isEmpty()) {
                    map.put("point", location_point);
                    map.put("city", location);
                    map.put("sheng", province);
                    map.put("address", address);
                    map.put("huodongid", huodongid);
                    L.i("===>" + map.toString());
                    presenter.addInfo(map);
                } else {
                    // Nothing is sent. However, uid, gid and content were already put into the
                    // shared map above.
                    ToastUtils.show(this,"请选择地址");
                }
                break;
            case R.id.rl_add:
                Intent intent = new Intent(this, MapSearchActivity.class);
                // Request code 100 is the value onActivityResult matches to recognise the map
                // picker's reply.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // location picked in MapSearchActivity
        if (requestCode == 100 && resultCode == 102) {
            // All four fields are overwritten on every matching result, even when the new values
            // are empty.
            location_point = data.getStringExtra("location_point");
            location = data.getStringExtra("location");
            address = data.getStringExtra("address");
            province = data.getStringExtra("province");
            // The marker image and address label change only for a non-empty address, while the
            // fields above were already updated.
            if (!address.isEmpty()) {
                img_bg.setVisibility(View.VISIBLE);
                tv_address.setText(address);
            }
        }
    }

    /**
     * Messages passed here are dropped; only errorInfo shows text from the presenter.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void sendInfo(String msg) {
        // Shows a fixed success message, ignoring msg, then closes the screen.
        ToastUtils.show(this,"添加地址爆料成功");
        finish();
    }

    @Override
    public void errorInfo(String msg) {
        // Shows the presenter's message unchanged and keeps the screen open so the user can retry.
        ToastUtils.show(this,msg);
    }

    @Override
    public void showLoading() {
        myLoading.show();
    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }
}
