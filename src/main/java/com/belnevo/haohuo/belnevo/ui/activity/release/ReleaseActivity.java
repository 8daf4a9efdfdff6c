/*
 * Form screen for publishing a ranking list: title, description, display mode, list type, labels,
 * main image, two switches and a city. Started with "from" set to 1 and a "bid", it loads that
 * record through the presenter, and getInfo fills the form from the reply. Widget listeners keep
 * showtype, type, ispiao and isaddgid in step with the form. Title edits ask the presenter for
 * matching labels, and getLable puts them in place of the current ones. A picked image is uploaded
 * and its URL comes back in getImageUrl. The publish tap checks the form, sends it all as one map
 * to releaseBang, and releaseSuc opens ReleaseSucActivity and closes this screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.BangInfoBean;
import com.belnevo.haohuo.belnevo.ui.activity.LablesActivity;
import com.belnevo.haohuo.belnevo.ui.activity.SettingLocationActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.ReleaseView;
import com.belnevo.haohuo.belnevo.ui.presenter.ReleasePresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.SysPhotoUntils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.WordWrapView;
import com.belnevo.haohuo.belnevo.widget.handle.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseActivity extends BaseActivity implements ReleaseView {

    @BindView(R.id.img_goods)
    ImageView img_goods;
    @BindView(R.id.ln_add_tag)
    LinearLayout ln_add_tag;
    @BindView(R.id.ln_right)
    LinearLayout ln_right;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rb_local)
    RadioButton rb_local;
    @BindView(R.id.rb_ds)
    RadioButton rb_ds;
    @BindView(R.id.rb_zh)
    RadioButton rb_zh;
    @BindView(R.id.radiogroup_type)
    RadioGroup radiogroup_type;
    @BindView(R.id.rb_goods)
    RadioButton rb_goods;
    @BindView(R.id.rb_img)
    RadioButton rb_img;
    @BindView(R.id.rb_eazy)
    RadioButton rb_eazy;
    @BindView(R.id.radiogroup_model)
    RadioGroup radiogroup_model;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.wordwrapview)
    WordWrapView wordwrapview;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.switch_tp)
    CheckBox switch_tp;
    @BindView(R.id.switch_xx)
    CheckBox switch_xx;
    private ReleasePresenter presenter = new ReleasePresenter(this, this);
    private String userId;
    /**
     * Sent as "showtype"; modes 1 and 2 require an uploaded image before publishing.
     */
    private int showtype=1;//显示方式  1=大图模式 2 图文模式 3 极简
    private int type=1;//排行榜类型 1 多商户专用  2本地排行 3 综合排行
    /**
     * Follows switch_tp, 1 when checked and 0 when not, and is sent as "ispiao"; the initial 1
     * matches the switch being checked in initView.
     */
    private int ispiao=1;
    /**
     * Follows switch_xx the same way and is sent as "isaddgid".
     */
    private int isaddgid=1;
    private String location;
    private String locationcity;
    private String location_point;
    private String address;
    private String province;
    /**
     * Set by getImageUrl after an upload or by getInfo from a loaded record; publishing in modes 1
     * and 2 stops while it is empty.
     */
    private String picUrl="";
    /**
     * Label texts in the order their chips sit in wordwrapview; removal goes by text, so of two
     * equal labels the first one is removed.
     */
    private ArrayList<String> lables=new ArrayList<>();
    /**
     * 1 means editing the record named by bid; any other value, 0 by default, means a new list.
     */
    private int from=0;
    /**
     * Stays "" for a new list and is sent as "huodongid".
     */
    private String bid="";
    /**
     * True only while getInfo sets the title, so the title watcher sends no label lookup whose
     * reply would replace the record's own labels.
     */
    private boolean fillingInfo=false;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBarMarginTop(rl_title).transparentBar().statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        from=getIntent().getIntExtra("from",0);
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        // The reply comes back asynchronously in getInfo.
        if(from==1) {
            bid=getIntent().getStringExtra("bid");
            Map<String, String> map = new HashMap<>();
            map.put("uid", userId);
            map.put("id", bid);
            presenter.getInfo(map);
        }
        // Stored city, "" if none; rb_local shows it, and publishing sends it as "city".
        locationcity= (String) MySharePreferencesUtils.getParam(this,"locationcity","");
        // These defaults are set before the listeners below are attached, so no listener fires for
        // them; the fields already start at the matching value 1.
        rb_goods.setChecked(true);
        rb_ds.setChecked(true);
        switch_tp.setChecked(true);
        switch_tp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ispiao=1;
                }else{
                    ispiao=0;
                }
            }
        });
        switch_xx.setChecked(true);
        switch_xx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isaddgid=1;
                }else{
                    isaddgid=0;
                }
            }
        });
        // Modes 1 and 2 keep the image picker visible; mode 3 hides it, and publishing then skips
        // the image check.
        radiogroup_model.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_goods:
                        showtype=1;
                        img_goods.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_img:
                        showtype=2;
                        img_goods.setVisibility(View.VISIBLE);

                        break;
                    case R.id.rb_eazy:
                        showtype=3;
                        img_goods.setVisibility(View.GONE);
                        break;
                }
            }
        });
        ed_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit of the title, clearing included, asks for labels matching the text, except
            // the fill in getInfo. The reply replaces all labels in getLable.
            @Override
            public void afterTextChanged(Editable editable) {
                if(fillingInfo){
                    return;
                }
                Map<String,String> map=new HashMap<>();
                map.put("key",editable.toString());
                presenter.getlbbykeyone(map);
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text shows the limit hint; otherwise the count left out of 140 is shown,
                // e.g. 20 characters give "120".
                if(charSequence.length()==0){
                    tv_num.setText("最多"+"140字");
                }else {
                    tv_num.setText(""+(140-charSequence.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Only the local type shows rl_add, the row that opens the location picker, and it fills
        // the address from locationcity when one is known.
        radiogroup_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_ds:
                        type=1;
                        rl_add.setVisibility(View.GONE);
                        break;
                    case R.id.rb_local:
                        type=2;
                        // With an empty city the address row keeps what it already shows.
                        if(!locationcity.isEmpty()){
                            img_bg.setVisibility(View.VISIBLE );
                            tv_address.setText(locationcity);
                        }
                        rl_add.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_zh:
                        type=3;
                        rl_add.setVisibility(View.GONE);

                        break;
                }
            }
        });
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
        return R.layout.activity_release;
    }

    @OnClick({R.id.img_goods, R.id.ln_add_tag, R.id.ln_right,R.id.rl_add,R.id.ln_left})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_goods:
                insertImg();
                break;
            case R.id.ln_add_tag:
                Intent intent=new Intent(this, LablesActivity.class);
                Bundle bundle=new Bundle();
                // Labels can only be chosen once a title exists; the current labels go to the
                // picker, and its reply (request 200, result 202) is handled in onActivityResult.
                if(ed_title.getText().toString().isEmpty()){
                    ToastUtils.show(this,"请填写榜单标题");
                    return;
                }
                bundle.putString("title",ed_title.getText().toString());
                bundle.putStringArrayList("lables",lables);
                intent.putExtras(bundle);
                startActivityForResult(intent,200);
                break;
            case R.id.ln_left:
                finish();
                break;
            case R.id.rl_add:
               // The location picker's reply (request 100, result 300) carries the chosen city in
               // "city".
               Intent intent1=new Intent(this, SettingLocationActivity.class);
                Bundle bundle1=new Bundle();
                bundle1.putString("from","release");
                intent1.putExtras(bundle1);
               startActivityForResult(intent1,100);
                break;
            case R.id.ln_right://发布
                // Checks run in order: title, then description, then the image for modes 1 and 2;
                // the first one missing shows a toast and returns without a request.
                Map<String,String> map=new HashMap<>();
                map.put("uid",userId);
                if(ed_title.getText().toString().isEmpty()){
                    ToastUtils.show(this,"请填写榜单标题");
                    return;
                }
                map.put("title",ed_title.getText().toString());
                if(ed_content.getText().toString().isEmpty()){
                    ToastUtils.show(this,"请填写榜单介绍");
                    return;
                }
                map.put("content",ed_content.getText().toString());
                map.put("showtype",showtype+"");
                map.put("type",type+"");
                if(lables.size()>0) {
                    // ArrayList.toString gives e.g. "[a, b]"; cutting the first and last character
                    // leaves "a, b", comma plus space, as label_ids.
                    String lableStr = lables.toString();
                    map.put("label_ids", lableStr.substring(1, lableStr.length() - 1));
                }else{
                    map.put("label_ids", "");
                }
                // In mode 3 picUrl is sent whatever it holds, possibly "" or an earlier upload.
                if(showtype==1||showtype==2){
                    if(picUrl==null||picUrl.isEmpty()){
                        ToastUtils.show(this,"请上传主图");
                        return;
                    }else {
                        map.put("pic", picUrl);
                    }
                }else{
                    map.put("pic", picUrl);
                }

                map.put("huodongid",bid);
                map.put("ispiao",ispiao+"");
                map.put("isaddgid",isaddgid+"");
                // The city is sent for every list type, not only for the local one.
                map.put("city",locationcity);
                L.i("===>"+map.toString());
                presenter.releaseBang(map);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is first offered to SysPhotoUntils.getPhotoUri2; when it calls startUpload,
        // the preview loads from filePath and the supplied File is uploaded, with the URL arriving
        // later in getImageUrl.
        SysPhotoUntils.getPhotoUri2(requestCode, resultCode, data, this, new SysPhotoUntils.upLoadImg2() {
            @Override
            public void startUpload(String filePath, File file) {
                L.i("--->"+filePath+"--->"+file.getPath());
                Glide.with(ReleaseActivity.this).load(filePath).into(img_goods);
                File file1=new File(filePath);
                presenter.upLoadImg(userId, file);
            }
        });
        // The city returned here replaces locationcity, so it is what publishing sends.
        if(requestCode==100&&resultCode==300){
            locationcity=data.getStringExtra("city");
            if(locationcity.isEmpty()==false) {
                img_bg.setVisibility(View.VISIBLE);
                tv_address.setText(locationcity);
            }
        }else if(requestCode==104){
            if(data!=null){
                Uri uri = data.getData();
                if (uri != null) {
                    String url = Utils.getRealPathFromUri(this, uri);
                    Log.e("tag", "-->" + url);
                    Glide.with(this).load(uri).into(img_goods);
                    File file=new File(url);
                    presenter.upLoadImg(userId, file);
                }
            }
        }else if(requestCode==200&&resultCode==202){
            // One returned label is added both to lables and as a chip; the chip's delete icon
            // removes the view and the first equal entry from the list.
            final View inflate = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
            final String lable=data.getStringExtra("lable");
            TextView tv_tag=inflate.findViewById(R.id.tv_tag);
            ImageView img_jin=inflate.findViewById(R.id.img_jin);
            img_jin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wordwrapview.removeView(inflate);
                    lables.remove(lable);
                }
            });
            tv_tag.setText(lable);
            lables.add(lable);
            wordwrapview.addView(inflate);
        }
    }

    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    //插入图片
    public void insertImg() {
        // Below API 23 storage permissions come at install time, so the picker opens straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionStorage = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionLocation = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Neither permission may be denied; otherwise both are requested with request code 1
            // and the picker is not opened on this tap.
            if (permissionStorage != PackageManager.PERMISSION_DENIED && permissionLocation != PackageManager.PERMISSION_DENIED) {
                pickPicture();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } else {
            pickPicture();
        }
    }

    private void pickPicture() {
        // The current time in milliseconds makes each pick's file name distinct.
        String fileName = "img" + System.currentTimeMillis();
        SysPhotoUntils.btnOpenPhotos(this, fileName);
    }

    @Override
    public void getImageUrl(String url) {
        // With several uploads, whichever reply arrives last sets the image that gets published.
        this.picUrl=url;
    }

    @Override
    public void getLable(List<String> data) {
        // Clears both the list and the chips first, so the reply fully replaces any labels the
        // user added.
        lables.clear();
        wordwrapview.removeAllViews();
        lables.addAll(data);
        for(int i=0;i<lables.size();i++){
            final View inflate = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
            final TextView tv_tag=inflate.findViewById(R.id.tv_tag);
            ImageView img_jin=inflate.findViewById(R.id.img_jin);
            img_jin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wordwrapview.removeView(inflate);
                    // Removes by the chip's current text rather than by index, so later removals
                    // still match after the list has shifted.
                    lables.remove(tv_tag.getText().toString());
                }
            });
            tv_tag.setText(lables.get(i));
            wordwrapview.addView(inflate);
        }
    }

    @Override
    public void releaseSuc() {
        ToastUtils.show(this,"发布成功");
        Intent intent=new Intent(this,ReleaseSucActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void releaseFail(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public void getInfo(BangInfoBean bangInfoBean) {
        // The flag is set only around the title, so the content and label changes below are not
        // affected by it.
        fillingInfo=true;
        ed_title.setText(bangInfoBean.getName());
        fillingInfo=false;
        // Values other than "1" to "3" leave the radio and the field as they were; setChecked here
        // also fires the listeners now attached, which set the same fields.
        if(bangInfoBean.getShowtype().equals("1")){
            rb_goods.setChecked(true);
            showtype=1;
        }else if(bangInfoBean.getShowtype().equals("2")){
            rb_img.setChecked(true);
            showtype=2;
        }else if(bangInfoBean.getShowtype().equals("3")){
            rb_eazy.setChecked(true);
            showtype=3;
        }
        if(bangInfoBean.getType().equals("1")){
            rb_ds.setChecked(true);
            rl_add.setVisibility(View.GONE);

        }else if(bangInfoBean.getType().equals("2")){
            rb_local.setChecked(true);
            rl_add.setVisibility(View.VISIBLE);
        }else if(bangInfoBean.getType().equals("3")){
            rb_zh.setChecked(true);
            rl_add.setVisibility(View.GONE);
        }
        // The record's city replaces the stored one; an empty city leaves the address row
        // unchanged.
        locationcity=bangInfoBean.getCity();
        if(!locationcity.isEmpty()){
            img_bg.setVisibility(View.VISIBLE);
            tv_address.setText(locationcity);
        }
        ed_content.setText(bangInfoBean.getContent());
        // The record's labels replace whatever the title watcher or the user had added.
        getLable(bangInfoBean.getLabel_ids_array());
        Glide.with(this).load(bangInfoBean.getPic()).into(img_goods);
        // Keeping the record's image URL lets publishing pass the image check without a new
        // upload.
        picUrl=bangInfoBean.getPic();
        // Any value other than "1", including an empty one, turns the switch off.
        if(bangInfoBean.getIspiao().equals("1")){
            ispiao=1;
            switch_tp.setChecked(true);
        }else {
            ispiao=0;
            switch_tp.setChecked(false);
        }
        if(bangInfoBean.getIsaddgid().equals("1")){
            isaddgid=1;
            switch_xx.setChecked(true);
        }else{
            isaddgid=0;
            switch_xx.setChecked(false);
        }
    }
}
