/*
 * Shows a chat thread between the signed-in user, whose id comes from shared preferences, and the
 * party named by the relate_id intent extra. initView loads the history through IMPresenter and
 * builds a RecyclerView adapter whose two item delegates split messages by whether their uid
 * equals userId. The presenter reports back through getList, which replaces the whole list, and
 * through getSuc, which appends a local copy of the message just sent. Sending goes through a
 * ReplyPopupWindow, and the text is kept in content so getSuc can show it without reloading.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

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
import com.belnevo.haohuo.belnevo.bean.IMBean;
import com.belnevo.haohuo.belnevo.ui.ibview.IMView;
import com.belnevo.haohuo.belnevo.ui.presenter.IMPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.ReplyPopupWindow;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @功能：聊天界面
 */
public class IMActivity extends BaseActivity implements IMView {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ln_left)
    LinearLayout ln_left;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ed_comment)
    TextView ed_comment;

    /**
     * Current user's id, sent as uid on every request and compared with each message's uid to pick
     * its layout.
     */
    private String userId;
    private String relate_id, title;
    private CommonAdapter<IMBean.ListBean> adapter;
    private List<IMBean.ListBean> dataList = new ArrayList<>();

    /**
     * Request parameters for the history load only; the send handler builds its own map.
     */
    private Map<String, String> map = new HashMap<>();

    private IMPresenter presenter = new IMPresenter(this, this);

    /**
     * Text of the most recent send; getSuc reads it, so each success appends whatever was sent
     * last.
     */
    private String content;
    /**
     * Last history response, kept so getSuc can reuse the user's avatar; null until getList has
     * run.
     */
    private IMBean dataBean;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(rl_title)
                .transparentBar()
                .statusBarColor(R.color.white) //改变颜色
                .statusBarDarkFont(true)//改变字体颜色
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .init();

        relate_id = getIntent().getStringExtra("relate_id");
        title = getIntent().getStringExtra("title");

        tv_title.setText(title);

        userId = (String) MySharePreferencesUtils.getParam(this,"userId","");

        map.put("uid", userId);
        map.put("relate_id", relate_id);
        // getList, which answers this request, uses adapter, so the reply must arrive after the
        // adapter below is assigned.
        presenter.getList(map);

        // The delegates' convert methods below are empty, so all binding happens in this convert,
        // branching on the item's view type.
        adapter = new CommonAdapter<IMBean.ListBean>(this, R.layout.im_item_1, dataList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, IMBean.ListBean listBean, int i) {

                // 1 marks another party's message and 2 the user's own, as decided by the
                // delegates registered below.
                int itemviewtype = adapter.getItemViewType(i);
                //买方的头像
                NiceImageView  user_head = holder.getView(R.id.user_head);

                // Set on every bind because holders are reused; opens UserActivity for this
                // message's uid, whether that is the other party or the user.
                user_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(IMActivity.this, UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId",listBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });


                holder.setText(R.id.tv_cont,listBean.getContent());

                // Both cases show the time only when showaddtime is 1; case 1 loads the other
                // party's avatar and case 2 the user's, each cropped to a circle.
                switch (itemviewtype){
                    case 1:

                        //是否显示时间
                        if (listBean.getShowaddtime() == 1){
                            holder.setText(R.id.tv_time,listBean.getAddtime());
                            holder.setVisible(R.id.tv_time,true);

                        }else {
                            holder.setVisible(R.id.tv_time,false);
                        }

                        //赋值商家头像
                        Glide.with(IMActivity.this).load(listBean.getRelatehead()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);
                        break;
                    case 2:
                        //是否显示时间
                        if (listBean.getShowaddtime() == 1){
                            holder.setText(R.id.tv_time,listBean.getAddtime());
                            holder.setVisible(R.id.tv_time,true);

                        }else {
                            holder.setVisible(R.id.tv_time,false);
                        }
                        //赋值自己的头像
                        Glide.with(IMActivity.this).load(listBean.getUidhead()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);
                        break;
                }


            }

        };

        adapter.addItemViewDelegate(1,new ItemViewDelegate<IMBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.im_item_1;
            }

            @Override
            public boolean isForViewType(IMBean.ListBean item, int position) {
                // Messages whose uid differs from userId use im_item_1; a message with a null uid
                // throws here.
                if (!item.getUid().equals(userId)){
                    return true;
                }else {
                    return false;
                }

            }

            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, IMBean.ListBean listBean, int i) {

            }
        });
        adapter.addItemViewDelegate(2,new ItemViewDelegate<IMBean.ListBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.im_item_2;
            }

            @Override
            public boolean isForViewType(IMBean.ListBean item, int position) {
                // Exact complement of delegate 1, so every message with a non-null uid matches
                // exactly one of the two.
                if (item.getUid().equals(userId)){
                    return true;
                }else {
                    return false;
                }
            }

            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, IMBean.ListBean listBean, int i) {

            }
        });



        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({ R.id.ln_left,R.id.ed_comment})
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.ln_left:
                finish();
                break;

            case R.id.ed_comment:
                //评论框弹出
                ReplyPopupWindow replyPopupWindow = new ReplyPopupWindow(this, ed_comment, new ReplyPopupWindow.onItemClick() {
                    @Override
                    public void OnClick(String content) {
                        //点击发送之后执行的动作
                        Map<String,String> map = new HashMap<>();
                        map.put("uid",userId);
                        map.put("content",content);
                        map.put("relate_id",relate_id);
                        presenter.sendMsg(map);
                        IMActivity.this.content = content;
                    }
                });
                replyPopupWindow.show();
                break;
        }
    }

    @Override
    public void getList(IMBean dataBean) {
        this.dataBean = dataBean;
        List<IMBean.ListBean> list = dataBean.getList();
        // Avatars arrive once per response, so they are copied onto every message because convert
        // reads them per item.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUidhead(dataBean.getUidavatar());
            list.get(i).setRelatehead(dataBean.getRelateavatar());
        }
        // The adapter was given dataList, so it is refilled in place rather than replaced.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        // Jumps to the newest message, which is the last item.
        recyclerView.scrollToPosition(adapter.getItemCount() -1);
    }

    @Override
    public void getSuc() {
        //发送成功,刷新列表
        IMBean.ListBean listBean = new IMBean.ListBean();
        listBean.setContent(content);
        listBean.setUid(userId);
        if (dataBean != null) {
            listBean.setUidhead(dataBean.getUidavatar());
        }
        listBean.setShowaddtime(0);
        dataList.add(listBean);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() -1);

    }

    /**
     * No toast or loading indicator is shown on this screen.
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
