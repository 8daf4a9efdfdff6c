/*
 * Shows one BangDan list: a header with the owner, counts, labels and actions, and below it the
 * list's entries, which can be paged and refreshed. The `bid` extra is sent to the presenter,
 * which answers through the BangDanView callbacks in this class. `getDetail` fills the header,
 * picks one of three adapters from the list's showtype, sets the tab, and only then sends the
 * first entry request. `getList` then replaces or appends entries according to the `type` field.
 * The shared `map` of request parameters, the page counter `pos` and the flag `isFrist` link these
 * steps: the tab listener and the reload in `onResume` stay idle until the first detail has
 * arrived, because the adapters and the `id`/`type` keys do not exist before then. Scrolling fades
 * the top bar in, and a Handler sends a view report three seconds after each detail load and a
 * share report after each successful share.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.belnevo.haohuo.belnevo.adapter.BangDan1Adapter;
import com.belnevo.haohuo.belnevo.adapter.BangDan2Adapter;
import com.belnevo.haohuo.belnevo.adapter.BangDan3Adapter;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.BangDanBean;
import com.belnevo.haohuo.belnevo.bean.BangDanList;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseOptionActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanView;
import com.belnevo.haohuo.belnevo.ui.presenter.BangDanPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.ExchangeETouPiao;
import com.belnevo.haohuo.belnevo.widget.ExpandableTextView;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.belnevo.haohuo.belnevo.widget.OptionReportWindows;
import com.belnevo.haohuo.belnevo.widget.WeSwipe;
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

/**
 * Acts as the presenter's view through BangDanView and as the SpringView listener, so
 * pull-to-refresh and load-more land in onRefresh and onLoadmore.
 */
