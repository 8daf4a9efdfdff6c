/*
 * Shows the user's ranking lists in a RecyclerView inside a SpringView that supports
 * pull-to-refresh and load-more. Three radio buttons pick the list status. initView builds the
 * request map and the adapter. onResume, a radio change, refresh and load-more each rewrite the
 * page (and sometimes the status) in the shared map and call presenter.getList. The presenter
 * answers through getList, Error or deletSuc. Because the callbacks take no request argument, the
 * fields type, pos and index record what was last asked for, so each callback can decide whether
 * to replace, append or remove rows.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.MyActivityBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseActivity;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseOptionActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.BangDanFragmentView;
import com.belnevo.haohuo.belnevo.ui.presenter.BangDanFragmentPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description : 榜单的Fragment
 */

public class BangDanFragment extends BaseFragment implements BangDanFragmentView, SpringView.OnFreshListener {
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_fb)
    RadioButton rb_fb;
    @BindView(R.id.rb_dfb)
    RadioButton rb_dfb;
    @BindView(R.id.tv_empty)
    TextView tv_empty;


    /**
     * Wraps datalistBeans itself, so every change to that list must be followed by a notify call
     * on this adapter.
     */
    private CommonAdapter<MyActivityBean.DatalistBean> adapder;
    private String userId;
    /**
     * Request parameters reused for every list call; only page and status are overwritten later,
     * so uid, type and page_size keep the values set in initView.
     */
    private Map<String, String> map = new HashMap<>();
    private BangDanFragmentPresenter presenter = new BangDanFragmentPresenter(this, this);
    /**
     * Current 1-based page number, kept in step with the "page" entry of map.
     */
    private int pos = 1;
    private List<MyActivityBean.DatalistBean> datalistBeans = new ArrayList<>();
    /**
     * Read by getList and Error, since they cannot otherwise tell which kind of request the result
     * belongs to.
     */
    private int type = 0;//0 初始化加载 1 刷新 2 加载跟多
    private MyLoading myLoading;
    /**
     * Row position of the pending delete; deletSuc removes this position from the list.
     */
    private int index = 0;
    private boolean isFirst = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bang_dan;
    }

    /**
     * 加载数据的方法
     */
    @Override
    public void loadData() {

    }

    public static BangDanFragment newInstance(Bundle args) {
        BangDanFragment fragment = new BangDanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化一些操作
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    protected void initView(View view, final Bundle savedInstanceState) {
        myLoading = new MyLoading(getActivity());
        // Falls back to "0" when no user id has been stored.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        map.put("uid", userId);
        map.put("type", "3");
        // Status "0" matches rb_all, which is checked just below.
        map.put("status", "0");
        map.put("page", pos + "");
        map.put("page_size", "10");
        // The radio group listener is only attached at the end of initView, so this check does not
        // start a request; the first fetch comes from onResume.
        rb_all.setChecked(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapder = new CommonAdapter<MyActivityBean.DatalistBean>(getActivity(),
                R.layout.bangdan_fragment_item_1, datalistBeans) {
            @Override
            protected void convert(ViewHolder holder, final MyActivityBean.DatalistBean datalistBean, final int position) {
                //根据数据的字段绘制界面
                holder.setText(R.id.tv_title, datalistBean.getName());//设置标题
                holder.setText(R.id.tv_xuanxiang, datalistBean.getXuan_count() + "选项");//设置选项
                // This local shadows the type field; here it is the row's view type, and the
                // delegates below set it to 1 for status "0" and 2 otherwise.
                int type = adapder.getItemViewType(position);
                switch (type) {
                    case 1:
                        //编辑状态
                        holder.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ReleaseOptionActivity.class);
                                Bundle bundle = new Bundle();
                                // Opens the option screen for this list with from = 2; the edit
                                // button below opens ReleaseActivity with from = 1 instead.
                                bundle.putString("bid", datalistBean.getId());
                                bundle.putInt("from", 2);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        holder.setOnClickListener(R.id.tv_delet, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //删除
                                new AlertDialog(getActivity()).builder().setTitle("提示")
                                        .setMsg("您确定删除该榜单")
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A new local map, so the delete request leaves the paging
                                        // and status values in the field map unchanged.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("uid", userId);
                                        map.put("bid", datalistBean.getId());
                                        presenter.deletBang(map);
                                        // The position captured when the row was bound; deletSuc
                                        // relies on it once the presenter reports success.
                                        index = position;
                                    }
                                }).show();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //编辑
                                Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", 1);
                                bundle.putString("bid", datalistBean.getId());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        //根据ispiao判断显示投票数还是认同比例
                        if (datalistBean.getIspiao().equals("1")) {
                            holder.setVisible(R.id.tv_toupiao, true);
                            holder.setVisible(R.id.img_toupiao, true);
                            holder.setText(R.id.tv_toupiao_num, datalistBean.getPiao_count() + "");
                        } else {
                            holder.setVisible(R.id.tv_toupiao, false);
                            holder.setVisible(R.id.img_toupiao, false);
                            if (datalistBean.getZanbi().equals("0%")) {
                                holder.setText(R.id.tv_toupiao_num, "新榜单");
                            } else {
                                holder.setText(R.id.tv_toupiao_num, datalistBean.getZanbi() + "人认同");
                            }
                        }
                        holder.setText(R.id.tv_comment_num, datalistBean.getComment_count());//评论数量
                        holder.setText(R.id.tv_liulan, datalistBean.getReadnum());//浏览数量
                        break;
                }
            }
        };
        adapder.addItemViewDelegate(1, new ItemViewDelegate<MyActivityBean.DatalistBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.bangdan_fragment_item_1;
            }

            @Override
            public boolean isForViewType(MyActivityBean.DatalistBean item, int position) {
                // This condition and the one in the second delegate are exact opposites, so each
                // item matches exactly one of the two view types.
                if (item.getStatus().equals("0")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, MyActivityBean.DatalistBean myActivityBean, int position) {

            }


        });
        adapder.addItemViewDelegate(2, new ItemViewDelegate<MyActivityBean.DatalistBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.bangdan_frament_item_2;
            }

            @Override
            public boolean isForViewType(MyActivityBean.DatalistBean item, int position) {
                if (!item.getStatus().equals("0")) {
                    return true;
                }
                return false;
            }

            @Override
            public void convert(ViewHolder holder, MyActivityBean.DatalistBean myActivityBean, int position) {


            }
        });

        adapder.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //榜单详情
                Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                Bundle bundle = new Bundle();
                // showtype must be a numeric string, because Integer.parseInt throws
                // NumberFormatException on any other value.
                bundle.putInt("from", Integer.parseInt(datalistBeans.get(position).getShowtype()));
                bundle.putString("bid", datalistBeans.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapder);
        // Each branch resets type to 0 and the page to 1, so the result replaces the list. The
        // status sent is "0" for all, "1" for published and "2" for unpublished.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all:
                        type = 0;
                        pos = 1;
                        map.put("page", pos + "");
                        //全部
                        map.put("status", "0");
                        presenter.getList(map);
                        break;
                    case R.id.rb_fb:
                        type = 0;
                        pos = 1;
                        map.put("page", pos + "");
                        //已发布
                        map.put("status", "1");
                        presenter.getList(map);
                        break;
                    case R.id.rb_dfb:
                        type = 0;
                        pos = 1;
                        map.put("page", pos + "");
                        //未发布
                        map.put("status", "2");
                        presenter.getList(map);
                        break;
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        L.i("tag--->onResume");
        L.i("--->" + rb_all.isChecked() + "---" + rb_fb.isChecked() + "==" + rb_dfb.isChecked());
        // Reloads page 1 of the checked filter every time the fragment resumes, so the list
        // reflects edits made in the activities opened from its rows.
        if (rb_all.isChecked()) {
            type = 0;
            pos = 1;
            map.put("page", pos + "");
            //全部
            map.put("status", "0");
            presenter.getList(map);
        } else if (rb_fb.isChecked()) {
            type = 0;
            pos = 1;
            map.put("page", pos + "");
            //已发布
            map.put("status", "1");
            presenter.getList(map);
        } else if (rb_dfb.isChecked()) {
            type = 0;
            pos = 1;
            map.put("page", pos + "");
            //未发布
            map.put("status", "2");
            presenter.getList(map);
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        //下拉刷新
        type = 1;
        // Keeps the current status but goes back to page 1, so getList clears the old rows before
        // adding the new ones.
        pos = 1;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        //上拉加载更多
        type = 2;
        // The page is advanced before the request; if it fails, Error steps it back.
        pos++;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void showLoading() {
        myLoading.show();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {
        myLoading.dismiss();
    }

    /**
     * 获取数据
     *
     * @param bean
     */
    @Override
    public void getList(MyActivityBean bean) {
        // Type 0 replaces the list without touching the SpringView, because no pull gesture is in
        // progress; types 1 and 2 must end the spring animation.
        if (type == 0) {
            //初始化
            datalistBeans.clear();
            datalistBeans.addAll(bean.getDatalist());
            adapder.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            //刷新
            datalistBeans.clear();
            datalistBeans.addAll(bean.getDatalist());
            adapder.notifyDataSetChanged();
        } else if (type == 2) {
            //加载跟多
            springview.onFinishFreshAndLoad();
            datalistBeans.addAll(bean.getDatalist());
            adapder.notifyDataSetChanged();
        }
        // The empty-state text is shown whenever the list ends up with no rows, whatever the
        // request type.
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void deletSuc() {
        // Removes the row at the recorded index. The range update then rebinds the following rows
        // so that their click handlers capture their new positions. For example, with 5 rows and
        // index 1, 4 rows remain and rows 1 to 3 are rebound (count 4 - 1 = 3).
        datalistBeans.remove(index);
        adapder.notifyItemRemoved(index);
        //后面条目的position已变化，需要重新绑定
        adapder.notifyItemRangeChanged(index, datalistBeans.size() - index);
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A failed first load or refresh empties the list. A failed load-more keeps the rows and
     * undoes the page increment, e.g. pos 3 goes back to 2, so the next load-more asks for page 3
     * again.
     */
    @Override
    public void Error() {
        //加载失败
        if (type == 0) {
            datalistBeans.clear();
            adapder.notifyDataSetChanged();
        } else if (type == 1) {
            datalistBeans.clear();
            adapder.notifyDataSetChanged();
            springview.onFinishFreshAndLoad();
        } else if (type == 2) {
            pos--;
            springview.onFinishFreshAndLoad();
        }
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }

    }
}
