/*
 * Shows one of four user lists in a RecyclerView wrapped in a SpringView that gives
 * pull-to-refresh and load-more, choosing the list by the "type" intent extra: "add", "attent",
 * "userAttent" or "fensi". initView fills the shared request map, builds an adapter over dataList
 * (AttentUserBean) or attentUserBeanList (FenSiBean), and asks the presenter for page 1. The
 * presenter answers through the AddAttentView callbacks, and the type field tells each list
 * callback whether to replace the rows or append to them. A follow tap records its row in index,
 * and addAttentionSuc flips that row's flag and redraws it, so index must still name the tapped
 * row when the reply arrives.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseActivity;
import com.belnevo.haohuo.belnevo.bean.AttentUserBean;
import com.belnevo.haohuo.belnevo.bean.FenSiBean;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.AddAttentView;
import com.belnevo.haohuo.belnevo.ui.presenter.AddAttentPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAttentActivity extends BaseActivity implements AddAttentView, SpringView.OnFreshListener {

    @BindView(R.id.base_bar)
    BaseBar baseBar;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.ln_cont)
    LinearLayout ln_cont;
    /**
     * Built only in the "attent" and "userAttent" modes over dataList and stays null in the other
     * two, so getAttentList and the matching branches of addAttentionSuc depend on running in
     * those modes.
     */
    private CommonAdapter<AttentUserBean> adapter;
    /**
     * Built only in the "add" and "fensi" modes over attentUserBeanList; getAddList and the
     * matching branches of addAttentionSuc use it.
     */
    private CommonAdapter<FenSiBean> userAdaper;
    /**
     * Request parameters shared by every list request: initView fills uid, page and page_size,
     * onRefresh and onLoadmore overwrite page, and refreshLogin rewrites uid in "add" mode. Follow
     * taps build their own map instead of touching this one.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * userId is the logged-in user's id from preferences and is always the uid of follow requests;
     * fromType is compared with equals in every method, so the activity must be started with the
     * "type" extra.
     */
    private String userId, fromType;
    /**
     * One-based page number of the last page asked for. For example, with page 3 shown, a
     * load-more sets it to 4, and if that request fails getError puts it back to 3 so the next
     * load-more asks for page 4 again.
     */
    private int pos = 1;
    // 0: first load, 1: pull to refresh, 2: load more
    private int type = 0;
    private AddAttentPresenter presenter = new AddAttentPresenter(this, this);
    /**
     * Rows of the "add" and "fensi" modes; it is changed only in place with clear and addAll, and
     * each change is followed by a notify call on userAdaper.
     */
    private List<FenSiBean> attentUserBeanList = new ArrayList<>();
    /**
     * Rows of the "attent" and "userAttent" modes, kept the same way as attentUserBeanList but
     * announced through adapter.
     */
    private List<AttentUserBean> dataList = new ArrayList<>();
    /**
     * Position of the row whose follow button was tapped last. Only one pending toggle is tracked:
     * a second tap before the first reply replaces it, and addAttentionSuc then flips the second
     * row.
     */
    private int index = 0;
    /**
     * Read in initView and again on each follow tap, so a login made after the screen was created
     * is seen.
     */
    private boolean isLogin = false;

    /**
     * Rereads the login state from preferences at tap time and returns it. Only in "add" mode is
     * uid in the shared map replaced with the new userId, because in "userAttent" and "fensi" uid
     * names the user whose list is shown and must stay.
     */
    private boolean refreshLogin() {
        userId = (String) MySharePreferencesUtils.getParam(AddAttentActivity.this, "userId", "");
        isLogin = (Boolean) MySharePreferencesUtils.getParam(AddAttentActivity.this, "ISLOGIN", false);
        if (fromType.equals("add")) {
            // The list of people to follow is asked for as the logged-in user, so its follow
            // states match after a login.
            map.put("uid", userId);
        }
        return isLogin;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_attent;
    }

    @Override
    protected void initView() {
        // Moves the title bar down by the status bar height by changing its top margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(this), 0, 0);

        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        // Read here as the initial state; refreshLogin reads both values again on each follow tap.
        userId = (String) MySharePreferencesUtils.getParam(AddAttentActivity.this, "userId", "");
        isLogin = (Boolean) MySharePreferencesUtils.getParam(AddAttentActivity.this, "ISLOGIN", false);
        baseBar.setImg_left(R.mipmap.back_img);
        fromType = getIntent().getStringExtra("type");
        // uid starts as the logged-in user; the "userAttent" and "fensi" branches overwrite it
        // with the viewed user's id. page_size stays "10" for every request.
        map.put("uid", userId);
        map.put("page", pos + "");
        map.put("page_size", "10");

        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // This activity receives onRefresh and onLoadmore; type is still 0 here, so the first
        // reply takes the replace path without ending a SpringView gesture.
        springview.setListener(this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));

        // Each branch sets the title, fires the first request, then builds an adapter whose rows
        // all use attent_user_item.
        if (fromType.equals("add")) {
            baseBar.setTv_title("添加关注");
            presenter.getAddList(map);
            userAdaper = new CommonAdapter<FenSiBean>(AddAttentActivity.this, R.layout.attent_user_item, attentUserBeanList) {
                @Override
                protected void convert(ViewHolder holder, FenSiBean fenSiBean, int position) {
                    // Avatar is loaded as a bitmap and cut to a circle before it is shown.
                    NiceImageView view = holder.getView(R.id.user_img);
                    Glide.with(AddAttentActivity.this)
                            .asBitmap()
                            .load(fenSiBean.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(view);
                    holder.setText(R.id.tv_name, fenSiBean.getNick());
                    holder.setText(R.id.tv_bao_count, fenSiBean.getBao_count());
                    holder.setText(R.id.tv_fen_count, fenSiBean.getFen_count());
                    CheckBox view1 = holder.getView(R.id.bt_add);
                    // Checked only when the flag is exactly "1". In this mode getAddList sets each
                    // loaded row to "0", so rows start unchecked and only a successful follow tap
                    // sets "1".
                    if (fenSiBean.getIsFensi().equals("1")) {
                        view1.setChecked(true);
                        view1.setText("取消关注");
                    } else {
                        view1.setChecked(false);
                        view1.setText("+关注");
                    }
                    // The listener is set again on each bind so a recycled row view carries the
                    // bean and position of the row it now shows.
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without a login no request is sent; the user gets a toast and
                            // LoginActivity opens instead.
                            if (refreshLogin()) {
                                // Stored before the request so addAttentionSuc can find the row
                                // when the reply arrives.
                                index = position;
                                // touid is the row's user and uid the logged-in user, whichever
                                // list is shown.
                                Map<String, String> map = new HashMap<>();
                                map.put("touid", fenSiBean.getUid());
                                map.put("uid", userId);
                                presenter.addAttention(map);
                            } else {
                                ToastUtils.show(AddAttentActivity.this, "请登录");
                                startActivity(new Intent(AddAttentActivity.this, LoginActivity.class));
                            }
                        }
                    });

                }
            };
            // Tapping a row opens UserActivity with that row's uid under "userId"; position
            // indexes the same list the adapter shows.
            userAdaper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(AddAttentActivity.this, UserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", attentUserBeanList.get(position).getUid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Long presses are not handled, so false lets them pass on.
                    return false;
                }
            });
            swipe_target.setAdapter(userAdaper);
        } else if (fromType.equals("attent")) {
            baseBar.setTv_title("我的关注");
            presenter.getAttentList(map);
            adapter = new CommonAdapter<AttentUserBean>(AddAttentActivity.this, R.layout.attent_user_item, dataList) {
                @Override
                protected void convert(ViewHolder holder, AttentUserBean attentUserBean, int position) {
                    NiceImageView view = holder.getView(R.id.user_img);
                    Glide.with(AddAttentActivity.this)
                            .asBitmap()
                            .load(attentUserBean.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(view);
                    holder.setText(R.id.tv_name, attentUserBean.getNick());
                    holder.setText(R.id.tv_bao_count, attentUserBean.getBao_count());
                    holder.setText(R.id.tv_fen_count, attentUserBean.getFen_count());
                    CheckBox view1 = holder.getView(R.id.bt_add);
                    L.i("===>" + attentUserBean.getIsguan());
                    // This mode reads the isAttent boolean; getIsguan is only logged, and
                    // addAttentionSuc flips the boolean for this mode.
                    if (attentUserBean.isAttent()) {
                        view1.setChecked(true);
                        view1.setText("取消关注");
                    } else {
                        view1.setChecked(false);
                        view1.setText("+关注");
                    }
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (refreshLogin()) {
                                index = position;
                                Map<String, String> map = new HashMap<>();
                                map.put("touid", attentUserBean.getUid());
                                map.put("uid", userId);
                                presenter.addAttention(map);
                            } else {
                                ToastUtils.show(AddAttentActivity.this, "请登录");
                                startActivity(new Intent(AddAttentActivity.this, LoginActivity.class));
                            }

                        }
                    });
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(AddAttentActivity.this, UserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", dataList.get(position).getUid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            swipe_target.setAdapter(adapter);
        } else if (fromType.equals("userAttent")) {
            baseBar.setTv_title("他的关注");
            // The viewed user's id comes from the intent and replaces uid, so the list is that
            // user's follows, while follow taps still send the logged-in userId.
            String otherUserId = getIntent().getStringExtra("userId");
            map.put("uid", otherUserId);
            presenter.getAttentList(map);
            adapter = new CommonAdapter<AttentUserBean>(AddAttentActivity.this, R.layout.attent_user_item, dataList) {
                @Override
                protected void convert(ViewHolder holder, AttentUserBean attentUserBean, int position) {
                    NiceImageView view = holder.getView(R.id.user_img);
                    Glide.with(AddAttentActivity.this)
                            .asBitmap()
                            .load(attentUserBean.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(view);
                    holder.setText(R.id.tv_name, attentUserBean.getNick());
                    holder.setText(R.id.tv_bao_count, attentUserBean.getBao_count());
                    holder.setText(R.id.tv_fen_count, attentUserBean.getFen_count());
                    CheckBox view1 = holder.getView(R.id.bt_add);
                    L.i("===>" + attentUserBean.getIsguan());
                    // Here the checked state is shown when getIsguan is "0" and the unchecked
                    // state otherwise; addAttentionSuc swaps this value between "0" and "1" for
                    // this mode.
                    if (attentUserBean.getIsguan().equals("0")) {
                        view1.setChecked(true);
                        view1.setText("取消关注");
                    } else {
                        view1.setChecked(false);
                        view1.setText("+关注");
                    }
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (refreshLogin()) {
                                index = position;
                                Map<String, String> map = new HashMap<>();
                                map.put("touid", attentUserBean.getUid());
                                map.put("uid", userId);
                                presenter.addAttention(map);
                            } else {
                                ToastUtils.show(AddAttentActivity.this, "请登录");
                                startActivity(new Intent(AddAttentActivity.this, LoginActivity.class));
                            }

                        }
                    });
                }
            };
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(AddAttentActivity.this, UserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", dataList.get(position).getUid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            swipe_target.setAdapter(adapter);
        } else if (fromType.equals("fensi")) {
            baseBar.setTv_title("粉丝");
            // uid becomes the id passed in the intent, and the list comes from getFensiList.
            String fenId = getIntent().getStringExtra("userId");
            map.put("uid", fenId);
            presenter.getFensiList(map);
            userAdaper = new CommonAdapter<FenSiBean>(AddAttentActivity.this, R.layout.attent_user_item, attentUserBeanList) {
                @Override
                protected void convert(ViewHolder holder, FenSiBean fenSiBean, int position) {
                    NiceImageView view = holder.getView(R.id.user_img);
                    Glide.with(AddAttentActivity.this)
                            .asBitmap()
                            .load(fenSiBean.getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(view);
                    holder.setText(R.id.tv_name, fenSiBean.getNick());
                    holder.setText(R.id.tv_bao_count, fenSiBean.getBao_count());
                    holder.setText(R.id.tv_fen_count, fenSiBean.getFen_count());
                    CheckBox view1 = holder.getView(R.id.bt_add);
                    // Unlike "add" mode, these flags are kept as the presenter delivers them, so
                    // the first state can be checked.
                    if (fenSiBean.getIsFensi().equals("1")) {
                        view1.setChecked(true);
                        view1.setText("取消关注");
                    } else {
                        view1.setChecked(false);
                        view1.setText("+关注");
                    }
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (refreshLogin()) {
                                index = position;
                                Map<String, String> map = new HashMap<>();
                                map.put("touid", fenSiBean.getUid());
                                map.put("uid", userId);
                                presenter.addAttention(map);
                            } else {
                                ToastUtils.show(AddAttentActivity.this, "请登录");
                                startActivity(new Intent(AddAttentActivity.this, LoginActivity.class));
                            }

                        }
                    });

                }
            };
            userAdaper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(AddAttentActivity.this, UserActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", attentUserBeanList.get(position).getUid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            swipe_target.setAdapter(userAdaper);
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String toast) {

    }

    /**
     * Starts over from page 1 with type 1, so the reply replaces the rows and ends the pull
     * gesture; the request matches the mode chosen in initView.
     */
    @Override
    public void onRefresh() {
        type = 1;
        pos = 1;
        map.put("page", pos + "");
        if (fromType.equals("add")) {
            presenter.getAddList(map);
        } else if (fromType.equals("attent")) {
            presenter.getAttentList(map);
        } else if (fromType.equals("userAttent")) {
            presenter.getAttentList(map);
        } else if (fromType.equals("fensi")) {
            presenter.getFensiList(map);
        }
    }

    /**
     * Asks for the next page with type 2, so the reply is appended. For example, after the first
     * load (page 1), the first load-more asks for page 2.
     */
    @Override
    public void onLoadmore() {
        type = 2;
        pos = pos + 1;
        map.put("page", pos + "");
        if (fromType.equals("add")) {
            presenter.getAddList(map);
        } else if (fromType.equals("attent")) {
            presenter.getAttentList(map);
        } else if (fromType.equals("userAttent")) {
            presenter.getAttentList(map);
        } else if (fromType.equals("fensi")) {
            presenter.getFensiList(map);
        }
    }

    /**
     * type picks the path: 0 (first load) replaces rows without touching SpringView, since no
     * gesture is running; 1 ends the gesture and replaces rows; 2 ends it and appends. type is
     * never set back to 0, so it keeps the last gesture's value.
     */
    @Override
    public void getAttentList(List<AttentUserBean> attentUserBeanList) {
        if (type == 0) {
            dataList.clear();
            dataList.addAll(attentUserBeanList);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            dataList.clear();
            dataList.addAll(attentUserBeanList);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            dataList.addAll(attentUserBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets each delivered item's follow flag to "0" before use, so every row of this list first
     * shows unchecked, then applies the same replace or append rule as getAttentList.
     */
    @Override
    public void getAddList(List<FenSiBean> attentUserBeanList) {
        L.i("tag--->" + attentUserBeanList.size());
        if (attentUserBeanList != null) {
            for (int i = 0; i < attentUserBeanList.size(); i++) {
                attentUserBeanList.get(i).setIsFensi("0");
            }
        }
        if (type == 0) {
            this.attentUserBeanList.clear();
            this.attentUserBeanList.addAll(attentUserBeanList);
            userAdaper.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            this.attentUserBeanList.clear();
            this.attentUserBeanList.addAll(attentUserBeanList);
            userAdaper.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            this.attentUserBeanList.addAll(attentUserBeanList);
            userAdaper.notifyDataSetChanged();
        }
    }

    /**
     * Ends the SpringView gesture only when one started the request (type 1 or 2). A failed
     * load-more takes back its page increment; a failed refresh leaves pos at 1, where onRefresh
     * set it.
     */
    @Override
    public void getError() {
        if (type != 0) {
            springview.onFinishFreshAndLoad();
        }
        if (type == 2) {
            pos = pos - 1;
        }
    }

    /**
     * Flips the follow flag of the row at index in the list this mode uses, then redraws only that
     * row. For example, after a tap on row 2 in "fensi" mode with flag "0", the flag becomes "1"
     * and only row 2 is rebound as checked.
     */
    @Override
    public void addAttentionSuc() {
        if (fromType.equals("add")) {
            if (attentUserBeanList.get(index).getIsFensi().equals("1")) {
                attentUserBeanList.get(index).setIsFensi("0");
            } else {
                attentUserBeanList.get(index).setIsFensi("1");
            }
            userAdaper.notifyItemRangeChanged(index, 1);
        } else if (fromType.equals("attent")) {
            if (dataList.get(index).isAttent()) {
                dataList.get(index).setAttent(false);
            } else {
                dataList.get(index).setAttent(true);
            }
            adapter.notifyItemRangeChanged(index, 1);
        } else if (fromType.equals("fensi")) {
            if (attentUserBeanList.get(index).getIsFensi().equals("1")) {
                attentUserBeanList.get(index).setIsFensi("0");
            } else {
                attentUserBeanList.get(index).setIsFensi("1");
            }
            userAdaper.notifyItemRangeChanged(index, 1);
        } else if (fromType.equals("userAttent")) {
            // "userAttent" mode swaps isguan: "1" becomes "0" and any other value becomes "1".
            if (dataList.get(index).getIsguan().equals("1")) {
                dataList.get(index).setIsguan("0");
            } else {
                dataList.get(index).setIsguan("1");
            }
            adapter.notifyItemRangeChanged(index, 1);
        }
    }

    /**
     * Nothing is changed on failure, so the row's data keeps its earlier flag.
     */
    @Override
    public void addAttentionFail() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }
}
