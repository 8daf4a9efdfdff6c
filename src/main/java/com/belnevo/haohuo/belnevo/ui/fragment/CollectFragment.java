/*
 * Shows the signed-in user's collected items as one paged, pull-to-refresh list. The "type"
 * argument picks the mode once: lists ("榜单") use a multi-type adapter and options ("选项") use a
 * single-layout adapter. loadData, onRefresh and onLoadmore send the shared request map to
 * CollectPresenter, which answers through getList, getXuanList, Error or deletSuc. The fields pos
 * and more tell those callbacks which page was asked for and whether to replace or append. In edit
 * mode taps flip each bean's select flag, setCount and setALl keep the counter and select-all box
 * in step, and the delete button sends the selected cang_id values for removal.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.CollectBean;
import com.belnevo.haohuo.belnevo.bean.CollectXBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.CollectView;
import com.belnevo.haohuo.belnevo.ui.presenter.CollectPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.RecyclerItemClickListener;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.TextViewUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements CollectView so the presenter can hand back results, and SpringView.OnFreshListener so
 * pull gestures reach onRefresh and onLoadmore.
 */
public class CollectFragment extends BaseFragment implements CollectView, SpringView.OnFreshListener {
    /**
     * tv_sum shows the number of selected rows as "N个", written only by initView and setCount.
     */
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_delet)
    TextView tv_delet;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * rl_bt is shown only while isEdit is true; setEdit is the only place its visibility changes.
     */
    @BindView(R.id.rl_bt)
    RelativeLayout rl_bt;
    /**
     * cb_all is the select-all box. Its checked state is recomputed with setALl after every single
     * toggle and cleared after a successful delete.
     */
    @BindView(R.id.cb_all)
    CheckBox cb_all;

    /**
     * Holds "榜单" or "选项" from the arguments. Every branch in this class compares against these two
     * literals and does nothing for any other value.
     */
    private String type;
    /**
     * Created at field initialisation with this fragment passed for both constructor parameters;
     * all network requests and deletes go through it.
     */
    private CollectPresenter presenter = new CollectPresenter(this, this);
    /**
     * Request parameters reused by loadData, onRefresh and onLoadmore. After initView only the
     * "page" and "type" entries change.
     */
    private Map<String, String> map = new HashMap<>();
    private String userId;
    /**
     * Page number of the most recent request, starting at 1. onLoadmore raises it before asking,
     * and Error rolls it back if that load-more fails.
     */
    private int pos = 1;
    /**
     * Rows for list mode, filled by getList. The select handlers and deletSuc change it in place
     * and then notify the adapter.
     */
    private List<CollectBean> collectBeanList = new ArrayList<>();
    /**
     * Rows for option mode, filled by getXuanList and changed in place the same way as
     * collectBeanList.
     */
    private List<CollectXBean> xuanBeanList = new ArrayList<>();
    /**
     * Read while binding to show or hide each row's ln_check area, and by every click handler to
     * choose between toggling selection and opening a detail screen.
     */
    private boolean isEdit = false;
    private CommonAdapter<CollectBean> adapter;
    private CommonAdapter<CollectXBean> xAdapter;
    private MyLoading myLoading;
    /**
     * Last total computed by setCount; it is reset to 0 at the start of every count.
     */
    private int count = 0;

    //0是首次加载 1是刷新 2是加载更多
    private int more = 0;

    /**
     * 获取当前Fragment的实例
     *
     * @param bundle
     * @return
     */
    public static CollectFragment newInstance(Bundle bundle) {
        // The bundle must carry a "type" string of "榜单" or "选项"; initView reads it and later code
        // calls equals on it.
        CollectFragment collectFragment = new CollectFragment();
        collectFragment.setArguments(bundle);
        return collectFragment;
    }

    @Override
    protected void initView(View mRrootView, Bundle savedInstanceState) {
        type = getArguments().getString("type");
        // Falls back to "0" when no userId is stored. The same id is sent as uid for both listing
        // and deleting.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
        map.put("uid", userId);
        map.put("cid", "");
        // Paging starts at pos 1 with a fixed page_size of 10, so the second load-more asks for
        // page 3, which covers rows 21 to 30.
        map.put("page", pos + "");
        map.put("page_size", "10");
        // Dialog shown and dismissed by showLoading and closeLoading when the presenter asks for
        // it.
        myLoading = new MyLoading(getActivity());
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // Registers this fragment so pull-down calls onRefresh and pull-up calls onLoadmore.
        springview.setListener(this);
        springview.setEnable(true);
        // Starts the counter at 0个 before anything is selected.
        tv_sum.setText(count + "个");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // List-mode adapter whose convert binds all four row kinds by switching on
        // getItemViewType. The delegates registered below only choose the layout, and their own
        // convert methods are empty. The third convert parameter, named item, is the adapter
        // position and indexes collectBeanList.
        adapter = new CommonAdapter<CollectBean>(getActivity(), R.layout.foot_list_item_1, collectBeanList) {
            @Override
            protected void convert(ViewHolder holder, CollectBean collectBean, final int item) {
                // Type 4 rows stand for removed content. Only the other kinds link the author area
                // to UserActivity with the bean's uid.
                if (getItemViewType(item) != 4) {
                    holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), UserActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", collectBean.getUid());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
                }
                TextView tv_toupiao_num = holder.getView(R.id.tv_toupiao_num);
                // The vote branch paints the count black. Resetting the colour first stops a
                // recycled row from carrying that colour into a row that shows the agreement text.
                TextViewUtils.restoreDefaultColor(tv_toupiao_num);
                // Cases 1 to 3 match the delegate keys below: showtype "1", "2" or "3" with an id
                // other than "0". Case 4 is showtype "0".
                switch (getItemViewType(item)) {
                    case 1:
                        // When ispiao is "1" the row shows the votes as "N票" at 16sp. Otherwise
                        // the vote widgets are hidden and the text is "新榜单" for a zanbi of "0%",
                        // or zanbi plus "人认同" at 13sp; for example "35%" gives "35%人认同".
                        if (collectBean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(collectBean.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (collectBean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(13);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, collectBean.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(13);
                            }
                        }

                        LinearLayout ln_check = (LinearLayout) holder.getView(R.id.ln_check);
                        // Comment and read counts are shown as bare numbers, while the option
                        // count gets a suffix: 4 options show as "4选项".
                        holder.setText(R.id.tv_comment_num, collectBean.getComment_count() + "");
                        holder.setText(R.id.tv_liulan, collectBean.getReadnum() + "");
                        holder.setText(R.id.tv_title, collectBean.getName());
                        holder.setText(R.id.tv_xuanxiang, collectBean.getXuan_count() + "选项");
                        // The author's avatar is circle-cropped by Glide; name, title, "族人 N" and
                        // "粉丝 N" follow from the same userinfo object.
                        CircleImageView circleImageView1 = (CircleImageView) holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load(collectBean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(circleImageView1);

                        holder.setText(R.id.user_name, collectBean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, collectBean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + collectBean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + collectBean.getUserinfo().getFen_count());
                        RecyclerView recycler_goods = (RecyclerView) holder.getView(R.id.recycler_goods);
                        LinearLayout ln_item = (LinearLayout) holder.getView(R.id.ln_item);
                        // Tapping ln_item only writes a log line. Navigation comes from the
                        // adapter's item listener and the inner grid listener.
                        ln_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                L.i("tag+++店家了");
                            }
                        });
                        // Three-column grid of the list's option pictures, set up again on every
                        // bind of the row.
                        recycler_goods.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        // The nested grid gets its own listener that repeats the row-tap logic. It
                        // uses the outer position captured as item and ignores the inner position,
                        // so tapping a picture acts like tapping the row.
                        RecyclerItemClickListener.setOn(recycler_goods, new RecyclerItemClickListener(getActivity(), recycler_goods, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // In edit mode the row's select flag flips, then the counter, the
                                // adapter and the select-all box are refreshed in that order.
                                if (isEdit) {
                                    collectBeanList.get(item).setSelect(!(collectBeanList.get(item).isSelect()));
                                    setCount();
                                    adapter.notifyDataSetChanged();
                                    if (setALl()) {
                                        cb_all.setChecked(true);
                                    } else {
                                        cb_all.setChecked(false);
                                    }
                                } else {
                                    // "from" passes the row kind (1 to 3) to
                                    // BangDanDetailActivity, and "bid" passes the bean id.
                                    int viewType = adapter.getItemViewType(item);
                                    if (viewType != 4) {
                                        Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", viewType);
                                        bundle.putString("bid", collectBeanList.get(item).getId());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.show(getActivity(), "该内容已经删除");
                                    }
                                }
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));
                        // Inner adapter over getXuanpic(). Its pos parameter is the inner position
                        // and shadows the paging field of the same name.
                        recycler_goods.setAdapter(new CommonAdapter<CollectBean.XuanpicBean>(getActivity(), R.layout.iitem_image_layout, collectBean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, CollectBean.XuanpicBean xuanpicBean, int pos) {
                                NiceImageView imageView = (NiceImageView) holder.getView(R.id.img_xuanquan);
                                ImageView img_top = holder.getView(R.id.img_top);
                                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                                // Pictures load as bitmaps with 10-pixel rounded corners and are
                                // resized to 200 by 200.
                                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
                                Glide.with(getActivity())
                                        .asBitmap()
                                        .load(xuanpicBean.getPict_url())
                                        .apply(requestOptions)
                                        .into(imageView);
                                // Only inner positions 0, 1 and 2 get a rank badge; later
                                // positions have no image set here.
                                if (pos == 0) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);
                                } else if (pos == 1) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);
                                } else if (pos == 2) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);
                                }
                            }
                        });

                        // The checkbox area appears only in edit mode, and the box reflects the
                        // bean's select flag on every bind.
                        if (isEdit) {
                            ln_check.setVisibility(View.VISIBLE);
                        } else {
                            ln_check.setVisibility(View.GONE);
                        }
                        holder.setChecked(R.id.checkbox, collectBean.isSelect());
                        break;
                    case 2:
                        // Only this case checks ispiao for null. When it is null, the vote widgets
                        // and text are not touched in this bind.
                        if (collectBean.getIspiao() != null) {
                            if (collectBean.getIspiao().equals("1")) {
                                holder.setVisible(R.id.tv_toupiao, true);
                                holder.setVisible(R.id.img_toupiao, true);
                                tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                                tv_toupiao_num.setText(collectBean.getPiao_count() + "票");
                                tv_toupiao_num.setTextSize(16);
                            } else {
                                holder.setVisible(R.id.tv_toupiao, false);
                                holder.setVisible(R.id.img_toupiao, false);
                                if (collectBean.getZanbi().equals("0%")) {
                                    holder.setText(R.id.tv_toupiao_num, "新榜单");
                                    tv_toupiao_num.setTextSize(13);
                                } else {
                                    holder.setText(R.id.tv_toupiao_num, collectBean.getZanbi() + "人认同");
                                    tv_toupiao_num.setTextSize(13);
                                }
                            }
                        }
                        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load(collectBean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(circleImageView);
                        // Case 2 shows one cover picture with the title instead of an options
                        // grid, and it has no options count.
                        holder.setText(R.id.tv_goods_title, collectBean.getName());
                        holder.setText(R.id.tv_nick, collectBean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, collectBean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + collectBean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + collectBean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, collectBean.getComment_count() + "");
                        holder.setText(R.id.tv_liulan, collectBean.getReadnum() + "");
                        NiceImageView goods_img = (NiceImageView) holder.getView(R.id.goods_img);
                        // The cover's corners are rounded by 5dp after conversion to pixels with
                        // ScreenUtil.dip2px.
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5)));
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(collectBean.getPic())
                                .apply(requestOptions)
                                .into(goods_img);
                        LinearLayout ln2_check = (LinearLayout) holder.getView(R.id.ln_check);


                        if (isEdit) {
                            ln2_check.setVisibility(View.VISIBLE);
                        } else {
                            ln2_check.setVisibility(View.GONE);
                        }
                        holder.setChecked(R.id.checkbox, collectBean.isSelect());
                        break;
                    case 3:
                        if (collectBean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            tv_toupiao_num.setTextColor(getResources().getColor(R.color.text_black_13));
                            tv_toupiao_num.setText(collectBean.getPiao_count() + "票");
                            tv_toupiao_num.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (collectBean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                tv_toupiao_num.setTextSize(13);
                            } else {
                                holder.setText(R.id.tv_toupiao_num, collectBean.getZanbi() + "人认同");
                                tv_toupiao_num.setTextSize(13);
                            }
                        }
                        // Case 3 uses the same vote and agreement text as case 1, then lists its
                        // options by title.
                        holder.setText(R.id.tv_xuanxiang, collectBean.getXuan_count() + "选项");

                        holder.setText(R.id.tv_goods_title, collectBean.getName());
                        holder.setText(R.id.tv_nick, collectBean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, collectBean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + collectBean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + collectBean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, collectBean.getComment_count() + "");
                        holder.setText(R.id.tv_liulan, collectBean.getReadnum() + "");
                        CircleImageView circleImageView3 = (CircleImageView) holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load(collectBean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(circleImageView3);
                        RecyclerView recycler_goods3 = (RecyclerView) holder.getView(R.id.recycler_goods);
                        // Options here are stacked in a vertical list rather than a three-column
                        // grid.
                        recycler_goods3.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // Same tap handling as the case 1 grid, keyed by the outer position item.
                        RecyclerItemClickListener.setOn(recycler_goods3, new RecyclerItemClickListener(getActivity(), recycler_goods3, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                if (isEdit) {
                                    collectBeanList.get(item).setSelect(!(collectBeanList.get(item).isSelect()));
                                    setCount();
                                    adapter.notifyDataSetChanged();
                                    if (setALl()) {
                                        cb_all.setChecked(true);
                                    } else {
                                        cb_all.setChecked(false);
                                    }
                                } else {
                                    int viewType = adapter.getItemViewType(item);
                                    if (viewType != 4) {
                                        Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", viewType);
                                        bundle.putString("bid", collectBeanList.get(item).getId());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.show(getActivity(), "该内容已经删除");
                                    }

                                }
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));
                        // Inner rows show each option's title. The first three also get a rank
                        // badge and their own background drawable.
                        recycler_goods3.setAdapter(new CommonAdapter<CollectBean.XuanpicBean>(getActivity(), R.layout.recommend_item_3_item, collectBean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, CollectBean.XuanpicBean bean, int pos) {
                                RelativeLayout ln_layout = (RelativeLayout) holder.getView(R.id.rl_content);
                                ImageView imageView = holder.getView(R.id.img_top);
                                holder.setText(R.id.tv_name, bean.getTitle());
                                if (pos == 0) {
                                    imageView.setImageResource(R.mipmap.ic_app_top_1);
                                    ln_layout.setBackgroundResource(R.drawable.recommend_item_ln_shape);
                                } else if (pos == 1) {
                                    imageView.setImageResource(R.mipmap.ic_app_top_2);
                                    ln_layout.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);
                                } else if (pos == 2) {
                                    imageView.setImageResource(R.mipmap.ic_app_top_3);
                                    ln_layout.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                }
                            }
                        });

                        // Edit-mode checkbox handling matches cases 1 and 2.
                        LinearLayout ln3_check = (LinearLayout) holder.getView(R.id.ln_check);
                        if (isEdit) {
                            ln3_check.setVisibility(View.VISIBLE);
                        } else {
                            ln3_check.setVisibility(View.GONE);
                        }
                        holder.setChecked(R.id.checkbox, collectBean.isSelect());
                        break;
                    // Rows for removed content only show the name. No checkbox or author link is
                    // bound for them.
                    case 4:
                        holder.setText(R.id.tv_goods_title, collectBean.getName());
                        break;
                }
            }


        };
        // Each delegate maps a bean to a view-type key and a layout. The key is what
        // getItemViewType returns and what the switch in convert reads.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<CollectBean>() {
            @Override
            public boolean isForViewType(CollectBean item, int position) {
                // A bean with id "0" is rejected by delegates 1 to 3 even when its showtype
                // matches.
                if (item.getShowtype().equals("3") && !item.getId().equals("0")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, CollectBean collectBean, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.foot_list_item_3;
            }
        });
        adapter.addItemViewDelegate(2, new ItemViewDelegate<CollectBean>() {
            @Override
            public boolean isForViewType(CollectBean item, int position) {
                if (item.getShowtype().equals("2") && !item.getId().equals("0")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, CollectBean collectBean, int position) {
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.foot_list_item_2;
            }
        });
        adapter.addItemViewDelegate(1, new ItemViewDelegate<CollectBean>() {
            @Override
            public boolean isForViewType(CollectBean item, int position) {
                if (item.getShowtype().equals("1") && !item.getId().equals("0")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, CollectBean collectBean, int position) {
            }

            @Override
            public int getItemViewLayoutId()

            {
                return R.layout.foot_list_item_1;
            }
        }

        );
        // Showtype "0" maps to key 4 whatever the id. setCount and select-all skip these rows.
        adapter.addItemViewDelegate(4, new ItemViewDelegate<CollectBean>() {
            @Override
            public boolean isForViewType(CollectBean item, int position) {
                if (item.getShowtype().equals("0")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, CollectBean collectBean, int position) {
            }

            @Override
            public int getItemViewLayoutId()

            {
                return R.layout.foot_list_item_4;
            }
        }

        );
        // Row taps in list mode. In edit mode they toggle selection. Otherwise kinds 1 to 3 open
        // BangDanDetailActivity, and kind 4 shows a toast saying the content was deleted.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (isEdit) {
                    // The flag lives on the bean, so it survives scrolling and rebinding.
                    // getFootId, setCount and setALl all read it from there.
                    collectBeanList.get(position).setSelect(!(collectBeanList.get(position).isSelect()));
                    setCount();
                    adapter.notifyDataSetChanged();
                    if (setALl()) {
                        cb_all.setChecked(true);
                    } else {
                        cb_all.setChecked(false);
                    }
                } else {
                    // The view type is read back from the adapter so the detail screen receives
                    // the kind it was opened from.
                    int viewType = adapter.getItemViewType(position);
                    if (viewType != 4) {
                        Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", viewType);
                        bundle.putString("bid", collectBeanList.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(getActivity(), "该内容已经删除");
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Option-mode adapter with a single layout. The title reads as "【name】  第N名"; for example,
        // name A with sort 2 gives "【A】  第2名".
        xAdapter = new CommonAdapter<CollectXBean>(getActivity(), R.layout.foot_xuan_list_item, xuanBeanList) {
            @Override
            protected void convert(ViewHolder holder, CollectXBean collectXBean, int item) {
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", collectXBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
                // The location line shows the option's title, and the user line shows the
                // collector's nickname.
                holder.setText(R.id.tv_title, "【" + collectXBean.getName() + "】  第" + collectXBean.getSort() + "名");
                holder.setText(R.id.tv_location, collectXBean.getTitle());
                holder.setText(R.id.user_name, collectXBean.getNick());
                NiceImageView imageView = (NiceImageView) holder.getView(R.id.img_goods);
                CircleImageView circleImageView = holder.getView(R.id.user_head);
                Glide.with(getActivity())
                        .load(collectXBean.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(circleImageView);
                // The option picture is rounded by 10 pixels and resized to 70 by 70; the avatar
                // above is circle-cropped.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(70, 70);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(collectXBean.getPic())
                        .apply(requestOptions)
                        .into(imageView);
                LinearLayout ln_check = (LinearLayout) holder.getView(R.id.ln_check);
                if (isEdit) {
                    ln_check.setVisibility(View.VISIBLE);
                } else {
                    ln_check.setVisibility(View.GONE);
                }
                // The box reflects the bean's select flag, so a recycled row always shows its own
                // state.
                holder.setChecked(R.id.checkbox, collectXBean.isSelect());
            }

        };
        // In edit mode option taps toggle selection. Otherwise they open OptionDetailActivity with
        // the option id as bid.
        xAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (isEdit) {
                    // The select flag on CollectXBean flips, then setCount, the adapter and cb_all
                    // are updated in the same order as in list mode.
                    xuanBeanList.get(position).setSelect(!(xuanBeanList.get(position).isSelect()));
                    setCount();
                    xAdapter.notifyDataSetChanged();
                    if (setALl()) {
                        cb_all.setChecked(true);
                    } else {
                        cb_all.setChecked(false);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), OptionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid", xuanBeanList.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Select-all reads cb_all after the click has already changed it and copies that state to
        // every row whose showtype is not "0", then recounts and rebinds.
        cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("榜单")) {
                    if (cb_all.isChecked()) {
                        for (int i = 0; i < collectBeanList.size(); i++) {
                            if (!collectBeanList.get(i).getShowtype().equals("0")) {
                                collectBeanList.get(i).setSelect(true);
                            }
                        }
                        setCount();

                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < collectBeanList.size(); i++) {
                            if (!collectBeanList.get(i).getShowtype().equals("0")) {
                                collectBeanList.get(i).setSelect(false);
                            }
                        }
                        setCount();

                        adapter.notifyDataSetChanged();
                    }
                } else if (type.equals("选项")) {
                    if (cb_all.isChecked()) {
                        for (int i = 0; i < xuanBeanList.size(); i++) {
                            if (!xuanBeanList.get(i).getShowtype().equals("0")) {
                                xuanBeanList.get(i).setSelect(true);
                            }
                        }
                        setCount();

                        xAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < xuanBeanList.size(); i++) {
                            if (!xuanBeanList.get(i).getShowtype().equals("0")) {
                                xuanBeanList.get(i).setSelect(false);
                            }
                        }
                        setCount();

                        xAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // An adapter is attached only here, so the mode chosen by type cannot change while the
        // fragment lives.
        if (type.equals("榜单")) {
            recyclerView.setAdapter(adapter);
        } else if (type.equals("选项")) {
            recyclerView.setAdapter(xAdapter);
        }
    }

    @OnClick({R.id.tv_delet})
    @Override
    public void onClick(View v) {
        // Deleting sends the selected ids as one string. With nothing selected, only a prompt
        // toast appears and no dialog is shown.
        if (v.getId() == R.id.tv_delet) {
            // Marked final so the confirm listener can capture it. Nothing is sent until the user
            // presses 确定.
            final Map<String, String> dataMap = new HashMap<>();
            dataMap.put("uid", userId);
            AlertDialog alertDialog = new AlertDialog(getActivity()).builder();
            alertDialog.setTitle("提示");
            if (type.equals("榜单")) {
                L.i("======" + getFootId());
                if (getFootId().isEmpty()) {
                    ToastUtils.show(getActivity(), "请选择榜单");
                } else {
                    dataMap.put("ids", getFootId());
                    alertDialog.setMsg("您确定选中的榜单?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // deletSuc is the success callback; it removes the selected rows
                            // locally rather than reloading the page.
                            presenter.deletCollect(dataMap);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }

            } else if (type.equals("选项")) {
                // Option mode builds its ids with getOptionId and otherwise follows the same
                // confirm flow.
                if (getOptionId().isEmpty()) {
                    ToastUtils.show(getActivity(), "请选择选项");
                } else {
                    dataMap.put("ids", getOptionId());
                    alertDialog.setMsg("您确定选中的选项?").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.deletCollect(dataMap);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                }
            }
        }
    }

    /**
     * 设置是否为编辑状态
     *
     * @param edit
     */
    public void setEdit(boolean edit) {
        L.i("====>" + isEdit + "===" + edit);
        // Work happens only on a real change, so repeated calls with the same value leave the
        // layout and adapters alone.
        if (this.isEdit != edit) {
            isEdit = edit;
            if (type.equals("榜单")) {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                if (isEdit) {
                    // In list mode the list is made 37dp wider than the screen while editing and
                    // set back to screen width when editing ends.
                    layoutParams.width = ScreenUtil.getWidth(getActivity()) + ScreenUtil.dip2px(getActivity(), 37);
                } else {
                    layoutParams.width = ScreenUtil.getWidth(getActivity());
                }
                // Rebinding every row is what makes ln_check follow the new isEdit, because
                // visibility is only set in convert.
                adapter.notifyDataSetChanged();
            } else if (type.equals("选项")) {
                xAdapter.notifyDataSetChanged();
            }
            // rl_bt follows isEdit, so it is shown only during editing.
            if (isEdit) {
                rl_bt.setVisibility(View.VISIBLE);
            } else {
                rl_bt.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void loadData() {
        // Lists are requested with type "4" and options with type "5". getList and getXuanList
        // decide replace or append from the current value of more, which loadData does not change.
        if (type.equals("榜单")) {
            map.put("type", "4");
            presenter.getFootList(map);
        } else if (type.equals("选项")) {
            map.put("type", "5");
            presenter.getFootXList(map);
        }
    }

    /**
     * Joins the selected cang_ids by stripping the brackets from List.toString, so ids 12 and 15
     * give "12, 15". No selection gives an empty string, which onClick treats as nothing chosen.
     */
    private String getFootId() {
        List<String> fooId = new ArrayList<>();
        for (int i = 0; i < collectBeanList.size(); i++) {
            if (collectBeanList.get(i).isSelect()) {
                fooId.add(collectBeanList.get(i).getCang_id());
            }
        }
        if (fooId.size() > 0) {
            String ret = fooId.toString();
            return ret.substring(1, ret.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * Same joining as getFootId for option rows, giving for example "7, 9" or an empty string.
     */
    private String getOptionId() {
        List<String> optionIds = new ArrayList<>();
        for (int i = 0; i < xuanBeanList.size(); i++) {
            if (xuanBeanList.get(i).isSelect()) {
                optionIds.add(xuanBeanList.get(i).getCang_id());
            }
        }
        if (optionIds.size() > 0) {
            String ret = optionIds.toString();
            return ret.substring(1, ret.length() - 1);
        } else {
            return "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 and sets more to 1, so the result replaces the rows and ends
        // the header animation.
        pos = 1;
        more = 1;
        map.put("page", pos + "");
        if (type.equals("榜单")) {
            presenter.getFootList(map);
        } else if (type.equals("选项")) {
            presenter.getFootXList(map);
        }
    }

    @Override
    public void onLoadmore() {
        // Load-more asks for the next page and sets more to 2 so the result is appended. Error
        // steps pos back if the request fails.
        pos++;
        more = 2;
        map.put("page", pos + "");
        if (type.equals("榜单")) {
            presenter.getFootList(map);

        } else if (type.equals("选项")) {
            presenter.getFootXList(map);
        }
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
    public void getList(List<CollectBean> beans) {
        // Only list mode acts on this callback; option results come through getXuanList.
        if (type.equals("榜单")) {
            // more 0 is the first load and replaces the rows without touching SpringView. 1
            // replaces after a refresh, and 2 appends a page. In both pull cases the spring
            // animation is finished before the data changes.
            if (more == 0) {
                collectBeanList.clear();
                collectBeanList.addAll(beans);
                adapter.notifyDataSetChanged();
            } else if (more == 1) {
                springview.onFinishFreshAndLoad();
                collectBeanList.clear();
                collectBeanList.addAll(beans);
                adapter.notifyDataSetChanged();
            } else if (more == 2) {
                springview.onFinishFreshAndLoad();
                collectBeanList.addAll(beans);
                adapter.notifyDataSetChanged();
            }
            // The empty hint depends on the whole list, so an empty extra page keeps earlier rows
            // on screen.
            if (collectBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("选项")) {

        }
    }

    @Override
    public void getXuanList(List<CollectXBean> beans) {
        // Mirrors getList for option rows, using the same more values and the same empty-hint
        // rule.
        if (type.equals("选项")) {
            if (more == 0) {
                xuanBeanList.clear();
                xuanBeanList.addAll(beans);
                xAdapter.notifyDataSetChanged();
            } else if (more == 1) {
                springview.onFinishFreshAndLoad();
                xuanBeanList.clear();
                xuanBeanList.addAll(beans);
                xAdapter.notifyDataSetChanged();
            } else if (more == 2) {
                springview.onFinishFreshAndLoad();
                xuanBeanList.addAll(beans);
                xAdapter.notifyDataSetChanged();
            }
            if (xuanBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void deletSuc() {
        if (type.equals("榜单")) {
            // Selected rows are removed through the iterator, because removing from the list
            // inside a for-each loop would throw ConcurrentModificationException.
            for (Iterator<CollectBean> iterator = collectBeanList.iterator(); iterator.hasNext(); ) {
                if (iterator.next().isSelect()) {
                    iterator.remove();
                }
            }
            if (collectBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } else if (type.equals("选项")) {
            // Option rows are removed the same way, then the empty hint and the adapter are
            // updated.
            for (Iterator<CollectXBean> iterator = xuanBeanList.iterator(); iterator.hasNext(); ) {
                if (iterator.next().isSelect()) {
                    iterator.remove();
                }
            }
            if (xuanBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
            xAdapter.notifyDataSetChanged();
        }
        // After removal no selected row remains in the current list, so setCount shows 0个 and
        // select-all is cleared.
        setCount();
        cb_all.setChecked(false);
    }

    @Override
    public void Error() {
        // The spring animation is stopped only for pull-triggered requests. A failed load-more
        // also steps pos back, for example from 3 to 2, so the next pull asks for page 3 again.
        if (more != 0) {
            springview.onFinishFreshAndLoad();
        }
        if (more == 2) {
            pos--;
        }
        // The rows already loaded are kept, and the empty hint only reflects whether any exist.
        if (type.equals("榜单")) {
            if (collectBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("选项")) {
            if (xuanBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Counts selected rows for the current mode and writes "N个". In list mode showtype "0" rows
     * are skipped, so three selected rows with one of showtype "0" show 2个. Option mode counts
     * every selected row.
     */
    private void setCount() {
        count = 0;
        if (type.equals("榜单")) {
            for (int i = 0; i < collectBeanList.size(); i++) {
                if (collectBeanList.get(i).isSelect()) {
                    if (!collectBeanList.get(i).getShowtype().equals("0")) {
                        count++;
                    }
                }
            }
        } else if (type.equals("选项")) {
            for (int i = 0; i < xuanBeanList.size(); i++) {
                if (xuanBeanList.get(i).isSelect()) {
                    count++;
                }
            }
        }


        tv_sum.setText(count + "个");
    }

    /**
     * Returns true when every row other than showtype "0" is selected. A list that is empty, or
     * has only showtype "0" rows, also returns true, and an unknown type returns false.
     */
    private boolean setALl() {
        if (type.equals("榜单")) {
            for (int i = 0; i < collectBeanList.size(); i++) {
                // A single unselected eligible row is enough to return false, so cb_all is
                // unchecked as soon as one row is cleared.
                if (!collectBeanList.get(i).isSelect() && !collectBeanList.get(i).getShowtype().equals("0")) {
                    return false;
                }
            }
            return true;
        } else if (type.equals("选项")) {
            for (int i = 0; i < xuanBeanList.size(); i++) {
                if (!xuanBeanList.get(i).getShowtype().equals("0") && !xuanBeanList.get(i).isSelect()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
