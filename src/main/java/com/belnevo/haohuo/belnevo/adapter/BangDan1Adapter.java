/*
 * Binds each BangDanList entry to a swipeable ranking row. Images load through Glide, texts go
 * through RecViewholder.setText, and a rank badge, a vote button and a user link are set up for
 * each position. The display mode comes from setType and the swipe width from setScroll; both are
 * read at bind time, so they affect rows bound afterwards. User actions are reported to the
 * DoItemListener, which must be set before any row is clicked. The up, down and delete buttons
 * also reorder or shrink the shared list in place, then rebind every row so each click listener
 * captures its new position.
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
import com.belnevo.haohuo.belnevo.utils.L;
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.WeSwipeHelper;
import com.shehuan.niv.NiceImageView;

import java.util.Collections;
import java.util.List;

public class BangDan1Adapter extends RecyclerView.Adapter<BangDan1Adapter.RecViewholder> {
 
    private Context context;
    /**
     * Copied into each holder at bind time; while it is false, getSwipeWidth returns 0.
     */
    private boolean scrollEnable = false;
    private LayoutInflater layoutInflater;
    private int layoutId;
    /**
     * Shared by reference with the caller and returned by getData, so moves and deletes in this
     * adapter change the caller's list directly.
     */
    private List<BangDanList> danListList;
    /**
     * 1 shows the sort text and hides the vote button; any other value, including the default 0,
     * shows the vote button.
     */
    private int type;
    private DoItemListener doItemListener;


    public BangDan1Adapter(Context context, int layoutId, List<BangDanList> danlist) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.danListList = danlist;
    }
    public void setDoItemListener(DoItemListener doItemListener){
        this.doItemListener=doItemListener;
    }
    public void setType(int type){
        this.type=type;
    }
    public void setScroll(boolean scroll){
        this.scrollEnable = scroll;
    }
    public List<BangDanList> getData() {
        return danListList;
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent , final int position) {
 
        View view = layoutInflater.inflate(layoutId, parent, false);
        RecViewholder holder = new RecViewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecViewholder holder, final int position) {
        if (type==1){
            holder.tv_sort.setVisibility(View.VISIBLE);
            holder.ln_toupiao.setVisibility(View.GONE);
        }else {
            holder.tv_sort.setVisibility(View.GONE);
            holder.ln_toupiao.setVisibility(View.VISIBLE);
            // In vote mode the action area rl_do is fixed at 60dp, converted to pixels for the
            // current screen.
            ViewGroup.LayoutParams layoutParams = holder.rl_do.getLayoutParams();
            layoutParams.height = ScreenUtil.dip2px(context, 60);
            holder.rl_do.setLayoutParams(layoutParams);
        }

        // Goods images get corners of radius 10 and a 120 by 120 override; avatars are
        // circle-cropped instead.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        requestOptions.override(120, 120);
        L.i("img_url"+danListList.get(position).getPic());
        Glide.with(context).asBitmap().load(danListList.get(position).getPic()).apply(requestOptions).into(holder.img_goods);
        Glide.with(context).asBitmap().load(danListList.get(position).getUserinfo().getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.user_img);
        // The sort text is title, value and unit joined with no spaces, e.g. "A", "12" and "B"
        // give "A12B". It is cleared when any part is empty or the value is "0", so a recycled row
        // never keeps an old label.
        if (!danListList.get(position).getSorttitle().isEmpty() && !danListList.get(position).getSortvalue().isEmpty() && !danListList.get(position).getSortdanwei().isEmpty() &&!danListList.get(position).getSortvalue().equals("0") ) {
            holder.setText(R.id.tv_sort, danListList.get(position).getSorttitle() + danListList.get(position).getSortvalue() + danListList.get(position).getSortdanwei());
        }else{
            holder.setText(R.id.tv_sort, "");
        }

        holder.setScroll(scrollEnable);
        holder.setText(R.id.tv_toupiao,danListList.get(position).getPiao_count()+"票");
        holder.setText(R.id.tv_goods_title, danListList.get(position).getTitle());
        holder.setText(R.id.tv_content, danListList.get(position).getContent());
        holder.setText(R.id.tv_nick, danListList.get(position).getUserinfo().getNick());
        holder.setText(R.id.tv_touxian, danListList.get(position).getUserinfo().getTouxian());
        holder.setText(R.id.tv_fensi, "粉丝 "+danListList.get(position).getUserinfo().getFen_count());
        holder.setText(R.id.tv_totle, "徒弟 "+danListList.get(position).getUserinfo().getTotal());
        holder.setText(R.id.tv_zuren, "族人 "+danListList.get(position).getUserinfo().getRenmai_num());
        holder.setText(R.id.tv_read_num, danListList.get(position).getReadnum());
        holder.setText(R.id.tv_piao_num, danListList.get(position).getPiao_count());
        holder.setText(R.id.tv_comment_num, danListList.get(position).getComment_count());

        // A haspiao of 1 marks the vote button selected, and the vote click handler below checks
        // that selected state.
        if (danListList.get(position).getHaspiao()==1){
            holder.ln_toupiao.setSelected(true);
            holder.tv_tag.setText("已投");
        }else {
            holder.ln_toupiao.setSelected(false);
            holder.tv_tag.setText("投TA");
        }
        // position is captured when the row is bound. These listeners stay correct only because
        // every move or delete below rebinds the whole range.
        holder.ln_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doItemListener.onItemClick(position);
            }
        });
        holder.ln_toupiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Votes are forwarded only while the button is not selected, so a row already
                // voted on ignores further taps. The selected state itself is not changed here.
                if (!holder.ln_toupiao.isSelected()){
                    doItemListener.onTouPiao(danListList.get(position).getId(),position);
                }

            }
        });

        // Ranks "1" to "3" get their own badge images with no text. Any other rank is drawn as
        // text on a common badge, at size 10 when it has more than one character (e.g. "12") and
        // at size 14 otherwise (e.g. "7").
        if (danListList.get(position).getSort().equals("1")){
            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_first);
            holder.tv_pos.setText("");
        }else if (danListList.get(position).getSort().equals("2")){
            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_two);
            holder.tv_pos.setText("");
        }else if (danListList.get(position).getSort().equals("3")){
            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_three);
            holder.tv_pos.setText("");
        }else {
            holder.tv_pos.setBackgroundResource(R.mipmap.ic_app_other);
            holder.tv_pos.setText(danListList.get(position).getSort());
            if (danListList.get(position).getSort().length()>1){
                holder.tv_pos.setTextSize(10);
            }else {
                holder.tv_pos.setTextSize(14);
            }

        }

        holder.tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets onUP before the bounds check, so it is told even when the row
                // is already first and does not move.
                doItemListener.onUP(danListList.get(position).getId());
                if (position == 0) {
                    ToastUtils.show(context, "已经在顶部,无法移动");
                } else if (position <= danListList.size() - 1 && position > 0) {
                    // For a row at 2, the view is moved to 1 and the same two entries swap in the
                    // list. Every row is then rebound so each captured position matches the new
                    // order.
                    notifyItemMoved(position, position-1);
                    Collections.swap(danListList, position, position-1);
                    notifyItemRangeChanged(0, danListList.size());
                }
            }
        });
        holder.tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the up action: onDown fires first, the last row only shows a notice, and
                // any other row swaps with the one below it.
                doItemListener.onDown(danListList.get(position).getId());
                if (position == danListList.size()-1) {
                    ToastUtils.show(context, "已经在底部,无法移动");
                } else if (position < danListList.size() - 1 && position >=0) {
                    notifyItemMoved(position, position+1);
                    Collections.swap(danListList, position, position+1);
                    notifyItemRangeChanged(0, danListList.size());

                }
            }
        });
        // Opens UserActivity for the poster, passing the entry's uid under the "userId" key.
        holder.ln_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("userId", danListList.get(position).getUid());
                intent.putExtras(bundle1);
                context.startActivity(intent);
            }
        });
        holder.tv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the id before the entry is removed, because after removal
                // position would point at the next entry.
                doItemListener.deleted(danListList.get(position).getId());
                notifyItemRemoved(position);
                danListList.remove(position);
                // Rebinding all remaining rows refreshes the positions their listeners captured;
                // without it a later click could act on the wrong entry or run past the end of the
                // list.
                notifyItemRangeChanged(0, danListList.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return danListList.size();
    }

    /**
     * Rounds by adding 0.5 before truncating: 60dp at density 2.625 is 157.5, plus 0.5 gives 158
     * pixels.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Besides caching the row's views, tells WeSwipeHelper which view slides (slide_itemView),
     * which view stays on screen (ln_content) and how far the row may open.
     */
    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
        private boolean isScroll=false;
        public View holderView;
        public TextView tv_nick,tv_fensi,tv_touxian,tv_zuren,tv_totle, tv_goods_title,tv_content,tv_read_num,tv_piao_num,tv_comment_num,tv_toupiao,tv_tag,tv_pos;
        public NiceImageView img_goods,user_img;
        public LinearLayout slide,ln_content, tv_delet,tv_up,tv_down,ln_user,ln_toupiao;
        public TextView tv_sort;
        public RelativeLayout item_content,item_slid,rl_do;

 
        public RecViewholder(View holderView) {
            super(holderView);
            this.holderView = holderView;
            this.tv_goods_title = (TextView) holderView.findViewById(R.id.tv_goods_title);
            this.tv_sort = (TextView) holderView.findViewById(R.id.tv_sort);
            this.ln_user = (LinearLayout) holderView.findViewById(R.id.ln_user);
            this.ln_toupiao = (LinearLayout) holderView.findViewById(R.id.ln_toupiao);
            this.tv_tag = (TextView) holderView.findViewById(R.id.tv_tag);
            this.tv_toupiao = (TextView) holderView.findViewById(R.id.tv_toupiao);
            this.tv_content = (TextView) holderView.findViewById(R.id.tv_content);
            this.tv_nick = (TextView) holderView.findViewById(R.id.tv_nick);
            this.tv_touxian = (TextView) holderView.findViewById(R.id.tv_touxian);
            this.tv_fensi = (TextView) holderView.findViewById(R.id.tv_fensi);
            this.tv_totle = (TextView) holderView.findViewById(R.id.tv_totle);
            this.tv_zuren = (TextView) holderView.findViewById(R.id.tv_zuren);
            this.tv_read_num = (TextView) holderView.findViewById(R.id.tv_read_num);
            this.tv_piao_num = (TextView) holderView.findViewById(R.id.tv_piao_num);
            this.tv_comment_num = (TextView) holderView.findViewById(R.id.tv_comment_num);
            this.img_goods = (NiceImageView) holderView.findViewById(R.id.img_goods);
            this.user_img = (NiceImageView) holderView.findViewById(R.id.user_img);
            this.item_slid = (RelativeLayout) holderView.findViewById(R.id.slide_itemView);
            this.ln_content = (LinearLayout) holderView.findViewById(R.id.ln_content);
            this.tv_up = (LinearLayout) holderView.findViewById(R.id.tv_up);
            this.tv_down = (LinearLayout) holderView.findViewById(R.id.tv_down);
            this.tv_delet = (LinearLayout) holderView.findViewById(R.id.tv_delet);
            this.tv_pos = (TextView) holderView.findViewById(R.id.tv_pos);
            this.rl_do = (RelativeLayout) holderView.findViewById(R.id.rl_do);


        }
        public void setScroll(boolean isscroll){
            this.isScroll = isscroll;
        }
 
        public View getView() {
            return holderView;
        }
 
        /**
         * Searches the row by id on every call and casts the result, so the id must name a
         * TextView inside this row.
         */
        public void setText(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }

        /**
         * Returns 240dp in pixels when scrolling was enabled at bind time, and 0 otherwise.
         */
        @Override
        public float getSwipeWidth() {

            if (isScroll){
                return dip2px(context, 240);
            }else {
                return 0;
            }
        }

        @Override
        public View needSwipeLayout() {
            return item_slid;
        }

        @Override
        public View onScreenView() {
            return ln_content;
        }
    }
 

    /**
     * Receives row actions. The adapter calls it without checking for null.
     */
    public interface DoItemListener {

        /**
         * position is the index the row had when it was last bound.
         */
        void onItemClick(int position);

        /**
         * Called only for rows not yet voted on, with the entry id and its bound position.
         */
        void onTouPiao(String id,int position);
        /**
         * 向上打榜
         */
        void onUP( String id);

        /**
         * 向下打榜
         */
        void onDown( String id);

        /**
         * 删除榜里的商品
         */
        void deleted( String id);

 
    }

    /**
     * Moves one element from oldPosition to newPosition by shifting the elements in between,
     * unlike Collections.swap, which exchanges two. For example, [a,b,c,d] moved from 0 to 2
     * becomes [b,c,a,d], and moved from 3 to 1 becomes [a,d,b,c]. Equal positions leave the list
     * unchanged. A null list throws IllegalStateException, and positions outside the list fail in
     * list.get or list.set.
     */
    public static <T> void swap(List<T> list, int oldPosition, int newPosition) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        T item = list.get(oldPosition);
        // shift the elements in between by one and put the item at newPosition
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                list.set(i, list.get(i + 1));
            }
            list.set(newPosition, item);
        }
        if (oldPosition > newPosition) {
            for (int i = oldPosition; i > newPosition; i--) {
                list.set(i, list.get(i - 1));
            }
            list.set(newPosition, item);
        }
    }


}
