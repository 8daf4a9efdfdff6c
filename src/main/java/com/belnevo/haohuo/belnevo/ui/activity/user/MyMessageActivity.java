/*
 * Shows the user's message hub: three category rows with counters (tv_bangdan, tv_toupiao, tv_sys)
 * and a list of message threads. initView reads the stored user id, asks the presenter for
 * messages and sets up a list adapter over dataList. The presenter then calls getInfo, which fills
 * in the counters and refills dataList in place. Tapping a list row opens a chat screen for that
 * sender, and tapping a category row opens that category's screen.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.MsgInfoBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanMsgActivity;
import com.belnevo.haohuo.belnevo.ui.activity.IMActivity;
import com.belnevo.haohuo.belnevo.ui.activity.SysMsgActivity;
import com.belnevo.haohuo.belnevo.ui.activity.TouPiaoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.MyMessageView;
import com.belnevo.haohuo.belnevo.ui.presenter.MyMessagePresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements MyMessageView {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.tv_bangdan)
    TextView tv_bangdan;
    @BindView(R.id.tv_toupiao)
    TextView tv_toupiao;
    @BindView(R.id.tv_sys)
    TextView tv_sys;
    @BindView(R.id.rl_toupiao)
    RelativeLayout rl_toupiao;
    @BindView(R.id.rl_bangdan)
    RelativeLayout rl_bangdan;
    @BindView(R.id.rl_sys)
    RelativeLayout rl_sys;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Request parameters. After initView runs, this holds only "uid".
     */
    private Map<String, String> map = new HashMap<>();
    private String userId;
    /**
     * The activity is passed twice: once as the Context and once as the MyMessageView that
     * receives results.
     */
    private MyMessagePresenter presenter = new MyMessagePresenter(this, this);
    private CommonAdapter<MsgInfoBean.MessageBean> commonAdapter;
    /**
     * Backing list shared with commonAdapter. getInfo must change this list in place rather than
     * replace it, because the adapter keeps a reference to this same list object.
     */
    private List<MsgInfoBean.MessageBean> dataList = new ArrayList<>();

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(MyMessageActivity.this)
                .titleBarMarginTop(titleBar)
                .transparentBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        baseBar.setImg_left(R.mipmap.back_img);
        baseBar.setTv_title("我的消息");
        // Empty string when no user id has been stored, in which case "uid" is sent as "".
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        map.put("uid", userId);
        // The request is issued here, and its result is delivered to getInfo.
        presenter.getMsg(map);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter<MsgInfoBean.MessageBean>(this, R.layout.msg_list_item, dataList) {
            @Override
            protected void convert(ViewHolder holder, MsgInfoBean.MessageBean bean, int position) {
                NiceImageView imageView = holder.getView(R.id.user_head);
                // Each avatar loads asynchronously and is cropped to a circle before it is placed
                // into the row's image view.
                Glide.with(MyMessageActivity.this)
                        .load(bean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
                holder.setText(R.id.tv_nick,bean.getNick());
                holder.setText(R.id.tv_content,bean.getContent());
                holder.setText(R.id.tv_time,bean.getAddtime());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyMessageActivity.this, IMActivity.class);
                Bundle bundle = new Bundle();
                // The row position indexes dataList directly. The thread that opens uses that
                // message's uid as relate_id and its nick as the chat title.
                bundle.putString("relate_id",dataList.get(position).getUid());
                bundle.putString("title",dataList.get(position).getNick());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_toupiao, R.id.rl_bangdan, R.id.rl_sys})
    @Override
    public void onClick(View view) {
        // Each category row opens its own screen, with no extras.
        switch (view.getId()){
            case R.id.rl_toupiao:
                startActivity(new Intent(MyMessageActivity.this, TouPiaoActivity.class));
                break;
            case R.id.rl_bangdan:
                startActivity(new Intent(MyMessageActivity.this, BangDanMsgActivity.class));
                break;
            case R.id.rl_sys:
                startActivity(new Intent(MyMessageActivity.this, SysMsgActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getInfo(MsgInfoBean bean) {
        // Counters are set into fixed text. For example, a bangmsg of 3 shows "您有3个新消息", and a
        // toumsg of 5 shows "已投5票".
        tv_bangdan.setText("您有" + bean.getBangmsg() + "个新消息");
        tv_toupiao.setText("已投" + bean.getToumsg() + "票");
        tv_sys.setText("您有" + bean.getSystemmsg() + "个新消息");
        // Clearing before adding replaces the whole list on each result instead of appending to
        // it, and the notify call redraws every row.
        dataList.clear();
        dataList.addAll(bean.getMessage());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
