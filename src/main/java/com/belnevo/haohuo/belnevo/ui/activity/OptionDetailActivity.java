/*
 * Shows the detail page of one item whose id arrives as the "bid" intent extra, and lets a
 * logged-in user collect, share, report, vote, follow the author, comment, reply and like
 * comments. Each onResume asks OptionPresenter for the detail, and getDetail fills the header,
 * vote button, HTML body, deal and address lists, tags and author card, then requests the first
 * comment page. Pull-to-refresh, load-more and a posted comment reuse the same hMap with the page
 * counter pos, while sta tells getCommentList whether to replace or append rows. Presenter
 * callbacks update views in place, and like callbacks find their row through index and twoIndex,
 * which are recorded at click time. A Handler posts a view record three seconds after each detail
 * response and a share record after a successful share.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.AllComment;
import com.belnevo.haohuo.belnevo.bean.OptionBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.OptionView;
import com.belnevo.haohuo.belnevo.ui.presenter.OptionPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.AddBaoLiao;
import com.belnevo.haohuo.belnevo.widget.CommentWindows;
import com.belnevo.haohuo.belnevo.widget.ExchangeETouPiao;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.OptionReportWindows;
import com.shehuan.niv.NiceImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionDetailActivity extends BaseActivity implements OptionView,SpringView.OnFreshListener{

    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.recyclerView_lable)
    RecyclerView recyclerView_lable;
    @BindView(R.id.ln_bg_left)
    LinearLayout ln_bg_left;
    @BindView(R.id.img_report)
    ImageView img_report;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_youhui_name)
    TextView tv_youhui_name;
    @BindView(R.id.tv_price_num)
    TextView tv_price_num;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.img_share)
    ImageView img_share;
    /**
     * Top bar whose background starts fully transparent and becomes opaque as the page scrolls;
     * see setAnyBarAlpha.
     */
    @BindView(R.id.rl_native)
    RelativeLayout rl_native;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_collect_2)
    ImageView img_collect_2;
    @BindView(R.id.user_img)
    NiceImageView user_img;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_touxian)
    TextView tv_touxian;
    @BindView(R.id.cb_attent)
    CheckBox cb_attent;
    @BindView(R.id.tv_zuren)
    TextView tv_zuren;
    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    @BindView(R.id.ln_info)
    RelativeLayout ln_info;
    @BindView(R.id.ln_user)
    LinearLayout ln_user;
    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;
    @BindView(R.id.ln_comment_title)
    LinearLayout ln_comment_title;
    @BindView(R.id.ln_lable)
    LinearLayout ln_lable;
    @BindView(R.id.ln_baoliao)
    LinearLayout ln_baoliao;
    @BindView(R.id.tv_option_title)
    TextView tv_option_title;
    @BindView(R.id.ln_share)
    LinearLayout ln_share;
    @BindView(R.id.tv_collect_num)
    TextView tv_collect_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.ln_collect)
    LinearLayout ln_collect;
    @BindView(R.id.img_lable)
    ImageView img_lable;
    @BindView(R.id.ln_comment_2)
    LinearLayout ln_comment_2;
    @BindView(R.id.ln_add_comment)
    LinearLayout ln_add_comment;
    @BindView(R.id.ln_add_coment_one)
    LinearLayout ln_add_coment_one;
    @BindView(R.id.ln_add_yh)
    LinearLayout ln_add_yh;
    @BindView(R.id.ln_add_baoliao)
    LinearLayout ln_add_baoliao;
    @BindView(R.id.ln_add_location)
    LinearLayout ln_add_location;
    /**
     * Outer scroller for the whole page; the inner RecyclerViews turn nested scrolling off so this
     * view scrolls as one piece.
     */
    @BindView(R.id.nestedScroollView)
    NestedScrollView nestedScroollView;

    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.bt_toupiao)
    Button bt_toupiao;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView_yh)
    RecyclerView recyclerView_yh;
    @BindView(R.id.recyclerView_address)
    RecyclerView recyclerView_address;
    @BindView(R.id.tv_address_num)
    TextView tv_address_num;
    @BindView(R.id.ln_address)
    LinearLayout ln_address;
    @BindView(R.id.ln_youhui)
    LinearLayout ln_youhui;
    @BindView(R.id.rl_youhui_more)
    RelativeLayout rl_youhui_more;
    @BindView(R.id.tv_youhui_num)
    TextView tv_youhui_num;
    @BindView(R.id.ln_left)
    LinearLayout ln_left;
    @BindView(R.id.rl_address_more)
    RelativeLayout rl_address_more;
    @BindView(R.id.ln_tuijian)
    LinearLayout ln_tuijian;
    @BindView(R.id.list_commit)
    RecyclerView list_commit;
    @BindView(R.id.ln_youhui_list)
    LinearLayout ln_youhui_list;

    @BindView(R.id.tv_yh_more)
    TextView tv_yh_more;

    /**
     * Item id from the launching intent; sent as "id" in the detail request, as "pid" when
     * collecting, and passed on to the add and list screens.
     */
    private String bid;
    /**
     * Comment total parsed in getDetail and bumped locally by getComSuc, so both count labels
     * change without reloading the detail.
     */
    private int commenNum=0;
    /**
     * Built at field init with this activity as both context and view, so results arrive through
     * the OptionView callbacks below.
     */
    private OptionPresenter presenter = new OptionPresenter(this,this);
    /**
     * Unliked and liked icons; setCompoundDrawables draws with the bounds already set on a
     * drawable, so initView gives both a 15dp square first.
     */
    private Drawable zanImg1,zanImg2;
    /**
     * Row positions saved by the most recent like click; getZan2 and getZan3 read them when the
     * server answers, because the response carries only the new count.
     */
    private int index=0,twoIndex=0;
    private CommonAdapter<String> lableAdapter;
    private List<String> lableList = new ArrayList<>();
    private CommonAdapter<OptionBean.BaolistBean.AddressBaoBean> addressBaoBeanCommonAdapter;
    private CommonAdapter<AllComment.OnelistBean> commentAdapter;
    /**
     * Detail request parameters, refilled with the current uid and bid on every onResume.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Comment list parameters built in getDetail; only "page" is rewritten later by onRefresh,
     * onLoadmore and getComSuc.
     */
    private Map<String,String> hMap = new HashMap<>();
    private List<OptionBean.BaolistBean.YouBaoBean> yhList =new ArrayList<>();
    private List<OptionBean.BaolistBean.AddressBaoBean> addressList =new ArrayList<>();
    /**
     * Null until the first detail response, which is why click handlers and the Handler check it
     * before use.
     */
    private OptionBean optionData;
    private Map<String,String> collectMap = new HashMap<>();
    private List<AllComment.OnelistBean> commentList = new ArrayList<>();
    private boolean isLogin  = false;
    private String userId;
    private CommonAdapter<OptionBean.BaolistBean.YouBaoBean> yhAdapter;
    /**
     * Comment page number, starting at 1; onLoadmore raises it and refresh or a new comment reset
     * it to 1.
     */
    private int pos = 1;
    /**
     * Mode for the next comment response: 0 replaces the list without touching SpringView, 1
     * replaces it and ends the refresh, 2 appends and ends the load-more.
     */
    private int sta = 0;
    private Map<String,String> shareMap = new HashMap<>();
    private ShareAction shareAction;

    /**
     * One handler for every ButterKnife-bound click: the back area always closes the screen, and
     * any other id needs isLogin, otherwise a login toast appears and LoginActivity opens.
     */
    @Override
    @OnClick({R.id.ln_left, R.id.ln_user, R.id.ln_share, R.id.img_share, R.id.ln_comment_2, R.id.ln_collect,
            R.id.bt_toupiao, R.id.img_report, R.id.ln_add_baoliao, R.id.img_collect, R.id.ln_add_comment,
            R.id.ln_add_coment_one, R.id.ln_add_yh, R.id.rl_youhui_more, R.id.ln_add_location, R.id.rl_address_more})
    public void onClick(View view) {
        // Checked before the login gate so a logged-out user can still leave the page.
        if (view.getId()==R.id.ln_left){
            finish();
            return;
        }
        if (isLogin){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            switch (view.getId()){
                case R.id.ln_left:
                    finish();
                    break;
                // Collect request with type "5", the item id and the user id; getCollect flips the
                // icons when the presenter reports the new count.
                case R.id.img_collect:
                    collectMap.put("type","5");
                    collectMap.put("pid",bid);
                    collectMap.put("uid",userId);
                    presenter.saveCollect(collectMap);
                    break;
                // Needs the loaded detail because the report window takes the item id and the
                // owner's uid.
                case R.id.img_report:
                    if (optionData!=null){
                        new OptionReportWindows(this,img_report,"gid",optionData.getId(),optionData.getUid()).show();
                    }
                    break;
                // Both share entry points pass the same four detail fields to shareDialog.
                case R.id.img_share:
                    if (optionData!=null){
                        shareDialog(optionData.getTitle(),optionData.getContent(),optionData.getPic(),optionData.getShare_url());
                    }
                    break;
                case R.id.ln_share:
                    if (optionData!=null){
                        shareDialog(optionData.getTitle(),optionData.getContent(),optionData.getPic(),optionData.getShare_url());
                    }
                    break;
                case R.id.ln_collect:
                    collectMap.put("type","5");
                    collectMap.put("pid",bid);
                    collectMap.put("uid",userId);
                    presenter.saveCollect(collectMap);
                    break;
                case R.id.ln_comment_2:
                    // 滚动到评论区标题处
                    int[] location = new int[2];
                    // getLocationOnScreen writes absolute screen x and y into the array; the y
                    // value is then used as the scroll target less 45dp, e.g. y 1200px at density
                    // 3 gives scrollTo(0, 1200 - 135) = scrollTo(0, 1065).
                    ln_comment_title.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    L.i("tag===>"+nestedScroollView.getHeight()+"==="+ln_comment_title.getHeight()+"---"+y);
                    nestedScroollView.scrollTo(0,y-ScreenUtil.dip2px(this,45));
                    break;
                // A selected button means this user already voted (set from haspiao in getDetail
                // or by TouPiaoSuc), so the request is sent only while it is unselected.
                case R.id.bt_toupiao:
                    if (isLogin){
                        if (!bt_toupiao.isSelected()){
                            if (optionData!=null){
                                Map<String,String> map = new HashMap<>();
                                map.put("gid",optionData.getId());
                                map.put("uid",userId);
                                presenter.setToupiao(map);
                            }
                        }
                    }else{
                        ToastUtils.show(this,"请登录");
                        startActivity(new Intent(this,LoginActivity.class));
                    }
                    break;
                // Top-level comment: type "6" with parent_id "0", while a reply built in the
                // comment adapter sends type "5" and the parent's id. Success lands in getComSuc.
                case R.id.ln_add_coment_one://一级评论
                    if (optionData==null){
                        break;
                    }
                    if (isLogin){
                        new CommentWindows(this,tv_comment_num, new CommentWindows.onItemClick() {
                            @Override
                            public void OnClick(String content) {
                                Map<String,String> map = new HashMap<>();
                                map.put("type","6");
                                map.put("pid",optionData.getId());
                                map.put("uid",userId);
                                map.put("puid",optionData.getUid());
                                map.put("content",content);
                                map.put("parent_id","0");
                                presenter.saveComment(map);
                            }
                        }).show();
                    }else{
                        ToastUtils.show(this,"请登录");
                        startActivity(new Intent(this,LoginActivity.class));
                    }
                    break;
                // Same top-level comment request as ln_add_coment_one, reached from a second
                // button.
                case R.id.ln_add_comment:
                    if (optionData==null){
                        break;
                    }
                    if (isLogin){
                        new CommentWindows(this,tv_comment_num, new CommentWindows.onItemClick() {
                            @Override
                            public void OnClick(String content) {
                                Map<String,String> map = new HashMap<>();
                                map.put("type","6");
                                map.put("pid",optionData.getId());
                                map.put("uid",userId);
                                map.put("puid",optionData.getUid());
                                map.put("content",content);
                                map.put("parent_id","0");
                                presenter.saveComment(map);
                            }
                        }).show();
                    }else{
                        ToastUtils.show(this,"请登录");
                        startActivity(new Intent(this,LoginActivity.class));
                    }
                    break;
                // Opens the add-deal screen with from = 1 and the item id.
                case R.id.ln_add_yh:
                    intent.setClass(this, AddYouHuiActivity.class);
                    bundle.putString("bid",bid);
                    bundle.putInt("from",1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                // Popup anchored to the button that was tapped.
                case R.id.ln_add_baoliao:
                    new AddBaoLiao(this,ln_add_baoliao).show();
                    break;
                // Opens the add-location screen with the same two extras as the add-deal screen.
                case R.id.ln_add_location:
                    intent.setClass(this,AddLocationActivity.class);
                    bundle.putInt("from",1);
                    bundle.putString("bid",bid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                // The two "more" rows open the full address and deal lists for this item.
                case R.id.rl_address_more:
                    intent.setClass(this,AddressListActivity.class);
                    bundle.putString("bid",bid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.rl_youhui_more:
                    intent.setClass(this,YouHuiActivity.class);
                    bundle.putString("bid",bid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                // Opens the author's profile, so it waits for the detail to supply the uid.
                case R.id.ln_user:
                    if (optionData!=null){
                        intent.setClass(this,UserActivity.class);
                        bundle.putString("userId",optionData.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                default:break;

            }
        }else{
            // Reached for any id other than back while logged out.
            ToastUtils.show(this,"请登录");
            startActivity(new Intent(this,LoginActivity.class));
        }
    }
    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the annotation on this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        // Stored defaults are "0" for the user id and false for the login flag when nothing has
        // been saved yet.
        userId = (String) MySharePreferencesUtils.getParam(this,"userId","0");
        isLogin = (boolean) MySharePreferencesUtils.getParam(this,"ISLOGIN",false);
        // Pads the top bar by the status bar height so its content sits below the status bar.
        rl_native.setPadding(0,ScreenUtil.getStatusBarHeight(this),0,0);
        // mutate gives this view its own drawable state, so changing alpha does not alter other
        // views sharing the same background resource.
        rl_native.getBackground().mutate().setAlpha(0);
        nestedScroollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int i2, int i3
                    ) {
                // Alpha grows linearly with scroll until the bar height is reached, e.g. height
                // 200 and y 50 give 255 * 0.25 = 63, and any y of 200 or more gives 255.
                int height = rl_native.getHeight(); //获取头部的高度
                int alpha = (int) (255 * ((float) Math.min(y, height) / height));
                setAnyBarAlpha(alpha);
            }
        });
        // Null when the extra is missing; it is then sent as null in the detail and collect maps.
        bid = getIntent().getStringExtra("bid");
        zanImg1 = getResources().getDrawable(R.mipmap.appreciate_2);
        zanImg1.setBounds(0,0,ScreenUtil.dip2px(this,15),ScreenUtil.dip2px(this,15));
        zanImg2 = getResources().getDrawable(R.mipmap.appreciate_1);
        zanImg2.setBounds(0,0,ScreenUtil.dip2px(this,15),ScreenUtil.dip2px(this,15));
        // Header and footer views for pull gestures; this activity receives onRefresh and
        // onLoadmore.
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        // JavaScript, DOM storage, wide viewport and overview mode let the HTML body fit the
        // screen width, with text drawn at 80% size.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(80);
        if (webview.isHardwareAccelerated()){
            webSettings.setJavaScriptEnabled(true);
        }
        // Keeps every link navigation inside this WebView; see MyWebViewClient.
        webview.setWebViewClient(new MyWebViewClient(this));
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Horizontal strip of tags backed by lableList, which getDetail rebuilds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_lable.setLayoutManager(linearLayoutManager);
        lableAdapter = new CommonAdapter<String>(this,R.layout.lable_item,lableList) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_lable,item);
            }
        };
        // Tapping a tag opens LableActivity with the tag text as "title".
        lableAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(OptionDetailActivity.this,LableActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title",lableList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView_lable.setAdapter(lableAdapter);
        // Deal rows show nick and final price; user_type "1" selects one marketplace icon and any
        // other value the other.
        yhAdapter = new CommonAdapter<OptionBean.BaolistBean.YouBaoBean>(this,R.layout.youhui_item,yhList) {
            @Override
            protected void convert(ViewHolder holder, OptionBean.BaolistBean.YouBaoBean item, int position) {
                holder.setText(R.id.tv_youhui_name,item.getNick());
                holder.setText(R.id.tv_price_num,"￥ "+item.getZk_final_price());
                ImageView img_lable = holder.getView(R.id.img_lable);
                if (item.getUser_type().equals("1")){
                    img_lable.setImageResource(R.mipmap.ic_app_tianmao);
                }else{
                    img_lable.setImageResource(R.mipmap.ic_app_taobao);
                }
            }
        };
        // Every row opens the same full deal list for this item, not the tapped deal.
        yhAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (isLogin){
                    Intent intent = new Intent(OptionDetailActivity.this,YouHuiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid",bid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUtils.show(OptionDetailActivity.this,"请登录");
                    startActivity(new Intent(OptionDetailActivity.this,LoginActivity.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView_yh.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_yh.setAdapter(yhAdapter);
        recyclerView_yh.setNestedScrollingEnabled(false);
        // Address rows show the address and a distance with a "km" suffix.
        addressBaoBeanCommonAdapter = new CommonAdapter<OptionBean.BaolistBean.AddressBaoBean>(this,R.layout.address_item,addressList) {
            @Override
            protected void convert(ViewHolder holder, OptionBean.BaolistBean.AddressBaoBean item, int position) {

                holder.setText(R.id.tv_location,item.getAddress());
                holder.setText(R.id.tv_juli,"距离您大约"+item.getJuli()+"km");
            }
        };
        // Every row opens the full address list for this item.
        addressBaoBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (isLogin){
                    Intent intent = new Intent(OptionDetailActivity.this,AddressListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid",bid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUtils.show(OptionDetailActivity.this,"请登录");
                    startActivity(new Intent(OptionDetailActivity.this,LoginActivity.class));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView_address.setLayoutManager(new LinearLayoutManager(this));
        recyclerView_address.setAdapter(addressBaoBeanCommonAdapter);
        recyclerView_address.setNestedScrollingEnabled(false);
        // Top-level comment list; with nested scrolling off it grows to full height inside the
        // NestedScrollView.
        list_commit.setLayoutManager(new LinearLayoutManager(this));
        list_commit.setNestedScrollingEnabled(false);
        commentAdapter = new CommonAdapter<AllComment.OnelistBean>(this,R.layout.details_commetn_item,commentList) {
            @Override
            protected void convert(ViewHolder holder, final AllComment.OnelistBean item, final int position) {
                // The "view more" link and its divider appear only when the reply count is 3 or
                // more, e.g. "2" hides them and "5" shows them.
                holder.setText(R.id.tv_sum,"共"+item.getTwolist_count()+"条评论，查看更多");
                Integer i = Integer.parseInt(item.getTwolist_count());
                if (i<3){
                    holder.setVisible(R.id.tv_sum,false);
                    holder.setVisible(R.id.tv_line,false);
                }else{
                    holder.setVisible(R.id.tv_sum,true);
                    holder.setVisible(R.id.tv_line,true);
                }
                // Opens the comment thread screen with the whole comment as a Serializable, the
                // item id and type "1".
                holder.setOnClickListener(R.id.tv_sum, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OptionDetailActivity.this,CommentInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info",item);
                        bundle.putString("goodsId",optionData.getId());
                        bundle.putString("type","1");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Reply to this comment: type "5", puid is the comment author and parent_id is the
                // comment id; success also goes through getComSuc.
                holder.setOnClickListener(R.id.tv_huifu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isLogin){
                            new CommentWindows(OptionDetailActivity.this,tv_comment_num, new CommentWindows.onItemClick() {
                                @Override
                                public void OnClick(String content) {
                                    Map<String,String> map = new HashMap<>();
                                    map.put("type", "5");
                                    map.put("pid", optionData.getId());
                                    map.put("uid",userId);
                                    map.put("puid",item.getUid());
                                    map.put("content",content);
                                    map.put("parent_id",item.getId());
                                    presenter.saveComment(map);
                                }
                            }).show();
                        }else{
                            ToastUtils.show(OptionDetailActivity.this,"请登录");
                            startActivity(new Intent(OptionDetailActivity.this,LoginActivity.class));
                        }
                    }
                });
                NiceImageView comment_img = holder.getView(R.id.comment_img);
                // Avatar tap opens the commenter's profile; Glide below loads the avatar cropped
                // to a circle.
                holder.setOnClickListener(R.id.comment_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OptionDetailActivity.this,UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId",item.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                Glide.with(OptionDetailActivity.this)
                        .load(item.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(comment_img);
                holder.setText(R.id.tv_name,item.getNick());
                holder.setText(R.id.tv_ctime,item.getCtime());
                // Like state comes from is_zan: "0" gives unchecked with the plain icon, "1" gives
                // checked with the liked icon, and any other value keeps the plain icon set just
                // above.
                final CheckBox cb_zan = holder.getView(R.id.cb_zan);
                cb_zan.setText(item.getZan_count());
                cb_zan.setCompoundDrawables(zanImg1,null,null,null);
                if (item.getIs_zan().equals("0")){
                    cb_zan.setChecked(false);
                    cb_zan.setCompoundDrawables(zanImg1,null,null,null);
                }else if (item.getIs_zan().equals("1")){
                    cb_zan.setChecked(true);
                    cb_zan.setCompoundDrawables(zanImg2,null,null,null);
                }
                // CompoundButton flips its checked state before this listener runs, so the icon is
                // swapped at once; the new count arrives later through getZan2.
                cb_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isLogin){
                            index = position;
                            if(cb_zan.isChecked()){
                                cb_zan.setCompoundDrawables(zanImg2,null,null,null);
                            }else{
                                cb_zan.setCompoundDrawables(zanImg1,null,null,null);
                            }
                            Map<String,String> map = new HashMap<>();
                            map.put("type","5");
                            map.put("pid",item.getId());
                            map.put("uid",userId);
                            presenter.saveZan2(map);
                        }else{
                            ToastUtils.show(OptionDetailActivity.this,"请登录");
                            startActivity(new Intent(OptionDetailActivity.this,LoginActivity.class));
                        }
                    }
                });
                holder.setText(R.id.tv_content,item.getContent());
                // Each bind builds a fresh nested adapter over this comment's own reply list.
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(OptionDetailActivity.this));
                final List<AllComment.OnelistBean.TwolistBean> twolist = item.getTwolist();
                CommonAdapter<AllComment.OnelistBean.TwolistBean> toudategoodsAdapter = new CommonAdapter<AllComment.OnelistBean.TwolistBean>
                        (OptionDetailActivity.this,R.layout.comit_item_item,twolist) {
                    @Override
                    protected void convert(ViewHolder holder, final AllComment.OnelistBean.TwolistBean item, final int pos) {
                        NiceImageView two_img = holder.getView(R.id.two_img);
                        Glide.with(OptionDetailActivity.this)
                                .load(item.getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(two_img);
                        holder.setText(R.id.tv_two_nick,item.getNick());
                        holder.setText(R.id.tv_two_ctime,item.getCtime());
                        holder.setText(R.id.tv_two_content,item.getContent());
                        holder.setOnClickListener(R.id.two_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(OptionDetailActivity.this,UserActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("userId",item.getUid());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        // Hides the divider under the last reply only.
                        if (pos==twolist.size()-1){
                            holder.setVisible(R.id.ln_line,false);
                        }else{
                            holder.setVisible(R.id.ln_line,true);
                        }
                        final CheckBox cb_two_zan = holder.getView(R.id.cb_two_zan);
                        cb_two_zan.setText(item.getZan_count());
                        // Same "0"/"1" mapping as the top-level like box.
                        if (item.getIs_zan().equals("0")){
                            cb_two_zan.setChecked(false);
                            cb_two_zan.setCompoundDrawables(zanImg1,null,null,null);
                        }else if(item.getIs_zan().equals("1")){
                            cb_two_zan.setChecked(true);
                            cb_two_zan.setCompoundDrawables(zanImg2,null,null,null);
                        }
                        cb_two_zan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isLogin){
                                    // Records the parent row and the reply row so getZan3 can
                                    // reach the reply inside commentList.
                                    index = position;
                                    twoIndex = pos;
                                    if(cb_two_zan.isChecked()){
                                        cb_two_zan.setCompoundDrawables(zanImg2,null,null,null);
                                    }else{
                                        cb_two_zan.setCompoundDrawables(zanImg1,null,null,null);
                                    }
                                    Map<String,String> map = new HashMap<>();
                                    map.put("type","5");
                                    map.put("pid",item.getId());
                                    map.put("uid",userId);
                                    presenter.saveZan3(map);
                                }else{
                                    ToastUtils.show(OptionDetailActivity.this,"请登录");
                                    startActivity(new Intent(OptionDetailActivity.this,LoginActivity.class));
                                }
                            }
                        });
                    }
                };
                recyclerView.setAdapter(toudategoodsAdapter);
            }
        };
        list_commit.setAdapter(commentAdapter);
        // The click already toggled the box; addAttentionSuc or addAttentionFail then sets the
        // label to match or reverts it.
        cb_attent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin){
                    if (optionData==null){
                        return;
                    }
                    Map<String,String> map = new HashMap<>();
                    map.put("touid",optionData.getUid());
                    map.put("uid",userId);
                    presenter.addAttention(map);
                }else{
                    ToastUtils.show(OptionDetailActivity.this,"请登录");
                    startActivity(new Intent(OptionDetailActivity.this,LoginActivity.class));
                }
            }
        });
    }
    /**
     * Bar background alpha rises while the round button backgrounds fade by the inverse amount;
     * icons are cleared while the inverse is above 125, i.e. alpha below 130, and switched to dark
     * icons from alpha 130, e.g. alpha 100 clears them and alpha 200 shows the dark ones.
     */
    private void setAnyBarAlpha(int alpha) {
        rl_native.getBackground().mutate().setAlpha(alpha);
        ln_bg_left.getBackground().mutate().setAlpha(255-alpha);
        img_collect.getBackground().mutate().setAlpha(255-alpha);
        img_share.getBackground().mutate().setAlpha(255-alpha);
        img_report.getBackground().mutate().setAlpha(255-alpha);
        if (255-alpha>125){
            img_left.setImageBitmap(null);
            img_share.setImageBitmap(null);
            img_report.setImageBitmap(null);
            img_collect.setImageBitmap(null);
        }else{
            img_collect.setImageResource(R.drawable.img_collcet_black_selector);
            img_share.setImageResource(R.mipmap.ic_app_share_black);
            img_report.setImageResource(R.mipmap.ic_app_more_balck);
            img_left.setImageResource(R.mipmap.back_img);
        }
    }

    /**
     * Rereads login state and reloads the detail every time the screen returns to the front, so
     * changes from login or add screens appear; getDetail then requests comments with the current
     * pos.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userId = (String) MySharePreferencesUtils.getParam(this,"userId","0");
        isLogin = (Boolean) MySharePreferencesUtils.getParam(this,"ISLOGIN",false);
        map.put("uid",userId);
        map.put("id",bid);
        presenter.getDetail(map);
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_option_detail;
    }

    @Override
    protected void initData() {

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
    protected void onPause() {
        super.onPause();
    }

    /**
     * Static nested client that keeps the activity only through the field passed in its
     * constructor.
     */
    static class MyWebViewClient extends WebViewClient {

        private Activity activity;

        public MyWebViewClient(Activity act){
            this.activity = act;
        }

        /**
         * Loading the URL here and returning true tells WebView the app has handled the
         * navigation, so pages open in place instead of in another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //重定向加载
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
    /**
     * staTime is set on each detail response; the Handler takes endTime when the delayed view
     * message fires.
     */
    private long staTime,endTime;
    @Override
    public void getDetail(OptionBean data) {
        // Each detail response schedules one delayed view record, so every onResume leads to
        // another.
        optionData = data;
        staTime = System.currentTimeMillis();
        handler.sendEmptyMessageDelayed(1,3000);
        Glide.with(this).load(data.getPic()).into(img_bg);
        L.i("tag----->"+data.getIspiao()+"==="+data.getHaspiao());
        // ispiao "1" shows the vote button; haspiao 0 marks it unvoted with its call-to-action
        // text, any other value as already voted.
        if (data.getIspiao().equals("1")){
            bt_toupiao.setVisibility(View.VISIBLE);
            if (data.getHaspiao()==0){
                bt_toupiao.setSelected(false);
                bt_toupiao.setText("投TA一票");
            }else{
                bt_toupiao.setSelected(true);
                bt_toupiao.setText("已投票");
            }
        }else{
            bt_toupiao.setVisibility(View.GONE);
        }
        // issortdate "1" shows the sort title above value plus unit, centered; otherwise the vote
        // count gets a one-character suffix, e.g. 37 gives a 3-character string, all of it at 25dp
        // and then the last character at 12dp, since the later span covers that character.
        if (data.getIssortdate().equals("1")){
            String sort = data.getSorttitle()+"\n"+data.getSortvalue()+data.getSortdanwei();
            tv_sort.setText(sort);
            tv_sort.setGravity(Gravity.CENTER);
        }else{
            String sort = data.getPiao_count()+"票";
            Spannable numSpan = new SpannableString(sort);
            numSpan.setSpan(new AbsoluteSizeSpan(25, true), 0, sort.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体大小
            numSpan.setSpan(new AbsoluteSizeSpan(12,true),sort.length()-1,sort.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//P的大小
            tv_sort.setText(numSpan);
        }
        // Comment request for the current page with page size 5; type is empty and return is
        // "returnJson".
        hMap.put("goods_id",optionData.getId());
        hMap.put("uid",userId);
        hMap.put("type","");
        hMap.put("return","returnJson");
        hMap.put("page_size","5");
        hMap.put("page",""+pos);
        presenter.getCommentList(hMap);
        tv_option_title.setText(data.getName());
        Glide.with(this)
                .load(data.getUserinfo().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(user_img);
        tv_nick.setText(data.getUserinfo().getNick());
        tv_touxian.setText(data.getUserinfo().getTouxian());
        tv_fensi.setText("粉丝 "+data.getUserinfo().getFen_count());
        // The total goes through Double and is truncated to an int, e.g. 12.7 shows as 12.
        tv_totle.setText("徒弟 "+ new Double(data.getUserinfo().getTotal()).intValue());
        tv_zuren.setText("族人 "+data.getUserinfo().getRenmai_num());
        if (data.getHasguan().equals("1")){
            cb_attent.setText("已关注");
            cb_attent.setChecked(true);
        }else{
            cb_attent.setText("+关注");
            cb_attent.setChecked(false);
        }
        // Both collect icons mirror hascang "1"; getCollect later toggles them together.
        if (data.getHascang().equals("1")){
            img_collect.setSelected(true);
            img_collect_2.setSelected(true);
        }else{
            img_collect.setSelected(false);
            img_collect_2.setSelected(false);
        }
        // Non-empty content is wrapped in a small HTML page with inline body styling and loaded
        // with a null base URL; empty content hides the whole section instead.
        if (!data.getContent().isEmpty()){
            String content = "<p>"+data.getContent()+"</p>";
            String head = "<html><head><style type=\"text/css\">body{font-size: 40px;color:#2b2b2b;line-height:80px}</style></head<body>";
            String footer = "</body></html>";
            webview.loadDataWithBaseURL(null,head+content+footer,"text/html","UTF-8",null);
        }else{
            ln_tuijian.setVisibility(View.GONE);
        }
        // Deal and address counts arrive as strings and are parsed to decide the "more" rows,
        // which appear only above 1, e.g. "1" hides them and "3" shows them.
        String you_bao = data.getBao_num().getBao_you();
        String address_bao = data.getBao_num().getBao_address();
        Integer you_num = Integer.parseInt(you_bao);
        Integer address_num = Integer.parseInt(address_bao);
        L.i("tag------->"+you_num);
        if (you_num>1){
            rl_youhui_more.setVisibility(View.VISIBLE);
        }else{
            rl_youhui_more.setVisibility(View.GONE);
        }
        if (you_num>1){
            tv_yh_more.setVisibility(View.VISIBLE);
        }else{
            tv_yh_more.setVisibility(View.GONE);
        }
        if (address_num>1){
            rl_address_more.setVisibility(View.VISIBLE);
        }else{
            rl_address_more.setVisibility(View.GONE);
        }
        // The labels show the raw count strings, not the parsed numbers.
        tv_youhui_num.setText("展开查看"+you_bao+"个优惠信息");
        tv_yh_more.setText("等"+you_bao+"个优惠爆料");
        tv_address_num.setText("展开查看"+address_bao+"个位置信息");
        tv_comment_num.setText(data.getComment_count());
        tv_comment_title.setText("评论 ("+data.getComment_count()+")");
        commenNum = Integer.parseInt(data.getComment_count());
        tv_collect_num.setText(data.getCang_count());
        // The section is hidden only when both counts are exactly the string "0".
        if (address_bao.equals("0")&&you_bao.equals("0")){
            ln_baoliao.setVisibility(View.GONE);
        }else{
            ln_baoliao.setVisibility(View.VISIBLE);
        }

        //处理爆料信息
        data.getBao_num();
        List<OptionBean.BaolistBean.YouBaoBean> you_bao1 = data.getBaolist().getYou_bao();
        L.i("--->size"+(you_bao1==null?0:you_bao1.size()));
        // A non-empty deal list refills the adapter and copies its first deal into the summary
        // row; null or empty hides both deal views.
        if (you_bao1!=null&&you_bao1.size()>0){
            yhList.clear();
            yhList.addAll(you_bao1);
            yhAdapter.notifyDataSetChanged();
            OptionBean.BaolistBean.YouBaoBean youBaoBean = you_bao1.get(0);
            tv_youhui_name.setText(youBaoBean.getNick());
            tv_price_num.setText("￥ "+youBaoBean.getZk_final_price());
            if (youBaoBean.getUser_type().equals("1")){
                img_lable.setImageResource(R.mipmap.ic_app_tianmao);
            }else{
                img_lable.setImageResource(R.mipmap.ic_app_taobao);
            }
            ln_youhui.setVisibility(View.VISIBLE);
            ln_youhui_list.setVisibility(View.VISIBLE);
        }else{
            ln_youhui.setVisibility(View.GONE);
            ln_youhui_list.setVisibility(View.GONE);
        }
        List<OptionBean.BaolistBean.AddressBaoBean> address_bao1 = data.getBaolist().getAddress_bao();
        L.i("--->"+(address_bao1==null?0:address_bao1.size()));
        // Same refill-or-hide rule for the address list.
        if (address_bao1!=null&&address_bao1.size()>0){
            addressList.clear();
            addressList.addAll(data.getBaolist().getAddress_bao());
            addressBaoBeanCommonAdapter.notifyDataSetChanged();
            ln_address.setVisibility(View.VISIBLE);
        }else{
            ln_address.setVisibility(View.GONE);
        }
        // Rank text is prefix, number and one suffix character: all but the last character at 26dp
        // and the last at 12dp, e.g. sort 3 gives a 3-character string with spans 0..2 and 2..3.
        String paiming = "第"+data.getSort()+"名";
        Spannable numSpan1 = new SpannableString(paiming);
        numSpan1.setSpan(new AbsoluteSizeSpan(26, true), 0, paiming.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体大小
        numSpan1.setSpan(new AbsoluteSizeSpan(12,true),paiming.length()-1,paiming.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paiming.setText(numSpan1);
        tv_name.setText(data.getTitle());
        // Tags are rebuilt from label_ids skipping empty strings; the section hides when none
        // remain.
        lableList.clear();
        for (int i=0;i<data.getLabel_ids().size();i++){
            if (!data.getLabel_ids().get(i).isEmpty()){
                lableList.add(data.getLabel_ids().get(i));
            }
        }
        L.i("tag===>"+lableList.size());
        if (lableList.size()>0){
            ln_lable.setVisibility(View.VISIBLE);
            lableAdapter.notifyDataSetChanged();
        }else{
            ln_lable.setVisibility(View.GONE);
        }
    }

    /**
     * Flips both icons instead of reading a state from the server, so icons and detail stay in
     * step only while each collect click gets one response; num is the new collect count.
     */
    @Override
    public void getCollect(String num) {
        img_collect.setSelected(!img_collect.isSelected());
        img_collect_2.setSelected(!img_collect_2.isSelected());
        tv_collect_num.setText(num);
    }

    /**
     * Each branch follows sta; mode 0 leaves SpringView alone because no pull gesture started that
     * request.
     */
    @Override
    public void getCommentList(AllComment data) {
        if (sta==0){
            commentList.clear();
            commentList.addAll(data.getOnelist());
            commentAdapter.notifyDataSetChanged();
        }
        if (sta==1){
            springview.onFinishFreshAndLoad();
            commentList.clear();
            commentList.addAll(data.getOnelist());
            commentAdapter.notifyDataSetChanged();
        }
        if (sta==2){
            springview.onFinishFreshAndLoad();
            commentList.addAll(data.getOnelist());
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * msg is the new like count; the row at index flips between "0" and "1" and the list rebinds,
     * redrawing the icon from the stored state.
     */
    @Override
    public void getZan2(String msg) {
        AllComment.OnelistBean onelistBean = commentList.get(index);
        onelistBean.setZan_count(msg);
        if (onelistBean.getIs_zan().equals("0")){
            onelistBean.setIs_zan("1");
        }else{
            onelistBean.setIs_zan("0");
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Same update for a reply, found through index in commentList and twoIndex in its reply list.
     */
    @Override
    public void getZan3(String msg) {
        AllComment.OnelistBean onelistBean = commentList.get(index);
        AllComment.OnelistBean.TwolistBean twolistBean = onelistBean.getTwolist().get(twoIndex);
        twolistBean.setZan_count(msg);
        if (twolistBean.getIs_zan().equals("0")){
            twolistBean.setIs_zan("1");
        }else{
            twolistBean.setIs_zan("0");
        }
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * After a comment or reply is posted the local count goes up by one and page 1 is fetched in
     * mode 0, replacing the loaded pages.
     */
    @Override
    public void getComSuc() {
        commenNum +=1;
        tv_comment_num.setText(commenNum+"");
        tv_comment_title.setText("评论 ("+commenNum+")");
        sta = 0;
        pos = 1;
        hMap.put("page",""+pos);
        presenter.getCommentList(hMap);
    }

    /**
     * Puts the follow box back to unfollowed text and state.
     */
    @Override
    public void addAttentionFail() {
        cb_attent.setText("+关注");
        cb_attent.setChecked(false);
    }

    /**
     * The click already toggled the box, so the label only needs to follow its current checked
     * state.
     */
    @Override
    public void addAttentionSuc() {
        if (cb_attent.isChecked()){
            cb_attent.setText("已关注");
        }else{
            cb_attent.setText("+关注");
        }
    }

    /**
     * Shows the server message and opens the ExchangeETouPiao popup anchored to the vote button.
     */
    @Override
    public void TouPiaoFail(String msg) {
        ToastUtils.show(this,msg);
        new ExchangeETouPiao(this,bt_toupiao).show();
    }

    /**
     * msg is the new vote total, styled the same way as the count in getDetail; the button then
     * shows the voted text, selection and background.
     */
    @Override
    public void TouPiaoSuc(String msg) {
        String sort = msg+"票";
        Spannable numSpan = new SpannableString(sort);
        numSpan.setSpan(new AbsoluteSizeSpan(25, true), 0, sort.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//数字字体大小
        numSpan.setSpan(new AbsoluteSizeSpan(12,true),sort.length()-1,sort.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//P的大小
        tv_sort.setText(numSpan);
        bt_toupiao.setText("已投票");
        bt_toupiao.setSelected(true);
        bt_toupiao.setBackgroundResource(R.drawable.ln_toupiao_shape);
    }

    /**
     * Pull-to-refresh reloads page 1 in replace mode 1.
     */
    @Override
    public void onRefresh() {
        sta =1;
        pos = 1;
        hMap.put("page",""+pos);
        presenter.getCommentList(hMap);
    }

    /**
     * Load-more raises the page before the request, e.g. 1 becomes 2, and appends in mode 2.
     */
    @Override
    public void onLoadmore() {
        sta = 2;
        pos++;
        hMap.put("page",""+pos);
        presenter.getCommentList(hMap);
    }
    /**
     * Opens a share board with the five listed targets; choosing one builds a web link with title,
     * thumbnail and description and shares it to that platform with shareListener.
     */
    private void shareDialog(final String title, final String cont, final String imgUrl, final String stringUrl){
        shareAction = new ShareAction(OptionDetailActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                UMWeb umWeb = new UMWeb(stringUrl);
                umWeb.setTitle(title);//标题
                umWeb.setThumb(new UMImage(OptionDetailActivity.this, imgUrl));  //缩略图
                umWeb.setDescription(cont);//描述
                new ShareAction(OptionDetailActivity.this).withMedia(umWeb)
                        .setPlatform(share_media)
                        .setCallback(shareListener).share();

            }
        });
        // BG_SHAPE_NONE draws board items without a background shape.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }
    /**
     * A no-argument Handler uses the looper of the thread that creates it, here the main thread
     * during activity construction, so messages run on the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // View record: type "5", user, item, timelong "3" and the identifier string stored
                // under "phonestr"; skipped when no detail has loaded.
                case 1:
                    if (optionData!=null){
                        endTime = System.currentTimeMillis();
                        map1.put("type","5");
                        map1.put("uid",userId);
                        map1.put("pid",optionData.getId());
                        long sta = (endTime-staTime)/1000;
                        String phonestr = (String) MySharePreferencesUtils.getParam(OptionDetailActivity.this,"phonestr","");
                        map1.put("timelong","3");
                        map1.put("identifierStr",phonestr);
                        presenter.saveFoor(map1);
                    }
                    break;
                // Share record for the current item, sent after a successful share.
                case 2:
                    if (optionData!=null){
                        Map<String,String> map = new HashMap<>();
                        map.put("uid",userId);
                        map.put("pid",optionData.getId());
                        map.put("type","5");
                        presenter.shareJn(map);
                    }
                    break;
            }
        }
    };
    /**
     * Reused for every view record; the Handler reads it only when a message runs, after field
     * setup has finished.
     */
    private Map<String,String> map1 = new HashMap<>();
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            L.e("=====");
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.e("=====2");
            // A successful share sends message 2 so the share record goes out through the Handler.
            handler.sendEmptyMessage(2);
            Toast.makeText(OptionDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            L.e("=====2");
            Toast.makeText(OptionDetailActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            L.e("=====4");
            Toast.makeText(OptionDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Passes results to UMShareAPI so the share SDK can finish its platform callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removing callbacks and messages first stops a pending delayed view record from running after
     * the screen is gone; nulling the field then marks it released.
     */
    @Override
    protected void onDestroy() {
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
