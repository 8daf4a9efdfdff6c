/*
 * Lists the user's shipping addresses and lets the user add, edit, delete or choose a default
 * address. AdressPresenter sends the requests and answers through the AddAdressView callbacks.
 * onResume reads the stored user id and reloads the list each time the screen becomes visible,
 * including on return from NewAddressActivity. Row taps first save the affected position in index
 * or deleIndex and then call the presenter. The saveMoren and delet callbacks use that saved
 * position to update addressBeanList locally and refresh the adapter without reloading.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.AddressBean;
import com.belnevo.haohuo.belnevo.ui.ibview.AddAdressView;
import com.belnevo.haohuo.belnevo.ui.presenter.AdressPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAdressActivity extends BaseActivity implements AddAdressView {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;

    /**
     * Backing list shared with the adapter. It is changed in place and never replaced, because the
     * adapter was built over this instance.
     */
    private List<AddressBean> addressBeanList=new ArrayList<>();

    private CommonAdapter<AddressBean> adapter;
    /**
     * Built with this activity in both arguments; its results come back through the callback
     * methods below.
     */
    private AdressPresenter presenter=new AdressPresenter(this,this);
    /**
     * Holds the list request's parameters and is reused on every resume. chaMap holds the
     * set-default parameters and is overwritten on each tap.
     */
    private Map<String,String> map=new HashMap<>();
    private Map<String,String> chaMap=new HashMap<>();
    private String uid;
    /**
     * Position of the row whose set-default request was last sent, read by saveMoren. Only one
     * value is kept, so a second tap before the reply overwrites it.
     */
    private int index;
    /**
     * Position chosen for deletion; delet removes the row at this position.
     */
    private int deleIndex;
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_adress;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(AddAdressActivity.this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setTv_title("收货地址");
        baseBar.setImg_left(R.mipmap.back_img);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // convert runs each time a row is bound, so its listeners are reset with that row's
        // current bean and position.
        adapter=new CommonAdapter<AddressBean>(this,R.layout.adress_item,addressBeanList) {
            @Override
            protected void convert(ViewHolder holder, AddressBean addressBean, int position) {
                holder.setText(R.id.tv_username,addressBean.getName());
                holder.setText(R.id.tv_phone,addressBean.getPhone());
                holder.setOnClickListener(R.id.ln_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(AddAdressActivity.this,NewAddressActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("addressBean",addressBean);
                        // "from" is 2 on this edit path, which passes the bean under
                        // "addressBean". The add button sends 1 and passes no bean.
                        bundle.putInt("from",2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                CheckBox cb_deflut= (CheckBox) holder.getView(R.id.cb_deflut);
                LinearLayout ln_defalt= (LinearLayout) holder.getView(R.id.ln_defalt);
                TextView tc_defalut= (TextView) holder.getView(R.id.tv_defalut);
                holder.setText(R.id.tv_street,addressBean.getCitename()+addressBean.getStreet());
                // is_moren is a string flag: "0" means not default and "1" means default. The
                // checkbox state and label colour follow it.
                String isMoren=addressBean.getIs_moren();
                if(isMoren.equals("0")){
                    cb_deflut.setChecked(false);
                    tc_defalut.setTextColor(getResources().getColor(R.color.text_black_2));
                }
                if(isMoren.equals("1")){
                    cb_deflut.setChecked(true);
                    tc_defalut.setTextColor(getResources().getColor(R.color.text_color_2));
                }
                ln_defalt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a non-default address sends a request; tapping the current default
                        // does nothing.
                        if(addressBean.getIs_moren().equals("0")){
                            index=position;
                            chaMap.put("address_id",addressBean.getId());
                            chaMap.put("uid",uid);
                            presenter.saveMoren(chaMap);
                        }
                    }
                });
                holder.setOnClickListener(R.id.ln_delet, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before the dialog opens so the delet callback knows which row
                        // to remove. Cancel leaves it set but sends nothing.
                        deleIndex = position;
                        new AlertDialog(AddAdressActivity.this).builder()
                                .setMsg("您确定删除该收货地址")
                                .setTitle("提示")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A new local map, separate from the field map, so the
                                        // list request's parameters stay as they are.
                                        Map<String,String> map=new HashMap<String, String>();
                                        map.put("id",addressBean.getId());
                                        map.put("uid",uid);
                                        presenter.deleteAddress(map);
                                    }
                                }).show();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @OnClick(R.id.bt_add)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_add:
                Intent intent=new Intent(AddAdressActivity.this,NewAddressActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("from",1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, defaulting to "0" when no userId is stored; the row actions reuse
        // this uid.
        uid= (String) MySharePreferencesUtils.getParam(this, "userId", "0");
        map.put("uid",uid);
        presenter.getAddressList(map);
    }

    @Override
    public void addAdress(String msg) {

    }

    @Override
    public void getAddressList(List<AddressBean> list) {
        // Replaces the contents rather than the list object, because the adapter keeps a reference
        // to this instance.
        addressBeanList.clear();
        addressBeanList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveAddress(String msg) {

    }

    @Override
    public void saveMoren(String msg) {
        ToastUtils.show(this,"设置默认地址成功");
        // Mirrors the change locally. With three rows and index 2, row 2 becomes "1", rows 0 and 1
        // become "0", and every row rebinds.
        addressBeanList.get(index).setIs_moren("1");
        for(int i=0;i<addressBeanList.size();i++){
            if(i!=index){
                addressBeanList.get(i).setIs_moren("0");
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delet(String msg) {
        ToastUtils.show(this,"删除成功");
        // The row is removed from the list before the adapter is notified. Removing position 1 of
        // 4 leaves 3 rows, so the range covers positions 1 to 2 (count 3 − 1 = 2). Those rows
        // rebind and their listeners capture the new positions.
        addressBeanList.remove(deleIndex);
        adapter.notifyItemRemoved(deleIndex);
        adapter.notifyItemRangeChanged(deleIndex, addressBeanList.size() - deleIndex);
    }
}