public class BangDanDetailActivity extends BaseActivity implements BangDanView, SpringView.OnFreshListener {
    @BindView(R.id.rl_native)
    RelativeLayout rl_native;
    @BindView(R.id.tv_native)
    TextView tv_native;
    @BindView(R.id.tv_bangdan_title)
    TextView tv_bangdan_title;

    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.user_img)
    NiceImageView user_img;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_touxian)
    TextView tv_touxian;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    @BindView(R.id.tv_zuren)
    TextView tv_zuren;
    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.tv_inro)
    ExpandableTextView tv_inro;
    @BindView(R.id.recyclerView_lable)
    RecyclerView recyclerView_lable;
    @BindView(R.id.tv_zan_count)
    TextView tv_zan_count;
    @BindView(R.id.tv_cai_count)
    TextView tv_cai_count;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.ln_bg_left)
    LinearLayout ln_bg_left;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_report)
    ImageView img_report;
    @BindView(R.id.nestedScroollView)
    NestedScrollView nestedScroollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.cb_attent)
    CheckBox cb_attent;
    @BindView(R.id.rb_type)
    RadioGroup rb_type;
    @BindView(R.id.rb_zong)
    RadioButton rb_zong;
    @BindView(R.id.rb_toupiao)
    RadioButton rb_toupiao;

    @BindView(R.id.ln_creat)
    LinearLayout ln_creat;
    @BindView(R.id.ln_do)
    LinearLayout ln_do;
    @BindView(R.id.ln_fabu)
    LinearLayout ln_fabu;
    @BindView(R.id.ln_add)
    LinearLayout ln_add;

    @BindView(R.id.ln_user)
    LinearLayout ln_user;
    @BindView(R.id.ln_zan)
    LinearLayout ln_zan;
    @BindView(R.id.ln_cai)
    LinearLayout ln_cai;

    @BindView(R.id.ln_left)
    LinearLayout ln_left;


    /**
     * The presenter gets this activity both as context and as view; every request result comes
     * back asynchronously through one of the override methods further down.
     */
    private BangDanPresenter presenter = new BangDanPresenter(this, this);
    /**
     * Holds only uid and id; kept as a field so that releaseSuc can send the same detail request
     * again.
     */
    private Map<String, String> detailMap = new HashMap<>();
    /**
     * Parameters of the entry list request, shared by getDetail, the tab listener, onResume,
     * onRefresh and onLoadmore; each caller overwrites only page or showtype, so id, type and uid
     * persist between calls.
     */
    private Map<String, String> map = new HashMap<>();

    private CommonAdapter<String> lableAdapter;
    private List<String> lableList = new ArrayList<>();
    /**
     * Page number of the next or current list request; it starts at 1 and is reset to 1 by every
     * replace-style load.
     */
    private int pos = 1; //下标
    private BangDanBean bangDanBean;

    private List<BangDanList> bangDanLists = new ArrayList<>();
    private CommonAdapter<BangDanList> bangDanAdapter;
    private BangDan1Adapter adapter;
    private BangDan2Adapter bangDan2Adapter;
    private BangDan3Adapter bangDan3Adapter;
    /**
     * Tells getList how to merge a reply: 0 replaces the entries and updates the bottom action
     * bar, 1 replaces them after a pull refresh, and 2 appends them after load-more.
     */
    private int type = 0;
    /**
     * pid and uid are filled once in initView; the type key is overwritten with "8" or "9" by the
     * like and dislike clicks.
     */
    private Map<String, String> zanMap = new HashMap<>();
    private String userId;
    private Map<String, String> collectMap = new HashMap<>();
    /**
     * uid and bid are set in initView, while gid and fang are overwritten by every move-up or
     * move-down callback, so all three adapters share one map.
     */
    private Map<String, String> sortMap = new HashMap<>();
    /**
     * Remembers which button sent the last saveZan request, so getSave increments the matching
     * counter: 0 for tv_zan_count, 1 for tv_cai_count.
     */
    private int zanType = 0;
    private String cuserId;
    /**
     * Selects the active adapter: 1, 2 or 3, copied from the detail's showtype. Any other showtype
     * keeps the previous value, and until getDetail runs none of the three adapters exists.
     */
    private int from = 1;
    /**
     * Set to true at the end of the first getDetail. Before that it keeps the tab listener and
     * onResume from calling adapters that are still null or from requesting a list without id and
     * type.
     */
    private boolean isFrist = false;
    /**
     * 1 when the detail's ispiao is "1". For adapter 3, a value of 0 forces setType(2) whichever
     * tab is selected.
     */
    private int isTou = 0;

    private boolean isLogin = false;
    /**
     * Detail status and owner uid, cached so getList can decide which bottom buttons to show
     * without the bean.
     */
    private String statu;
    private String bangUid;
    /**
     * Row of the most recent vote request. TouPiaoSuc updates this row, so a second vote sent
     * before the first reply changes which row is updated.
     */
    private int toupiaoIndex = 0;
    private ShareAction shareAction;
    private Map<String, String> shareMap = new HashMap<>();

    //浏览开始时间
    private long staTime;
    //浏览结束时间
    private long endTime;
    /**
     * Parameters of the delayed view report that handler message 1 sends.
     */
    private Map<String, String> fMap = new HashMap<>();

    private MyLoading myLoading;

    /**
     * The scroll listener set on the NestedScrollView is View.setOnScrollChangeListener, which
     * exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        myLoading = new MyLoading(this);
        // Padding the bar by the status bar height keeps its content below the status bar while
        // its background extends behind it.
        rl_native.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        // mutate() gives this view its own drawable state, so changing the alpha here does not
        // change other views that share the same background resource; alpha 0 makes the bar start
        // invisible.
        rl_native.getBackground().mutate().setAlpha(0);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The card's top margin is the status bar height plus 55 dp, so at scroll 0 the card
        // starts just below the bar area.
        param.setMargins(ScreenUtil.dip2px(this, 10), ScreenUtil.getStatusBarHeight(this) + ScreenUtil.dip2px(this, 55), ScreenUtil.dip2px(this, 10), ScreenUtil.dip2px(this, 10));
        cardview.setLayoutParams(param);

        // The title starts fully transparent, like the bar background; setAnyBarAlpha fades both
        // in together.
        tv_native.setTextColor(Color.argb(0, 0, 0, 0));

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // Pull-down calls onRefresh and pull-up calls onLoadmore on this activity.
        springview.setListener(this);

        // "0" is the fallback when no user id is stored; onResume reads the value again.
        userId = (String) MySharePreferencesUtils.getParam(this, "userId", "0");

        Intent intent = getIntent();
        // The list id from the launching screen; it is copied into sortMap, zanMap and detailMap
        // here and into collectMap on each collect tap.
        String bid = intent.getStringExtra("bid");
        sortMap.put("uid", userId);
        sortMap.put("bid", bid);

        zanMap.put("pid", bid);
        zanMap.put("uid", userId);

        type = 0;
        detailMap.put("uid", userId);
        detailMap.put("id", bid);
        L.i("--->" + detailMap.toString());
        // Asynchronous; the reply arrives in getDetail(BangDanBean), which builds the adapter and
        // sends the first list request.
        presenter.getDetail(detailMap);
        map.put("uid", userId);
        // Only uid, page and page_size are set here; getDetail adds id, type and showtype before
        // the first getList.
        map.put("page", "" + pos);
        map.put("page_size", "10");

        //标签
        LinearLayoutManager managers = new LinearLayoutManager(this);
        managers.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_lable.setLayoutManager(managers);
        // Shows the strings in lableList, which getDetail refills with the non-empty labels of the
        // detail.
        lableAdapter = new CommonAdapter<String>(this, R.layout.lable_item, lableList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_lable, s);
            }
        };
        lableAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A label tap opens LableActivity and passes the label text as "title".
                Intent intent = new Intent(BangDanDetailActivity.this, LableActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", lableList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        img_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request is sent to collect and to uncollect; img_collect's selected
                // state flips only after the server confirms, in getCollect.
                collectMap.put("type", "4");
                collectMap.put("pid", bid);
                collectMap.put("uid", userId);
                presenter.saveCollect(collectMap);
            }
        });


        cb_attent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles its own checked state before this listener runs.
                // addAttentionSuc reads that state to pick the text, and addAttentionFail resets
                // it to unchecked. Until bangDanBean has loaded, the tap is undone.
                if (isLogin) {
                    if (bangDanBean == null) {
                        cb_attent.toggle();
                        return;
                    }
                    Map<String, String> addAttMap = new HashMap<>();
                    // touid is the list owner, so the follow request targets the owner rather than
                    // the viewer.
                    addAttMap.put("touid", bangDanBean.getUid());
                    addAttMap.put("uid", userId);
                    presenter.addAttention(addAttMap);
                } else {
                    ToastUtils.show(BangDanDetailActivity.this, "请登录");
                    startActivity(new Intent(BangDanDetailActivity.this, LoginActivity.class));
                }
            }
        });
        recyclerView_lable.setAdapter(lableAdapter);
        nestedScroollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the bar over a scroll distance equal to its own height. Example: h = 200
                // and scrollY = 50 give 50 / 200 * 255 = 63; any scrollY of 200 or more is clamped
                // to 255.
                int h = rl_native.getHeight();
                //根据滑动距离与控件的距离，设置alpha值
                int dis = (int) ((float) Math.min(scrollY, h) / h * 255);
                setAnyBarAlpha(dis);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        WeSwipe.attach(recyclerView).setType(2);

        //点赞踩
        ln_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    // Only an unselected like button acts, so a second tap on an item already
                    // liked does nothing and there is no undo.
                    if (!ln_zan.isSelected()) {
                        ln_zan.setSelected(!ln_zan.isSelected());
                        zanMap.put("uid", userId);
                        zanMap.put("type", "8");
                        presenter.saveZan(zanMap);
                        zanType = 0;
                        ln_cai.setSelected(false);
                        // Switching from dislike to like lowers the dislike count at once, while
                        // the like count rises only in getSave after the server replies. Example:
                        // counts 5 and 3 become 5 and 2 immediately and 6 and 2 after success.
                        // parseInt requires the label to hold a plain integer.
                        int cai = Integer.parseInt(tv_cai_count.getText().toString());
                        if (cai != 0) {
                            tv_cai_count.setText((cai - 1) + "");
                        }
                    }
                } else {
                    ToastUtils.show(BangDanDetailActivity.this, "请登录");
                    startActivity(new Intent(BangDanDetailActivity.this, LoginActivity.class));
                }
            }
        });

        ln_cai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    // Mirror of the like handler: type "9", zanType 1, and the like count is
                    // lowered at once if it is above zero.
                    if (!ln_cai.isSelected()) {
                        ln_cai.setSelected(!ln_cai.isSelected());
                        zanMap.put("uid", userId);
                        zanMap.put("type", "9");
                        presenter.saveZan(zanMap);
                        zanType = 1;
                        ln_zan.setSelected(false);
                        int zan = Integer.parseInt(tv_zan_count.getText().toString());
                        if (zan != 0) {
                            tv_zan_count.setText((zan - 1) + "");
                        }
                    }
                } else {
                    ToastUtils.show(BangDanDetailActivity.this, "请登录");
                    startActivity(new Intent(BangDanDetailActivity.this, LoginActivity.class));
                }
            }
        });

        //tab
        rb_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (isFrist) {
                    switch (i) {
                        case R.id.rb_toupiao:
                            // A tab switch always restarts at page 1 in replace mode, so entries
                            // of the other tab are not mixed in.
                            pos = 1;
                            type = 0;
                            map.put("showtype", "piao");
                            map.put("page", "" + pos);
                            presenter.getList(map);

                            // The vote tab sets adapter type 0 and the all tab type 1, except
                            // adapter 3 when the list has no voting, which always gets 2.
                            if (from == 3) {
                                if (isTou == 0) {
                                    bangDan3Adapter.setType(2);
                                } else {
                                    bangDan3Adapter.setType(0);
                                }
                            } else if (from == 2) {
                                bangDan2Adapter.setType(0);
                            } else if (from == 1) {
                                adapter.setType(0);
                            }
                            break;
                        case R.id.rb_zong:
                            pos = 1;
                            type = 0;
                            map.put("showtype", "all");
                            map.put("page", "" + pos);
                            presenter.getList(map);

                            if (from == 3) {
                                if (isTou == 0) {
                                    bangDan3Adapter.setType(2);
                                } else {
                                    bangDan3Adapter.setType(1);
                                }
                            } else if (from == 2) {
                                bangDan2Adapter.setType(1);
                            } else if (from == 1) {
                                adapter.setType(1);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * dis runs from 0 (bar hidden) to 255 (bar opaque). The bar background and title get dis, and
     * the round backgrounds of the four buttons get 255 - dis, so one fades in as the other fades
     * out.
     */
    private void setAnyBarAlpha(int dis) {
        rl_native.getBackground().mutate().setAlpha(dis);
        ln_bg_left.getBackground().mutate().setAlpha(255 - dis);
        img_collect.getBackground().mutate().setAlpha(255 - dis);
        img_share.getBackground().mutate().setAlpha(255 - dis);
        img_report.getBackground().mutate().setAlpha(255 - dis);
        tv_native.setTextColor(Color.argb(dis, 0, 0, 0));
        // The test equals dis < 130. Example: dis 100 gives 155, which clears the four icons; dis
        // 200 gives 55, which sets the dark icon resources.
        if (255 - dis > 125) {
            img_left.setImageBitmap(null);
            img_share.setImageBitmap(null);
            img_report.setImageBitmap(null);
            img_collect.setImageBitmap(null);
        } else {
            img_collect.setImageResource(R.drawable.img_collcet_black_selector);
            img_share.setImageResource(R.mipmap.ic_app_share_black);
            img_report.setImageResource(R.mipmap.ic_app_more_balck);
            img_left.setImageResource(R.mipmap.back_img);
        }
    }

    /**
     * Builds and attaches only the adapter that matches `from`, each bound to the shared
     * bangDanLists. It runs on every getDetail, so a reloaded detail replaces the previous adapter
     * with a new one.
     */
    private void initAdapter() {
        if (from == 3) {
            bangDan3Adapter = new BangDan3Adapter(this, R.layout.bangdan_item_3, bangDanLists);
            bangDan3Adapter.setDoItemListener(new BangDan3Adapter.DoItemListener() {
                @Override
                public void deleted(String id) {
                    // Sends the delete request only; the entries shown are not changed here.
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", userId);
                    map.put("gid", id);
                    presenter.deletBang(map);
                }

                @Override
                public void onUP(String id) {
                    // Reuses sortMap, so uid and bid from initView go along with the new gid and
                    // direction; setSort's callback is empty, so the list is not reloaded
                    // afterwards.
                    sortMap.put("gid", id);
                    sortMap.put("fang", "up");
                    presenter.setSort(sortMap);
                }

                @Override
                public void onDown(String id) {
                    sortMap.put("gid", id);
                    sortMap.put("fang", "down");
                    presenter.setSort(sortMap);
                }

                @Override
                public void onItemClick(int index) {
                    Intent intent = new Intent(BangDanDetailActivity.this, OptionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The index points into the shared bangDanLists, so it must come from the
                    // adapter bound to that same list.
                    bundle.putString("bid", bangDanLists.get(index).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onTouPiao(String id, int index) {
                    // Voting needs login. The row index is stored so that TouPiaoSuc can mark that
                    // row as voted.
                    if (isLogin) {
                        Map<String, String> map = new HashMap<>();
                        map.put("gid", id);
                        map.put("uid", userId);
                        presenter.setToupiao(map);
                        toupiaoIndex = index;
                    } else {
                        ToastUtils.show(BangDanDetailActivity.this, "请登录");
                        startActivity(new Intent(BangDanDetailActivity.this, LoginActivity.class));
                    }
                }
            });
            recyclerView.setAdapter(bangDan3Adapter);
        } else if (from == 2) {
            // The adapter for from 2 uses bangdan_item_1 and the adapter for from 1 uses
            // bangdan_item_2; the callbacks are the same in all three branches.
            bangDan2Adapter = new BangDan2Adapter(this, R.layout.bangdan_item_1, bangDanLists);
            bangDan2Adapter.setDoItemListener(new BangDan2Adapter.DoItemListener() {
                @Override
                public void deleted(String id) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", userId);
                    map.put("gid", id);
                    presenter.deletBang(map);
                }

                @Override
                public void onUP(String id) {
                    sortMap.put("gid", id);
                    sortMap.put("fang", "up");
                    presenter.setSort(sortMap);
                }

                @Override
                public void onDown(String id) {
                    sortMap.put("gid", id);
                    sortMap.put("fang", "down");
                    presenter.setSort(sortMap);
                }

                @Override
                public void onItemClick(int index) {
                    Intent intent = new Intent(BangDanDetailActivity.this, OptionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid", bangDanLists.get(index).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onTouPiao(String id, int index) {
                    if (isLogin) {
                        Map<String, String> map = new HashMap<>();
                        map.put("gid", id);
                        map.put("uid", userId);
                        presenter.setToupiao(map);
                        toupiaoIndex = index;
                    } else {
                        ToastUtils.show(BangDanDetailActivity.this, "请登录");
                        startActivity(new Intent(BangDanDetailActivity.this, LoginActivity.class));
                    }
                }
            });
            recyclerView.setAdapter(bangDan2Adapter);
        } else if (from == 1) {
            adapter = new BangDan1Adapter(this, R.layout.bangdan_item_2, bangDanLists);
            adapter.setDoItemListener(new BangDan1Adapter.DoItemListener() {
                @Override
                public void deleted(String id) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", userId);
                    map.put("gid", id);
                    presenter.deletBang(map);
                }

                @Override
                public void onUP(String id) {
                    sortMap.put("gid", id);
                    sortMap.put("fang", "up");
                    presenter.setSort(sortMap);
                }

                @Override
                public void onDown(String id) {
                    sortMap.put("gid", id);
                    sortMap.put("fang", "down");
                    presenter.setSort(sortMap);
                }

                @Override
                public void onItemClick(int index) {
                    L.i("tag====>" + index);
                    Intent intent = new Intent(BangDanDetailActivity.this, OptionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid", bangDanLists.get(index).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onTouPiao(String id, int index) {
                    if (isLogin) {
                        Map<String, String> map = new HashMap<>();
                        map.put("gid", id);
                        map.put("uid", userId);
                        presenter.setToupiao(map);
                        toupiaoIndex = index;
                    } else {
                        ToastUtils.show(BangDanDetailActivity.this, "请登录");
                        startActivity(new Intent(BangDanDetailActivity.this, LoginActivity.class));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    @OnClick({R.id.ln_do, R.id.ln_left, R.id.img_share,
            R.id.img_report, R.id.ln_add, R.id.ln_fabu, R.id.ln_user, R.id.cb_attent})
    public void onClick(View v) {
        if (isLogin) {
            switch (v.getId()) {
                case R.id.ln_left:
                    finish();
                    break;
                case R.id.img_report:
                    // The bean-null checks make taps before the detail reply arrive do nothing.
                    if (bangDanBean != null)
                        new OptionReportWindows(BangDanDetailActivity.this, img_report, "bang", bangDanBean.getId(), bangDanBean.getUid()).show();
                    break;
                case R.id.img_share:
                    if (bangDanBean != null)
                        shareDialog(bangDanBean.getName(), bangDanBean.getContent(), bangDanBean.getPic(), bangDanBean.getShare_url());
                    break;
                case R.id.ln_add:
                    if (bangDanBean != null) {
                        Intent intent = new Intent(BangDanDetailActivity.this, ReleaseOptionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bid", bangDanBean.getId());
                        // Passes the list id together with from = 2 to ReleaseOptionActivity.
                        bundle.putInt("from", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case R.id.ln_fabu:
                    if (bangDanBean != null) {
                        Map<String, String> fabuMap = new HashMap<>();
                        fabuMap.put("bid", bangDanBean.getId());
                        fabuMap.put("uid", userId);
                        // On success releaseSuc reloads the detail, which refreshes the status and
                        // the bottom buttons.
                        presenter.releaseBangDan(fabuMap);
                    }
                    break;
                case R.id.ln_user:
                    if (bangDanBean != null) {
                        Intent intent = new Intent(BangDanDetailActivity.this, UserActivity.class);
                        Bundle bundle = new Bundle();
                        // Opens the profile of the list owner taken from the detail's userinfo.
                        bundle.putString("userId", bangDanBean.getUserinfo().getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
            }
        } else {
            ToastUtils.show(this, "请登录");
            startActivity(new Intent(BangDanDetailActivity.this, LoginActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state and userId are read again on every resume, since LoginActivity may have been
        // opened from this screen. The list is then reloaded from page 1 in replace mode, once
        // getDetail has run: on the first open getDetail loads it.
        isLogin = (boolean) MySharePreferencesUtils.getParam(this, "ISLOGIN", false);
        userId = (String) MySharePreferencesUtils.getParam(BangDanDetailActivity.this, "userId", "0");
        pos = 1;
        type = 0;
        map.put("page", "" + pos);
        if (isFrist) {
            presenter.getList(map);
        }
    }

    @Override
    public void getDetail(BangDanBean bangDanBean) {
        this.bangDanBean = bangDanBean;

        //上报
        staTime = System.currentTimeMillis();
        // Message 1 fires after 3 s and sends the view report; each detail load, including a
        // reload after release, schedules another one.
        handler.sendEmptyMessageDelayed(1, 3000);

        L.i("tag===>" + bangDanBean.getStatus() + "===" + bangDanBean.getIsaddgid());
        Glide.with(this).load(bangDanBean.getPic()).into(img_bg);
        tv_bangdan_title.setText(bangDanBean.getName());
        statu = bangDanBean.getStatus();
        bangUid = bangDanBean.getUid();
        // Every getter compared with equals below must be non-null, or the call throws.
        if (bangDanBean.getShowtype().equals("3")) {
            from = 3;
        } else if (bangDanBean.getShowtype().equals("2")) {
            from = 2;
        } else if (bangDanBean.getShowtype().equals("1")) {
            from = 1;
        }
        initAdapter();

        if (!bangDanBean.getContent().isEmpty()) {
            tv_inro.setText("简介: " + bangDanBean.getContent(), TextView.BufferType.NORMAL);
        } else {
            tv_inro.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(bangDanBean.getUserinfo().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(user_img);
        tv_nick.setText(bangDanBean.getUserinfo().getNick());
        tv_touxian.setText(bangDanBean.getUserinfo().getTouxian());
        tv_fensi.setText("粉丝  " + bangDanBean.getUserinfo().getFen_count());
        // Truncates the total to a whole number for display. Example: 12.7 is shown as "徒弟  12".
        Double d = new Double(bangDanBean.getUserinfo().getTotal());
        tv_totle.setText("徒弟  " + d.intValue());
        tv_zuren.setText("族人  " + bangDanBean.getUserinfo().getRenmai_num());

        // The counts are shown as text and later parsed back with parseInt by the like, dislike
        // and getSave code.
        tv_zan_count.setText(bangDanBean.getZan_count());
        tv_cai_count.setText(bangDanBean.getCai_count());

        if (bangDanBean.getHascang().equals("1")) {
            img_collect.setSelected(true);
        } else {
            img_collect.setSelected(false);
        }

        // The follow button's visibility is changed only for a logged-in viewer; it is hidden when
        // the viewer owns the list.
        if (isLogin) {
            if (bangDanBean.getUid().equals(userId)) {
                cb_attent.setVisibility(View.GONE);
            } else {
                cb_attent.setVisibility(View.VISIBLE);
            }
        }

        if (bangDanBean.getHasguan().equals("1")) {
            cb_attent.setText("已关注");
            cb_attent.setChecked(true);
        } else {
            cb_attent.setText("+关注");
            cb_attent.setChecked(false);
        }

        if (bangDanBean.getIs_zan().equals("1")) {
            ln_zan.setSelected(true);
        } else {
            ln_zan.setSelected(false);
        }
        if (bangDanBean.getIs_cai().equals("1")) {
            ln_cai.setSelected(true);
        } else {
            ln_cai.setSelected(false);
        }

        //标签
        lableList.clear();
        L.i("lable--->" + bangDanBean.getLabel_ids_array());
        // Empty label strings are skipped, so lableList holds only labels that can be shown.
        for (int i = 0; i < bangDanBean.getLabel_ids_array().size(); i++) {
            if (!bangDanBean.getLabel_ids_array().get(i).isEmpty()) {
                lableList.add(bangDanBean.getLabel_ids_array().get(i));
            }
        }
        lableAdapter.notifyDataSetChanged();
        if (lableList.size() == 0 && bangDanBean.getContent().isEmpty()) {
            recyclerView_lable.setVisibility(View.VISIBLE);
        } else if (lableList.size() == 0) {
            recyclerView_lable.setVisibility(View.GONE);
        }

        // id and type enter the list request only here, which is why all list requests wait for
        // the first detail.
        map.put("id", bangDanBean.getId());
        map.put("type", bangDanBean.getType());

        if (bangDanBean.getIspiao().equals("1")) {
            isTou = 1;
        } else {
            isTou = 0;
        }
        // ispiao chooses the starting tab and showtype: "1" shows the vote tab and selects it,
        // anything else hides it and selects the all tab.
        if (bangDanBean.getIspiao().equals("1")) {//是否有投票
            rb_toupiao.setVisibility(View.VISIBLE);
            map.put("showtype", "piao");
            rb_toupiao.setChecked(true);
            if (from == 3) {
                if (isTou == 0) {
                    bangDan3Adapter.setType(2);
                } else {
                    bangDan3Adapter.setType(0);
                }
            } else if (from == 2) {
                bangDan2Adapter.setType(0);
            } else if (from == 1) {
                adapter.setType(0);
            }
        } else {
            rb_toupiao.setVisibility(View.GONE);
            map.put("showtype", "all");
            rb_zong.setChecked(true);
            if (from == 3) {
                if (isTou == 0) {
                    bangDan3Adapter.setType(2);
                } else {
                    bangDan3Adapter.setType(1);
                }
            } else if (from == 2) {
                bangDan2Adapter.setType(1);
            } else if (from == 1) {
                adapter.setType(1);
            }
        }
        // Only when the viewer is the owner do the adapters get setScroll(true); all other viewers
        // get false.
        if (userId.equals(bangDanBean.getUserinfo().getUid())) {
            if (from == 3) {
                bangDan3Adapter.setScroll(true);
            } else if (from == 2) {
                bangDan2Adapter.setScroll(true);
            } else if (from == 1) {
                adapter.setScroll(true);
            }
        } else {
            if (from == 3) {
                bangDan3Adapter.setScroll(false);
            } else if (from == 2) {
                bangDan2Adapter.setScroll(false);
            } else if (from == 1) {
                adapter.setScroll(false);
            }
        }

        L.i("--->" + map.toString());
        // First entry request of this detail; its reply replaces the list, since type is still 0
        // from initView or onResume.
        presenter.getList(map);

        isFrist = true;
    }

    @Override
    public void getList(List<BangDanList> bangDanList) {
        if (type == 0) {
            bangDanLists.clear();
            bangDanLists.addAll(bangDanList);
            // With status "0", ln_fabu appears only when the first page holds at least 5 entries.
            // Example: 4 entries hide it and 5 show it. Any other status hides it and shows ln_add
            // to the owner only.
            if (statu.equals("0")) {
                ln_do.setVisibility(View.VISIBLE);
                if (bangDanList != null && bangDanList.size() >= 5) {
                    ln_fabu.setVisibility(View.VISIBLE);
                } else {
                    ln_fabu.setVisibility(View.GONE);
                }
            } else {
                ln_do.setVisibility(View.VISIBLE);
                ln_fabu.setVisibility(View.GONE);
                if (bangUid.equals(userId)) {
                    ln_add.setVisibility(View.VISIBLE);
                    ln_do.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == 1) {
            // Stops the refresh or load-more animation before the data changes.
            springview.onFinishFreshAndLoad();
            bangDanLists.clear();
            bangDanLists.addAll(bangDanList);
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            // Load-more appends without clearing, so pages follow each other in request order.
            bangDanLists.addAll(bangDanList);
        }

        if (from == 3) {
            bangDan3Adapter.notifyDataSetChanged();
        } else if (from == 2) {
            bangDan2Adapter.notifyDataSetChanged();
        } else if (from == 1) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSave(String msg) {
        if (zanType == 0) {
            String zan = tv_zan_count.getText().toString();
            String cai = tv_cai_count.getText().toString();
            String zans = (Integer.parseInt(zan) + 1) + "";
            tv_zan_count.setText(zans);
            ToastUtils.show(this, "点赞成功");
        }
        if (zanType == 1) {
            String zan = tv_zan_count.getText().toString();
            String cai = tv_cai_count.getText().toString();
            String cais = (Integer.parseInt(cai) + 1) + "";
            tv_cai_count.setText(cais);
            ToastUtils.show(this, "点踩成功");
        }
    }

    @Override
    public void getCollect() {
        if (img_collect.isSelected()) {
            ToastUtils.show(this, "取消收藏");
        } else {
            ToastUtils.show(this, "收藏成功");
        }
        img_collect.setSelected(!img_collect.isSelected());
    }

    @Override
    public void showDialog() {
        myLoading.show();

    }

    @Override
    public void setSort() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void DuiHuan(String msg) {
        ExchangeETouPiao exchangeETouPiao = new ExchangeETouPiao(BangDanDetailActivity.this, tv_bangdan_title);
        exchangeETouPiao.show();
    }

    @Override
    public void dissDialog() {
        myLoading.dismiss();

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void addAttentionFail() {
        cb_attent.setText("+关注");
        cb_attent.setChecked(false);
    }

    @Override
    public void addAttentionSuc() {
        if (cb_attent.isChecked()) {
            cb_attent.setText("已关注");
            ToastUtils.show(this, "关注成功");
        } else {
            cb_attent.setText("+关注");
            ToastUtils.show(this, "取消成功");
        }
    }

    @Override
    public void TouPiaoSuc(String piaocunt) {
        ToastUtils.show(this, "投票成功");
        bangDanLists.get(toupiaoIndex).setHaspiao(1);
        bangDanLists.get(toupiaoIndex).setPiao_count(piaocunt);
        if (from == 1) {
            adapter.notifyItemChanged(toupiaoIndex);
        } else if (from == 3) {
            bangDan3Adapter.notifyItemChanged(toupiaoIndex);
        } else if (from == 2) {
            bangDan2Adapter.notifyItemChanged(toupiaoIndex);
        }
    }

    @Override
    public void TouPiaoFail(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void releaseFail(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void releaseSuc() {
        ToastUtils.show(this, "发布榜单成功");
        presenter.getDetail(detailMap);
    }

    @Override
    public void onRefresh() {
        pos = 1;
        type = 1;
        map.put("page", "" + pos);
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        pos++;
        type = 2;
        map.put("page", "" + pos);
        presenter.getList(map);
    }


    /**
     * Opens the share board with five platforms; choosing one builds a web link from the detail's
     * name, content, picture and share URL and shares it to that platform.
     */
    private void shareDialog(final String title, final String cont, final String imgUrl, final String stringUrl) {
        shareAction = new ShareAction(BangDanDetailActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(stringUrl);
                        web.setTitle(title);//标题
                        web.setDescription(cont);//描述
                        web.setThumb(new UMImage(BangDanDetailActivity.this, imgUrl));

                        // The platform share is a new ShareAction whose result goes to
                        // shareListener.
                        new ShareAction(BangDanDetailActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener).share();
                    }
                });
        ShareBoardConfig config = new ShareBoardConfig();
        // Shows the board items with no background shape.
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }

    /**
     * Receives share results; only onResult triggers the share report, by posting message 2 to the
     * handler.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            L.e("=====");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            L.e("=====2");
            handler.sendEmptyMessage(2);
            Toast.makeText(BangDanDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            L.e("=====2");
            Toast.makeText(BangDanDetailActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            L.e("=====4");
            Toast.makeText(BangDanDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Created on the main thread, so messages run there. what 1 sends the view report scheduled by
     * getDetail, and what 2 sends the share report posted by shareListener; both do nothing while
     * bangDanBean is null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (bangDanBean != null) {
                        //上报
                        endTime = System.currentTimeMillis();
                        fMap.put("type", "4");
                        fMap.put("uid", userId);
                        fMap.put("pid", bangDanBean.getId());
                        long time = (endTime - staTime) / 1000;
                        // Identifier stored under "phonestr", or an empty string if none is
                        // stored.
                        String phonestr = (String) MySharePreferencesUtils.getParam(BangDanDetailActivity.this, "phonestr", "");

                        fMap.put("timelong", "3000");
                        fMap.put("identifierStr", phonestr);
                        presenter.saveFoor(fMap);
                    }
                    break;
                case 2:
                    if (bangDanBean != null) {
                        //分享
                        Map<String, String> map = new HashMap<>();
                        map.put("uid", userId);
                        map.put("pid", bangDanBean.getId());
                        map.put("type", "4");
                        presenter.shareJn(map);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which needs them to finish shares that
        // opened another app.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes pending report messages so none run after destroy; the field is then set to
        // null.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }
}
