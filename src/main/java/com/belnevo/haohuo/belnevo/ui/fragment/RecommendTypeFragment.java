/*
 * Shows a category page as a vertical list of two fixed sections: a three-column grid of
 * categories, then a list of cards with three pictures each. UpDate asks the presenter for a
 * category id's data, and the callbacks getOneType, getOtherList and getList refill the two shared
 * lists in place and refresh the outer adapter. Each refresh rebinds both sections, which build
 * new inner adapters over those same lists. initView must run before any callback, since every
 * callback uses commonAdapter.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.CateInfoBean;
import com.belnevo.haohuo.belnevo.bean.CateTwo;
import com.belnevo.haohuo.belnevo.bean.Classification;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanTypeListActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.RecommendTypeView;
import com.belnevo.haohuo.belnevo.ui.presenter.RecommendTypePresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendTypeFragment extends BaseFragment implements RecommendTypeView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Grid data for section 0. It is cleared and refilled in place, so inner adapters built over
     * this list see the new contents.
     */
    private List<Classification.RescatelistBean> rescatelistBeans = new ArrayList<>();
    /**
     * Card data for section 1, replaced in place by getList.
     */
    private List<CateInfoBean> resListBeans = new ArrayList<>();
    /**
     * Section titles. Position 0 in this list gets the grid and every other position gets the card
     * list.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Outer adapter. The data callbacks notify only this one, so each refresh rebinds the sections
     * and creates fresh inner adapters.
     */
    private CommonAdapter<String> commonAdapter;
    private RecommendTypePresenter presenter = new RecommendTypePresenter(this, this);
    private MyLoading myLoading;

    public static RecommendTypeFragment newInstance(Bundle args) {
        RecommendTypeFragment fragment = new RecommendTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Order matters: the first title is bound at position 0 and therefore heads the grid
        // section.
        list.add("热门分类");
        list.add("热门推荐");
        myLoading = new MyLoading(getActivity());
        // Nested scrolling is turned off on the outer list; each row's inner list does the same in
        // convert.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter<String>(getActivity(), R.layout.classification_item_right, list) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_title, s);
                L.i("=============>" + s);
                // Each section row holds its own RecyclerView, whose layout manager and adapter
                // are replaced on every bind.
                RecyclerView recyclerView = holder.getView(R.id.re_item);
                recyclerView.setNestedScrollingEnabled(false);
                if (position == 0) {
                    // Three columns, so for example seven categories fill rows of 3, 3 and 1.
                    final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    CommonAdapter commonAdapter = new CommonAdapter<Classification.RescatelistBean>(getActivity(), R.layout.grid_item, rescatelistBeans) {
                        @Override
                        protected void convert(ViewHolder holder, Classification.RescatelistBean rescatelistBean, int position) {
                            ImageView img_goods = holder.getView(R.id.img_goods);
                            Glide.with(getActivity()).load(rescatelistBean.getPic()).into(img_goods);
                            holder.setText(R.id.tv_name, rescatelistBean.getTitle());
                        }
                    };
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The category's title and id are read from the shared list at the
                            // tapped position and passed to the type list screen.
                            Intent intent = new Intent(getActivity(), BangDanTypeListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", rescatelistBeans.get(position).getTitle());
                            bundle.putString("id", rescatelistBeans.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    recyclerView.setAdapter(commonAdapter);
                } else {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    CommonAdapter commonAdapter = new CommonAdapter<CateInfoBean>(getActivity(), R.layout.cate_info_item, resListBeans) {
                        @Override
                        protected void convert(ViewHolder holder, CateInfoBean cateInfoBean, int position) {
                            holder.setText(R.id.tv_title, cateInfoBean.getName());
                            NiceImageView img_one = holder.getView(R.id.img_one);
                            NiceImageView img_two = holder.getView(R.id.img_two);
                            NiceImageView img_three = holder.getView(R.id.img_three);
                            // The first three pictures go in reverse order: entry 0 into
                            // img_three, 1 into img_two and 2 into img_one, each with corners
                            // rounded by 10. The card expects at least three pictures.
                            Glide.with(getActivity()).load(cateInfoBean.getXuanpic().get(0).getPict_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img_three);
                            Glide.with(getActivity()).load(cateInfoBean.getXuanpic().get(1).getPict_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img_two);
                            Glide.with(getActivity()).load(cateInfoBean.getXuanpic().get(2).getPict_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img_one);
                        }
                    };
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Only the card's id is passed, under the key "bid", to the detail
                            // screen.
                            Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("bid", resListBeans.get(position).getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    recyclerView.setAdapter(commonAdapter);
                }
            }
        };
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_type;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only logs the visibility change before deferring to the base class.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.i("--->" + isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With id "0", top-level categories are requested; any other id, such as "12", requests that
     * id's subcategories instead. Card info is requested for every id, so "0" leads to getCateOne
     * plus getCateInfo("0"). A null id fails at equals.
     */
    public void UpDate(String cate_id) {
        if (cate_id.equals("0")) {
            presenter.getCateOne();
        } else {
            presenter.getCateTwo(cate_id);
        }
        presenter.getCateInfo(cate_id);
    }

    @Override
    public void getList(List<CateInfoBean> cateInfoBeans) {
        // Clearing and adding in place keeps the list object the inner card adapter holds.
        resListBeans.clear();
        resListBeans.addAll(cateInfoBeans);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOtherList(CateTwo cateTwo) {
        // Logs how many subcategories arrived before they replace the grid data.
        L.i("--->" + cateTwo.getCate_list().size());
        rescatelistBeans.clear();
        rescatelistBeans.addAll(cateTwo.getCate_list());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOneType(Classification classification) {
        // Same replacement as getOtherList, but sourced from the top-level category list.
        rescatelistBeans.clear();
        rescatelistBeans.addAll(classification.getRescatelist());
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {
        // myLoading is created in initView, so loading can only be shown after the view is set up.
        myLoading.show();
    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }
}
