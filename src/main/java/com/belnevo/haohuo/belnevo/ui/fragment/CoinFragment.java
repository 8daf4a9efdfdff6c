/*
 * Shows the user's coin page: profile, cash and silver-ticket balances, a ten-day sign-in strip,
 * and one RecyclerView whose adapter is swapped between five lists. The fragment serves as
 * CoinView for CoinPresenter. onResume and onHiddenChanged read the login flag and user id from
 * shared preferences and fire the presenter requests. The presenter answers through getInfo,
 * getQian, getShareTaskList and getAddTaskList, which refill the backing lists and notify their
 * adapters. The fields type, page and from are shared between the tab listeners, the SpringView
 * refresh and load-more callbacks, and the list callbacks: from picks which paged request to
 * repeat, and type tells a callback whether to do a first load, replace or append. initView has to
 * run before onResume, because the logged-out branch notifies adapters that initView creates.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.base.MyAppliccation;
import com.belnevo.haohuo.belnevo.bean.CoinInfoBean;
import com.belnevo.haohuo.belnevo.bean.QianDaoBean;
import com.belnevo.haohuo.belnevo.bean.TaskListBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MainActivity;
import com.belnevo.haohuo.belnevo.ui.activity.QCodeActivity;
import com.belnevo.haohuo.belnevo.ui.activity.RedPacketActivity;
import com.belnevo.haohuo.belnevo.ui.activity.TaskInfoActivity;
import com.belnevo.haohuo.belnevo.ui.activity.WebActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.BangzuActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyWalletActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.YinKuActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CoinView;
import com.belnevo.haohuo.belnevo.ui.presenter.CoinPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MD5Utils;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing SpringView.OnFreshListener routes pull-to-refresh and load-more on the list to
 * onRefresh and onLoadmore. The SpringView is enabled only while the shared or created list is
 * attached, since only those two are paged.
 */
public class CoinFragment extends BaseFragment implements CoinView, SpringView.OnFreshListener {


    @BindView(R.id.user_img)
    CircleImageView user_img;
    @BindView(R.id.tv_nick)
    TextView tv_nick;        //昵称
    @BindView(R.id.tv_totle)
    TextView tv_totle;        //粉丝总数
    @BindView(R.id.tv_preson)
    TextView tv_preson;        //个人人脉
    @BindView(R.id.tv_money)
    TextView tv_money;        //现金数量

