/*
 * Shows one combined search result split into up to three sections, each with its own nested list.
 * initView reads the stored user values into a shared request map and builds the outer adapter
 * over titleList. SearchKey adds the query to that map and hands it to the presenter. Results come
 * in through getALl or initSearch, which store the bean and rebuild titleList with one label for
 * each non-empty list, in a fixed order. The outer adapter's convert picks a nested adapter from
 * the label. Item clicks open a detail screen with that item's id, and the "more" row asks the
 * host SearchActivity to switch pages, so initView must run before any search or result.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.SearchAllBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.SearchActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SearchAllView;
import com.belnevo.haohuo.belnevo.ui.presenter.SearchAllPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.NetWorkUtils;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 全部
 *
 * */
public class AllFragment extends BaseFragment implements SearchAllView, SpringView.OnFreshListener {


    /**
     * Filled by AllFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Request parameters, built once in initView; each SearchKey call reuses the same map, so
     * page, location and IP keep the values read at view creation.
     */
    private Map<String, String> map = new HashMap<>();
    private String userId, phonstr;
    /**
     * Created as a field initializer with this fragment, so it exists before any view is bound.
     */
    private SearchAllPresenter presenter = new SearchAllPresenter(this, this);
    private CommonAdapter<String> adapter;
    /**
     * Written into the map once as the string "1"; the map keeps that string, so changing this
     * field later does not change the request unless "page" is put again.
     */
    private int page = 1;
    /**
     * Section labels, shared by reference with the outer adapter; every clear or add must be
     * followed by notifyDataSetChanged.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Latest result; the outer adapter's convert reads its lists, so it is set before the adapter
     * is notified.
     */
    private SearchAllBean searchAllBean;

