/*
 * Shows and edits the signed-in user's profile: nickname, avatar, sex, birthday, city, hobbies and
 * job. Each resume fills the fields from shared preferences. The user edits them in place through
 * dialogs and pickers, and the submit button sends them as one map through UserInfoPresenter. The
 * presenter answers through the UserInfoView methods at the end: getJobs fills the job list used
 * by the select dialog, showResult copies the shown values back into preferences, and the loading
 * and toast methods give feedback. Photo, contact, hobby and address edits open other activities,
 * and onResume reloads the fields when they return.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.bean.Codebean;
import com.belnevo.haohuo.belnevo.ui.ibview.UserInfoView;
import com.belnevo.haohuo.belnevo.ui.presenter.UserInfoPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CustomDatePicker;
import com.belnevo.haohuo.belnevo.widget.EditDialog;
import com.belnevo.haohuo.belnevo.widget.HobyPopWindows;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.SelectDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserInfoActivity extends BaseActivity implements UserInfoView {

    @BindView(R.id.bt_submit)
    Button bt_submit;
    @BindView(R.id.rl_img)
    RelativeLayout rlImg;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.rl_qq_wx)
    RelativeLayout rlQqWx;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_hobby_name)
    RelativeLayout rlHobbyName;
    @BindView(R.id.tv_hobby_name)
    TextView tvHobbyName;
    @BindView(R.id.rl_job_name)
    RelativeLayout rlJobName;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.base_bar)
    BaseBar base_bar;
    @BindView(R.id.title_bar)
    LinearLayout title_bar;

    /**
     * Read from preferences once in initView and sent as "uid" with every submit; it is an empty
     * string when no user id is stored.
     */
    private String uid;
    private MyLoading myLoading;
    private CityPickerView mPicker;
    /**
     * Built up inside the city picker callback from the last pick, as "province  city  district"
     * with two spaces between parts; a pick with a null province extends whatever text the field
     * already held.
     */
    private String cityString;
    private String jobName = "";
    /**
     * Jid of the chosen job, sent as "job" on submit. It stays null until getJobs matches the
     * stored job name, a row is clicked, or the select dialog's confirm button runs.
     */
    private String codeString;
    /**
     * Backing list shared by commonAdapter and the job callbacks; each Codebean's select flag
     * decides whether its row's checkbox is drawn checked.
     */
    private List<Codebean> codebeanList = new ArrayList<>();
    /**
     * Created during field initialization with this activity as both context and view, so its
     * results come back to the UserInfoView methods below.
     */
    private UserInfoPresenter presenter = new UserInfoPresenter(this, this);
    /**
     * Reused on every submit; keys are overwritten and never removed, so after the first submit it
     * always holds the same six keys.
     */
    private Map<String, String> map = new HashMap<>();
    private CommonAdapter<Codebean> commonAdapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        //状态栏修改
        ImmersionBar.with(this)
                .titleBarMarginTop(title_bar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();

        base_bar.setTv_title("我的资料");
        base_bar.setImg_left(R.mipmap.back_img);

        // Falls back to an empty string when no user id was saved, which is then sent as the uid.
        uid = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "userId", "");
        myLoading = new MyLoading(this);

        //初始化地址
        mPicker = new CityPickerView();
        mPicker.init(UserInfoActivity.this);

        //获取工作列表
        presenter.getJobs();

        // The job request above goes out before this adapter is assigned; getJobs calls
        // notifyDataSetChanged on commonAdapter, so the response must arrive after this
        // assignment.
        commonAdapter = new CommonAdapter<Codebean>(this, R.layout.job_list_item,
                codebeanList) {
            @Override
            protected void convert(ViewHolder holder, Codebean codebean, int position) {

                // Rows whose pid is "0" show the title and the others show the name; getJobs
                // matches the stored job name against the title.
                if (codebean.getPid().equals("0")) {
                    holder.setText(R.id.code_name, codebean.getTitle());
                } else {
                    holder.setText(R.id.code_name, codebean.getName());
                }

                boolean select = codebean.isSelect();

                // The checkbox only mirrors the select flag; codebeanList changes only through
                // isCheck and getJobs, and notifyDataSetChanged redraws it from there.
                CheckBox checkBox = holder.getView(R.id.cb_job);
                checkBox.setChecked(select);

            }
        };

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // isCheck runs first so that only the clicked row is flagged before the shown name
                // and codeString are copied from it. For example, clicking position 2 of 4 leaves
                // the flags false, false, true, false.
                isCheck(position);
                codeString = codebeanList.get(position).getJid();
                jobName = codebeanList.get(position).getTitle();
                tvJobName.setText(codebeanList.get(position).getTitle());

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @OnClick({R.id.bt_submit, R.id.rl_img, R.id.rl_nick, R.id.rl_qq_wx, R.id.rl_birthday, R.id.rl_city
            , R.id.rl_hobby_name, R.id.rl_job_name, R.id.rl_sex, R.id.rl_ad})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_img:

                startActivity(new Intent(UserInfoActivity.this, UserPhotoActivity.class));


                break;
            case R.id.rl_nick:
                // EditDialog is handed tvNick itself, and its save callback here is empty;
                // bt_submit later reads the nickname straight from tvNick.
                EditDialog editDialog = new EditDialog(this, tvNick);

                editDialog.builder().setPositiveButton("保存修改", new EditDialog.getUpdataText() {
                    @Override
                    public void getEdText(String searContent) {

                    }
                }).show();

                break;
            case R.id.rl_sex:

                showSexDialog();

                break;
            case R.id.rl_qq_wx:
                startActivity(new Intent(UserInfoActivity.this, ContactWayActivity.class));
                break;
            case R.id.rl_birthday:
                // Current time in the same yyyy-MM-dd HH:mm form as the start bound, passed as the
                // picker's end bound and used as its opening value when no birthday is shown.
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) { // 回调接口，获得选中的时间
                        // Keeps only the date part, so "1990-05-12 00:00" becomes "1990-05-12".
                        tvBirthday.setText(time.split(" ")[0]);
                    }
                }, "1900-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
                customDatePicker.showSpecificTime(false); // 不显示时和分
                customDatePicker.setIsLoop(true); // 允许循环滚动

                // With an empty birthday field the picker opens on now; otherwise it opens on the
                // shown date text, which carries no time part.
                if (tvBirthday.getText().toString().isEmpty()
                        && tvBirthday.getText().toString().equals("")) {

                    customDatePicker.show(now);
                } else {
                    customDatePicker.show(tvBirthday.getText().toString());
                }

                break;
            case R.id.rl_city:

                showCityDialog();

                break;

            case R.id.rl_hobby_name:

                // Hobbies are stored as one comma-joined string: "a,b" yields two entries, and an
                // empty string yields an empty list. The popup opens in both cases.
                String hobyString = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "hobby_name", "");

                List<String> hobbyList = new ArrayList<>();

                if (!hobyString.isEmpty()) {

                    String[] hobies = hobyString.split(",");

                    for (int i = 0; i < hobies.length; i++) {

                        hobbyList.add(hobies[i]);

                    }

                }


                new HobyPopWindows(this, rlHobbyName, hobbyList,
                        new HobyPopWindows.onItemClick() {
                            @Override
                            public void OnNextClick() {
                                //跳转爱好列表
                                startActivity(new Intent(UserInfoActivity.this, HobyActivity.class));
                            }
                        }).show();

                break;
            case R.id.rl_job_name:
                // SelectDialog shares commonAdapter, so the row clicks handled in initView change
                // the job while it is open. Confirm then copies codeString from a flagged row, and
                // the last flagged row wins if more than one is flagged.
                new SelectDialog(this, tvJobName, commonAdapter)
                        .builder()
                        .setPositiveButton(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                for (int i = 0; i < codebeanList.size(); i++) {

                                    if (codebeanList.get(i).isSelect()) {
                                        codeString = codebeanList.get(i).getJid();
                                    }

                                }


                            }
                        })
                        .show();

                // -1 is MATCH_PARENT; these sizes and the zero padding are set on this activity's
                // window after the dialog is shown.
                WindowManager.LayoutParams lpos = getWindow().getAttributes();
                lpos.width = -1;
                lpos.height = -1;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lpos);

                break;
            case R.id.bt_submit:

                // Every submit rebuilds the request from the visible text views, not from
                // preferences.
                map.put("uid", uid);
                map.put("nick", tvNick.getText().toString());

                // Any sex text other than "男" is sent as "2", including an empty field.
                if (tvSex.getText().toString().equals("男")) {
                    map.put("sex", "1");
                } else {
                    map.put("sex", "2");
                }

                map.put("city", tvCity.getText().toString());
                // Concatenating with an empty string turns a null codeString into the text "null"
                // instead of throwing.
                map.put("job", codeString + "");
                map.put("birthday", tvBirthday.getText().toString());
                // Preferences are not written here; showResult stores the fields after the
                // presenter reports back.
                presenter.submitUserInfo(map);


                break;
            case R.id.rl_ad:

                startActivity(new Intent(UserInfoActivity.this, AddAdressActivity.class));

                break;

        }

    }

    /**
     * Shows the avatar, preferring a local copy named by the MD5 of the stored avatar string plus
     * ".png" inside the app storage directory.
     */
    private void setUsetImg() {

        String avatar = (String) MySharePreferencesUtils.getParam(this, "avatar", "");
        File head = new File(MyAppliccation.getStorageDirectory() + "/" + MD5Utils.encode(avatar) + ".png");

        if (head.exists()) {
            Uri imageUri;
            // From API 24 the file is opened through a FileProvider content Uri whose authority is
            // the package name plus ".fileprovider"; older versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {//7.0以上
                imageUri = FileProvider.getUriForFile(UserInfoActivity.this
                        , this.getPackageName() + ".fileprovider", head);
            } else {//7.0以下
                imageUri = Uri.fromFile(head);
            }

            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                userImg.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                // A file that cannot be opened shows the placeholder image; other I/O errors, such
                // as a failed close, leave the image view as it was.
                userImg.setImageResource(R.mipmap.placeimg);
            } catch (IOException ignored) {
            }

        } else {

            // With no cached file, Glide loads the stored avatar string directly into the view.
            Glide.with(this).load(avatar).into(userImg);

        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only after creation, so values saved to preferences while
        // another activity was on top show up on return.
        setUserInfo();

    }

    private void setUserInfo() {

        // When ISLOGIN is false, every field keeps its layout text.
        if ((Boolean) MySharePreferencesUtils.getParam(UserInfoActivity.this, "ISLOGIN", false)) {
            String nick = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "nick", "");
            tvNick.setText(nick);
            setUsetImg();
            String city = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "city", "");
            // The default "0", like any value other than "1", shows "女"; this matches the "1"/"2"
            // codes written by showSexDialog and showResult.
            String sex = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "sex", "0");
            String birthday = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "birthday", "");
            String hobyString = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "hobby_name", "");
            String job_name = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "job_name", "");

            if (sex.equals("1")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }

            tvCity.setText(city);
            tvBirthday.setText(birthday);
            tvHobbyName.setText(hobyString);
            tvJobName.setText(job_name);

        }

    }

    private void showSexDialog() {
        // The positive button is 女 and the negative is 男. Each click writes its code to
        // preferences at once, before any submit.
        AlertDialog alertDialog = new AlertDialog(this)
                .builder()
                .setTitle("性别")
                .setMsg("请选择你的性别")
                .setPositiveButton("女", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSex.setText("女");
                        MySharePreferencesUtils.setParam(UserInfoActivity.this, "sex", "2");
                    }
                })
                .setNegativeButton("男", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSex.setText("男");
                        MySharePreferencesUtils.setParam(UserInfoActivity.this, "sex", "1");
                    }
                });
        alertDialog.show();

        // As in the job case, the window is set to full width and height with no padding once the
        // dialog is shown.
        WindowManager.LayoutParams lpos = getWindow().getAttributes();
        lpos.width = -1;
        lpos.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lpos);

    }

    private void showCityDialog() {

        // Rebuilt on every open, with Beijing Chaoyang as the initial wheel position and all three
        // wheels cyclic.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .titleTextSize(18)
                .titleTextColor("#333333")
                .titleBackgroundColor("#F7F7F7")
                .confirTextColor("#333333")
                .confirmText("确定")
                .confirmTextSize(16)
                .cancelTextColor("#333333")
                .cancelText("取消")
                .cancelTextSize(16)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("北京市")
                .city("北京市")
                .district("朝阳区")
                .provinceCyclic(true)
                .setCustomItemLayout(R.layout.item_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .cityCyclic(true)
                .districtCyclic(true)
                .drawShadows(false)
                .setLineColor("#F7F7F7")
                .setLineHeigh(5)
                .setShowGAT(false)
                .build();

        // The config and the listener are set again on each open, so only the latest listener
        // receives picks.
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //省・市・区
                if (province != null) {
                    // A full pick gives "北京市  北京市  朝阳区"; each later part is appended after two
                    // spaces.
                    cityString = province.getName();
                }
                if (city != null) {
                    cityString = cityString + "  " + city.getName();
                }
                if (district != null) {
                    cityString = cityString + "  " + district.getName();
                }
                tvCity.setText(cityString);
            }

            @Override
            public void onCancel() {
                // Cancel only hides the picker, leaving cityString and tvCity unchanged.
                mPicker.hide();
            }
        });

        //显示
        mPicker.showCityPicker();
    }

    /**
     * Flags the row at position and clears every other row, then redraws the whole list; position
     * must be a valid index into codebeanList.
     */
    private void isCheck(int position) {
        codebeanList.get(position).setSelect(true);

        for (int i = 0; i < codebeanList.size(); i++) {
            if (i != position) {
                codebeanList.get(i).setSelect(false);
            }
        }

        // A full redraw is needed because up to two rows change state, the old choice and the new
        // one.
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies all the views bound above.
        return R.layout.activity_user_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    /**
     * Called after a submit; writes the shown values back to preferences so that setUserInfo
     * restores them on the next resume.
     */
    @Override
    public void showResult(String result) {

        MySharePreferencesUtils.setParam(UserInfoActivity.this, "nick", tvNick.getText().toString());
        MySharePreferencesUtils.setParam(UserInfoActivity.this, "city", tvCity.getText().toString());
        // The job shown, either the stored name or the title clicked on this screen, is stored
        // here.
        MySharePreferencesUtils.setParam(UserInfoActivity.this, "job_name", tvJobName.getText().toString());
        MySharePreferencesUtils.setParam(UserInfoActivity.this, "birthday", tvBirthday.getText().toString());

        // The reverse of the submit mapping: any text other than "女", including empty, is stored
        // as "1".
        if (tvSex.getText().toString().equals("女")) {
            MySharePreferencesUtils.setParam(UserInfoActivity.this, "sex", "2");
        } else {
            MySharePreferencesUtils.setParam(UserInfoActivity.this, "sex", "1");
        }

    }

    @Override
    public void getJobs(List<Codebean> codebeans) {
        // Appends to any rows already in the list rather than replacing them.
        L.i(codebeans.toString());
        codebeanList.addAll(codebeans);

        // The default "0" matches only a row titled "0". Every row's flag is set or cleared here,
        // and when several titles match, the last match's jid becomes codeString.
        String jobName = (String) MySharePreferencesUtils.getParam(UserInfoActivity.this, "job_name", "0");

        for (int i = 0; i < codebeanList.size(); i++) {

            if (jobName.equals(codebeanList.get(i).getTitle())) {
                codebeanList.get(i).setSelect(true);
                codeString = codebeanList.get(i).getJid();
            } else {
                codebeanList.get(i).setSelect(false);
            }

        }

        // Redraws the rows so the flags set in the loop above show up in the select dialog.
        commonAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading() {
        // Shows the shared loading dialog created in initView; closeLoading dismisses that same
        // instance.
        myLoading.show();
    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }

    @Override
    public void showToast(String desId) {
        // Shows the presenter's message text as is.
        ToastUtils.show(UserInfoActivity.this, desId);
    }
}
