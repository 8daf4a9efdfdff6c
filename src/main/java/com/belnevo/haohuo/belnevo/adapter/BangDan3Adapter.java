/*
 * Binds a list of BangDanList rank entries into RecyclerView rows, picking one of three row
 * layouts from an adapter-wide type, and lets each row move up, move down or be deleted in place.
 * Each row action first reports the entry's id to the DoItemListener. The adapter then edits its
 * own list and rebinds every row, so the positions captured in click handlers are refreshed. Each
 * holder also gives WeSwipeHelper its swipe width and views, and swiping is on only when
 * setScroll(true) was called before binding. The list passed in is reordered and shortened
 * directly, and getData returns that same list.
 */
package com.belnevo.haohuo.belnevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.bean.BangDanList;
import com.belnevo.haohuo.belnevo.ui.activity.UserActivity;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.WeSwipeHelper;
import com.shehuan.niv.NiceImageView;

import java.util.Collections;
import java.util.List;

public class BangDan3Adapter extends RecyclerView.Adapter<BangDan3Adapter.RecViewholder> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Layout resource inflated for every row. It must contain every view id the holder looks up
     * and setText writes, because those lookups are used without null checks.
     */
    private int layoutId;
    private List<BangDanList> danListList;
    /**
     * Row mode read on every bind. 0 shows the vote block, 1 shows the ln_zong block and 2 shows
     * the no-vote block. Any other value changes no visibility, so a recycled row keeps whatever
     * an earlier bind left.
     */
    private int type = 0;
    /**
     * Copied into each holder on bind. While false, getSwipeWidth returns 0.
     */
    private boolean scorllEnbale = false;
    /**
     * Called for every row action without a null check, so it must be set before any row is
     * clicked.
     */
    private DoItemListener doItemListener;

    public void setDoItemListener(DoItemListener doItemListener) {
        this.doItemListener = doItemListener;
    }

    public BangDan3Adapter(Context context, int layoutId, List<BangDanList> danListList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.danListList = danListList;
    }

    /**
     * Callbacks fired from row clicks. Where an id is passed, it is the entry's getId(), read
     * before the adapter changes its list.
     */
    public interface DoItemListener {

        void onItemClick(int pos);

        void onUP(String id);

        void onDown(String id);

        void deleted(String id);

        void onTouPiao(String index, int pos);
    }

    /**
     * Takes effect only when a row is next bound. Rows already on screen keep their layout until
     * they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setScroll(boolean scroll) {
        this.scorllEnbale = scroll;
    }

    /**
     * Returns the same list the row buttons reorder and remove from, so it reflects those moves
     * and deletes.
     */
    public List<BangDanList> getData() {
        return danListList;
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(layoutId, parent, false);

        return new RecViewholder(view);
    }

    @Override
    public void onBindViewHolder(RecViewholder holder, final int position) {

        // Type 0 hides the total and no-vote blocks and shows the vote block. The vote button is
        // marked selected when getHaspiao() is 1, which blocks the vote click below.
        if (type == 0) {

            holder.ln_zong.setVisibility(View.GONE);
            holder.ln_no_piao.setVisibility(View.GONE);
            holder.ln_toupiao.setVisibility(View.VISIBLE);
            holder.line_view.setVisibility(View.VISIBLE);

            if (danListList.get(position).getHaspiao() == 1) {
                holder.tv_toupiao.setSelected(true);
            } else {
                holder.tv_toupiao.setSelected(false);
            }


        } else if (type == 1) {

            // Type 1 shows only the ln_zong block of the three.
            holder.ln_toupiao.setVisibility(View.GONE);
            holder.ln_no_piao.setVisibility(View.GONE);
            holder.ln_zong.setVisibility(View.VISIBLE);
            holder.line_view.setVisibility(View.VISIBLE);

        } else if (type == 2) {

            // Type 2 hides the whole rl_piao group rather than its parts, and shows the no-vote
            // block without the divider.
            holder.rl_piao.setVisibility(View.GONE);
            holder.ln_no_piao.setVisibility(View.VISIBLE);
            holder.line_view.setVisibility(View.GONE);

        }

        // onTouPiao fires only while the button is not selected, so an entry with getHaspiao() ==
        // 1 sends no vote. This handler does not change the selected state itself.
        holder.tv_toupiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!holder.tv_toupiao.isSelected()) {
                    doItemListener.onTouPiao(danListList.get(position).getId(), position);
                }

            }
        });

        // Passes the adapter-wide swipe flag into the holder, so getSwipeWidth follows the current
        // setScroll value for this row.
        holder.setScroll(scorllEnbale);

        RequestOptions.bitmapTransform(new RoundedCorners(10)).override(120, 120);
        // The avatar is loaded as a bitmap and cropped to a circle. getUserinfo() must not be
        // null, here and for the nick and count lines below.
        Glide.with(context).asBitmap().load(danListList.get(position).getUserinfo().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.user_img);

        // Title and content are written to both the vote and no-vote views, so either layout shows
        // them whatever the type.
        holder.setText(R.id.tv_goods_title, danListList.get(position).getTitle());
        holder.setText(R.id.tv_no_goods_title, danListList.get(position).getTitle());

        // getIssortdate() must not be null. If it is not "1", tv_no_num is cleared.
        if (danListList.get(position).getIssortdate().equals("1")) {
            // Values are joined with no separator: title "Score:", value "5" and unit "kg" give
            // "Score:5kg".
            holder.setText(R.id.tv_no_num, danListList.get(position).getSorttitle() + danListList.get(position).getSortvalue() + danListList.get(position).getSortdanwei());
        } else {
            holder.setText(R.id.tv_no_num, "");
        }

        holder.setText(R.id.tv_content, danListList.get(position).getContent());
        holder.setText(R.id.tv_no_content, danListList.get(position).getContent());

        holder.setText(R.id.tv_nick, danListList.get(position).getUserinfo().getNick());
        holder.setText(R.id.tv_touxian, danListList.get(position).getUserinfo().getTouxian());

        // Each count follows its label and two spaces; a fan count of 12 shows the label, then "
        // 12".
        holder.setText(R.id.tv_fensi, "粉丝" + "  " + danListList.get(position).getUserinfo().getFen_count());
        holder.setText(R.id.tv_totle, "徒弟" + "  " + danListList.get(position).getUserinfo().getTotal());
        holder.setText(R.id.tv_zuren, "族人" + "  " + danListList.get(position).getUserinfo().getRenmai_num());

        // The same vote count is set twice, with the 票 suffix for the vote layout and bare for the
        // total layout. Since it goes to setText(String), getPiao_count() yields a String.
        holder.setText(R.id.tv_piaoshu, danListList.get(position).getPiao_count() + "票");
        holder.setText(R.id.tv_zong_piaoshu, danListList.get(position).getPiao_count());

        // A tap on the content area reports the bound position, not the id.
        holder.ln_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doItemListener.onItemClick(position);
            }
        });

        //显示序号 以及 推荐标志
        if (danListList.get(position).getSort().equals("1")) {

            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_first);
            holder.tv_pos.setText("");

        } else if (danListList.get(position).getSort().equals("2")) {

            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_two);
            holder.tv_pos.setText("");

        } else if (danListList.get(position).getSort().equals("3")) {

            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_three);
            holder.tv_pos.setText("");

        } else {
            // Ranks other than 1 to 3 show their rank text on the generic badge. The text size is
            // 10 for more than one character and 14 otherwise, so "12" gets 10 and "7" gets 14.
            // getSort() must not be null, since equals is called on it.
            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_other);
            holder.tv_pos.setText(danListList.get(position).getSort());

            if (danListList.get(position).getSort().length() > 1) {
                holder.tv_pos.setTextSize(10);
            } else {
                holder.tv_pos.setTextSize(14);
            }

        }

        // Same badge choice for the no-vote layout. The text is cleared first, so ranks 1 to 3 show no number.
        holder.tv_no_pos.setText("");
        if (danListList.get(position).getSort().equals("1")) {

            holder.tv_no_pos.setBackgroundResource(R.mipmap.ic_app_first);

        } else if (danListList.get(position).getSort().equals("2")) {

            holder.tv_no_pos.setBackgroundResource(R.mipmap.ic_app_two);

        } else if (danListList.get(position).getSort().equals("3")) {

            holder.tv_no_pos.setBackgroundResource(R.mipmap.ic_app_three);
        } else {
            holder.tv_no_pos.setBackgroundResource(R.mipmap.ic_app_other);
            holder.tv_no_pos.setText(danListList.get(position).getSort());

        }


        // onUP is reported first, even for the top row, and then the row is moved locally. For
        // position 3, notifyItemMoved(3, 2) is posted and entries 3 and 2 are swapped.
        holder.tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doItemListener.onUP(danListList.get(position).getId());

                if (position == 0) {    //防止越界
                    ToastUtils.show(context, "已经在顶部,无法移动");

                } else if (position > 0 && position <= danListList.size() - 1) {
                    notifyItemMoved(position, position - 1);
                    Collections.swap(danListList, position, position - 1);
                    // Rebinding every row refreshes the position each click handler captured.
                    // Without it, a moved row would keep acting on its old index.
                    notifyItemRangeChanged(0, danListList.size());
                }

            }
        });

        // Opens UserActivity for the entry's user, passing getUid() under the "userId" key.
        holder.ln_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, UserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", danListList.get(position).getUid());
                intent.putExtras(bundle);

                context.startActivity(intent);
            }
        });

        holder.tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doItemListener.onDown(danListList.get(position).getId());

                // With 5 entries, position 4 only shows the toast, while position 2 swaps with 3.
                // onDown has already been reported in both cases.
                if (position == danListList.size() - 1) {    //防止越界
                    ToastUtils.show(context, "已经在底部,无法移动");

                } else if (position >= 0 && position < danListList.size() - 1) {
                    notifyItemMoved(position, position + 1);
                    Collections.swap(danListList, position, position + 1);
                    notifyItemRangeChanged(0, danListList.size());
                }
            }
        });

        // The deletion is reported, then the row is removed locally. The removal notice is posted
        // before the list shrinks, and the full-range rebind refreshes the indices the remaining
        // rows captured.
        holder.tv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doItemListener.deleted(danListList.get(position).getId());

                notifyItemRemoved(position);
                danListList.remove(position);
                notifyItemRangeChanged(0, danListList.size());

            }
        });

    }

    @Override
    public int getItemCount() {
        return danListList.size();
    }

    /**
     * Holds one row's views and serves as its WeSwipeHelper callback. setText looks views up by id
     * on each call instead of using these fields.
     */
    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        public View holderView;
        public TextView tv_goods_title;//排行榜的名称
        public TextView tv_no_goods_title;//排行榜的名称
        public TextView tv_content;
        public TextView tv_no_content;
        public TextView tv_nick;//昵称
        public TextView tv_touxian;//头衔
        public TextView tv_fensi;//粉丝
        public TextView tv_totle;//总徒弟
        public TextView tv_zuren;//族人
        public TextView tv_toupiao;//投票
        public TextView tv_no_num;

        public TextView tv_pos;//位置
        public TextView tv_no_pos;//位置
        public TextView tv_zong_piaoshu;

        public NiceImageView user_img;
        public LinearLayout ln_zong;
        public LinearLayout ln_toupiao;
        public LinearLayout tv_up;//向上
        public LinearLayout tv_down;//向下
        public LinearLayout tv_delet;//删除
        public LinearLayout ln_content;//内容布局
        public LinearLayout ln_no_piao;
        public RelativeLayout rl_piao;

        public LinearLayout item_slid;        //滑动的内容布局
        public RelativeLayout item_content;
        public LinearLayout slide;
        public LinearLayout ln_user;
        public View line_view;

        /**
         * Set from the adapter on each bind. It decides whether getSwipeWidth returns a nonzero
         * width.
         */
        public boolean isScroll = false;  //是否允许侧滑

        public RecViewholder(View itemView) {
            super(itemView);

            holderView = itemView;

            tv_goods_title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            ln_user = (LinearLayout) itemView.findViewById(R.id.ln_user);
            tv_nick = (TextView) itemView.findViewById(R.id.tv_nick);
            tv_touxian = (TextView) itemView.findViewById(R.id.tv_touxian);
            tv_fensi = (TextView) itemView.findViewById(R.id.tv_fensi);
            tv_toupiao = (TextView) itemView.findViewById(R.id.tv_toupiao);
            tv_totle = (TextView) itemView.findViewById(R.id.tv_totle);
            tv_zuren = (TextView) itemView.findViewById(R.id.tv_zuren);
            line_view = itemView.findViewById(R.id.line_view);
            ln_toupiao = (LinearLayout) itemView.findViewById(R.id.ln_toupiao);
            tv_no_goods_title = (TextView) itemView.findViewById(R.id.tv_no_goods_title);
            tv_no_num = (TextView) itemView.findViewById(R.id.tv_no_num);
            ln_zong = (LinearLayout) itemView.findViewById(R.id.ln_zong);
            tv_no_content = (TextView) itemView.findViewById(R.id.tv_no_content);

            tv_no_pos = (TextView) itemView.findViewById(R.id.tv_no_pos);
            ln_no_piao = (LinearLayout) itemView.findViewById(R.id.ln_no_piao);
            rl_piao = (RelativeLayout) itemView.findViewById(R.id.rl_piao);
            user_img = (NiceImageView) itemView.findViewById(R.id.user_img);
            item_slid = itemView.findViewById(R.id.slide_itemView);
            tv_zong_piaoshu = itemView.findViewById(R.id.tv_zong_piaoshu);
            ln_content = itemView.findViewById(R.id.ln_content);
            tv_up = itemView.findViewById(R.id.tv_up);
            tv_down = itemView.findViewById(R.id.tv_down);
            tv_delet = itemView.findViewById(R.id.tv_delet);
            tv_pos = itemView.findViewById(R.id.tv_pos);

        }

        public View getView() {
            return this.holderView;
        }

        public void setScroll(boolean scroll) {
            this.isScroll = scroll;
        }

        /**
         * Looks the view up in the row on every call, so the id must exist in the inflated layout.
         */
        public void setText(int viewId, String value) {
            TextView view = itemView.findViewById(viewId);
            view.setText(value);
        }

        @Override
        public float getSwipeWidth() {
            // At density 3.0, the open swipe width is 240 dp, which is 720 px.
            if (isScroll) {
                return dip2px(context, 240);
            } else {
                return 0;
            }
        }

        @Override
        public View needSwipeLayout() {
            // Returns the view found by R.id.slide_itemView.
            return item_slid;
        }

        @Override
        public View onScreenView() {
            return ln_content;
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. 240 dp at density 2.75 gives
     * 660.5, which becomes 660.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Moves the element at fromIndex to toIndex and shifts the elements between by one, unlike
     * Collections.swap, which exchanges two. [a,b,c,d] moved from 0 to 2 becomes [b,c,a,d]. Equal
     * indices change nothing, a null list throws IllegalStateException, and out-of-range indices
     * fail in list.get or list.set.
     */
    public static <T> void swap(List<T> list, int fromIndex, int toIndex) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        } else {
            T tmp = list.get(fromIndex);

            int i;

            if (fromIndex < toIndex) {
                for (i = fromIndex; i < toIndex; ++i) {
                    list.set(i, list.get(i + 1));
                }

                list.set(toIndex, tmp);
            }

            if (fromIndex > toIndex) {
                for (i = fromIndex; i > toIndex; --i) {
                    list.set(i, list.get(i - 1));
                }

                list.set(toIndex, tmp);
            }

        }
    }
}