    /**
     * Factory that attaches the given bundle as this fragment's arguments.
     */
    public static AllFragment newInstance(Bundle args) {
        AllFragment fragment = new AllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Each missing preference falls back to "", so the map carries empty strings rather than
        // null.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        phonstr = (String) MySharePreferencesUtils.getParam(getActivity(), "phonestr", "");
        String lan = (String) MySharePreferencesUtils.getParam(getActivity(), "locationtude", "");
        map.put("uid", userId);
        map.put("type", "全部");
        map.put("identifierStr", phonstr);
        map.put("page", page + "");
        map.put("page_size", "10");
        map.put("ip", NetWorkUtils.getIPAddress(getActivity()));
        map.put("location_point", lan);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One outer row per section label; the label decides which of searchAllBean's lists the
        // nested RecyclerView shows.
        adapter = new CommonAdapter<String>(getActivity(), R.layout.search_all_item, titleList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_title, s);
                // The more label is "更多" joined to the section label, e.g. "更多用户" for the user
                // section.
                holder.setText(R.id.tv_type, "更多" + s);

                RecyclerView item_recyclerView = (RecyclerView) holder.getView(R.id.recyclerView_item);
                item_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Maps the label to a SearchActivity page: "榜单" to 0, "选项" to 1, "用户" to 2; the
                // cast requires the host activity to be a SearchActivity, otherwise a
                // ClassCastException is thrown on click.
                holder.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (s.equals("榜单")) {
                            ((SearchActivity) getActivity()).setCurr(0);
                        } else if (s.equals("选项")) {
                            ((SearchActivity) getActivity()).setCurr(1);
                        } else if (s.equals("用户")) {
                            ((SearchActivity) getActivity()).setCurr(2);
                        }
                    }
                });
                // A label is only added when its list is non-null and non-empty, so the getters
                // used in this branch return a list.
                if (s.equals("榜单")) {
                    CommonAdapter<SearchAllBean.BangBean> adapter_bang = new CommonAdapter<SearchAllBean.BangBean>(getActivity(), R.layout.search_item_bangdan, searchAllBean.getBang()) {
                        @Override
                        protected void convert(ViewHolder holder, SearchAllBean.BangBean bangBean, int position) {
                            holder.setText(R.id.tv_name, bangBean.getName());
                        }
                    };
                    // The more row appears only above two items, e.g. 3 shows it and 2 hides it;
                    // both branches set visibility because recycled holders keep their previous
                    // state.
                    if (searchAllBean.getBang().size() > 2) {
                        holder.setVisible(R.id.rl_more, true);
                    } else {
                        holder.setVisible(R.id.rl_more, false);
                    }

                    adapter_bang.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The nested position indexes the same list the nested adapter was
                            // built on, so the clicked item's id is sent under "bid".
                            bundle.putString("bid", searchAllBean.getBang().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    item_recyclerView.setAdapter(adapter_bang);
                } else if (s.equals("选项")) {
                    CommonAdapter<SearchAllBean.GidBean> adapter_bang = new CommonAdapter<SearchAllBean.GidBean>(getActivity(), R.layout.search_option_item, searchAllBean.getGid()) {
                        @Override
                        protected void convert(ViewHolder holder, SearchAllBean.GidBean s, int position) {
                            holder.setText(R.id.tv_name, s.getName());
                            // Builds a line such as "【X】  第3名" from title "X" and sort 3.
                            holder.setText(R.id.tv_sort, "【" + s.getTitle() + "】" + "  第" + s.getSort() + "名");
                        }
                    };

                    adapter_bang.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(getActivity(), OptionDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The option detail screen also receives its id under the key "bid".
                            bundle.putString("bid", searchAllBean.getGid().get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                    item_recyclerView.setAdapter(adapter_bang);

                    if (searchAllBean.getGid().size() > 2) {
                        holder.setVisible(R.id.rl_more, true);
                    } else {
                        holder.setVisible(R.id.rl_more, false);
                    }
                } else if (s.equals("用户")) {
                    CommonAdapter<SearchAllBean.UserBean> adapter_bang = new CommonAdapter<SearchAllBean.UserBean>(getActivity(), R.layout.search_item_user, searchAllBean.getUser()) {
                        @Override
                        protected void convert(ViewHolder holder, SearchAllBean.UserBean userBean, int position) {
                            NiceImageView user_head = (NiceImageView) holder.getView(R.id.user_head);
                            // Loads the avatar with Glide and crops it to a circle before it is
                            // shown.
                            Glide.with(getActivity()).load(userBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);
                            holder.setText(R.id.tv_nick, userBean.getNick());
                        }
                    };
                    adapter_bang.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(getActivity(), UserActivity.class);
                            Bundle bundle = new Bundle();
                            // The user screen is given the item's uid under the key "userId".
                            bundle.putString("userId", searchAllBean.getUser().get(position).getUid());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    item_recyclerView.setAdapter(adapter_bang);

                    if (searchAllBean.getUser().size() > 2) {
                        holder.setVisible(R.id.rl_more, true);
                    } else {
                        holder.setVisible(R.id.rl_more, false);
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Adds or overwrites "name" with the query, then asks the presenter to fetch with the whole
     * map; the presenter was given this fragment as its SearchAllView.
     */
    public void SearchKey(String content) {
        map.put("name", content);
        presenter.getAllList(map);
    }

    /**
     * Lets the host push a result in directly; it takes the same steps as getALl and uses adapter
     * and tv_empty, so initView must have run first.
     */
    public void initSearch(SearchAllBean searchAllBean) {
        this.searchAllBean = searchAllBean;
        // Cleared first so repeated results do not stack up labels; the order is always "榜单",
        // "选项", "用户", whatever the result holds.
        titleList.clear();
        if (searchAllBean.getBang() != null && searchAllBean.getBang().size() > 0) {
            titleList.add("榜单");
        }
        if (searchAllBean.getGid() != null && searchAllBean.getGid().size() > 0) {
            titleList.add("选项");
        }
        if (searchAllBean.getUser() != null && searchAllBean.getUser().size() > 0) {
            titleList.add("用户");
        }
        // Rebinds every outer row, and each row builds fresh nested adapters over the new bean's
        // lists.
        adapter.notifyDataSetChanged();

        // The empty text shows only when no section was added, e.g. all three lists are null or
        // empty.
        if (titleList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }

    /**
     * SearchAllView callback for a search result; it rebuilds the sections the same way initSearch
     * does.
     */
    @Override
    public void getALl(SearchAllBean searchAllBean) {
        // Stored before notifying so that convert binds the new lists rather than the previous
        // result's.
        this.searchAllBean = searchAllBean;
        titleList.clear();
        if (searchAllBean.getBang() != null && searchAllBean.getBang().size() > 0) {
            titleList.add("榜单");
        }
        if (searchAllBean.getGid() != null && searchAllBean.getGid().size() > 0) {
            titleList.add("选项");
        }
        if (searchAllBean.getUser() != null && searchAllBean.getUser().size() > 0) {
            titleList.add("用户");
        }
        adapter.notifyDataSetChanged();
        if (titleList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }
}
