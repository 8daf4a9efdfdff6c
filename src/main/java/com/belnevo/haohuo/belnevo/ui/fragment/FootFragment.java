/*
 * Shows a paged list of past entries grouped by date, in one of two modes picked by the "type"
 * argument: "榜单" uses FootBean groups and "选项" uses XuanBean groups. loadData, onRefresh and
 * onLoadmore write the uid, page, page_size and type into one shared request map and hand it to
 * the presenter. Pages come back through getList or getXuanList, and the `more` flag tells them
 * whether to replace the list or append to it. Error rolls the page number back. In edit mode,
 * taps toggle a select flag kept on each entry bean, and setCount and setALl rescan those flags to
 * update the total and the select-all box. Deleting sends the selected foot ids, and deletSuc then
 * prunes the same selected beans from the local lists.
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
import com.belnevo.haohuo.belnevo.bean.FootBean;
import com.belnevo.haohuo.belnevo.bean.XuanBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.FoortView;
import com.belnevo.haohuo.belnevo.ui.presenter.FootPresenter;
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
 * Serves as the FoortView the presenter is built with and as the SpringView listener, so
 * pull-to-refresh and load-more run through onRefresh and onLoadmore. Most methods branch on
 * `type`, and a value other than "榜单" or "选项" makes them do nothing.
 */
public class FootFragment extends BaseFragment implements FoortView, SpringView.OnFreshListener {

