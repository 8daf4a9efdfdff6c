/*
 * Shows counts of follows, unread messages, new earnings, unopened red packets and interaction
 * messages, and opens a screen for each of five rows. On every onResume it reads the stored user
 * id and login flag from shared preferences and passes the id to the presenter under the key
 * "uid". Counts come back through the DiscoverView callback getInfo, which writes them into the
 * text views. The five rows share one click handler, and it sends the user to the login screen
 * whenever the stored login flag is false.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.MsgCountInfo;
import com.belnevo.haohuo.belnevo.ui.activity.AttentActivity;
import com.belnevo.haohuo.belnevo.ui.activity.MyCommentActivity;
import com.belnevo.haohuo.belnevo.ui.activity.NewProfitActivity;
import com.belnevo.haohuo.belnevo.ui.activity.NewRedPackageActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.MyMessageActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.DiscoverView;
import com.belnevo.haohuo.belnevo.ui.presenter.DiscoverPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

import java.util.HashMap;
import java.util.Map;

public class DiscoverFragment extends BaseFragment implements DiscoverView {

    /**
     * Fields have no access modifier so that the binder class in this package can assign them
     * directly.
     */
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.my_attent)
    RelativeLayout my_attent;
    @BindView(R.id.rl_new_sy)
    RelativeLayout rl_new_sy;
    @BindView(R.id.rl_redPa)
    RelativeLayout rl_redPa;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.tv_attent)
    TextView tv_attent;
    @BindView(R.id.tv_no_msg)
    TextView tv_no_msg;
    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;
    @BindView(R.id.tv_redpackget)
    TextView tv_redpackget;
    @BindView(R.id.tv_msg)
    TextView tv_msg;


    /**
     * The bundle is only attached as the fragment's arguments; nothing shown here reads it back.
     */
    public static DiscoverFragment newInstance(Bundle b){
        DiscoverFragment discoverFragment=new DiscoverFragment();
        discoverFragment.setArguments(b);
        return discoverFragment;
    }


    @Override
    protected void initView(View fagmentView, Bundle savedInstanceState) {
        // The root view is kept because onResume passes it to ImmersionBar, which looks up the
        // title bar view inside it.
        this.fagmentView = fagmentView;
        baseBar.setTv_title("发现");
        // All five rows use the fragment as their listener, so onClick tells them apart only by
        // view id.
        my_attent.setOnClickListener(this);
        rl_new_sy.setOnClickListener(this);
        rl_redPa.setOnClickListener(this);
        rl_message.setOnClickListener(this);
        rl_comment.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void loadData() {

    }
    @Override
    public void onClick(View view) {
        // isLogin is false until the first onResume reads the preference, so any tap before then,
        // on any row, opens LoginActivity.
        if (isLogin) {
            switch (view.getId()) {
                //我关注的
                case R.id.my_attent:
                    startActivity(new Intent(getActivity(), AttentActivity.class));
                    break;
                //最新收益
                case R.id.rl_new_sy:
                    startActivity(new Intent(getActivity(), NewProfitActivity.class));
                    break;
                //最新红包
                case R.id.rl_redPa:
                    startActivity(new Intent(getActivity(), NewRedPackageActivity.class));
                    break;
                //我的消息
                case R.id.rl_message:
                    startActivity(new Intent(getActivity(), MyMessageActivity.class));
                    break;
                //我的评论
                case R.id.rl_comment:
                    startActivity(new Intent(getActivity(), MyCommentActivity.class));
                    break;
            }
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
    /**
     * Created once with the fragment and reused on every resume, so each visit sends a new count
     * request.
     */
    private DiscoverPresenter presenter = new DiscoverPresenter(this, this);

    /**
     * 登陆标志
     */
    private boolean isLogin = false;
    private View fagmentView;
    private String userId;


    @Override
    public void onResume() {
        super.onResume();
        //处理状态栏和导航栏
        ImmersionBar.with(this).titleBar(R.id.title_bar, fagmentView).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        // When no id is stored the default "0" is still sent as the uid rather than skipping the
        // request.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
        Map<String, String> map = new HashMap<>();
        map.put("uid", userId);
        // The request goes out on every resume, so counts refresh after returning from any screen
        // opened here.
        presenter.getList(map);
        //获取之前设置的登录标志
        isLogin = (Boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false);
    }

    @Override
    public void getInfo(MsgCountInfo info) {
        // Each count is turned into a string and back to an int, so a count of 5 shows as "5人". A
        // value that is not a plain integer, including null (which becomes "null"), makes
        // Integer.parseInt throw NumberFormatException.
        tv_attent.setText(Integer.parseInt(""+info.getGuan_count())+"人");
        tv_no_msg.setText("您有"+Integer.parseInt(""+info.getMsg_count())+"个未读消息");
        // shouyi_count goes to Integer.parseInt without the string concatenation, so a null value
        // here also ends in NumberFormatException.
        tv_shouyi.setText("您有"+Integer.parseInt(info.getShouyi_count())+"笔新的收益");
        tv_redpackget.setText(Integer.parseInt(""+info.getHongbao_count())+"个未拆红包");
        tv_msg.setText("您收到"+Integer.parseInt(""+info.getHudong_count())+"个互动消息");
    }

    /**
     * Toast and loading callbacks from the view interface do nothing on this screen.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
