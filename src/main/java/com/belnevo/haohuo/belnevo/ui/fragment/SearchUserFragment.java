/*
 * Shows user search results in a pull-to-refresh list and keeps paging state for requests sent
 * through the presenter. initView fills a shared request map from the stored user id, identifier
 * string and location, then wires the SpringView and a RecyclerView adapter over danBeanList.
 * SearchKey, onRefresh and onLoadmore set the mode and page before each presenter call, and
 * getList uses that mode to replace or append rows. Tapping a row opens that user's page.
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
import com.belnevo.haohuo.belnevo.bean.SearchUserBean;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.SearchUserView;
import com.belnevo.haohuo.belnevo.ui.presenter.SearchUserPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.NetWorkUtils;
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

public class SearchUserFragment extends BaseFragment implements SpringView.OnFreshListener, SearchUserView {

    public static SearchUserFragment newInstance(Bundle args) {
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private CommonAdapter<SearchUserBean> adapter;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared by all requests; "name" is set by SearchKey and then resent unchanged by refresh and
     * load-more.
     */
    private Map<String,String> map=new HashMap<>();
    /**
     * Starts at 1, is reset to 1 by search and refresh, and goes up by one on each load-more.
     */
    private int page=1;
    private SearchUserPresenter presenter=new SearchUserPresenter(this,this);
    /**
     * The adapter wraps this exact list, so it is only cleared or appended to, never reassigned.
     */
    private List<SearchUserBean> danBeanList=new ArrayList<>();
    private int type=0;    //0加载  1下拉 2上拉
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private String userId;
    private String phonstr;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void loadData() {

    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Missing preference values become empty strings; the casts assume Strings are stored.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "");
        phonstr = (String) MySharePreferencesUtils.getParam(getActivity(), "phonestr", "");
        String locationtude = (String) MySharePreferencesUtils.getParam(getActivity(), "locationtude", "");
        map.put("uid",userId);
        // The fixed type value differs from the option search, which is what makes this request
        // return users.
        map.put("type","用户");
        map.put("identifierStr",phonstr);
        map.put("page",page+"");
        map.put("page_size","10");
        map.put("ip", NetWorkUtils.getIPAddress(getActivity()));
        map.put("location_point",locationtude);
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        // Each row shows a circle-cropped avatar and the nickname.
        adapter=new CommonAdapter<SearchUserBean>(getActivity(),R.layout.search_user_item,danBeanList) {
            @Override
            protected void convert(ViewHolder holder, SearchUserBean searchUserBean, int position) {
                NiceImageView user_head=holder.getView(R.id.user_head);
                Glide.with(getActivity()).load(searchUserBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_head);
                holder.setText(R.id.tv_nick,searchUserBean.getNick());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent i=new Intent(getActivity(),UserActivity.class);
                Bundle bundle=new Bundle();
                // danBeanList positions match adapter positions because the adapter reads from
                // this list.
                bundle.putString("userId",danBeanList.get(position).getUid());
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
     * Mode 0 at page 1, so getList discards the previous results before adding the new ones.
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
        // Reloads page 1 for the current key; getList replaces the rows and stops the header
        // animation.
        type=1;
        page=1;
        map.put("page",page+"");
        presenter.getAllList(map);
    }
    @Override
    public void onLoadmore() {
        // Requests the following page; for example, after page 1, this sends page 2 and getList
        // appends the rows.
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
    public void getList(List<SearchUserBean> searchUserBeanList) {
        // Only the pull modes 1 and 2 end the SpringView animation, since a search starts none.
        if (type==0){
            danBeanList.clear();
            danBeanList.addAll(searchUserBeanList);
            adapter.notifyDataSetChanged();
        }else if(type==1){
            springview.onFinishFreshAndLoad();
            danBeanList.clear();
            danBeanList.addAll(searchUserBeanList);
            adapter.notifyDataSetChanged();
        }else if(type==2){
            springview.onFinishFreshAndLoad();
            danBeanList.addAll(searchUserBeanList);
            adapter.notifyDataSetChanged();
        }
        // Shown only when the combined list is empty, not when just the latest page is.
        if(danBeanList.size()>0){
            tv_empty.setVisibility(View.GONE);
        }else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }
}