    /**
     * Select-all box. A click selects or clears every entry of the current mode, and any single
     * toggle re-derives its checked state from setALl.
     */
    @BindView(R.id.cb_all)
    CheckBox cb_all;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_delet)
    TextView tv_delet;
    /**
     * Shows the selected count followed by "个". setCount is the only thing that changes it after
     * initView.
     */
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    /**
     * Bottom bar holding the delete and select-all controls. setEdit shows it only while in edit
     * mode.
     */
    @BindView(R.id.rl_bt)
    RelativeLayout rl_bt;

    /**
     * Created with this fragment passed twice, once as the view and once as the other argument,
     * before any view is bound.
     */
    private FootPresenter presenter = new FootPresenter(this, this);

    /**
     * Request parameters shared by loadData, onRefresh and onLoadmore. "uid" and "page_size" are
     * set once in initView, "page" follows pos, and "type" is rewritten to "4" or "5" on every
     * request.
     */
    private Map<String, String> map = new HashMap<>();
    private String userId;
    private MyLoading myLoading;
    /**
     * Current page number, 1-based. Refresh resets it to 1, load-more raises it by one, and a
     * failed load-more lowers it again in Error.
     */
    private int pos = 1;
    /**
     * Read from the arguments in initView, so it must be set before any other method that compares
     * it is called.
     */
    private String type;

    /**
     * Date groups for the "榜单" mode. Each group carries a datalist of entries whose select flags
     * hold the edit-mode selection.
     */
    private List<FootBean> footBeanList = new ArrayList<>();
    /**
     * Date groups for the "选项" mode, with the same per-entry select flags.
     */
    private List<XuanBean> xuanBeanList = new ArrayList<>();
    /**
     * Only one of the two adapters is attached to recyclerView, chosen by type at the end of
     * initView. The other is built but never shown.
     */
    private CommonAdapter<FootBean> adapter;
    private CommonAdapter<XuanBean> xAdapter;

    /**
     * Read by every inner convert and click handler. setEdit changes it and notifies the active
     * adapter so every row is rebound with the check column shown or hidden.
     */
    private boolean isEdit = false;
    /**
     * Cached number of selected entries. setCount recomputes it from scratch, so it never drifts
     * from the bean flags.
     */
    private int count = 0;

    /**
     * The Bundle must hold a "type" string. initView reads it and calls equals on it, so a missing
     * key ends in a NullPointerException.
     */
    public static FootFragment newInstance(Bundle args) {
        FootFragment fragment = new FootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Every later mode check depends on this value. It has to be "榜单" or "选项" for anything to
        // be shown or loaded.
        type = getArguments().getString("type");

        // Falls back to "0" when no userId is stored, and that string is then sent as uid.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
        map.put("uid", userId);
        // The first request asks for page 1. onRefresh and onLoadmore rewrite this key before each
        // later request.
        map.put("page", "" + pos);
        map.put("page_size", "10");
        myLoading = new MyLoading(getActivity());
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // Pull down calls onRefresh and pull up calls onLoadmore. Each of them must later end with
        // onFinishFreshAndLoad in getList, getXuanList or Error, or the spring stays open.
        springview.setListener(this);
        //是否开启上拉或下拉
        springview.setEnable(true);

        // Starts at "0个", because no entry is selected before data arrives.
        tv_sum.setText(count + "个");


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Outer adapter, one row per date group. Each bind builds a fresh inner adapter for that
        // group's entries, so notifying this adapter is what carries isEdit changes down to every
        // entry.
        adapter = new CommonAdapter<FootBean>(getActivity(), R.layout.foot_list_item, footBeanList) {
            @Override
            protected void convert(ViewHolder holder, FootBean footBean, final int pos) {
                // Each group row starts with its date text, followed by the nested list of that
                // date's entries.
                holder.setText(R.id.tv_ctime, footBean.getDatatime());

                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_list);

                // The nested list's width depends on the mode. In edit mode it is the screen width
                // plus 37 dp; otherwise it is exactly the screen width. For a 1080 px screen where
                // 37 dp comes to 111 px, the list is 1191 px wide in edit mode and 1080 px outside
                // it.
                ViewGroup.LayoutParams params = rv.getLayoutParams();
                if (isEdit) {
                    params.width = ScreenUtil.getWidth(getActivity()) + ScreenUtil.dip2px(getActivity(), 37);
                } else {
                    params.width = ScreenUtil.getWidth(getActivity());
                }

                // A new layout manager and adapter are set on every bind because the holder may be
                // recycled from another date group.
                rv.setLayoutManager(new LinearLayoutManager(getActivity()));

                // Captured final so the click handlers below act on this group's own list, the
                // same object the select-all loops and deletSuc walk through footBeanList.
                final List<FootBean.DatalistBean> datalist = footBean.getDatalist();
                CommonAdapter listAdapter = new CommonAdapter<FootBean.DatalistBean>(getActivity(), R.layout.foot_list_item_1, datalist) {

                    @Override
                    protected void convert(ViewHolder holder, final FootBean.DatalistBean datalistBean, final int pos) {
                        // This is the key of the matching delegate registered below (1, 2, 3 or
                        // 4), and it chooses which layout's views the switch fills. The keys there
                        // must match these case labels.
                        int viewType = getItemViewType(pos);
                        L.i("====>" + datalistBean.getShowtype());
                        // Only entries of types 1 to 3 get a link from the author area to
                        // UserActivity. Type 4 rows bind no ln_user listener.
                        if (viewType != 4) {
                            holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(getActivity(), UserActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userId", datalistBean.getUid());
                                    i.putExtras(bundle);
                                    startActivity(i);
                                }
                            });
                        }
                        final TextView view = holder.getView(R.id.tv_toupiao_num);
                        // Called on every bind before the switch, because the branches below set a
                        // text color only when ispiao is "1" and the view may be recycled from
                        // such a row.
                        TextViewUtils.restoreDefaultColor(view);
                        switch (viewType) {
                            case 1:
                                // When ispiao is "1", the vote count is shown as a number followed
                                // by "票" in 16 sp with the icon visible. Otherwise the icon is
                                // hidden and a 13 sp label built from zanbi is shown.
                                if (datalistBean.getIspiao().equals("1")) {
                                    holder.setVisible(R.id.tv_toupiao, true);
                                    holder.setVisible(R.id.img_toupiao, true);
                                    view.setTextColor(getResources().getColor(R.color.text_black_13));
                                    view.setText(datalistBean.getPiao_count() + "票");
                                    view.setTextSize(16);
                                } else {
                                    holder.setVisible(R.id.tv_toupiao, false);
                                    holder.setVisible(R.id.img_toupiao, false);
                                    // A zanbi of exactly "0%" gets a fixed label in place of a
                                    // percentage. Any other value is shown with "人认同" appended,
                                    // for example "35%人认同".
                                    if (datalistBean.getZanbi().equals("0%")) {
                                        holder.setText(R.id.tv_toupiao_num, "新榜单");
                                        view.setTextSize(13);
                                    } else {
                                        holder.setText(R.id.tv_toupiao_num, datalistBean.getZanbi() + "人认同");
                                        view.setTextSize(13);
                                    }
                                }

                                // Check column for edit mode. Its visibility is set further down,
                                // after the grid is bound.
                                final LinearLayout ln_check = holder.getView(R.id.ln_check);

                                holder.setText(R.id.tv_comment_num, datalistBean.getComment_count() + "");
                                holder.setText(R.id.tv_liulan, datalistBean.getReadnum() + "");
                                holder.setText(R.id.tv_title, datalistBean.getName());
                                holder.setText(R.id.tv_xuanxiang, datalistBean.getXuan_count() + "选项");

                                CircleImageView user_head = holder.getView(R.id.user_head);
                                // Avatar loaded with a circular crop into the CircleImageView.
                                Glide.with(getActivity()).load(datalistBean.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);

                                holder.setText(R.id.user_name, datalistBean.getUserinfo().getNick());
                                holder.setText(R.id.tv_touxian, datalistBean.getUserinfo().getTouxian());
                                holder.setText(R.id.tv_zuren, "族人 " + datalistBean.getUserinfo().getRenmai_num());
                                holder.setText(R.id.tv_fensi, "粉丝 " + datalistBean.getUserinfo().getFen_count());


                                RecyclerView goods = holder.getView(R.id.recycler_goods);
                                // Three-column grid of the entry's pictures.
                                goods.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                                // This listener replaces the one from the previous bind of the
                                // row, because the grid is taken from a recycled holder. The row
                                // index it acts on is captured from this bind.
                                RecyclerItemClickListener.setOn(goods, new RecyclerItemClickListener(getActivity(), goods, new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int pos1) {
                                        // Unqualified notifyDataSetChanged() and
                                        // getItemViewType(pos) resolve to the enclosing inner list
                                        // adapter, and pos is this entry's index. pos1, the tapped
                                        // picture's index, is not used, so a tap anywhere in the
                                        // grid acts on the whole entry just like the row listener
                                        // below.
                                        if (isEdit) {
                                            datalist.get(pos).setSelect(!datalist.get(pos).isSelect());
                                            // Recounts before refreshing, so tv_sum already shows
                                            // the new total when the rows redraw.
                                            setCount();
                                            notifyDataSetChanged();
                                            // Re-derives the select-all box from all groups.
                                            // Toggling one entry off therefore unchecks it, and
                                            // selecting the last unselected entry checks it.
                                            if (setALl()) {
                                                cb_all.setChecked(true);
                                            } else {
                                                cb_all.setChecked(false);
                                            }

                                        } else {

                                            // The view type is passed as "from", so
                                            // BangDanDetailActivity receives 1, 2 or 3 here. Type
                                            // 4 opens nothing and shows a toast.
                                            int b = getItemViewType(pos);
                                            if (b != 4) {
                                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("from", b);
                                                bundle.putString("bid", datalist.get(pos).getId());
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            } else {
                                                ToastUtils.show(getActivity(), "该内容已经删除");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLongItemClick(View view, int pos1) {

                                    }
                                }));
                                // Inner adapter for the entry's xuanpic pictures, built anew on
                                // each bind of the entry.
                                CommonAdapter goAdapter = new CommonAdapter<FootBean.DatalistBean.XuanpicBean>(getActivity(), R.layout.iitem_image_layout, datalistBean.getXuanpic()) {
                                    @Override
                                    protected void convert(ViewHolder holder, FootBean.DatalistBean.XuanpicBean xuanpicBean, int pos) {
                                        NiceImageView img = holder.getView(R.id.img_xuanquan);
                                        ImageView img_top = holder.getView(R.id.img_top);

                                        RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                                        // Each picture is decoded as a 200 by 200 px bitmap with
                                        // 10 px rounded corners.
                                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
                                        Glide.with(getActivity())
                                                .asBitmap()
                                                .load(xuanpicBean.getPict_url())
                                                .apply(options)
                                                .into(img);
                                        // Only the first three pictures get a rank badge, chosen
                                        // by their position 0, 1 or 2.
                                        if (pos == 0) {
                                            img_top.setImageResource(R.mipmap.ic_app_top_1);
                                        } else if (pos == 1) {
                                            img_top.setImageResource(R.mipmap.ic_app_top_2);
                                        } else if (pos == 2) {
                                            img_top.setImageResource(R.mipmap.ic_app_top_3);

                                        }
                                    }
                                };
                                goods.setAdapter(goAdapter);

                                // Visible only in edit mode. The checkbox then mirrors the bean's
                                // select flag, which is the single source of selection state.
                                if (isEdit) {
                                    ln_check.setVisibility(View.VISIBLE);
                                } else {
                                    ln_check.setVisibility(View.GONE);
                                }
                                holder.setChecked(R.id.checkbox, datalistBean.isSelect());
                                break;
                            case 2:
                                // Type 2 entries skip the whole vote block when ispiao is null.
                                // The rest follows the same rules as type 1.
                                if (datalistBean.getIspiao() != null) {
                                    if (datalistBean.getIspiao().equals("1")) {
                                        holder.setVisible(R.id.tv_toupiao, true);
                                        holder.setVisible(R.id.img_toupiao, true);
                                        view.setTextColor(getResources().getColor(R.color.text_black_13));
                                        view.setText(datalistBean.getPiao_count() + "票");
                                        view.setTextSize(16);
                                    } else {
                                        holder.setVisible(R.id.tv_toupiao, false);
                                        holder.setVisible(R.id.img_toupiao, false);
                                        if (datalistBean.getZanbi().equals("0%")) {
                                            holder.setText(R.id.tv_toupiao_num, "新榜单");
                                            view.setTextSize(13);
                                        } else {
                                            holder.setText(R.id.tv_toupiao_num, datalistBean.getZanbi() + "人认同");
                                            view.setTextSize(13);
                                        }
                                    }
                                }


                                CircleImageView user_head_s = holder.getView(R.id.user_head);
                                Glide.with(getActivity()).load(datalistBean.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head_s);

                                holder.setText(R.id.tv_goods_title, datalistBean.getName());
                                holder.setText(R.id.tv_nick, datalistBean.getUserinfo().getNick());
                                holder.setText(R.id.tv_touxian, datalistBean.getUserinfo().getTouxian());
                                holder.setText(R.id.tv_zuren, "族人 " + datalistBean.getUserinfo().getRenmai_num());
                                holder.setText(R.id.tv_fensi, "粉丝 " + datalistBean.getUserinfo().getFen_count());
                                holder.setText(R.id.tv_comment, datalistBean.getComment_count() + "");
                                holder.setText(R.id.tv_liulan, datalistBean.getReadnum() + "");


                                // Single cover picture with corners rounded to 5 dp.
                                NiceImageView goods_img = holder.getView(R.id.goods_img);
                                RoundedCorners images = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                                RequestOptions option = RequestOptions.bitmapTransform(images);
                                Glide.with(getActivity()).asBitmap().load(datalistBean.getPic()).apply(option).into(goods_img);

                                LinearLayout ln_check_1 = holder.getView(R.id.ln_check);
                                if (isEdit) {
                                    ln_check_1.setVisibility(View.VISIBLE);
                                } else {
                                    ln_check_1.setVisibility(View.GONE);
                                }
                                holder.setChecked(R.id.checkbox, datalistBean.isSelect());

                                break;
                            case 3:
                                // Type 3 uses the same vote display rules as type 1 but fills a
                                // layout with a ranked list of titles instead of a picture grid.
                                if (datalistBean.getIspiao().equals("1")) {
                                    holder.setVisible(R.id.tv_toupiao, true);
                                    holder.setVisible(R.id.img_toupiao, true);
                                    view.setTextColor(getResources().getColor(R.color.text_black_13));
                                    view.setText(datalistBean.getPiao_count() + "票");
                                    view.setTextSize(16);
                                } else {
                                    holder.setVisible(R.id.tv_toupiao, false);
                                    holder.setVisible(R.id.img_toupiao, false);
                                    if (datalistBean.getZanbi().equals("0%")) {
                                        holder.setText(R.id.tv_toupiao_num, "新榜单");
                                        view.setTextSize(13);
                                    } else {
                                        holder.setText(R.id.tv_toupiao_num, datalistBean.getZanbi() + "人认同");
                                        view.setTextSize(13);
                                    }
                                }
                                holder.setText(R.id.tv_xuanxiang, datalistBean.getXuan_count() + "选项");
                                holder.setText(R.id.tv_goods_title, datalistBean.getName());
                                holder.setText(R.id.tv_nick, datalistBean.getUserinfo().getNick());
                                holder.setText(R.id.tv_touxian, datalistBean.getUserinfo().getTouxian());
                                holder.setText(R.id.tv_zuren, "族人 " + datalistBean.getUserinfo().getRenmai_num());
                                holder.setText(R.id.tv_fensi, "粉丝 " + datalistBean.getUserinfo().getFen_count());
                                holder.setText(R.id.tv_comment, datalistBean.getComment_count() + "");
                                holder.setText(R.id.tv_liulan, datalistBean.getReadnum() + "");


                                CircleImageView user_headS = holder.getView(R.id.user_head);
                                Glide.with(getActivity()).load(datalistBean.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_headS);

                                RecyclerView go = holder.getView(R.id.recycler_goods);
                                // Vertical list of titles in place of a grid. Its click listener
                                // repeats the type 1 logic, again with pos as the entry and pos1
                                // unused.
                                go.setLayoutManager(new LinearLayoutManager(getActivity()));
                                RecyclerItemClickListener.setOn(go, new RecyclerItemClickListener(getActivity(), go, new RecyclerItemClickListener.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int pos1) {
                                        if (isEdit) {
                                            datalist.get(pos).setSelect(!datalist.get(pos).isSelect());
                                            setCount();
                                            notifyDataSetChanged();
                                            if (setALl()) {
                                                cb_all.setChecked(true);
                                            } else {
                                                cb_all.setChecked(false);
                                            }

                                        } else {

                                            int b = getItemViewType(pos);
                                            if (b != 4) {
                                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("from", b);
                                                bundle.putString("bid", datalist.get(pos).getId());
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            } else {
                                                ToastUtils.show(getActivity(), "该内容已经删除");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onLongItemClick(View view, int pos1) {

                                    }
                                }));

                                // Each title row shows the pick's title. The first three rows also
                                // get a rank badge and their own background shape by position.
                                CommonAdapter toAdapter = new CommonAdapter<FootBean.DatalistBean.XuanpicBean>(getActivity(), R.layout.recommend_item_3_item, datalistBean.getXuanpic()) {
                                    @Override
                                    protected void convert(ViewHolder holder, FootBean.DatalistBean.XuanpicBean xuanpicBean, int pos1) {
                                        RelativeLayout ln_content = holder.getView(R.id.rl_content);
                                        ImageView img_top = holder.getView(R.id.img_top);
                                        holder.setText(R.id.tv_name, xuanpicBean.getTitle());

                                        if (pos1 == 0) {
                                            img_top.setImageResource(R.mipmap.ic_app_top_1);
                                            ln_content.setBackgroundResource(R.drawable.recommend_item_ln_shape);

                                        } else if (pos1 == 1) {
                                            img_top.setImageResource(R.mipmap.ic_app_top_2);
                                            ln_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);
                                        } else if (pos1 == 2) {
                                            img_top.setImageResource(R.mipmap.ic_app_top_3);
                                            ln_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                        }
                                    }
                                };
                                go.setAdapter(toAdapter);


                                LinearLayout ln_check_sl = holder.getView(R.id.ln_check);
                                if (isEdit) {
                                    ln_check_sl.setVisibility(View.VISIBLE);
                                } else {
                                    ln_check_sl.setVisibility(View.GONE);
                                }
                                holder.setChecked(R.id.checkbox, datalistBean.isSelect());

                                break;
                            // Entries of type 4 only show their name and check column. Taps on
                            // them show a toast instead of opening any detail screen, yet they can
                            // still be selected in edit mode.
                            case 4:

                                LinearLayout ln_check_fl = holder.getView(R.id.ln_check);
                                if (isEdit) {
                                    ln_check_fl.setVisibility(View.VISIBLE);
                                } else {
                                    ln_check_fl.setVisibility(View.GONE);
                                }
                                holder.setText(R.id.tv_goods_title, datalistBean.getName());
                                holder.setChecked(R.id.checkbox, datalistBean.isSelect());


                                break;
                        }

                    }
                };

                // The delegate convert bodies are empty because binding happens in the switch
                // above. These delegates only pick the layout and the key for each showtype.
                listAdapter.addItemViewDelegate(3, new ItemViewDelegate<FootBean.DatalistBean>() {
                    @Override
                    public boolean isForViewType(FootBean.DatalistBean item, int pos) {
                        if (item.getShowtype().equals("3")) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void convert(ViewHolder holder, FootBean.DatalistBean footBean, int pos) {


                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.foot_list_item_3;
                    }
                });

                listAdapter.addItemViewDelegate(2, new ItemViewDelegate<FootBean.DatalistBean>() {
                    @Override
                    public boolean isForViewType(FootBean.DatalistBean item, int pos) {
                        if (item.getShowtype().equals("2")) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void convert(ViewHolder holder, FootBean.DatalistBean footBean, int pos) {


                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.foot_list_item_2;
                    }
                });
                listAdapter.addItemViewDelegate(1, new ItemViewDelegate<FootBean.DatalistBean>() {
                    @Override
                    public boolean isForViewType(FootBean.DatalistBean item, int pos) {
                        if (item.getShowtype().equals("1")) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void convert(ViewHolder holder, FootBean.DatalistBean footBean, int pos) {


                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.foot_list_item_1;
                    }
                });

                listAdapter.addItemViewDelegate(4, new ItemViewDelegate<FootBean.DatalistBean>() {
                    @Override
                    public boolean isForViewType(FootBean.DatalistBean item, int pos) {
                        // Catch-all for any showtype other than "1", "2" or "3", "0" included.
                        // Such entries become type 4, the kind that only shows a toast when
                        // tapped.
                        if (!item.getShowtype().equals("1") && !item.getShowtype().equals("2") && !item.getShowtype().equals("3")) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void convert(ViewHolder holder, FootBean.DatalistBean footBean, int pos) {


                    }

                    @Override
                    public int getItemViewLayoutId() {
                        return R.layout.foot_list_item_4;
                    }
                });


                // Row tap. In edit mode it toggles the entry's selection. Otherwise it opens
                // BangDanDetailActivity with the entry id as "bid" and its view type as "from".
                listAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos1) {
                        if (isEdit) {
                            // Toggling the bean, then recounting, then redrawing keeps tv_sum, the
                            // row's checkbox and cb_all consistent with each other.
                            datalist.get(pos1).setSelect(!datalist.get(pos1).isSelect());
                            setCount();
                            listAdapter.notifyDataSetChanged();
                            if (setALl()) {
                                cb_all.setChecked(true);
                            } else {
                                cb_all.setChecked(false);
                            }

                        } else {

                            // The view type is looked up again at tap time from the current item's
                            // showtype, not taken from the bind.
                            int b = listAdapter.getItemViewType(pos1);
                            if (b != 4) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", b);
                                bundle.putString("bid", datalist.get(pos1).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                ToastUtils.show(getActivity(), "该内容已经删除");
                            }
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos1) {
                        return false;
                    }
                });

                rv.setAdapter(listAdapter);
            }
        };
        // Outer adapter for the "选项" mode. It reuses the group row layout but leaves the nested
        // list's width at whatever the layout gives it.
        xAdapter = new CommonAdapter<XuanBean>(getActivity(), R.layout.foot_list_item, xuanBeanList) {
            @Override
            protected void convert(ViewHolder holder, XuanBean xuanBean, final int pos) {
                holder.setText(R.id.tv_ctime, xuanBean.getDatatime());

                RecyclerView rv = (RecyclerView) holder.getView(R.id.recyclerView_list);

                rv.setLayoutManager(new LinearLayoutManager(getActivity()));

                final List<XuanBean.DatalistBean> datalist = xuanBean.getDatalist();
                CommonAdapter xuanAdapter = new CommonAdapter<XuanBean.DatalistBean>(getActivity(), R.layout.foot_xuan_list_item, datalist) {
                    @Override
                    protected void convert(ViewHolder holder, final XuanBean.DatalistBean d, final int pos) {

                        // An entry id of "0" is treated as removed content. Its author area gets
                        // no link, and a tap shows a toast instead of opening
                        // OptionDetailActivity.
                        if (!datalist.get(pos).getId().equals("0")) {
                            holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(getActivity(), UserActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userId", d.getUid());
                                    i.putExtras(bundle);
                                    startActivity(i);
                                }
                            });
                        } else {
                            // Clearing the listener and the clickable flag is needed because the
                            // holder may be recycled from a live entry whose listener would
                            // otherwise still fire.
                            holder.setOnClickListener(R.id.ln_user, (View.OnClickListener) null);
                            holder.getView(R.id.ln_user).setClickable(false);
                        }


                        // Combines the name and rank. For name "A" and sort 3 the text is "【A】
                        // 第3名".
                        holder.setText(R.id.tv_title, "【" + d.getName() + "】  第" + (d.getSort()) + "名");
                        holder.setText(R.id.tv_location, d.getTitle());
                        holder.setText(R.id.user_name, d.getNick());

                        NiceImageView img_goods = holder.getView(R.id.img_goods);
                        CircleImageView user_head = holder.getView(R.id.user_head);

                        Glide.with(getActivity()).load(d.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);

                        // Goods picture decoded at 70 by 70 px with 10 px rounded corners; the
                        // avatar above uses a circular crop instead.
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(70, 70);
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(d.getPic())
                                .apply(options)
                                .into(img_goods);

                        LinearLayout ln_check = holder.getView(R.id.ln_check);

                        if (isEdit) {
                            ln_check.setVisibility(View.VISIBLE);
                        } else {
                            ln_check.setVisibility(View.GONE);
                        }
                        holder.setChecked(R.id.checkbox, d.isSelect());


                    }
                };

                // Same edit-mode toggle as in the other mode. Outside edit mode it opens
                // OptionDetailActivity with only "bid", and no "from" extra is passed here.
                xuanAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos1) {
                        if (isEdit) {
                            datalist.get(pos1).setSelect(!datalist.get(pos1).isSelect());
                            setCount();
                            xuanAdapter.notifyDataSetChanged();
                            if (setALl()) {
                                cb_all.setChecked(true);
                            } else {
                                cb_all.setChecked(false);
                            }

                        } else {

                            if (datalist.get(pos1).getId().equals("0")) {
                                ToastUtils.show(getActivity(), "该内容已经删除");
                            } else {
                                Intent intent = new Intent(getActivity(), OptionDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", datalist.get(pos1).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                        return false;
                    }
                });
                rv.setAdapter(xuanAdapter);
            }
        };

        // The box's checked state has already flipped when onClick runs, so isChecked() tells
        // whether the user asked to select all or to clear all.
        cb_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("榜单")) {
                    if (cb_all.isChecked()) {
                        for (int i = 0; i < footBeanList.size(); i++) {
                            for (int j = 0; j < footBeanList.get(i).getDatalist().size(); j++) {
                                // Entries whose showtype is "0" are left unselected by select-all,
                                // matching setALl, which also ignores them.
                                if (!footBeanList.get(i).getDatalist().get(j).getShowtype().equals("0")) {
                                    footBeanList.get(i).getDatalist().get(j).setSelect(true);
                                }
                            }
                        }
                        setCount();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Clearing covers every entry, "0" ones included, so nothing stays
                        // selected afterwards.
                        for (int i = 0; i < footBeanList.size(); i++) {
                            for (int j = 0; j < footBeanList.get(i).getDatalist().size(); j++) {
                                footBeanList.get(i).getDatalist().get(j).setSelect(false);
                            }
                        }
                        setCount();
                        adapter.notifyDataSetChanged();
                    }
                } else if (type.equals("选项")) {
                    if (cb_all.isChecked()) {
                        for (int i = 0; i < xuanBeanList.size(); i++) {
                            for (int j = 0; j < xuanBeanList.get(i).getDatalist().size(); j++) {
                                // The "选项" mode applies the same showtype "0" exclusion to its
                                // XuanBean entries.
                                if (!xuanBeanList.get(i).getDatalist().get(j).getShowtype().equals("0")) {
                                    xuanBeanList.get(i).getDatalist().get(j).setSelect(true);
                                }
                            }
                        }
                        setCount();
                        xAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < xuanBeanList.size(); i++) {
                            for (int j = 0; j < xuanBeanList.get(i).getDatalist().size(); j++) {
                                xuanBeanList.get(i).getDatalist().get(j).setSelect(false);
                            }
                        }

                        setCount();
                        xAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Only the adapter for the current mode is attached. With any other type the list stays
        // without an adapter.
        if (type.equals("榜单")) {
            recyclerView.setAdapter(adapter);
        } else if (type.equals("选项")) {
            recyclerView.setAdapter(xAdapter);
        }


    }

    /**
     * Handles the delete action. It builds a request from the selected foot ids and asks for
     * confirmation before calling presenter.deletFoot.
     */
    @Override
    @OnClick({R.id.tv_delet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delet:

                // A new local map that hides the paging field of the same name, so the delete
                // request carries only uid and foot_id and the paging parameters stay untouched.
                final Map<String, String> map = new HashMap<>();
                map.put("uid", userId);

                AlertDialog builder = new AlertDialog(getActivity()).builder();
                builder.setTitle("提示");
                if (type.equals("榜单")) {
                    L.i("======" + getFootId());
                    // An empty id string means nothing is selected. A toast is shown and no dialog
                    // opens.
                    if (getFootId().isEmpty()) {
                        ToastUtils.show(getActivity(), "请选择榜单");
                    } else {
                        map.put("foot_id", getFootId());

                        // The delete is sent only from the positive button, and the negative
                        // button just closes the dialog. The local map is final so this listener
                        // can use it.
                        builder.setMsg("您确定选中的榜单?").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deletFoot(map);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                } else if (type.equals("选项")) {
                    if (getOptionId().isEmpty()) {
                        ToastUtils.show(getActivity(), "请选择选项");
                    } else {
                        // getOptionId collects foot_id values, not entry ids, so the request lists
                        // the same kind of keys as in the other mode.
                        map.put("foot_id", getOptionId());
                        builder.setMsg("您确定选中的选项?").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deletFoot(map);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                }
                break;
        }
    }

    /**
     * Switches edit mode. The active adapter is notified so every row is rebuilt with the check
     * column and width that match the new state.
     */
    public void setEdit(boolean edit) {
        L.i("====>" + isEdit + "===" + edit);
        // Asking for the current state does nothing, so no redraw happens and the selection is
        // left as it is.
        if (isEdit != edit) {
            isEdit = edit;
            if (type.equals("榜单")) {
                adapter.notifyDataSetChanged();
            } else if (type.equals("选项")) {
                xAdapter.notifyDataSetChanged();
            }
            // Pull-to-refresh and load-more are turned off while editing, so a reload cannot
            // replace the lists while a selection is being made.
            if (isEdit) {
                springview.setEnable(false);
                rl_bt.setVisibility(View.VISIBLE);
            } else {
                springview.setEnable(true);
                rl_bt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Collects the foot_id of every selected entry across all groups into a comma-separated
     * string, and returns "" when nothing is selected.
     */
    private String getFootId() {
        List<String> listS = new ArrayList<>();
        for (int i = 0; i < footBeanList.size(); i++) {
            for (int j = 0; j < footBeanList.get(i).getDatalist().size(); j++) {
                if (footBeanList.get(i).getDatalist().get(j).isSelect()) {
                    listS.add(footBeanList.get(i).getDatalist().get(j).getFoot_id());
                }
            }
        }
        String ss = "";
        if (listS.size() > 0) {
            // Removes the brackets from List.toString(). For ids "12" and "15" the text "[12, 15]"
            // becomes "12, 15", with a space after each comma.
            String s = listS.toString();
            ss = s.substring(1, s.length() - 1);
        }

        return ss;
    }

    /**
     * Same as getFootId, but over the "选项" groups.
     */
    private String getOptionId() {
        List<String> listS = new ArrayList<>();
        for (int i = 0; i < xuanBeanList.size(); i++) {
            for (int j = 0; j < xuanBeanList.get(i).getDatalist().size(); j++) {
                if (xuanBeanList.get(i).getDatalist().get(j).isSelect()) {
                    listS.add(xuanBeanList.get(i).getDatalist().get(j).getFoot_id());
                }
            }
        }

        String ss = "";
        if (listS.size() > 0) {
            String s = listS.toString();
            ss = s.substring(1, s.length() - 1);
        }
        return ss;
    }

    /**
     * Asks the presenter for the page currently in map without changing `more`, so the results
     * replace the list only while `more` is still 0.
     */
    @Override
    public void loadData() {

        if (type.equals("榜单")) {
            map.put("type", "4");
            presenter.getFootList(map);
        } else if (type.equals("选项")) {
            map.put("type", "5");
            presenter.getFootXList(map);
        }
    }

    @Override
    public void onRefresh() {
        // Setting `more` to 1 makes the result callback close the spring and replace the list with
        // page 1.
        more = 1;
        pos = 1;
        map.put("page", "" + pos);
        if (type.equals("榜单")) {
            map.put("type", "4");
            presenter.getFootList(map);
        } else if (type.equals("选项")) {
            map.put("type", "5");
            presenter.getFootXList(map);
        }
    }

    @Override
    public void onLoadmore() {
        // Setting `more` to 2 makes the result callback append. The page number is raised before
        // the request, and Error lowers it again on failure.
        more = 2;
        pos++;
        map.put("page", "" + pos);
        if (type.equals("榜单")) {
            map.put("type", "4");
            presenter.getFootList(map);
        } else if (type.equals("选项")) {
            map.put("type", "5");
            presenter.getFootXList(map);
        }
    }

    @Override
    public void showLoading() {
        myLoading.show();
    }

    /**
     * Left empty, so text passed here is not shown.
     */
    @Override
    public void showToast(String str) {

    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }


    /**
     * Tells the result callbacks what the last request was for. 0 means a plain load whose result
     * replaces the list, 1 a refresh that replaces it and closes the spring, and 2 a load-more
     * that appends and closes it.
     */
    private int more = 0;

    /**
     * Takes a page of FootBean groups. In the "选项" mode it ignores the list entirely.
     */
    @Override
    public void getList(List<FootBean> list) {
        if (type.equals("榜单")) {
            // Neither the replace branch nor the append branch resets `more`, so it keeps its
            // value until the next refresh or load-more sets it again.
            if (more == 0) {
                footBeanList.clear();
                footBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            } else if (more == 1) {
                springview.onFinishFreshAndLoad();

                footBeanList.clear();
                footBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            } else if (more == 2) {
                springview.onFinishFreshAndLoad();
                // Appends the new groups after the existing ones without merging, so a date that
                // spans two pages shows up as two separate groups.
                footBeanList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            // The empty label is decided from the whole list after the merge, not from the page
            // that just arrived.
            if (footBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("选项")) {

        }

    }

    /**
     * Counterpart of getList for XuanBean groups. It ignores the data unless the mode is "选项".
     */
    @Override
    public void getXuanList(List<XuanBean> b) {
        if (type.equals("选项")) {
            if (more == 0) {
                xuanBeanList.clear();
                xuanBeanList.addAll(b);
                xAdapter.notifyDataSetChanged();
            } else if (more == 1) {
                springview.onFinishFreshAndLoad();
                xuanBeanList.clear();
                xuanBeanList.addAll(b);
                xAdapter.notifyDataSetChanged();
            } else if (more == 2) {
                springview.onFinishFreshAndLoad();
                xuanBeanList.addAll(b);
                xAdapter.notifyDataSetChanged();
            }

            if (xuanBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On failure the spring is closed for refresh or load-more, and the empty label is updated
     * from whatever data is already held.
     */
    @Override
    public void Error() {
        if (more == 1) {
            springview.onFinishFreshAndLoad();
        } else if (more == 2) {
            springview.onFinishFreshAndLoad();
            // Undoes the increment made in onLoadmore, so the next load-more asks for the same
            // page again. For example, if page 3 fails, pos goes back to 2 and the next pull
            // requests page 3.
            pos--;
        }
        if (type.equals("榜单")) {
            if (footBeanList.size() > 0) {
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
     * Runs after a successful delete and removes from the local lists every entry whose select
     * flag is set, instead of reloading.
     */
    @Override
    public void deletSuc() {
        if (type.equals("榜单")) {
            Iterator<FootBean> it = footBeanList.iterator();
            while (it.hasNext()) {
                FootBean item = it.next();
                Iterator<FootBean.DatalistBean> itd = item.getDatalist().iterator();
                while (itd.hasNext()) {
                    FootBean.DatalistBean itemD = itd.next();

                    if (itemD.isSelect()) {
                        // Removal goes through the iterator because removing from the list during
                        // a for-each walk would throw ConcurrentModificationException.
                        itd.remove();
                    }
                }
                // A date group left with no entries is dropped, so no empty header stays behind.
                if (item.getDatalist().size() == 0) {
                    it.remove();
                }
            }
            if (footBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }

            adapter.notifyDataSetChanged();
        } else if (type.equals("选项")) {
            Iterator<XuanBean> it = xuanBeanList.iterator();
            while (it.hasNext()) {
                XuanBean item = it.next();
                Iterator<XuanBean.DatalistBean> itd = item.getDatalist().iterator();
                while (itd.hasNext()) {
                    XuanBean.DatalistBean itemD = itd.next();

                    if (itemD.isSelect()) {
                        itd.remove();
                    }
                }
                if (item.getDatalist().size() == 0) {
                    it.remove();
                }
            }
            if (xuanBeanList.size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }

            xAdapter.notifyDataSetChanged();
        }
        // After pruning, no selected entries remain, so the count becomes 0 and the select-all box
        // is cleared.
        setCount();
        cb_all.setChecked(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foot;
    }



    /**
     * Counts the selected entries across all groups of the current mode and writes the total to
     * tv_sum. For example, two groups with 2 and 1 selected entries give "3个".
     */
    private void setCount() {
        count = 0;
        if (type.equals("榜单")) {
            for (int i = 0; i < footBeanList.size(); i++) {
                for (int j = 0; j < footBeanList.get(i).getDatalist().size(); j++) {
                    if (footBeanList.get(i).getDatalist().get(j).isSelect()) {
                        count++;
                    }
                }
            }
        } else if (type.equals("选项")) {
            for (int i = 0; i < xuanBeanList.size(); i++) {
                for (int j = 0; j < xuanBeanList.get(i).getDatalist().size(); j++) {
                    if (xuanBeanList.get(i).getDatalist().get(j).isSelect()) {
                        count++;
                    }
                }
            }
        }

        tv_sum.setText(count + "个");
    }


    /**
     * Returns true when every entry whose showtype is not "0" is selected, and stops at the first
     * one that is not. With no such entries at all, for example an empty list, it returns true.
     */
    private boolean setALl() {
        if (type.equals("榜单")) {
            for (int i = 0; i < footBeanList.size(); i++) {
                for (int j = 0; j < footBeanList.get(i).getDatalist().size(); j++) {
                    if (!footBeanList.get(i).getDatalist().get(j).getShowtype().equals("0")) {
                        if (!footBeanList.get(i).getDatalist().get(j).isSelect()) {
                            return false;
                        }
                    }
                }
            }
            return true;
        } else if (type.equals("选项")) {
            for (int i = 0; i < xuanBeanList.size(); i++) {
                for (int j = 0; j < xuanBeanList.get(i).getDatalist().size(); j++) {
                    if (!xuanBeanList.get(i).getDatalist().get(j).getShowtype().equals("0")) {
                        if (!xuanBeanList.get(i).getDatalist().get(j).isSelect()) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }

        // Reached only when the type is neither mode, in which case select-all is reported as not
        // complete.
        return false;
    }
}
