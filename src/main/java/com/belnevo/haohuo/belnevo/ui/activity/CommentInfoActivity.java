/*
 * Shows one top-level comment, passed in the "info" intent extra, with its like state, and pages
 * its replies into a RecyclerView inside a SpringView. initView binds the header, builds the reply
 * adapter and sends the first getComment request (page 1, page_size 5) through the presenter. The
 * presenter answers through the view callbacks. gteComList uses the sta field to decide whether a
 * response replaces the reply list or appends to it. getZan and getZan2 apply like results to the
 * header or to the reply at index. Posting and liking are allowed only while isLogin, which
 * onResume reloads from shared preferences, is true.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.AllComment;
import com.belnevo.haohuo.belnevo.bean.ComInfo;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CommentInfoView;
import com.belnevo.haohuo.belnevo.ui.presenter.CommentInfoPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.CommentWindows;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentInfoActivity extends BaseActivity implements CommentInfoView, SpringView.OnFreshListener {
    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout title_bar;
    @BindView(R.id.comment_img)
    CircleImageView commentImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ctime)
    TextView tvCtime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.cb_zan)
    CheckBox cbZan;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    /**
     * Backing list handed to the adapter by reference, so it is changed in place and then
     * notifyDataSetChanged is called; replacing the object would detach it from the adapter.
     */
    private List<ComInfo.TwolistBean> totlist = new ArrayList<>();
    private CommonAdapter<ComInfo.TwolistBean> adapter;
    /**
     * Built at field initialisation with this activity as both context and view, so its callbacks
     * land in the CommentInfoView methods below.
     */
    private CommentInfoPresenter presenter = new CommentInfoPresenter(this, this);
    /**
     * Paging query reused by every getComment call; after initView only "page" is rewritten, so
     * parent_id, uid, type and page_size keep their first values.
     */
    private Map<String, String> map = new HashMap<>();
    private AllComment.OnelistBean onelistBean;
    private String goodsId;
    private String type;
    private int page = 1;
    private String uid;
    /**
     * Tells gteComList how to apply the next response: 0 replaces the list (initial load or
     * getComSuc), 1 replaces and ends the refresh animation, 2 appends and ends the load-more
     * animation.
     */
    private int sta = 0;
    private MyLoading myLoading;
    private Drawable zanImg1;
    private Drawable zanImg2;
    /**
     * Position of the reply whose like box was clicked last; getZan2 updates totlist.get(index),
     * so it must be set before saveZan2 is sent.
     */
    private int index = 0;
    /**
     * Stays false until onResume reads the "ISLOGIN" preference; every reply and like action
     * checks it first.
     */
    private boolean isLogin = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_info;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    /**
     * Replies to the top-level comment: puid is its author and parent_id its id, while pid carries
     * goodsId. A local map is used so the shared paging map is not changed.
     */
    @Override
    @OnClick({R.id.tv_huifu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_huifu:
                if (isLogin) {
                    new CommentWindows(this, tvHuifu, new CommentWindows.onItemClick() {
                        @Override
                        public void OnClick(String content) {
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "5");
                            map.put("pid", goodsId);
                            map.put("uid", uid);
                            map.put("puid", onelistBean.getUid());
                            map.put("content", content);
                            map.put("parent_id", onelistBean.getId());
                            presenter.saveComment(map);
                        }
                    }).show();
                } else {
                    // Without a login, shows a toast and opens LoginActivity instead; onResume
                    // re-reads the flag when the user comes back.
                    ToastUtils.show(CommentInfoActivity.this, "请登录");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            default:
        }
    }

    @Override
    public void showToast(String toast) {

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
    protected void initView() {
        // Pushes the title bar below the transparent status bar and switches to dark status icons
        // so they show on the white background.
        ImmersionBar.with(this).titleBarMarginTop(title_bar).transparentBar()
                .statusBarColor(R.color.white).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        myLoading = new MyLoading(this);
        baseBar.setImg_left(R.mipmap.back_img);
        uid = (String) MySharePreferencesUtils.getParam(this, "userId", "");
        zanImg1 = getResources().getDrawable(R.mipmap.appreciate_2);
        // setCompoundDrawables draws with the drawable's own bounds, so both like icons get a
        // fixed 15dp square here, converted to pixels.
        zanImg1.setBounds(0, 0, ScreenUtil.dip2px(CommentInfoActivity.this, 15), ScreenUtil.dip2px(CommentInfoActivity.this, 15));
        zanImg2 = getResources().getDrawable(R.mipmap.appreciate_1);
        zanImg2.setBounds(0, 0, ScreenUtil.dip2px(CommentInfoActivity.this, 15), ScreenUtil.dip2px(CommentInfoActivity.this, 15));
        // The "info" extra must be present: the header views, the reply requests and the paging
        // query all read from onelistBean.
        onelistBean = (AllComment.OnelistBean) getIntent().getSerializableExtra("info");
        goodsId = getIntent().getStringExtra("goodsId");
        type = getIntent().getStringExtra("type");
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(this).load(onelistBean.getAvatar()).apply(options).into(commentImg);
        tvName.setText(onelistBean.getNick());
        tvCtime.setText(onelistBean.getCtime());
        tvContent.setText(onelistBean.getContent());
        cbZan.setText(onelistBean.getZan_count());
        // is_zan is compared as the strings "0" and "1"; any other value leaves the checkbox and
        // its icon in their layout defaults.
        if (onelistBean.getIs_zan().equals("0")) {
            cbZan.setChecked(false);
            cbZan.setCompoundDrawables(zanImg1, null, null, null);
        }
        if (onelistBean.getIs_zan().equals("1")) {
            cbZan.setChecked(true);
            cbZan.setCompoundDrawables(zanImg2, null, null, null);
        }

        // By the time onClick runs, the CheckBox has already toggled itself, so the icon follows
        // the new checked state at once. The like count is updated later, when the presenter calls
        // getZan.
        cbZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isLogin) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "5");
                    map.put("pid", onelistBean.getId());
                    map.put("uid", uid);
                    presenter.saveZan(map);

                    if (cbZan.isChecked()) {
                        cbZan.setCompoundDrawables(zanImg2, null, null, null);
                    } else {
                        cbZan.setCompoundDrawables(zanImg1, null, null, null);
                    }

                } else {
                    ToastUtils.show(CommentInfoActivity.this, "请登录");
                    startActivity(new Intent(CommentInfoActivity.this, LoginActivity.class));
                }

            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls together with the SpringView
        // container instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonAdapter<ComInfo.TwolistBean>(this, R.layout.comit_item_item, totlist) {
            @Override
            protected void convert(ViewHolder holder, ComInfo.TwolistBean twolistBean, int position) {
                NiceImageView view = holder.getView(R.id.two_img);
                RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                Glide.with(CommentInfoActivity.this).load(twolistBean.getAvatar()).apply(options).into(view);

                TextView tv_huifu = holder.getView(R.id.tv_huifu);
                // Hides the divider under the last row only; for example, with 5 replies position
                // 4 gets no line.
                if (position == totlist.size() - 1) {
                    holder.setVisible(R.id.ln_line, false);
                } else {
                    holder.setVisible(R.id.ln_line, true);
                }

                holder.setOnClickListener(R.id.tv_huifu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin) {
                            new CommentWindows(CommentInfoActivity.this, tv_huifu, new CommentWindows.onItemClick() {
                                @Override
                                public void OnClick(String content) {
                                    // A reply to a reply keeps parent_id set to the top-level
                                    // comment, so every reply stays in one flat list. The target
                                    // is shown by prefixing the content with "对", the nick and
                                    // ":", and by setting puid to that reply's author.
                                    String s = "对" + twolistBean.getNick() + ":";
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "5");
                                    map.put("pid", goodsId);
                                    map.put("uid", uid);
                                    map.put("puid", twolistBean.getUid());
                                    map.put("content", s + content);
                                    map.put("parent_id", onelistBean.getId());
                                    presenter.saveComment(map);
                                }
                            }).show();
                        } else {
                            ToastUtils.show(CommentInfoActivity.this, "请登录");
                            startActivity(new Intent(CommentInfoActivity.this, LoginActivity.class));
                        }
                    }
                });

                holder.setOnClickListener(R.id.two_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CommentInfoActivity.this, UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", twolistBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                holder.setText(R.id.tv_two_nick, twolistBean.getNick());
                holder.setText(R.id.tv_two_ctime, twolistBean.getCtime());
                holder.setText(R.id.tv_two_content, twolistBean.getContent());
                CheckBox cb_two_zan = holder.getView(R.id.cb_two_zan);

                cb_two_zan.setText(twolistBean.getZan_count());
                // Sets the unliked icon first because rows are recycled and may still carry the
                // previous row's icon when is_zan matches neither value.
                cb_two_zan.setCompoundDrawables(zanImg1, null, null, null);
                if (twolistBean.getIs_zan().equals("0")) {
                    cb_two_zan.setChecked(false);
                    cb_two_zan.setCompoundDrawables(zanImg1, null, null, null);
                } else if (twolistBean.getIs_zan().equals("1")) {
                    cb_two_zan.setChecked(true);
                    cb_two_zan.setCompoundDrawables(zanImg2, null, null, null);
                }


                cb_two_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isLogin) {
                            // Records the row position so getZan2 can find the bean to flip when
                            // the response arrives.
                            index = position;
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "5");
                            map.put("pid", twolistBean.getId());
                            map.put("uid", uid);
                            presenter.saveZan2(map);


                            if (cb_two_zan.isChecked()) {
                                cb_two_zan.setCompoundDrawables(zanImg2, null, null, null);
                            } else {
                                cb_two_zan.setCompoundDrawables(zanImg1, null, null, null);
                            }
                        } else {
                            ToastUtils.show(CommentInfoActivity.this, "请登录");
                            startActivity(new Intent(CommentInfoActivity.this, LoginActivity.class));
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        // First page request for this comment's replies, 5 per page; onRefresh, onLoadmore and
        // getComSuc reuse this map.
        map.put("parent_id", onelistBean.getId());
        map.put("uid", uid);
        map.put("type", type);
        map.put("page", page + "");
        map.put("page_size", "5");
        presenter.getComment(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from LoginActivity enables the actions and picks
        // up the new userId. The uid default here is "0", while initView uses "".
        isLogin = (boolean) MySharePreferencesUtils.getParam(this, "ISLOGIN", false);
        uid = (String) MySharePreferencesUtils.getParam(this, "userId", "0");
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from page 1 and replaces the list.
        sta = 1;
        page = 1;
        map.put("page", page + "");
        presenter.getComment(map);
    }

    @Override
    public void onLoadmore() {
        // Asks for the next page and appends it; for example, after two load-mores the request
        // carries page=3.
        sta = 2;
        page++;
        map.put("page", page + "");
        presenter.getComment(map);
    }

    @Override
    public void getComSuc() {
        // Reloads page 1 with sta 0, replacing the list without touching the SpringView animation.
        sta = 0;
        page = 1;
        map.put("page", page + "");
        presenter.getComment(map);
    }

    @Override
    public void gteComList(ComInfo info) {
        // Both sta 0 and sta 1 replace the list; only sta 1 and sta 2 stop the SpringView
        // animation, because only those follow a user gesture.
        if (sta == 0) {
            totlist.clear();
            totlist.addAll(info.getTwolist());
            adapter.notifyDataSetChanged();
        }
        if (sta == 1) {
            springview.onFinishFreshAndLoad();
            totlist.clear();
            totlist.addAll(info.getTwolist());
            adapter.notifyDataSetChanged();
        }
        if (sta == 2) {
            springview.onFinishFreshAndLoad();
            totlist.addAll(info.getTwolist());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getZan(String s) {
        // Only the header's like count text is set here; the icon was already switched in the
        // click handler.
        cbZan.setText(s);
    }

    @Override
    public void getZan2(String s) {
        // Flips the stored is_zan of the clicked reply and stores the returned count, so the
        // rebind draws the matching icon and count. For example, is_zan "1" with count "3" becomes
        // "0" with whatever count s carries.
        ComInfo.TwolistBean bean = totlist.get(index);
        if (bean.getIs_zan().equals("1")) {
            bean.setIs_zan("0");
        } else {
            bean.setIs_zan("1");
        }
        bean.setZan_count(s);
        adapter.notifyDataSetChanged();
    }
}