    @BindView(R.id.rb_xianjin)
    RadioButton rb_xianjin;
    @BindView(R.id.rb_yinpiao)
    RadioButton rb_yinpiao;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.tv_qd_num)
    TextView tv_qd_num;
    /**
     * Built with the fragment for both arguments; its results reach the fragment through the
     * CoinView methods overridden below.
     */
    private CoinPresenter presenter = new CoinPresenter(this, this);

    /**
     * Parameters for the unpaged profile and sign-in requests; only uid is ever put into it.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Parameters for the paged shared-list and created-list requests: uid, page and page_size,
     * with page_size always 10. onRefresh and onLoadmore rewrite only page, so uid must already
     * have been put here by onResume, onHiddenChanged or a tab switch.
     */
    private Map<String, String> dataMap = new HashMap<>();
    private String userId;
    private View fagmentView;
    /**
     * Refreshed from the ISLOGIN preference in onResume and onHiddenChanged. It gates navigation
     * in onClick and decides whether ln_rb may be shown.
     */
    private boolean isLogin = false;
    /**
     * Backs shareAdapter; getShareTaskList replaces it on first load and refresh and appends to it
     * on load more.
     */
    private List<TaskListBean> shareList = new ArrayList<>();
    /**
     * Backs addAdapter, filled by getAddTaskList the same way shareList is.
     */
    private List<TaskListBean> addList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_qd)
    RecyclerView recyclerView_qd;
    @BindView(R.id.tb_task_new)
    RadioButton tb_task_new;
    @BindView(R.id.tb_task_share)
    RadioButton tb_task_share;
    @BindView(R.id.rb_task_release)
    RadioButton rb_task_release;
    @BindView(R.id.radiogroup_task)
    RadioGroup radiogroup_task;
    private CommonAdapter<CoinInfoBean.TasklistBean> taskAdapter;
    private CommonAdapter<CoinInfoBean.YintasklistBean> yinAdapter;
    private CommonAdapter<TaskListBean> shareAdapter;
    private CommonAdapter<QianDaoBean.AttendanceBean> qianAdapter;
    private CommonAdapter<TaskListBean> addAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_dui)
    TextView tv_dui;        //已兑换
    @BindView(R.id.tv_close)
    TextView tv_close;        //收讫数量
    @BindView(R.id.ln_bt)
    LinearLayout ln_bt;        //按钮背景
    private List<CoinInfoBean.TasklistBean> tasklistBeans = new ArrayList<>();
    private List<CoinInfoBean.YintasklistBean> yintasklistBeans = new ArrayList<>();
    private List<QianDaoBean.AttendanceBean> qianDaoBeanList = new ArrayList<>();

    /**
     * Load mode read by the list callbacks: 0 is a first load after resume or a tab switch, 1 is
     * pull-to-refresh (replace), 2 is load more (append).
     */
    private int type = 0;
    /**
     * Page requested next. It is reset to 1 on a first load or refresh and incremented by
     * onLoadmore, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * 0 after the shared-list tab is chosen and 1 after the created-list tab; onRefresh and
     * onLoadmore branch on it. It starts at 0, so paging asks for the shared list until
     * rb_task_release is picked.
     */
    private int from = 0;
    private Uri imgUri;

    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.tv_yinpiao)
    TextView tv_yinpiao;        //银票
    @BindView(R.id.ln_wallct)
    LinearLayout ln_wallct;
    @BindView(R.id.ln_user)
    LinearLayout ln_user;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_gl)
    TextView tv_gl;
    @BindView(R.id.rl_duihuan)
    RelativeLayout rl_duihuan;
    @BindView(R.id.rl_yinpiao)
    RelativeLayout rl_yinpiao;
    @BindView(R.id.ln_rb)
    LinearLayout ln_rb;
    @BindView(R.id.rl_open)
    RelativeLayout rl_open;

    /**
     * Factory that attaches the given arguments Bundle to a new instance.
     */
    public static CoinFragment newInstance(Bundle args) {
        CoinFragment fragment = new CoinFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_coin;
    }

    @Override
    protected void initView(View fagmentView, Bundle savedInstanceState) {
        // Pads the title bar by the status bar height so it sits below the status bar that
        // onResume makes immersive.
        rl_title.setPadding(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);
        this.fagmentView = fagmentView;
        qianAdapter = new CommonAdapter<QianDaoBean.AttendanceBean>(getActivity(),
                R.layout.qiandao_item, qianDaoBeanList) {
            @Override
            protected void convert(ViewHolder holder, QianDaoBean.AttendanceBean attendanceBean, int position) {

                // Attendance 0 shows the not-signed icon; any other value shows the signed icon.
                if (attendanceBean.getAttendance() == 0) {
                    holder.setImageResource(R.id.img_sta, R.mipmap.ic_app_qian_no);
                } else {
                    holder.setImageResource(R.id.img_sta, R.mipmap.ic_app_qian_yes);
                }
                holder.setText(R.id.tv_time, attendanceBean.getDatetime());

            }
        };


        // Horizontal layout so the sign-in days form a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        springView.setHeader(new MyHeadView());
        springView.setFooter(new MyFooterView());
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(this);
        // Disabled at start because the silver-ticket list shown first is not paged.
        springView.setEnable(false);

        recyclerView_qd.setLayoutManager(manager);
        recyclerView_qd.setAdapter(qianAdapter);


        // Checked before the group listener is attached, so the listener does not fire here; that
        // is why the silver adapter is attached explicitly further down.
        rb_yinpiao.setChecked(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_xianjin:       //现金
                        // ln_rb is only made visible here when logged in; the silver branch always
                        // hides it.
                        if (isLogin)
                            ln_rb.setVisibility(View.VISIBLE);
                        ln_bt.setBackgroundResource(R.mipmap.ic_app_xianjin);
                        // Forcing tb_task_new checked resets the task tab every time cash is
                        // chosen, so the chain below takes its first branch and attaches
                        // taskAdapter with refresh disabled. If the check actually changes,
                        // radiogroup_task's listener fires as well.
                        tb_task_new.setChecked(true);
                        if (tb_task_new.isChecked()) {
                            springView.setEnable(false);
                            recyclerView.setAdapter(taskAdapter);
                        } else if (tb_task_share.isChecked()) {
                            springView.setEnable(true);
                            recyclerView.setAdapter(shareAdapter);
                        } else if (rb_task_release.isChecked()) {
                            springView.setEnable(true);
                            recyclerView.setAdapter(addAdapter);
                        }
                        break;
                    case R.id.rb_yinpiao:       //银票
                        // The silver list is not paged, so pull-to-refresh is turned off and ln_rb
                        // is hidden.
                        springView.setEnable(false);
                        ln_rb.setVisibility(View.GONE);
                        ln_bt.setBackgroundResource(R.mipmap.ic_app_yinpiao);
                        recyclerView.setAdapter(yinAdapter);
                        break;
                    default:
                        break;
                }
            }
        });
        // The cash task list shows the title, the recommendation reason and the price prefixed
        // with a yuan sign.
        taskAdapter = new CommonAdapter<CoinInfoBean.TasklistBean>(getActivity(),
                R.layout.task_list_item, tasklistBeans) {
            @Override
            protected void convert(ViewHolder holder, CoinInfoBean.TasklistBean tasklistBean, int position) {
                holder.setText(R.id.tv_title, tasklistBean.getTasktitle());
                holder.setText(R.id.tv_cont, tasklistBean.getRec_reason());
                holder.setText(R.id.tv_price, "￥ " + tasklistBean.getTaskprice());
            }
        };
        taskAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CoinInfoBean.TasklistBean tasklistBean = tasklistBeans.get(position);
                // Items are told apart by title: the create-list task opens ReleaseActivity, and
                // any other title opens TaskInfoActivity with the item's id as task_id.
                if (tasklistBean.getTasktitle().equals("创建榜单任务")) {
                    Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TaskInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("task_id", tasklistBean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        yinAdapter = new CommonAdapter<CoinInfoBean.YintasklistBean>(getActivity(),
                R.layout.yinpiao_list_item, yintasklistBeans) {
            @Override
            protected void convert(ViewHolder holder, CoinInfoBean.YintasklistBean yintasklistBean, int position) {
                holder.setText(R.id.tv_title, yintasklistBean.getTitle());
            }
        };
        yinAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Each known title maps to a screen; the two voting titles share MyActivity and
                // differ only in the type extra, 0 or 1.
                if (yintasklistBeans.get(position).getTitle().equals("添加榜单")) {
                    intent.setClass(getActivity(), ReleaseActivity.class);
                } else if (yintasklistBeans.get(position).getTitle().equals("发布的榜单被投票")) {
                    intent.setClass(getActivity(), MyActivity.class);
                    bundle.putInt("type", 0);
                } else if (yintasklistBeans.get(position).getTitle().equals("发布的选项被投票")) {
                    intent.setClass(getActivity(), MyActivity.class);
                    bundle.putInt("type", 1);
                } else if (yintasklistBeans.get(position).getTitle().equals("发布评论")) {
                    ((MainActivity) getActivity()).setHome();
                    return;
                } else if (yintasklistBeans.get(position).getTitle().equals("收徒成功奖励银票")) {
                    intent.setClass(getActivity(), QCodeActivity.class);
                } else if (yintasklistBeans.get(position).getTitle().equals("添加选项")) {
                    intent.setClass(getActivity(), ReleaseActivity.class);
                }
                // A title that matches none of the branches leaves the intent without a component,
                // so the click does nothing.
                if (intent.getComponent() == null) {
                    return;
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Reuses the task row layout but shows taskcontent instead of a reason.
        shareAdapter = new CommonAdapter<TaskListBean>(getActivity(),
                R.layout.task_list_item, shareList) {
            @Override
            protected void convert(ViewHolder holder, TaskListBean shareListBean, int position) {
                holder.setText(R.id.tv_title, shareListBean.getTasktitle());
                holder.setText(R.id.tv_cont, shareListBean.getTaskcontent());
                holder.setText(R.id.tv_price, "￥ " + shareListBean.getTaskprice());
            }
        };

        shareAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                // BangDanDetailActivity receives the item's bid; addAdapter does the same for its
                // own list.
                bundle.putString("bid", shareList.get(position).getBid());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        addAdapter = new CommonAdapter<TaskListBean>(getActivity(),
                R.layout.task_list_item, addList) {
            @Override
            protected void convert(ViewHolder holder, TaskListBean addListBean, int position) {
                holder.setText(R.id.tv_title, addListBean.getTasktitle());
                holder.setText(R.id.tv_cont, addListBean.getTaskcontent());
                holder.setText(R.id.tv_price, "￥ " + addListBean.getTaskprice());
            }
        };
        addAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", addList.get(position).getBid());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Silver tickets are the list shown first, matching rb_yinpiao checked above.
        recyclerView.setAdapter(yinAdapter);

        radiogroup_task.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tb_task_new:
                        springView.setEnable(false);
                        recyclerView.setAdapter(taskAdapter);
                        break;

                    // Switching to the shared list resets to a first load of page 1 (type 0), sets
                    // from to 0 so later paging repeats this request, and enables pull-to-refresh.
                    case R.id.tb_task_share:        //分享的榜单
                        springView.setEnable(true);
                        recyclerView.setAdapter(shareAdapter);
                        type = 0;
                        page = 1;
                        from = 0;
                        dataMap.put("uid", userId);
                        dataMap.put("page", page + "");
                        dataMap.put("page_size", "10");
                        presenter.getShareTask(dataMap);
                        break;

                    // Same reset as the shared tab, but with from set to 1 so refresh and load
                    // more call getAddTask.
                    case R.id.rb_task_release:      //创建的榜单
                        springView.setEnable(true);
                        recyclerView.setAdapter(addAdapter);
                        type = 0;
                        page = 1;
                        from = 1;
                        dataMap.put("uid", userId);
                        dataMap.put("page", page + "");
                        dataMap.put("page_size", "10");
                        presenter.getAddTask(dataMap);
                        break;


                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void loadData() {


    }

    /**
     * tv_gl opens the guide page for anyone. Every other target sends a logged-out user to
     * LoginActivity; rl_duihuan and rl_yinpiao both open YinKuActivity.
     */
    @OnClick({R.id.ln_user, R.id.ln_wallct, R.id.rl_yinpiao, R.id.rl_duihuan, R.id.rl_open, R.id.tv_gl})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_gl:
                // WebActivity receives the page address and title through the url and title
                // extras.
                intent.setClass(getActivity(), WebActivity.class);
                bundle.putString("url", "https://www.guide.example/article_num-8.html");
                bundle.putString("title", "有赚总攻略");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_user:
                if (isLogin) {
                    intent.setClass(getActivity(), BangzuActivity.class);
                    // BangzuActivity is told it was opened from the mine page through the from
                    // extra.
                    bundle.putString("from", "mine");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ln_wallct:
                if (isLogin) {
                    intent.setClass(getActivity(), MyWalletActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_duihuan:
                if (isLogin) {
                    intent.setClass(getActivity(), YinKuActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_open:
                if (isLogin) {
                    intent.setClass(getActivity(), RedPacketActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_yinpiao:       //银库
                if (isLogin) {
                    intent.setClass(getActivity(), YinKuActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Reads the profile cached in preferences; missing counts default to "0" and a missing nick to
     * an empty string, and both counts are shown with the people suffix.
     */
    private void setUserInfo() {
        String nick = (String) MySharePreferencesUtils.getParam(getActivity(), "nick", "");
        String totle = (String) MySharePreferencesUtils.getParam(getActivity(), "total", "0");
        String personTotle = (String) MySharePreferencesUtils.getParam(getActivity(), "renmai_num", "0");


        tv_nick.setText(nick);
        tv_totle.setText(totle + "人");
        tv_preson.setText(personTotle + "人");
    }

    /**
     * Shows the avatar from a local cache file when one exists; otherwise it loads the avatar
     * string through Glide.
     */
    private void setUsetImg() {


        String avatar = (String) MySharePreferencesUtils.getParam(getActivity(), "avatar", "");
        // The cache name is the MD5 of the avatar string plus ".png" inside the app storage
        // directory.
        File file = new File(MyAppliccation.getStorageDirectory() + "/" + MD5Utils.encode(avatar) + ".png");
        if (file.exists()) {
            // On API 24 and above a content URI is built through FileProvider under the package
            // name plus ".fileprovider"; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                imgUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
            } else {
                imgUri = Uri.fromFile(file);
            }
            // try-with-resources closes the stream. A missing file falls back to the placeholder
            // image, and any other IOException leaves the view as it was.
            try (InputStream in = getActivity().getContentResolver().openInputStream(imgUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                user_img.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                user_img.setImageResource(R.mipmap.placeimg);
            } catch (IOException ignored) {
            }
        } else {
            // With no cached file, Glide loads the avatar string directly into the view.
            Glide.with(getActivity()).load(avatar).into(user_img);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the navigation bar and uses dark status bar text on each resume.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black).init();
        // Login state is re-read on every resume, so a login or logout made in another screen
        // shows up here.
        isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
        if (isLogin) {
            userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");

            // Requests the profile and the sign-in days, then both paged lists below.
            map.put("uid", userId);
            presenter.getInfo(map);
            presenter.getQian(map);
            // page and type are reset so both list callbacks treat the replies as first loads.
            // from is left alone, so later paging still follows the last chosen tab.
            page = 1;
            type = 0;
            dataMap.put("uid", userId);
            dataMap.put("page", page + "");
            dataMap.put("page_size", "10");
            // Both requests share dataMap with page 1 and page_size 10.
            presenter.getShareTask(dataMap);
            presenter.getAddTask(dataMap);
            setUsetImg();
            setUserInfo();
            // ln_rb appears only when logged in and the cash tab is selected.
            if (rb_xianjin.isChecked())
                ln_rb.setVisibility(View.VISIBLE);
            else
                ln_rb.setVisibility(View.GONE);
        } else {
            // Logged-out branch: it rebuilds placeholder sign-in days and zeroes every figure on
            // the page.
            qianDaoBeanList.clear();

            //未登录时显示最近十天的未签到占位
            for (int i = 9; i > -1; i--) {
                String time = getOldDate(i);

                QianDaoBean.AttendanceBean helpBean = new QianDaoBean.AttendanceBean();
                int attendance = 0;
                // Keeps the text from the first dash, so "yyyy-MM-dd" becomes "-MM-dd", leading
                // dash included.
                String datetime = time.substring(time.indexOf("-"), time.length());
                L.i("--->" + datetime);
                helpBean.setDatetime(datetime);
                helpBean.setAttendance(attendance);
                qianDaoBeanList.add(helpBean);
            }
            qianAdapter.notifyDataSetChanged();
            user_img.setImageResource(R.mipmap.placeimg);
            tv_nick.setText("您还有没登录哦");
            tv_totle.setText("0人");
            tv_preson.setText("0人");
            tv_money.setText("0");
            tv_yinpiao.setText("0");
            tv_close.setText("0");
            tv_dui.setText("0");
            // Clears all four task lists so nothing from a previous account stays visible after
            // logout.
            yintasklistBeans.clear();
            yinAdapter.notifyDataSetChanged();
            tasklistBeans.clear();
            taskAdapter.notifyDataSetChanged();
            shareList.clear();
            shareAdapter.notifyDataSetChanged();
            addList.clear();
            addAdapter.notifyDataSetChanged();
            // Hides ln_rb if the cash tab is still selected.
            if (rb_xianjin.isChecked())
                ln_rb.setVisibility(View.GONE);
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

    /**
     * Runs the same request sequence as onResume when the fragment is shown again. It does not
     * refresh the avatar or profile text or reset the logged-out placeholders, and its userId
     * default is "0" rather than an empty string.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isLogin = (boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
            if (isLogin) {
                userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
                map.put("uid", userId);
                presenter.getInfo(map);
                presenter.getQian(map);
                page = 1;
                type = 0;
                dataMap.put("uid", userId);
                dataMap.put("page", page + "");
                dataMap.put("page_size", "10");
                presenter.getShareTask(dataMap);
                presenter.getAddTask(dataMap);
            }
        }
    }

    @Override
    public void getInfo(CoinInfoBean bean) {
        // An empty money value is shown as 0 and the cached "money" preference is left unchanged;
        // a non-empty value is shown and cached.
        if (bean.getSuminfo().getMoney().isEmpty()) {
            tv_money.setText("0");
        } else {
            tv_money.setText(bean.getSuminfo().getMoney());
            MySharePreferencesUtils.setParam(getActivity(), "money", bean.getSuminfo().getMoney());
        }
        // The silver-ticket balance is cached under "coin" as well as shown.
        MySharePreferencesUtils.setParam(getActivity(), "coin", bean.getBag_data().getMember_coin());
        tv_yinpiao.setText(bean.getBag_data().getMember_coin());
        tv_close.setText(bean.getBag_data().getClose_red_bag_num() + "");        //收讫数量
        tv_dui.setText(bean.getBag_data().getDuinum());
        // Both the cash and silver task lists are replaced wholesale on each reply.
        tasklistBeans.clear();
        tasklistBeans.addAll(bean.getTasklist());
        taskAdapter.notifyDataSetChanged();

        yintasklistBeans.clear();
        yintasklistBeans.addAll(bean.getYintasklist());
        yinAdapter.notifyDataSetChanged();

    }

    @Override
    public void getQian(QianDaoBean helpBean) {
        // Replaces the placeholder or earlier sign-in days with the server's list and shows the
        // total sign-in count.
        qianDaoBeanList.clear();
        qianDaoBeanList.addAll(helpBean.getAttendance());
        qianAdapter.notifyDataSetChanged();
        tv_qd_num.setText("" + helpBean.getAttendance_sum());

    }

    @Override
    public void getShareTaskList(List<TaskListBean> shareList) {
        // First load: a non-empty result replaces the list. The tab is made visible either way,
        // and an empty or null result leaves the previous list in place.
        if (type == 0) {
            if (null != shareList && shareList.size() > 0) {
                tb_task_share.setVisibility(View.VISIBLE);
                this.shareList.clear();
                this.shareList.addAll(shareList);
                shareAdapter.notifyDataSetChanged();
            } else {
                tb_task_share.setVisibility(View.VISIBLE);
            }
        } else if (type == 1) {     //下拉刷新
            // Refresh replaces the list and stops the SpringView animation; load more below
            // appends instead.
            springView.onFinishFreshAndLoad();
            this.shareList.clear();
            this.shareList.addAll(shareList);
            shareAdapter.notifyDataSetChanged();
        } else if (type == 2) {     //加载更多
            springView.onFinishFreshAndLoad();
            this.shareList.addAll(shareList);
            shareAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAddTaskList(List<TaskListBean> addList) {
        // Same handling as the shared list, except that an empty or null first load hides
        // rb_task_release.
        if (type == 0) {
            if (null != addList && addList.size() > 0) {
                rb_task_release.setVisibility(View.VISIBLE);
                this.addList.clear();
                this.addList.addAll(addList);
                addAdapter.notifyDataSetChanged();
            } else {
                rb_task_release.setVisibility(View.GONE);
            }
        } else if (type == 1) {     //下拉刷新
            // Refresh replaces the created list and stops the SpringView animation; load more
            // below appends to it.
            springView.onFinishFreshAndLoad();
            this.addList.clear();
            this.addList.addAll(addList);
            addAdapter.notifyDataSetChanged();
        } else if (type == 2) {     //加载更多
            springView.onFinishFreshAndLoad();
            this.addList.addAll(addList);
            addAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh: page 1 with type 1 so the callback replaces the list, sent to whichever
     * list from names.
     */
    @Override
    public void onRefresh() {
        type = 1;
        page = 1;
        dataMap.put("page", page + "");

        if (from == 0)
            presenter.getShareTask(dataMap);
        else if (from == 1)
            presenter.getAddTask(dataMap);
    }

    /**
     * Load more: the next page with type 2 so the callback appends; uid and page_size are kept
     * from the last first load.
     */
    @Override
    public void onLoadmore() {
        type = 2;
        page++;
        dataMap.put("page", page + "");

        if (from == 0)
            presenter.getShareTask(dataMap);
        else if (from == 1)
            presenter.getAddTask(dataMap);
    }

    /**
     * Returns the date distanceDay days before today as "yyyy-MM-dd"; 0 gives today.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient by default, so a day field at or below zero rolls back into the
        // previous month. On day 3 with distance 5 the field becomes -2, which resolves to five
        // days earlier.
        date.set(Calendar.DATE, date.get(Calendar.DATE) - distanceDay);
        Date endDate = null;
        try {
            // Formatting and parsing back yields a date at midnight, and the format below produces
            // the final string.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }
}
