/*
 * Shows search results of the 榜单 type as a pull-to-refresh list whose rows use one of three
 * layouts, chosen by each item's showtype. initView builds the request parameter map and the
 * adapter, but nothing is fetched until SearchKey is called. onRefresh and onLoadmore reuse that
 * same map and change only the page. Each request records in type whether it is a new search, a
 * refresh or a load-more, and getList, the presenter's callback, uses that flag to replace or
 * append results. Rows and their nested option lists open BangDanDetailActivity, and the author
 * area opens UserActivity.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.SearchBangDanBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SearchBangDanView;
import com.belnevo.haohuo.belnevo.ui.presenter.SearchBangDanPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.NetWorkUtils;
import com.belnevo.haohuo.belnevo.utils.RecyclerItemClickListener;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.TextViewUtils;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBangdanFragment extends BaseFragment implements SearchBangDanView, SpringView.OnFreshListener {

    /**
     * Request parameters shared by every call to the presenter. SearchKey rewrites all of them,
     * while onRefresh and onLoadmore change only "page", so a refresh or load-more repeats the
     * last searched name.
     */
    private Map<String, String> map = new HashMap<>();
    private SearchBangDanPresenter presenter = new SearchBangDanPresenter(this, this);
    /**
     * Page to request next: reset to 1 by SearchKey and onRefresh, and incremented by onLoadmore.
     */
    private int page = 1;
    /**
     * Backing list the adapter was built over. getList changes it in place and then calls
     * notifyDataSetChanged, and the click handlers read rows back from it by position.
     */
    private List<SearchBangDanBean> danBeanList = new ArrayList<>();
    private CommonAdapter<SearchBangDanBean> adapter;


    /**
     * Kind of the pending request: 0 for a new search, 1 for a pull refresh, 2 for a load-more.
     * getList reads it to decide whether to clear the list and whether to finish the SpringView
     * animation.
     */
    private int type = 0;


    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Read from preferences in initView and reused by SearchKey, so they stay null until initView
     * has run.
     */
    private String userId, phonstr;
    /**
     * Attaches the given arguments through setArguments, so the framework keeps them when it
     * recreates the fragment.
     */
    public static SearchBangdanFragment newInstance(Bundle args) {

        SearchBangdanFragment fragment = new SearchBangdanFragment();
        fragment.setArguments(args);
        return fragment;

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_bangdan;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        L.i("tag--->创建了");
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        phonstr = (String) MySharePreferencesUtils.getParam(getActivity(),"phonestr","");
        String locationtude = (String) MySharePreferencesUtils.getParam(getActivity(),"locationtude","");

        map.put("uid",userId);
        map.put("type","榜单");
        map.put("identifierStr",phonstr);
        map.put("page", page + "");
        map.put("page_size", "10");
        map.put("ip", NetWorkUtils.getIPAddress(getActivity()));
        map.put("location_point",locationtude);
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // With this fragment as listener, pulling down calls onRefresh and pulling up calls
        // onLoadmore.
        springview.setListener(this);

        // Outer adapter over danBeanList. Its convert does the binding for all three row layouts;
        // the delegates registered below only pick the layout, and their own convert methods are
        // empty.
        adapter = new CommonAdapter<SearchBangDanBean>(getActivity(), R.layout.recommend_item, danBeanList) {

            @Override
            protected void convert(ViewHolder holder, SearchBangDanBean banglist1Bean, final int itemId) {
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", banglist1Bean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                // The count text view exists in all three layouts. It is reset before the switch
                // so that whichever branch runs sets its own size and, for voted rows, its color.
                TextView shuZiTextView = (TextView) holder.getView(R.id.tv_toupiao_num);
                TextViewUtils.restoreDefaultColor(shuZiTextView);
                // Yields the key under which the matching delegate was added, 1, 2 or 3, which
                // mirrors the item's showtype. Any other value matches no case, and the row gets
                // only the reset above.
                int itemViewType = getItemViewType(itemId);
                switch (itemViewType) {
                    case 1:
                        // Same rule in all three cases. If ispiao is "1", the vote label and icon
                        // are shown with a large count such as "12票". Otherwise they are hidden
                        // and zanbi is shown at size 12, with exactly "0%" rendered as "新榜单" and,
                        // for example, "35%" as "35%人认同". Both getters are compared with equals,
                        // so neither may return null.
                        if (banglist1Bean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);

                            shuZiTextView.setTextColor(getResources().getColor(R.color.text_black_13));
                            shuZiTextView.setText(banglist1Bean.getPiao_count() + "票");
                            shuZiTextView.setTextSize(16);

                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                shuZiTextView.setTextSize(12);

                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                shuZiTextView.setTextSize(12);

                            }

                        }

                        holder.setText(R.id.tv_comment_num, "" + banglist1Bean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());
                        holder.setText(R.id.tv_title, banglist1Bean.getName());
                        holder.setText(R.id.tv_xuanxiang, banglist1Bean.getXuan_count() + "选项");

                        // Glide crops the avatar to a circle before setting it.
                        CircleImageView head = holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(head);

                        holder.setText(R.id.user_name, banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());

                        // Layout 1 shows the option pictures in a nested three-column grid.
                        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_goods);
                        // Tapping any cell opens the detail of the outer row, not of the tapped
                        // option. The inner position is ignored and the id comes from danBeanList
                        // at itemId.
                        RecyclerItemClickListener.setOn(recyclerView, new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", danBeanList.get(itemId).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        // The inner adapter is built over the item's xuanpic list and replaced
                        // with a new one on every bind of the row.
                        recyclerView.setAdapter(new CommonAdapter<SearchBangDanBean.XuanpicBean>(getActivity(), R.layout.iitem_image_layout, banglist1Bean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, SearchBangDanBean.XuanpicBean xuanpicBean, int pos) {
                                NiceImageView goodsimag = holder.getView(R.id.img_xuanquan);
                                ImageView img_top = holder.getView(R.id.img_top);
                                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                                // These options, with 10 px corners and a 200x200 override, are
                                // the ones applied to the picture.
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
                                Glide.with(getActivity())
                                        .asBitmap()
                                        .load(xuanpicBean.getPict_url())
                                        .apply(options)
                                        .into(goodsimag);
                                // Only the first three options get a rank badge; later positions
                                // leave img_top as it is.
                                if (pos == 0) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);
                                } else if (pos == 1) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);
                                } else if (pos == 2) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);
                                }
                            }
                        });


                        break;
                    // Layout 2 has no option list. It shows a single cover picture from pic with 5
                    // dp rounded corners.
                    case 2:
                        if (banglist1Bean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);

                            shuZiTextView.setTextColor(getResources().getColor(R.color.text_black_13));
                            shuZiTextView.setText(banglist1Bean.getPiao_count() + "票");
                            shuZiTextView.setTextSize(16);

                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                shuZiTextView.setTextSize(12);

                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                shuZiTextView.setTextSize(12);

                            }

                        }
                        CircleImageView userheadImg = holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userheadImg);
                        holder.setText(R.id.tv_goods_title, banglist1Bean.getName());
                        holder.setText(R.id.tv_nick, banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, "" + banglist1Bean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());

                        NiceImageView goodsImg = holder.getView(R.id.goods_img);
                        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5)));
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(banglist1Bean.getPic())
                                .apply(options1)
                                .into(goodsImg);

                        break;
                    // Layout 3 lists the options vertically by title, and each of the first three
                    // gets its own badge and background.
                    case 3:
                        if (banglist1Bean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);

                            shuZiTextView.setTextColor(getResources().getColor(R.color.text_black_13));
                            shuZiTextView.setText(banglist1Bean.getPiao_count() + "票");
                            shuZiTextView.setTextSize(16);
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (banglist1Bean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                                shuZiTextView.setTextSize(12);

                            } else {
                                holder.setText(R.id.tv_toupiao_num, banglist1Bean.getZanbi() + "人认同");
                                shuZiTextView.setTextSize(12);

                            }

                        }
                        holder.setText(R.id.tv_xuanxiang, banglist1Bean.getXuan_count() + "选项");
                        holder.setText(R.id.tv_goods_title, banglist1Bean.getName());
                        holder.setText(R.id.tv_nick, banglist1Bean.getUserinfo().getNick());
                        holder.setText(R.id.tv_touxian, banglist1Bean.getUserinfo().getTouxian());
                        holder.setText(R.id.tv_zuren, "族人 " + banglist1Bean.getUserinfo().getRenmai_num());
                        holder.setText(R.id.tv_fensi, "粉丝 " + banglist1Bean.getUserinfo().getFen_count());
                        holder.setText(R.id.tv_comment, "" + banglist1Bean.getComment_count());
                        holder.setText(R.id.tv_liulan, "" + banglist1Bean.getReadnum());
                        CircleImageView itemHead = holder.getView(R.id.user_head);
                        Glide.with(getActivity())
                                .load(banglist1Bean.getUserinfo().getAvatar())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(itemHead);
                        RecyclerView recycler_goods = (RecyclerView) holder.getView(R.id.recycler_goods);
                        recycler_goods.setLayoutManager(new LinearLayoutManager(getActivity()));


                        CommonAdapter adapter = new CommonAdapter<SearchBangDanBean.XuanpicBean>(getActivity(), R.layout.recommend_item_3_item, banglist1Bean.getXuanpic()) {
                            @Override
                            protected void convert(ViewHolder holder, final SearchBangDanBean.XuanpicBean xBean, final int position) {
                                RelativeLayout rl_content = (RelativeLayout) holder.getView(R.id.rl_content);
                                ImageView img_top = holder.getView(R.id.img_top);
                                holder.setText(R.id.tv_name, xBean.getTitle());
                                if (position == 0) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_1);
                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape);
                                } else if (position == 1) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_2);
                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_3);
                                } else if (position == 2) {
                                    img_top.setImageResource(R.mipmap.ic_app_top_3);
                                    rl_content.setBackgroundResource(R.drawable.recommend_item_ln_shape_4);
                                }
                            }
                        };
                        // As in layout 1, a tap anywhere in the option list opens the outer row's
                        // detail using itemId.
                        RecyclerItemClickListener.setOn(recycler_goods, new RecyclerItemClickListener(getActivity(), recycler_goods, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("bid", danBeanList.get(itemId).getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }));

                        recycler_goods.setAdapter(adapter);

                        break;
                }
            }
        };

        // Delegates are keyed 3, 2 and 1 to match showtype "3", "2" and "1". These keys are the
        // view types that the switch above and the click handler below work with, and each
        // delegate only supplies its layout.
        adapter.addItemViewDelegate(3, new ItemViewDelegate<SearchBangDanBean>() {
            @Override
            public boolean isForViewType(SearchBangDanBean item, int position) {
                if (item.getShowtype().equals("3")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, SearchBangDanBean secondItem, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_3;
            }
        });
        adapter.addItemViewDelegate(2, new ItemViewDelegate<SearchBangDanBean>() {
            @Override
            public boolean isForViewType(SearchBangDanBean item, int position) {
                if (item.getShowtype().equals("2")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, SearchBangDanBean secondItem, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item_2;
            }
        });
        adapter.addItemViewDelegate(1, new ItemViewDelegate<SearchBangDanBean>() {
            @Override
            public boolean isForViewType(SearchBangDanBean item, int position) {
                if (item.getShowtype().equals("1")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, SearchBangDanBean secondItem, int position) {

            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.recommend_item;
            }
        });

        // A row tap passes the row's id as "bid" and its view type, 1, 2 or 3, as "from", so the
        // detail screen receives which layout was tapped.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                int itemViewType = adapter.getItemViewType(position);
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from", itemViewType);
                bundle.putString("bid", danBeanList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }


        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String msg) {

    }
    /**
     * Starts a new search. It rewrites every parameter, so IP and location are read fresh each
     * time. The page is reset to 1.
     */
    public void SearchKey(String searchKey){
        // type 0 makes getList replace the list without calling onFinishFreshAndLoad, since no
        // pull gesture is in progress.
        type = 0;
        map.put("name", searchKey);
        page = 1;

        String locationtude = (String) MySharePreferencesUtils.getParam(getActivity(),"locationtude","");
        // userId and phonstr come from initView, so calling this before the view is set up puts
        // null for them, and getList would have no adapter to notify.
        map.put("uid",userId);
        map.put("type","榜单");
        map.put("identifierStr",phonstr);
        map.put("page", page + "");
        map.put("page_size", "10");
        map.put("ip", NetWorkUtils.getIPAddress(getActivity()));
        map.put("location_point",locationtude);
        presenter.getAllList(map);
    }
    @Override
    public void onRefresh() {
        type = 1;
        page = 1;
        map.put("page", page + "");
        presenter.getAllList(map);
    }

    @Override
    public void onLoadmore() {
        type = 2;
        page++;
        map.put("page", page + "");
        presenter.getAllList(map);
    }

    @Override
    public void getList(List<SearchBangDanBean> danBeans) {
        if (type == 0){
            danBeanList.clear();
            danBeanList.addAll(danBeans);
            adapter.notifyDataSetChanged();
        }else if (type == 1){
            springview.onFinishFreshAndLoad();
            danBeanList.clear();
            danBeanList.addAll(danBeans);
            adapter.notifyDataSetChanged();
        }else if (type == 2){
            springview.onFinishFreshAndLoad();
            danBeanList.addAll(danBeans);
            adapter.notifyDataSetChanged();
        }

        // An empty page on a load-more leaves earlier rows in place, so the empty text appears
        // only when nothing at all is listed.
        if (danBeanList.size() > 0){
            tv_empty.setVisibility(View.GONE);
        }else{
            tv_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
