/*
 * Shows a paged list of records for the stored user. The records are fetched through
 * TouPiaoPresenter and shown in a RecyclerView inside a SpringView that supports pull-down refresh
 * and pull-up load-more. initView builds the request map and the adapter. loadData, onRefresh and
 * onLoadmore all send that same shared map, changing only its page entry, and each sets type to
 * record which of them started the request. The presenter answers through getList or Error, which
 * branch on type to replace the list, append to it or roll back the page counter, and then show or
 * hide the empty-state text.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.base.BaseFragment;
import com.belnevo.haohuo.belnevo.bean.TouPiaoBean;
import com.belnevo.haohuo.belnevo.ui.activity.BangDanDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.OptionDetailActivity;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.ui.ibview.TouPiaoView;
import com.belnevo.haohuo.belnevo.ui.presenter.TouPiaoPresenter;
import com.belnevo.haohuo.belnevo.utils.MySharePreferencesUtils;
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

public class TouPiaoragment extends BaseFragment implements TouPiaoView, SpringView.OnFreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Request parameters shared by every fetch; the filter entries are written once in initView
     * and afterwards only the page entry is overwritten.
     */
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Receives this fragment in both constructor arguments; results come back through the
     * TouPiaoView callbacks further down.
     */
    private TouPiaoPresenter presenter = new TouPiaoPresenter(TouPiaoragment.this, this);
    private MyLoading myLoading;
    private String userId;
    /**
     * Current page, starting at 1: onRefresh resets it, onLoadmore increments it, and Error
     * decrements it again when a load-more fails.
     */
    private int pos = 1;
    /**
     * Backing list handed to the adapter; it is mutated in place and never replaced, so
     * notifyDataSetChanged picks up every change.
     */
    private List<TouPiaoBean.DatalistBean> datalistBeans = new ArrayList<>();
    private CommonAdapter<TouPiaoBean.DatalistBean> adapter;
    /**
     * Marks which request is in flight (0 initial load, 1 refresh, 2 load-more); getList and Error
     * branch on it.
     */
    private int type = 0;

    public static TouPiaoragment newInstance(Bundle bundle) {

        TouPiaoragment fragment = new TouPiaoragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(@NonNull View v) {

    }

    @Override
    protected void initView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Falls back to "0" when no userId is stored.
        userId = (String) MySharePreferencesUtils.getParam(getActivity(), "userId", "0");
        myLoading = new MyLoading(getActivity());
        springview.setHeader(new MyHeadView());
        springview.setFooter(new MyFooterView());
        springview.setType(SpringView.Type.FOLLOW);
        // Routes pull-down to onRefresh and pull-up to onLoadmore.
        springview.setListener(this);
        // These filter values stay fixed for the fragment's lifetime; later requests reuse them
        // and only rewrite page.
        map.put("uid", userId);
        map.put("type", "5");
        map.put("status", "0");
        map.put("page", pos + "");//页码
        map.put("page_size", "10");
        // Binds each row to the element of datalistBeans at its position; because the adapter
        // holds that list, the mutations in getList and Error followed by notifyDataSetChanged
        // refresh the display.
        adapter = new CommonAdapter<TouPiaoBean.DatalistBean>(getActivity(), R.layout.toupiao_list_item, datalistBeans) {
            @Override
            protected void convert(ViewHolder holder, final TouPiaoBean.DatalistBean datalistBean, int position) {
                NiceImageView headView = holder.getView(R.id.user_head);
                // The avatar is loaded with a circular crop into the row's head image.
                Glide.with(getActivity()).load(datalistBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headView);
                holder.setText(R.id.tv_nick, datalistBean.getNick());
                holder.setText(R.id.tv_time, datalistBean.getCtime());
                holder.setText(R.id.tv_good_name, datalistBean.getTitle());
                // datalistBean is final and captured, so each row's listeners open screens for
                // that row's own uid and bid.
                holder.setOnClickListener(R.id.ln_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", datalistBean.getUid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                TextView tvCon = holder.getView(R.id.tv_con);
                tvCon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BangDanDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("bid", datalistBean.getBid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                // Builds the prefix literal + "[name]" + " 第N名"; for example, name "A" with sort 3
                // gives sort "[A]" (3 chars), paiming " 第3名" (4 chars) and a 10-char str after the
                // 3-char prefix.
                String sort = "[" + datalistBean.getName() + "]";
                String paiming = " 第" + datalistBean.getSort() + "名";
                String str = "已投票" + sort + paiming;
                Spannable span = null;
                span = new SpannableString(str);
                ForegroundColorSpan conser = new ForegroundColorSpan(Color.parseColor("#4d6a9a"));
                // Both size spans use factor 1f, so text size stays the same and only the color
                // span changes how the text looks.
                span.setSpan(new RelativeSizeSpan(1f), 0, "已投票".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // With the example, the color runs from index 3 to 7, covering "[A]" plus the
                // space after it.
                span.setSpan(conser, "已投票".length(), "已投票".length() + sort.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // With the example, this span runs from 6 to 9, stopping before the last
                // character.
                span.setSpan(new RelativeSizeSpan(1f), "已投票".length() + sort.length(), str.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCon.setText(span);
            }
        };
        // A whole-row tap opens OptionDetailActivity with the row's gid under the key bid;
        // position indexes datalistBeans directly, so the list must match what the adapter shows.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), OptionDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", datalistBeans.get(position).getGid());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // On the first call type is 0 and page is 1, so the result replaces the list without
        // touching SpringView.
        presenter.getList(map);
    }

    @Override
    public void showToast(@NonNull String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tou_piaoragment;
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; type 1 makes getList replace the list and close the SpringView
        // header.
        type = 1;
        pos = 1;
        map.put("page", pos + "");
        presenter.getList(map);
    }

    @Override
    public void onLoadmore() {
        // The page is advanced before sending, so Error must undo it if this request fails.
        type = 2;
        pos++;
        map.put("page", pos + "");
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
    public void getList(TouPiaoBean bean) {
        // The initial load replaces the contents and skips SpringView, since no pull gesture is in
        // progress.
        if (type == 0) {
            datalistBeans.clear();
            datalistBeans.addAll(bean.getDatalist());
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            // Ends the pull animation, then replaces everything with page 1.
            springview.onFinishFreshAndLoad();
            datalistBeans.clear();
            datalistBeans.addAll(bean.getDatalist());
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            // Load-more appends the new page and keeps the entries already shown.
            datalistBeans.addAll(bean.getDatalist());
            adapter.notifyDataSetChanged();
        }
        // The empty text shows only when nothing is left after the update, for example when the
        // first page is empty.
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Error() {
        // When the initial load fails, the list is emptied so the empty text appears.
        if (type == 0) {
            datalistBeans.clear();
            adapter.notifyDataSetChanged();
        } else if (type == 1) {
            springview.onFinishFreshAndLoad();
            datalistBeans.clear();
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            springview.onFinishFreshAndLoad();
            // Undoes the increment from onLoadmore so the next pull-up asks for the same page
            // again; items already loaded stay.
            pos--;
        }
        if (datalistBeans.size() > 0) {
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
    }
}
