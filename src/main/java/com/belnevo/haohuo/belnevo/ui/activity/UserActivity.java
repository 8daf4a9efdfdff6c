/*
 * Shows one user's profile: a header with avatar, counts and a follow label, and a paged list of
 * that user's recent actions, filled by UserPresenter through the UserView callbacks getUserInfo
 * and getList. initView sends both requests at once, using the field maps map (myuid, uid) and
 * dataMap (page, uid, page_size). The type field records whether the latest list request was the
 * first load, a pull-to-refresh or a load-more, so getList knows whether to replace or append
 * rows. isLogin is re-read in onResume and decides whether the follow button calls the presenter
 * or sends the user to LoginActivity.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.UserBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.BangzuActivity;
import com.belnevo.haohuo.belnevo.ui.activity.user.UserInfoActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.UserView;
import com.belnevo.haohuo.belnevo.ui.presenter.UserPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserActivity extends BaseActivity implements UserView, SpringView.OnFreshListener {

    /**
     * Built during field initialization with this activity passed as both arguments, so it exists
     * before initView sends the first requests.
     */
    private UserPresenter presenter = new UserPresenter(this, this);
    @BindView(R.id.ln_top)
    LinearLayout ln_top;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.user_img)
    CircleImageView user_img;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_touxian)
    TextView tv_touxian;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_shoucang_num)
    TextView tv_shoucang_num;
    @BindView(R.id.tv_fensi_num)
    TextView tv_fensi_num;
    @BindView(R.id.tv_bz_num)
    TextView tv_bz_num;
    @BindView(R.id.springview)
    SpringView springView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_attent)
    Button bt_attent;
    @BindView(R.id.bt_connect)
    Button bt_connect;
    @BindView(R.id.bt_edit)
    Button bt_edit;
    @BindView(R.id.ln_attent)
    LinearLayout ln_attent;
    @BindView(R.id.ln_bangzu)
    LinearLayout ln_bangzu;
    @BindView(R.id.ln_fensi)
    LinearLayout ln_fensi;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    /**
     * Id of the signed-in user from shared preferences; it is "0" when none is stored.
     */
    private String uid;
    /**
     * Id of the profile being shown, taken from the "userId" intent extra.
     */
    private String userId;
    private MyLoading myLoading;
    private CommonAdapter<UserBean.DatalistBean> adapter;
    /**
     * Request parameters for the profile header, kept as a field so addAttentionFail can send the
     * same request again.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Request parameters for the action list; only the "page" entry changes after initView,
     * rewritten by onRefresh and onLoadmore.
     */
    private Map<String,String> dataMap = new HashMap<>();
    private List<UserBean.DatalistBean> dataList = new ArrayList<>();
    /**
     * Copied from preferences in onResume, so it is current again when the user returns from
     * LoginActivity.
     */
    private boolean isLogin = false;
    private int page=1;
    /**
     * Mode of the pending list request: 0 is the first load, 1 a refresh (replace rows) and 2 a
     * load-more (append rows); getList branches on it.
     */
    private int type=0;
    /**
     * Set by getUserInfo and sent as the chat title, so it stays null until the profile response
     * has arrived.
     */
    private String nick;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        ln_top.setPadding(0, ScreenUtil.getStatusBarHeight(this),0,0);
        uid = (String) MySharePreferencesUtils.getParam(this,"userId","0");
        userId = getIntent().getStringExtra("userId");
        // Viewing one's own profile shows only the edit button; any other profile shows follow and
        // chat instead.
        if(userId.equals(uid)){
            bt_edit.setVisibility(View.VISIBLE);
            bt_attent.setVisibility(View.GONE);
            bt_connect.setVisibility(View.GONE);
        }else {
            bt_edit.setVisibility(View.GONE);
            bt_attent.setVisibility(View.VISIBLE);
            bt_connect.setVisibility(View.VISIBLE);
        }
        myLoading = new MyLoading(this);
        map.put("myuid",uid);
        map.put("uid",userId);
        // The two requests are not ordered; each result arrives through its own callback,
        // getUserInfo or getList.
        presenter.getUserInfo(map);
        dataMap.put("page",""+page);
        dataMap.put("uid",userId);
        dataMap.put("page_size","10");
        presenter.getList(dataMap);
        springView.setHeader(new MyHeadView());
        springView.setFooter(new MyFooterView());
        // Because type is still 0, the first list result replaces rows without finishing a refresh
        // animation.
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(this);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Binds every row; it branches on the view type chosen by the two delegates added below,
        // type 1 for dongtype values other than "1" and type 2 for "1".
        adapter = new CommonAdapter<UserBean.DatalistBean>(this, R.layout.user_list_item_1, dataList) {
            @Override
            protected void convert(ViewHolder holder, UserBean.DatalistBean garbageBean, int position) {
                NiceImageView user_head = holder.getView(R.id.user_head);
                Glide.with(UserActivity.this).load(garbageBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);
                holder.setText(R.id.tv_nick,garbageBean.getNick());
                holder.setText(R.id.tv_time,garbageBean.getCtime());
                int type = this.getItemViewType(position);
                TextView tv_con = holder.getView(R.id.tv_con);
                // Each dongtype builds a sentence with two colored parts. For "1" and name "X",
                // str is "创建了[X]": the first color covers characters 0 to 3 and the second covers
                // 3 to 6, the bracketed name.
                if(garbageBean.getDongtype().equals("1")){
                    String name = "["+garbageBean.getName()+"]";
                    String str = "创建了"+name;

                    Spannable wordtoSpan = new SpannableString( str);

                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#2B2B2B"));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#4d6a9a"));
                    wordtoSpan.setSpan( span1, 0, "创建了".length(), Spannable. SPAN_INCLUSIVE_EXCLUSIVE );
                    wordtoSpan.setSpan( span2, "创建了".length(),str.length(), Spannable. SPAN_INCLUSIVE_EXCLUSIVE );

                    tv_con.setText(wordtoSpan);
                }else if(garbageBean.getDongtype().equals("2")){
                    String name = "["+garbageBean.getName()+"]";
                    String piao = garbageBean.getTitle();
                    String str = "于"+name+"创建选项"+piao;

                    Spannable wordtoSpan = new SpannableString( str);

                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#2B2B2B"));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#4d6a9a"));
                    wordtoSpan.setSpan( span1, "于".length(), "于".length()+name.length(), Spannable. SPAN_INCLUSIVE_EXCLUSIVE );
                    wordtoSpan.setSpan( span2, "于".length() + name.length()+"创建选项".length(),"于".length() + name.length()+"创建选项".length()+piao.length(), Spannable. SPAN_INCLUSIVE_INCLUSIVE );

                    tv_con.setText(wordtoSpan);
                }else if(garbageBean.getDongtype().equals("3")){
                    String name = "["+garbageBean.getName()+"]";
                    String piao = garbageBean.getTitle();
                    String str = "于"+name+"投票"+piao;

                    Spannable wordtoSpan = new SpannableString( str);

                    ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#2B2B2B"));
                    ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#4d6a9a"));
                    wordtoSpan.setSpan( span1, "于".length(), "于".length()+name.length(), Spannable. SPAN_INCLUSIVE_EXCLUSIVE );
                    wordtoSpan.setSpan( span2, "于".length() + name.length()+"投票".length(),"于".length() + name.length()+"投票".length()+piao.length(), Spannable. SPAN_INCLUSIVE_INCLUSIVE );

                    tv_con.setText(wordtoSpan);
                }
                // Type 1 rows show only the title; type 2 rows (dongtype "1") show the picture,
                // name, vote count, read count and comment count.
                switch (type) {
                    case 1:
                        holder.setText(R.id.tv_good_name,garbageBean.getTitle());
                        break;
                    case 2:
                        ImageView img_goods = holder.getView(R.id.img_goods);
                        Glide.with(UserActivity.this).load(garbageBean.getPic()).into(img_goods);
                        holder.setText(R.id.tv_good_name,garbageBean.getName());
                        // Concatenating with "" turns the count into a String, so setText receives
                        // text.
                        holder.setText(R.id.tv_toupiao_num,""+garbageBean.getPiao_count());
                        holder.setText(R.id.tv_read_num,garbageBean.getReadnum());
                        holder.setText(R.id.tv_comment_num,garbageBean.getComment_count());
                        break;
                }
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The row's view type picks the detail screen. Both screens get their id under the
                // same "bid" key, taken from getGid for type 1 and from getBid for type 2.
                int type = adapter.getItemViewType(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if(type==1){
                    intent.setClass(UserActivity.this,OptionDetailActivity.class);
                    bundle.putString("bid",dataList.get(position).getGid());
                }else if(type==2){
                    intent.setClass(UserActivity.this,BangDanDetailActivity.class);
                    bundle.putString("bid",dataList.get(position).getBid());
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        adapter.addItemViewDelegate(1, new ItemViewDelegate<UserBean.DatalistBean>() {
            @Override
            public boolean isForViewType(UserBean.DatalistBean garbageInfo, int position) {
                // Claims every row whose dongtype is not "1" as view type 1; its convert is empty
                // because the adapter's convert above binds the row.
                return !garbageInfo.getDongtype().equals("1");
            }

            @Override
            public void convert(ViewHolder holder, UserBean.DatalistBean garbageInfo, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.user_list_item_1;
            }
        });

        adapter.addItemViewDelegate(2, new ItemViewDelegate<UserBean.DatalistBean>() {
            @Override
            public boolean isForViewType(UserBean.DatalistBean garbageInfo, int position) {
                // Claims exactly the rows with dongtype "1" as view type 2, the complement of the
                // delegate above, so each row matches one of the two.
                if (garbageInfo.getDongtype().equals("1")) {
                    return true;
                }else {
                    return false;
                }
            }

            @Override
            public void convert(ViewHolder holder, UserBean.DatalistBean garbageInfo, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.user_list_item_2;
            }
        });

        recyclerView.setAdapter(adapter);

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
    @OnClick({R.id.rl_back,R.id.bt_attent,R.id.bt_connect,R.id.bt_edit,R.id.ln_attent,R.id.ln_fensi,R.id.ln_bangzu})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_attent:
                // The local map shadows the field, so this follow request leaves the profile
                // request parameters unchanged.
                if(isLogin) {
                    Map<String, String> map = new HashMap<>();
                    map.put("touid", userId);
                    map.put("uid", uid);
                    presenter.addAttention(map);
                }else {
                    // Without a login the user is sent to LoginActivity; onResume re-reads the
                    // flag on return.
                    ToastUtils.show(this,"请登录");
                    startActivity(new Intent(this,LoginActivity.class));
                }
                break;
            case R.id.bt_connect:
                Intent intent = new Intent(this,IMActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("relate_id",userId);
                // nick is null if the profile response has not arrived yet.
                bundle.putString("title",nick);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bt_edit:
                startActivity(new Intent(this,UserInfoActivity.class));
                break;
            case R.id.ln_attent:
                // The following list and the fans list open the same activity and differ only in
                // the "type" extra.
                intent = new Intent(this,AddAttentActivity.class);
                bundle = new Bundle();
                bundle.putString("type","userAttent");
                bundle.putString("userId",userId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_bangzu:
                intent = new Intent(this,BangzuActivity.class);
                bundle = new Bundle();
                bundle.putString("from","user");
                bundle.putString("userId",userId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ln_fensi:
                intent = new Intent(this, AddAttentActivity.class);
                bundle = new Bundle();
                bundle.putString("type","fensi");
                bundle.putString("userId",userId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, not only once, so a login finished in another screen takes effect
        // here.
        isLogin = (Boolean) MySharePreferencesUtils.getParam(this,"ISLOGIN",false);
    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void getUserInfo(UserBean userBean) {
        Glide.with(this).load(userBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_img);
        tv_nick.setText(userBean.getNick());
        nick = userBean.getNick();
        tv_touxian.setText(userBean.getTouxian());
        tv_city.setText(userBean.getAddress());
        tv_shoucang_num.setText(userBean.getGuan_count());
        tv_fensi_num.setText(userBean.getFen_count());
        tv_bz_num.setText(userBean.getRelations_count());
        tv_intro.setText(userBean.getIntro());
        // Only the value "1" selects the first label; any other value selects the second.
        if(userBean.getHasguan().equals("1")){
            bt_attent.setText("已关注");
        }else {
            bt_attent.setText("关注");
        }
    }

    @Override
    public void getList(List<UserBean.DatalistBean> datalist) {
        // Modes 1 and 2 also stop the SpringView animation started by the pull. Mode 0 has no pull
        // to finish. Mode 2 appends to the current rows; modes 0 and 1 replace them.
        if(type==0){
            dataList.clear();
            dataList.addAll(datalist);
            adapter.notifyDataSetChanged();
        }else if (type==1){
            springView.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(datalist);
            adapter.notifyDataSetChanged();
        }else if(type==2){
            springView.onFinishFreshAndLoad();
            dataList.addAll(datalist);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void addAttentionFail() {
        // Requests the profile again so the button label is reset from the server's hasguan value.
        presenter.getUserInfo(map);
    }

    @Override
    public void addAttentionSuc() {
        // Switches the button between its two labels, so each successful request flips the shown
        // follow state.
        if(bt_attent.getText().equals("关注")) {
            bt_attent.setText("已关注");
        }else {
            bt_attent.setText("关注");
        }
    }

    /**
     * Restarts from page 1 and marks mode 1, so getList replaces the rows.
     */
    @Override
    public void onRefresh() {
        type = 1;
        page=1;
        dataMap.put("page",""+page);
        presenter.getList(dataMap);
    }

    @Override
    public void onLoadmore() {
        // Moves to the next page and marks mode 2, so getList appends. For example, after one
        // load-more from page 1, page becomes 2 and "page" is sent as "2".
        type = 2;
        page++;
        dataMap.put("page",""+page);
        presenter.getList(dataMap);
    }
}
