/*
 * One form both creates and edits a shipping address. initView reads "from"; for 2 it fills the
 * fields from the passed address and keeps it, so onClick can send its id. onClick checks that the
 * four fields are filled, builds the request map and posts to the edit or the add endpoint, chosen
 * by the same flag. Success shows a toast and closes the screen; an error shows the server message
 * and leaves the form open.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.AddressBean;
import com.belnevo.haohuo.belnevo.http.Api.ApiUtils;
import com.belnevo.haohuo.belnevo.http.exception.ApiException;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObservable;
import com.belnevo.haohuo.belnevo.http.observer.HttpRxObserver;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a shipping address ("from" 1, user/addAddress) or edits the "addressBean" extra ("from" 2,
 * user/savaAddress); AddAdressActivity reloads its list when this screen closes.
 */
public class NewAddressActivity extends BaseActivity {
    private BaseBar baseBar;
    private LinearLayout titleBar;
    private EditText ed_name, ed_phone, ed_city, ed_street;
    private CheckBox cb_moren;
    /**
     * 2 means edit; any other value is treated as add.
     */
    private int from;
    /**
     * Set only in edit mode, and read in onClick only when from is 2.
     */
    private AddressBean addressBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void initView() {
        baseBar = findViewById(R.id.base_bar);
        titleBar = findViewById(R.id.title_bar);
        ed_name = findViewById(R.id.ed_name);
        ed_phone = findViewById(R.id.ed_phone);
        ed_city = findViewById(R.id.ed_city);
        ed_street = findViewById(R.id.ed_street);
        cb_moren = findViewById(R.id.cb_moren);
        findViewById(R.id.bt_save).setOnClickListener(this);
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        // The intent must carry extras; a missing "from" reads as 0, which means add.
        from = getIntent().getExtras().getInt("from");
        if (from == 2) {
            baseBar.setTv_title("编辑收货地址");
            addressBean = (AddressBean) getIntent().getExtras().getSerializable("addressBean");
            ed_name.setText(addressBean.getName());
            ed_phone.setText(addressBean.getPhone());
            ed_city.setText(addressBean.getCitename());
            ed_street.setText(addressBean.getStreet());
            // The server marks the default address with the string "1"; any other value leaves the
            // box unchecked.
            cb_moren.setChecked("1".equals(addressBean.getIs_moren()));
        } else {
            baseBar.setTv_title("新增收货地址");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Only bt_save is given this listener, so every click here is a save.
     */
    @Override
    public void onClick(View view) {
        // Values are trimmed, so a field holding only spaces counts as empty.
        String name = ed_name.getText().toString().trim();
        String phone = ed_phone.getText().toString().trim();
        String city = ed_city.getText().toString().trim();
        String street = ed_street.getText().toString().trim();
        // One blank field is enough to stop before any request is made.
        if (name.isEmpty() || phone.isEmpty() || city.isEmpty() || street.isEmpty()) {
            ToastUtils.show(this, "请填写完整的收货信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Falls back to "0" when no user id is saved.
        map.put("uid", (String) MySharePreferencesUtils.getParam(this, "userId", "0"));
        map.put("name", name);
        map.put("phone", phone);
        map.put("citename", city);
        map.put("street", street);
        // Sent as "1" or "0", the same encoding initView reads back.
        map.put("is_moren", cb_moren.isChecked() ? "1" : "0");
        if (from == 2) {
            // Only edits send an id, which tells the server which record to update.
            map.put("id", addressBean.getId());
        }
        // Bound to the DESTROY event, so the request is dropped if the screen is destroyed.
        HttpRxObservable.getObservable(from == 2 ? ApiUtils.getUserApi().saveAddress(map) : ApiUtils.getUserApi().addAddress(map),
                this, ActivityEvent.DESTROY).subscribe(new HttpRxObserver("saveAddress") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onSuccess(Object response) {
                ToastUtils.show(NewAddressActivity.this, "保存成功");
                // Closing returns to the screen that opened this form.
                finish();
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.show(NewAddressActivity.this, e.getMsg());
            }
        });
    }
}
