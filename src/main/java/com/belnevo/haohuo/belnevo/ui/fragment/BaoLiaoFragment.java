/*
 * Shows a paged, pull-to-refresh list of posts fetched for the user id in shared preferences. Each
 * row can open the poster's profile, open an edit screen, or delete the post after a confirmation
 * dialog. The fragment is the view for BaoLiaoPresenter: onResume, onRefresh and onLoadmore update
 * the shared request map and the pos and type fields, then call getList. The presenter answers
 * through getList, Error, deletSuc or deletFail. Because type is read in the callbacks, it must be
 * set before each request, and index must be set before a delete is sent.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.BaoLiaoBean;
import com.belnevo.haohuo.belnevo.ui.activity.AddLocationActivity;
import com.belnevo.haohuo.belnevo.ui.activity.AddYouHuiActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BaoLiaoView;
import com.belnevo.haohuo.belnevo.ui.presenter.BaoLiaoPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoLiaoFragment extends BaseFragment implements BaoLiaoView, SpringView.OnFreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.springview)
    SpringView springview;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private CommonAdapter<BaoLiaoBean> adapter;

    /**
     * Both are read once in initView from shared preferences, where userId falls back to "0" and
     * point to an empty string, and reused for every request.
     */
    private String userId;
    private String point;

    /**
     * Reused for every list request: onResume puts all four keys, while refresh and load-more
     * overwrite only "page" and so reuse the uid, point and page_size from the last resume.
     */
    private Map<String, String> map = new HashMap<>();
    private BaoLiaoPresenter presenter = new BaoLiaoPresenter(this, this);

    /**
     * One-based page number of the last page requested; load-more moves it forward before sending,
     * and Error steps it back if that page fails.
     */
    private int pos = 1;
    /**
     * The adapter is built over this same list, so every change is made in place and followed by a
     * notify call.
     */
    private List<BaoLiaoBean> datalistBeans = new ArrayList<>();
    private MyLoading myLoading;

    /**
     * Tells getList and Error which request answered: 0 plain load, 1 refresh, 2 load-more. It
     * keeps its last value until the next resume, refresh or load-more sets it.
     */
    private int type = 0;
    /**
     * Adapter position of the row whose delete button was last tapped; deletSuc removes the row at
     * this position.
     */
    private int index = 0;

    /**
     * Builds the fragment and attaches the caller's bundle as its arguments.
     */
    public static BaoLiaoFragment newInstance(Bundle args) {
        BaoLiaoFragment fragment = new BaoLiaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bao_liao;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
        point = (String) MySharePreferencesUtils.getParam(getActivity(), "locationtude", "");

        // Pulling down fires onRefresh and pulling up fires onLoadmore, both through this fragment
        // as listener.
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);

        myLoading = new MyLoading(getActivity());

        // Rows are bound here for both layouts; the two delegates added below only choose the
        // layout, and this method branches on the view type they resolve.
        adapter = new CommonAdapter<BaoLiaoBean>(getActivity(), R.layout.baoliao_list_item, datalistBeans) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final BaoLiaoBean baoLiaoBean, final int position) {
                // 1 for address posts (type "1") and 2 for coupon posts (type "2"); both the edit
                // target and the bound fields depend on it.
                final int itemViewType = adapter.getItemViewType(position);

                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", baoLiaoBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.ln_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();

                        // An address row opens AddLocationActivity and any other row opens
                        // AddYouHuiActivity; both receive the same id, bid, from = 2 and the whole
                        // bean as "info".
                        if (itemViewType == 1) {
                            intent.setClass(getActivity(), AddLocationActivity.class);
                            bundle.putString("id", baoLiaoBean.getId());
                            bundle.putString("bid", baoLiaoBean.getGid());
                            bundle.putInt("from", 2);
                            bundle.putSerializable("info", baoLiaoBean);

                        } else {
                            intent.setClass(getActivity(), AddYouHuiActivity.class);
                            bundle.putString("id", baoLiaoBean.getId());
                            bundle.putString("bid", baoLiaoBean.getGid());
                            bundle.putInt("from", 2);
                            bundle.putSerializable("info", baoLiaoBean);
                        }

                        intent.putExtras(bundle);

                        startActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.ln_delet, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken from this bind, so rows below a removal must be
                        // rebound to keep it current.
                        index = position;

                        new AlertDialog(getActivity()).builder().setTitle("提示")
                                .setMsg("是否删除此爆料")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A local map, so the delete request does not change the list
                                // query's shared map.
                                Map<String, String> map = new HashMap<>();

                                map.put("id", baoLiaoBean.getId());
                                map.put("uid", userId);

                                // The server type is derived from the bean: "1" becomes "address",
                                // and any other value becomes "you".
                                if (baoLiaoBean.getType().equals("1")) {
                                    map.put("type", "address");
                                } else {
                                    map.put("type", "you");
                                }

                                presenter.delet(map);
                            }
                        }).show();
                    }
                });

                NiceImageView user_head = holder.getView(R.id.user_head);
                Glide.with(getActivity()).load(baoLiaoBean.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);

                holder.setText(R.id.tv_nick, baoLiaoBean.getUserinfo().getNick());
                holder.setText(R.id.tv_time, baoLiaoBean.getCtime());

		        // Visibility is set on both branches because row views are recycled, and an
		        // earlier row's text would otherwise stay on screen.
		        if (baoLiaoBean.getInfo().getContent().isEmpty()) {
                    holder.setVisible(R.id.tv_con,false);
                } else {
                    holder.setVisible(R.id.tv_con,true);
                    holder.setText(R.id.tv_con, baoLiaoBean.getInfo().getContent());
                }

                // Only fields that exist in each layout are set; a view type other than 1 or 2
                // gets just the shared header fields above.
                switch (itemViewType) {
                    case 1://地址
                        holder.setText(R.id.tv_good_name, baoLiaoBean.getInfo().getAddress());
                        holder.setText(R.id.tv_juli, "距离您大约" + baoLiaoBean.getInfo().getJuli() + "km");
                        break;
                    case 2://优惠券
                        // A user_type of "0" shows the Taobao icon; any other value shows the
                        // Tmall one.
                        if (baoLiaoBean.getInfo().getUser_type().equals("0")) {
                            holder.setImageResource(R.id.img_tag, R.mipmap.ic_app_taobao);
                        } else {
                            holder.setImageResource(R.id.img_tag, R.mipmap.ic_app_tianmao);
                        }

                        holder.setText(R.id.tv_good_title, baoLiaoBean.getInfo().getNick());

                        final ImageView img_goods = holder.getView(R.id.img_goods);
                        Glide.with(getActivity()).load(baoLiaoBean.getInfo().getPict_url()).into(img_goods);

                        holder.setText(R.id.tv_good_name, baoLiaoBean.getInfo().getTitle());
                        holder.setText(R.id.tv_zk_final_price, "￥ " + baoLiaoBean.getInfo().getZk_final_price());

                        TextView tv_reserve_price = holder.getView(R.id.tv_reserve_price);
                        tv_reserve_price.setText("￥ " + baoLiaoBean.getInfo().getReserve_price());
                        // setFlags replaces every paint flag with strike-through, so anti-aliasing
                        // is switched back on right after.
                        tv_reserve_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tv_reserve_price.getPaint().setAntiAlias(true);

                        TextView tv_youhui = holder.getView(R.id.tv_youhui);
                        // The coupon text shows only when coupon_status is "1" and coupon_info is
                        // non-empty; otherwise the view is GONE, so it takes no space.
                        if (baoLiaoBean.getInfo().getCoupon_status().equals("1") && !baoLiaoBean.getInfo().getCoupon_info().isEmpty()) {
                            tv_youhui.setVisibility(View.VISIBLE);
                            tv_youhui.setText(baoLiaoBean.getInfo().getCoupon_info());
                        } else {
                            tv_youhui.setVisibility(View.GONE);
                        }

                        // Every hyphen in the start and end times becomes a dot, and the two times
                        // are then joined with a single hyphen.
                        holder.setText(R.id.tv_good_time, "活动时间: " + baoLiaoBean.getInfo().getCoupon_start_time().replaceAll("-", ".") + "-" + baoLiaoBean.getInfo().getCoupon_end_time().replaceAll("-", "."));

                        break;
                }
            }
        };

        // Rows whose type is "1" use the second layout; its empty convert leaves all binding to
        // the adapter's convert under view type 1.
        adapter.addItemViewDelegate(1, new ItemViewDelegate<BaoLiaoBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.baoliao_list_item_2;
            }

            @Override
            public boolean isForViewType(BaoLiaoBean item, int position) {
                if (item.getType().equals("1")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, BaoLiaoBean baoLiaoBean, int position) {

            }
        });

        // Rows whose type is "2" use the main list layout, bound under view type 2 in the
        // adapter's convert.
        adapter.addItemViewDelegate(2, new ItemViewDelegate<BaoLiaoBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.baoliao_list_item;
            }

            @Override
            public boolean isForViewType(BaoLiaoBean item, int position) {
                if (item.getType().equals("2")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, BaoLiaoBean baoLiaoBean, int position) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        // Reloads on every resume so changes made in the started activities appear. It requests
        // the first page and replaces the rows shown.
        super.onResume();

        type = 0;
        pos = 1;
        // page_size is fixed at 10, and uid and point are put again in case the map is still
        // empty.
        map.put("uid", userId);
        map.put("point", point);
        map.put("page", "" + pos);
        map.put("page_size", "10");

        presenter.getList(map);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and keeps the other query values already in the map.
        type = 1;

        pos = 1;
        map.put("page", "" + pos);

        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;

        // For example, with pages 1 and 2 shown, pos becomes 3 and page "3" is requested.
        pos = pos + 1;
        map.put("page", "" + pos);

        presenter.getList(map);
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
    public void getList(List<BaoLiaoBean> baoLiao) {
        if (type == 0) {
            datalistBeans.clear();
            datalistBeans.addAll(baoLiao);
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();

            datalistBeans.clear();
            datalistBeans.addAll(baoLiao);
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();

            datalistBeans.addAll(baoLiao);
            adapter.notifyDataSetChanged();
        }

        // Based on the total row count, so an empty load-more page keeps the list visible and
        // hides the empty text.
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deletSuc() {
        // notifyItemRangeChanged rebinds every row from index to the end, so their click listeners
        // pick up their new positions.
        datalistBeans.remove(index);
        adapter.notifyItemRemoved(index);
        adapter.notifyItemRangeChanged(index, datalistBeans.size() - index);
    }

    @Override
    public void deletFail() {

    }

    @Override
    public void Error() {
        if (type == 0) {
            datalistBeans.clear();
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            datalistBeans.clear();
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            pos = pos - 1;
        }

        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }
}
