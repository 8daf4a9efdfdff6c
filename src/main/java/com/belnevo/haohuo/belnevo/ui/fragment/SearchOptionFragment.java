/*
 * Shows one category of search results in a pull-to-refresh list and tracks the paging state for
 * requests sent through the presenter. initView reads the stored user id, identifier string and
 * location from preferences into a shared request map, then wires the SpringView header and footer
 * and a RecyclerView adapter backed by danBeanList. SearchKey, onRefresh and onLoadmore each set
 * the mode field and the page in that map before asking the presenter for a list. The presenter
 * answers through getList, which reads the mode to decide whether to replace or append rows.
 * getList uses the adapter and bound views, so results must arrive after initView has run.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.SearchOptionBean;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SearchOptionView;
import com.belnevo.haohuo.belnevo.ui.presenter.SearchOptionPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.NetWorkUtils;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;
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

public class SearchOptionFragment extends BaseFragment implements SearchOptionView, SpringView.OnFreshListener {

    /**
     * Attaches args as the fragment's arguments so Android can restore them if the fragment is
     * recreated.
     */
    public static SearchOptionFragment newInstance(Bundle args) {
        SearchOptionFragment fragment = new SearchOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private CommonAdapter<SearchOptionBean> adapter;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created at field initialisation, so it exists before initView; its results come back through
     * the SearchOptionView callbacks, chiefly getList.
     */
    private SearchOptionPresenter presenter=new SearchOptionPresenter(this,this);
    /**
     * Reused for every request, and entries persist until overwritten, so the "name" from the last
     * SearchKey is sent again on refresh and load-more.
     */
    private Map<String,String> map=new HashMap<>();
    /**
     * One-based page number: search and refresh reset it to 1 and load-more increments it, so two
     * load-mores after a search request pages 2 and then 3.
     */
    private int page=1;
    /**
     * The adapter holds this same list, so getList changes it in place and then notifies the
     * adapter rather than assigning a new list.
     */
    private List<SearchOptionBean> danBeanList=new ArrayList<>();
    /**
     * Written just before each request and read by getList when that request's results return.
     */
    private int type=0;    //0加载  1下拉 2上拉
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private String userId;
    private String phonstr;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_option;
    }

    @Override
    public void loadData() {

    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        L.i("tag--->chuan");
        // Each lookup falls back to an empty string, and the cast assumes the stored value is a
        // String.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        phonstr = (String) MySharePreferencesUtils.getParam(getActivity(), "phonestr", "");
        String locationtude = (String) MySharePreferencesUtils.getParam(getActivity(), "locationtude", "");
        // Fixed parameters are set once here; only "page" and "name" change later, and every
        // request asks for 10 items.
        map.put("uid",userId);
        map.put("type","选项");
        map.put("identifierStr",phonstr);
        map.put("page",page+"");
        map.put("page_size","10");
        map.put("ip", NetWorkUtils.getIPAddress(getActivity()));
        map.put("location_point",locationtude);
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // With this fragment as listener, a pull-down calls onRefresh and a pull-up calls
        // onLoadmore.
        springview.setListener(this);
        adapter=new CommonAdapter<SearchOptionBean>(getActivity(),R.layout.search_option_list_item,danBeanList) {
            @Override
            protected void convert(ViewHolder holder,final SearchOptionBean searchOptionBean, int position) {
                // The user strip opens that row's author in UserActivity, separately from the
                // whole-row click that opens the option detail.
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i=new Intent(getActivity(),UserActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("userId",searchOptionBean.getUid());
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                });
                // Puts the name in brackets before the rank, so name A with sort 3 reads "【A】
                // 第3名".
                holder.setText(R.id.tv_title,"【"+searchOptionBean.getName()+"】 第"+searchOptionBean.getSort()+"名");
                NiceImageView img_goods=holder.getView(R.id.img_goods);
                // Converts a 5dp corner radius to pixels for the current screen density.
                RoundedCorners roundedCorners = new RoundedCorners(ScreenUtil.dip2px(getActivity(), 5));
                Glide.with(getActivity()).load(searchOptionBean.getPic()).apply(RequestOptions.bitmapTransform(roundedCorners)).into(img_goods);
                holder.setText(R.id.tv_goods_title,searchOptionBean.getTitle());
                // Nick and avatar come from the nested user info, so getUserinfo() must return a
                // non-null object for every row.
                holder.setText(R.id.tv_nick,searchOptionBean.getUserinfo().getNick());
                CircleImageView user_head=holder.getView(R.id.user_head);
                Glide.with(getActivity()).load(searchOptionBean.getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
              Intent i=new Intent(getActivity(),OptionDetailActivity.class);
              Bundle bundle=new Bundle();
              // The position indexes danBeanList directly, which matches because the adapter was
              // built over that same list.
              bundle.putString("bid",danBeanList.get(position).getId());
              i.putExtras(bundle);
              startActivity(i);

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
    public void onClick(View v) {

    }
    /**
     * Starts a new search in mode 0 at page 1, so getList replaces the rows; the key stays in the
     * map for later refreshes and load-mores.
     */
    public void SearchKey(String key){
        type=0;
        page=1;
        map.put("page",page+"");
        map.put("name",key);
        presenter.getAllList(map);
    }
    @Override
    public void onRefresh() {
        // Mode 1 reloads page 1 with the same parameters, and getList then replaces the rows.
        type=1;
        page=1;
        map.put("page",page+"");
        presenter.getAllList(map);
    }
    @Override
    public void onLoadmore() {
        // Mode 2 requests the next page, and getList then appends its rows to the current ones.
        type=2;
        page++;
        map.put("page",""+page);
        presenter.getAllList(map);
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
    public void getList(List<SearchOptionBean> searchOptionBeanList) {
        // Mode 0 does not call onFinishFreshAndLoad, since no pull gesture is open; modes 1 and 2
        // call it to end the header or footer animation.
        if (type==0){
            danBeanList.clear();
        danBeanList.addAll(searchOptionBeanList);
        adapter.notifyDataSetChanged();
        }else if(type==1){
            springview.onFinishFreshAndLoad();
            danBeanList.clear();
            danBeanList.addAll(searchOptionBeanList);
            adapter.notifyDataSetChanged();
        }else if(type==2){
            springview.onFinishFreshAndLoad();
            danBeanList.addAll(searchOptionBeanList);
            adapter.notifyDataSetChanged();
        }
        // The label follows the whole list, not the latest page: a load-more that returns nothing
        // after earlier rows keeps it hidden.
        if(danBeanList.size()>0){
            tv_empty.setVisibility(View.GONE);
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }

    }
}
