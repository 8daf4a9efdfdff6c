/*
 * Shows the current user's options in a paged pull-to-refresh list, filtered by a three-way radio
 * group that sets the request's status to "0", "1" or "2". Every load goes through
 * presenter.getList with the shared map. The field type records what kind of load is pending: 0
 * replaces the list on a plain or filter load, 1 replaces it after a pull refresh, and 2 appends
 * the next page. The presenter answers through getList or Error, which read type to decide whether
 * to clear, append or stop the SpringView animation, and then show or hide the empty label. A
 * delete goes through a confirm dialog, then presenter.deletBang, then the deletSuc callback,
 * which removes the row recorded in index.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.MyOptionBean;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.activity.release.ReleaseOptionActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.OptionFragmentView;
import com.belnevo.haohuo.belnevo.ui.presenter.OptionFramentPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.widget.AlertDialog;
import com.belnevo.haohuo.belnevo.widget.MyFooterView;
import com.belnevo.haohuo.belnevo.widget.MyHeadView;
import com.belnevo.haohuo.belnevo.widget.MyLoading;
import com.shehuan.niv.NiceImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionFragment extends BaseFragment
    implements OptionFragmentView, SpringView.OnFreshListener {
  @BindView(R.id.rb_all) RadioButton rbAll;
  @BindView(R.id.rb_fb) RadioButton rbFb;
  @BindView(R.id.rb_dfb) RadioButton rbDfb;
  @BindView(R.id.radiogroup) RadioGroup radiogroup;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.springview) SpringView springview;
  @BindView(R.id.tv_empty) TextView tv_empty;
  private CommonAdapter<MyOptionBean.DatalistBean> adapter;
  /**
   * Request parameters shared by every list load. initView fills uid, type, status, page and
   * page_size, and later code changes only page and status, so a chosen filter stays in force
   * across refreshes, resumes and paging.
   */
  private Map<String, String> map = new HashMap<>();
  private OptionFramentPresenter presenter = new OptionFramentPresenter(this, this);
  private String userId;
  /**
   * Current page number, starting at 1. onLoadmore advances it before the request, and Error steps
   * it back when that request fails.
   */
  private int pos = 1;
  private List<MyOptionBean.DatalistBean> datalistBeans = new ArrayList<>();
  /**
   * Kind of the most recently sent load: 0 plain reload, 1 pull refresh, 2 load more. Each request
   * overwrites it, and getList and Error read it when the answer arrives.
   */
  private int type = 0;
  /**
   * Adapter position of the row whose delete was last confirmed. deletSuc removes the row at this
   * position.
   */
  private int index=0;
  private MyLoading myLoading;

  public static OptionFragment newInstance(Bundle bundle) {
    OptionFragment fragment = new OptionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initView(View view, Bundle savedInstanceState) {
    myLoading=new MyLoading(getActivity());
    // Falls back to "0" when no userId is stored in preferences.
    userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
    springview.setHeader(new MyHeadView());
    springview.setFooter(new MyFooterView());
    springview.setType(SpringView.Type.FOLLOW);
    springview.setListener(this);
    // Initial query: status "0" matches rb_all, page 1, ten rows per page. Nothing is sent here;
    // loadData, onResume and onHiddenChanged send the requests.
    map.put("uid", userId);
    map.put("type", "4");
    map.put("status", "0");
    map.put("page", pos + "");
    map.put("page_size", "10");
    // The adapter wraps datalistBeans itself, so getList, Error and deletSuc change that list in
    // place and then only need to notify.
    adapter = new CommonAdapter<MyOptionBean.DatalistBean>(getActivity(),
        R.layout.my_option_item, datalistBeans) {
      @Override protected void convert(ViewHolder holder, MyOptionBean.DatalistBean datalistBean,
          int position) {
        // Example: name "abc" and sort 3 give "[abc]  第3名", the row's name followed by its rank.
        holder.setText(R.id.tv_title, "[" + datalistBean.getName() + "]" + "  " + "第" + datalistBean.getSort() + "名");
        holder.setText(R.id.tv_option_title, datalistBean.getTitle());
        NiceImageView view = holder.getView(R.id.user_head);
        Glide.with(getActivity())
            .load(datalistBean.getAvatar())
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(view);
        holder.setText(R.id.user_name, datalistBean.getNick());

        // Status "1" hides the edit entry ln_updata and any other status shows it. Both branches
        // set visibility because a recycled holder keeps the state of the row it showed before.
        if(datalistBean.getStatus().equals("1")){
          holder.setVisible(R.id.ln_updata,false);
        }else {
          holder.setVisible(R.id.ln_updata,true);
        }

        holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent=new Intent(getActivity(), UserActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("userId",datalistBean.getUid());
            intent.putExtras(bundle);
            startActivity(intent);
          }
        });
        holder.setOnClickListener(R.id.ln_updata, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // from=1 is passed along with the row's id and bid, so the release screen can tell
            // this caller apart.
            Intent intent=new Intent(getActivity(), ReleaseOptionActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("id",datalistBean.getId());
            bundle.putString("bid",datalistBean.getBid());
            bundle.putInt("from",1);
            intent.putExtras(bundle);
            startActivity(intent);
          }
        });
        holder.setOnClickListener(R.id.ln_delet, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // No request is sent until the positive button is pressed. The negative button's
            // handler does nothing.
            new AlertDialog(getActivity()).builder()
                .setTitle("提示")
                .setMsg("您确定删除该选项")
                .setNegativeButton("取消", new View.OnClickListener() {
                  @Override public void onClick(View v) {

                  }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    // A local map separate from the field, so the list query parameters stay
                    // untouched.
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", userId);
                    map.put("gid", datalistBean.getId());
                    presenter.deletBang(map);
                    // Records the row for deletSuc. The holder's adapter position is read when the
                    // delete is confirmed, so it reflects rows removed since binding.
                    index=holder.getAdapterPosition();
                  }
                }).show();
          }
        });
      }
    };
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The detail screen receives the row's id under the key "bid". position indexes
        // datalistBeans directly.
        Intent intent=new Intent(getActivity(), OptionDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("bid",datalistBeans.get(position).getId());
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
    // Every choice resets to page 1 with type 0, so the answer replaces the list. rb_all, rb_fb
    // and rb_dfb send status "0", "1" and "2".
    radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_all:
            type=0;
            pos=1;
            map.put("page", pos + "");
            map.put("status", "0");
            presenter.getList(map);
            break;
          case R.id.rb_fb:
            type=0;
            pos=1;
            map.put("page", pos + "");
            map.put("status", "1");
            presenter.getList(map);
            break;
          case R.id.rb_dfb:
            type=0;
            pos=1;
            map.put("page", pos + "");
            map.put("status", "2");
            presenter.getList(map);
            break;
        }
      }
    });

  }

  @Override public int getLayoutId() {
    return R.layout.fragment_option;
  }

  @Override public void loadData() {
    // Checking rbAll fires the group's listener when it changes the checked button, and that
    // listener sends the first status "0" request.
    rbAll.setChecked(true);
  }

  @Override public void onClick(View v) {

  }

  /**
   * Reloads page 1 with the current status filter on every resume. type 0 makes the result replace
   * the list.
   */
  @Override public void onResume() {
    super.onResume();
    type=0;
    pos=1;
    map.put("page", pos + "");
    presenter.getList(map);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Reloads only when the fragment becomes visible again, keeping the current status filter.
    if(!hidden){
      type=0;
      pos=1;
      map.put("page", pos + "");
      presenter.getList(map);
    }
  }

  @Override public void showLoading() {
myLoading.show();
  }

  @Override public void closeLoading() {
myLoading.dismiss();
  }

  /**
   * Pull refresh: type 1 makes getList stop the header animation and replace the rows.
   */
  @Override public void onRefresh() {
    type=1;
    pos = 1;
    map.put("page", pos + "");
    presenter.getList(map);
  }

  /**
   * Example: after page 1, pos becomes 2 and page "2" is requested. If that request fails, Error
   * moves pos back to 1.
   */
  @Override public void onLoadmore() {
    type=2;
    pos++;
    map.put("page", pos + "");
    presenter.getList(map);
  }

  /**
   * A null bean means no data. For type 0 the list is emptied. For refresh or load more only the
   * animation is stopped and the current rows stay. The empty label is shown whenever the list
   * ends up with no rows.
   */
  @Override public void getList(MyOptionBean bean) {
    if (bean != null) {
      if (type == 0) {
        datalistBeans.clear();
        datalistBeans.addAll(bean.getDatalist());
        adapter.notifyDataSetChanged();
      } else if (type == 1) {
        springview.onFinishFreshAndLoad();
        datalistBeans.clear();
        datalistBeans.addAll(bean.getDatalist());
        adapter.notifyDataSetChanged();
      } else if (type == 2) {
        springview.onFinishFreshAndLoad();
        datalistBeans.addAll(bean.getDatalist());
        adapter.notifyDataSetChanged();
      }
    } else {
      if (type!=0){
        springview.onFinishFreshAndLoad();
      }else {
        datalistBeans.clear();
        adapter.notifyDataSetChanged();
      }
    }
    if (datalistBeans.size()>0){
      tv_empty.setVisibility(View.GONE);
    }else {
      tv_empty.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Removes the row at the index recorded when the delete was confirmed, and notifies only that
   * one row so the other rows keep their views.
   */
  @Override public void deletSuc() {
    L.i("tag------->");
    datalistBeans.remove(index);
    adapter.notifyItemRangeRemoved(index,1);
  }

  /**
   * On failure, type 0 and type 1 drop all rows. Type 2 keeps the pages already loaded, steps the
   * page back so the failed page is asked for again, and stops the footer animation.
   */
  @Override public void Error() {
    if (type == 0) {
      datalistBeans.clear();
      adapter.notifyDataSetChanged();
    } else if (type == 1) {
      datalistBeans.clear();
      adapter.notifyDataSetChanged();
      springview.onFinishFreshAndLoad();
    } else if (type == 2) {
      pos--;
      springview.onFinishFreshAndLoad();
    }
    // Same empty-label rule as getList, applied after the failure handling above.
    if (datalistBeans.size()>0){
      tv_empty.setVisibility(View.GONE);
    }else {
      tv_empty.setVisibility(View.VISIBLE);
    }
  }

  @Override public void showToast(String meg) {

  }
}
