/*
 * Shows a paged list of comment entries fetched through DianPingPresenter, with pull-to-refresh
 * and load-more driven by the SpringView. initView builds the request parameters (type, uid, page,
 * page_size) from the fragment arguments and the stored user id, then sets up the row adapter.
 * loadData, onRefresh and onLoadmore all send the same shared map and change only page. The field
 * type records which request is in flight, so the getList and Error callbacks know whether to
 * replace or append rows and whether to stop the SpringView animation. Rows also let a logged-in
 * user reply to an entry and open the user or goods screens.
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
import com.belnevo.haohuo.belnevo.bean.DianPingBean;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.activity.login.LoginActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.DianPingView;
import com.belnevo.haohuo.belnevo.ui.presenter.DianPingPresenter;
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.CommentWindows;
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

/**
 * Fragment listing comments (dianping) with pull-to-refresh and paging.
 * Use the {@link DianPingFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DianPingFragment extends BaseFragment implements DianPingView, SpringView.OnFreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    private CommonAdapter<DianPingBean> adapter;
    private MyLoading myLoading;
    private Map<String, String> map = new HashMap<>();
    private DianPingPresenter presenter = new DianPingPresenter(this, this);
    /**
     * Page number being requested, starting at 1. onLoadmore increments it before the call, and
     * Error undoes that if the load fails.
     */
    private int pos = 1;
    /**
     * Backing list handed to the adapter; the callbacks change it in place and then notify the
     * adapter, so it must stay the same list object.
     */
    private List<DianPingBean> datalistBeans = new ArrayList<>();
    /**
     * Read in initView with "0" as the default. It is sent as uid and compared with each row's uid
     * to spot the user's own entries.
     */
    private String userId;
    // 0 = initial load, 1 = refresh, 2 = load more
    private int type = 0;

    public DianPingFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dian_ping;
    }

    /**
     * Clicks and toasts from the view contract are ignored here; row clicks are set on the adapter
     * in initView.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * args must carry a "from" string, because initView calls equals on it; a missing key makes
     * getString return null and that call fails.
     */
    public static DianPingFragment newInstance(Bundle args) {
        DianPingFragment fragment = new DianPingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
        myLoading = new MyLoading(getActivity());
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(this);
        String from = getArguments().getString("from");
        // "MyComment" sends an empty type and turns on per-row hiding of the reply link; any other
        // value sends "fa".
        if (from.equals("MyComment")) {
            map.put("type", "");

        } else {
            map.put("type", "fa");
        }
        map.put("uid", userId);
        // The first request asks for page "1" with a fixed page size of 10 rows.
        map.put("page", "" + pos);
        map.put("page_size", "10");
        adapter = new CommonAdapter<DianPingBean>(getActivity(), R.layout.dianping_list_item, datalistBeans) {
            @Override
            protected void convert(ViewHolder holder, final DianPingBean dianPingBean, int i) {
                NiceImageView userHead = holder.getView(R.id.user_head);
                // Only in the MyComment list is the reply link hidden on the current user's own
                // entries; in other lists its visibility is never changed here.
                if (from.equals("MyComment")) {
                    if (dianPingBean.getUid().equals(userId)) {
                        holder.setVisible(R.id.tv_huifu, false);
                    } else {
                        holder.setVisible(R.id.tv_huifu, true);
                    }
                }
                final TextView tv_huifu = holder.getView(R.id.tv_huifu);
                holder.setOnClickListener(R.id.tv_huifu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying needs the ISLOGIN flag. Without it the user is sent to
                        // LoginActivity instead of getting the comment popup.
                        if ((boolean) MySharePreferencesUtils.getParam(getActivity(), "ISLOGIN", false)) {
                            new CommentWindows(getActivity(), tv_huifu, new CommentWindows.onItemClick() {
                                @Override
                                public void OnClick(String text) {
                                    // The reply is sent as type "5", with the entry's id as pid
                                    // and its author as puid, and its content is prefixed with a
                                    // phrase naming that author's nickname. This local map shadows
                                    // the fragment's request map, so the paging parameters stay
                                    // untouched.
                                    String s = "对" + dianPingBean.getMember().getNick() + "的回复:";
                                    Map map = new HashMap<>();
                                    map.put("type", "5");
                                    map.put("pid", dianPingBean.getId());
                                    map.put("uid", userId);
                                    map.put("puid", dianPingBean.getUid());
                                    map.put("content", s + text);
                                    map.put("parent_id", dianPingBean.getParent_id());
                                    // getComSuc has an empty body, so saving a reply leaves the
                                    // shown list as it is.
                                    presenter.saveComment(map);
                                }
                            }).show();
                        } else {
                            ToastUtils.show(getActivity(), "请登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                    }
                });
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", dianPingBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // The avatar is loaded with a circular crop into the row's image view.
                Glide.with(getActivity()).load(dianPingBean.getMember().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHead);
                holder.setText(R.id.tv_nick, dianPingBean.getMember().getNick());
                holder.setText(R.id.tv_time, dianPingBean.getCtime());
                holder.setText(R.id.tv_con, dianPingBean.getContent());
                holder.setText(R.id.tv_good_name, dianPingBean.getGoods_info().getTitle());
                final TextView tv_info = holder.getView(R.id.tv_info);
                tv_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        // This link opens the author of the quoted comment, while the ln_user link
                        // opens the row's own author.
                        bundle.putString("userId", dianPingBean.getComment().getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Entries of type "5" show the quoted comment as "@nick:content"; other types hide
                // that line.
                if (dianPingBean.getType().equals("5")) {
                    tv_info.setVisibility(View.VISIBLE);
                    String band_name = "@" + dianPingBean.getComment().getTonick() + ":";
                    String content = dianPingBean.getComment().getContent();
                    String comName = band_name + content;
                    Spannable word = new SpannableString(comName);
                    // Only the "@nick:" prefix is coloured: for tonick "ab" the prefix "@ab:" has
                    // length 4, so characters 0 to 3 take the colour.
                    word.setSpan(new ForegroundColorSpan(Color.parseColor("#4d6a9a")), 0, band_name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    word.setSpan(new AbsoluteSizeSpan(12, true), band_name.length() + content.length() - 1, comName.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_info.setText(word);
                } else {
                    tv_info.setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                L.i("=========>" + datalistBeans.get(position).getGoods_info().getType());
                // Any goods type other than the exact string "0.0" opens OptionDetailActivity with
                // the entry's pid as bid; "0.0" only shows a toast.
                if (!datalistBeans.get(position).getGoods_info().getType().equals("0.0")) {
                    Intent intent = new Intent(getActivity(), OptionDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid", datalistBeans.get(position).getPid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "giant内容已经删除");
                }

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
        // Uses whatever page map already holds, which is 1 on first load. type is not reset here,
        // so the result is handled according to the last request kind (0 before any refresh or
        // load-more).
        presenter.getList(map);
    }

    @Override
    public void onRefresh() {
        // Setting type to 1 before the request makes getList replace the rows and stop the header
        // animation.
        type = 1;
        pos = 1;
        map.put("page", "" + pos);
        presenter.getList(map);

    }

    @Override
    public void onLoadmore() {
        type = 2;
        // The page moves forward before the request. If that request fails, Error steps it back,
        // so pos 2 becomes 3 and then returns to 2, and the next load-more asks for page 3 again.
        pos++;
        map.put("page", "" + pos);
        presenter.getList(map);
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
    public void getList(List<DianPingBean> list) {
        L.i("====>" + datalistBeans.size());
        // Type 0 is not started by the SpringView, so unlike the other cases there is no refresh
        // or load animation to finish.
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
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Error() {
        if (type == 0) {
            datalistBeans.clear();
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            datalistBeans.clear();
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            pos--;
        }
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getComSuc() {

    }
}
