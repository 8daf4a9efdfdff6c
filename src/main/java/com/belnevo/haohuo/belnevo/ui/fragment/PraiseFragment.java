/*
 * Lists likes the current user has received in a paged pull-to-refresh list. initView sends the
 * first page-1 request at once. onRefresh and onLoadmore then reuse the shared map, changing only
 * page, and set type so that getList replaces the list (0 and 1) or appends the next page (2).
 * closeLoading also stops the SpringView animation for types 1 and 2. Each row shows the liker,
 * the liked goods title and a styled "@nick:content" line. Taps open user profiles or the detail
 * screen.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.PraiseBean;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.PraiseView;
import com.belnevo.haohuo.belnevo.ui.presenter.PraisePresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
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

public class PraiseFragment extends BaseFragment
    implements PraiseView, SpringView.OnFreshListener {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.springview) SpringView springview;
  private CommonAdapter<PraiseBean> adapter;
  /**
   * Query for every request: uid, an empty type, page and page_size 10. Only page changes after
   * initView.
   */
  private Map<String, String> map = new HashMap<>();
  private PraisePresenter presenter = new PraisePresenter(this, this);
  private String userId;
  private int pos = 1;
  private List<PraiseBean> datalistBeans = new ArrayList<>();
  /**
   * 0 first load, 1 refresh, 2 load more. It is set before each request and read when the results
   * arrive.
   */
  private int type = 0;

  public static PraiseFragment newInstance(Bundle bundle) {
    PraiseFragment fragment = new PraiseFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initView(View view, Bundle savedInstanceState) {
    userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
    springview.setHeader(new MyHeadView());
    springview.setFooter(new MyFooterView());
    springview.setType(SpringView.Type.FOLLOW);
    springview.setListener(this);
    map.put("uid", userId);
    map.put("type", "");
    map.put("page", pos + "");
    map.put("page_size", "10");
    // The first load is sent here with type 0, so its result replaces the list.
    presenter.getList(map);
    adapter = new CommonAdapter<PraiseBean>(getActivity(), R.layout.praise_item, datalistBeans) {
      @Override protected void convert(ViewHolder holder, PraiseBean praiseBean, int position) {
        NiceImageView view = holder.getView(R.id.user_head);
        holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(getActivity(), UserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userId", praiseBean.getUid());
            intent.putExtras(bundle);
            startActivity(intent);
          }
        });
        Glide.with(getActivity())
            .load(praiseBean.getMember().getAvatar())
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(view);
        holder.setText(R.id.tv_nick, praiseBean.getMember().getNick());
        holder.setText(R.id.tv_time, praiseBean.getCtime());
        // Type "5" shows "liked your comment" and type "6" "liked your post". Any other value
        // clears tv_con.
        if (praiseBean.getType().equals("5")) {
          holder.setText(R.id.tv_con, "赞了你的评论");
        } else if (praiseBean.getType().equals("6")) {
          holder.setText(R.id.tv_con, "赞了你的爆料");
        } else {
          holder.setText(R.id.tv_con, "");
        }
        holder.setText(R.id.tv_good_name, praiseBean.getGoods_info().getTitle());
        TextView textView = holder.getView(R.id.tv_info);
        // Example: tonick "abc" and content "hi" give "@abc:hi". The first five characters, the
        // whole "@abc:" prefix, get the #1F415E colour.
        String nick ="@"+praiseBean.getInfo().getTonick()+":";
        String conteng = praiseBean.getInfo().getContent();

        String s=nick+conteng;
        // 将字符串转换成Spannable对象
        SpannableString spannable = new SpannableString(s);
        //前景色
        ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor("#1F415E"));

        //通过索引指定作用范围.
        spannable.setSpan(span,0,nick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan span2=new AbsoluteSizeSpan(12,true);
        spannable.setSpan(span2,nick.length()+conteng.length()-1,s.length()-1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Tapping the text opens the profile for the info's uid, not the row's uid that ln_user
        // uses.
        textView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(getActivity(), UserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userId", praiseBean.getInfo().getUid());
            intent.putExtras(bundle);
            startActivity(intent);
          }
        });
      }
    };
    // Row taps open the detail screen, passing the info's pid under the key "bid".
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(getActivity(), OptionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bid", datalistBeans.get(position).getInfo().getPid());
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

  @Override public int getLayoutId() {
    return R.layout.fragment_praise;
  }

  /**
   * Left empty because initView already sends the first request.
   */
  @Override public void loadData() {

  }

  @Override public void onClick(View v) {

  }

  @Override public void showLoading() {

  }

  /**
   * Stops the header or footer animation after a refresh or load more. getList also stops it for
   * those types on success.
   */
  @Override public void closeLoading() {
    if (type == 1 || type == 2) {
      springview.onFinishFreshAndLoad();
    }
  }

  /**
   * Replaces the rows for types 0 and 1 and appends them for type 2. On a load more, a page with
   * no entries leaves the list as it was.
   */
  @Override public void getList(List<PraiseBean> list) {
    if (type == 0) {
      datalistBeans.clear();
      datalistBeans.addAll(list);
      adapter.notifyDataSetChanged();
    } else if (type == 1) {
      springview.onFinishFreshAndLoad();
      datalistBeans.clear();
      datalistBeans.addAll(list);
      adapter.notifyDataSetChanged();
    } else if (type == 2) {
      springview.onFinishFreshAndLoad();
      datalistBeans.addAll(list);
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void showToast(String meg) {

  }

  @Override public void onRefresh() {
    type = 1;
    pos = 1;
    map.put("page", pos + "");
    presenter.getList(map);
  }

  /**
   * Example: after two pages, pos goes from 2 to 3 and page "3" is requested. Its rows are
   * appended.
   */
  @Override public void onLoadmore() {
    type = 2;
    pos++;
    map.put("page", pos + "");
    presenter.getList(map);
  }
}
