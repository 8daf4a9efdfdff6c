/*
 * Shows a ranked list of BangDanList entries in a RecyclerView: each row has a goods image, the
 * author's avatar and stats, a rank badge, a vote button, and swipe-revealed up, down and delete
 * buttons. The adapter keeps the list reference it was given, so reordering and deleting rows
 * changes the caller's list in place. The type and scrollEnable values are read at bind time: type
 * picks which blocks are visible, and scrollEnable is copied into each holder so WeSwipeHelper
 * learns how far a row can slide. Row clicks go to DoItemListener, so setDoItemListener must be
 * called before the user can tap a row.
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
import com.belnevo.haohuo.belnevo.utils.ScreenUtil;
import com.belnevo.haohuo.belnevo.utils.ToastUtils;
import com.belnevo.haohuo.belnevo.widget.WeSwipeHelper;
import com.shehuan.niv.NiceImageView;

import java.util.Collections;
import java.util.List;

public class BangDan2Adapter extends RecyclerView.Adapter<BangDan2Adapter.RecViewholder> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Shared with the caller and returned by getData; the up, down and delete buttons swap and
     * remove entries in it directly.
     */
    private List<BangDanList> danListList;
    private DoItemListener doItemListener;
    /**
     * Inflated for every row; it must contain every id the holder looks up, because setText casts
     * whatever view it finds to TextView.
     */
    private int layoutId;

    /**
     * Copied into each holder on bind; when true, swiping reveals 240dp of action buttons,
     * otherwise rows do not slide.
     */
    private boolean scrollEnable=false;
    /**
     * With 0, the vote button and user row are shown and the action area is fixed at 60dp; with 1,
     * the total block is shown instead; other values leave the inflated or recycled visibility as
     * it is.
     */
    private int type;

    public BangDan2Adapter(Context context, int layoutId, List<BangDanList> danListList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.danListList = danListList;
    }

    /**
     * 设置item点击事件的监听
     */
    public void setDoItemListener(DoItemListener listener) {
        this.doItemListener = listener;
    }
    /**
     * Nothing is refreshed here, so the new type only shows on rows bound after this call.
     */
    public void setType(int s){
        this.type=s;
    }

    public void setScroll(boolean data){
        this.scrollEnable=data;
    }

    /**
     * Returns the live list, including any reordering or removal made by the row buttons.
     */
    public List<BangDanList> getData(){
        return danListList;
    }

    @Override
    public RecViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the row take layout params from the
        // RecyclerView without being added to it; RecyclerView adds the row itself.
        View itemView = layoutInflater.inflate(layoutId, parent, false);
        RecViewholder recViewholder = new RecViewholder(itemView);
        return recViewholder;
    }

    @Override
    public void onBindViewHolder(final RecViewholder holder, final int position) {
        if (type==0){
            holder.ln_toupiao.setVisibility(View.VISIBLE);
            holder.ln_zong.setVisibility(View.GONE);
            holder.ln_user.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = holder.rl_do.getLayoutParams();
            params.height = ScreenUtil.dip2px(context, 60);
            holder.rl_do.setLayoutParams(params);

        }else if (type==1){
            holder.ln_toupiao.setVisibility(View.GONE);
            holder.ln_zong.setVisibility(View.VISIBLE);
            holder.ln_user.setVisibility(View.GONE);

        }

        //投票
        if (danListList.get(position).getHaspiao()==1){
            holder.ln_toupiao.setSelected(true);
            holder.tv_tag.setText("已投");
        }else {
            holder.ln_toupiao.setSelected(false);
            holder.tv_tag.setText("投TA");
        }

        holder.ln_toupiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only unvoted rows report a vote, and the adapter does not change the selection
                // itself; the listener gets the id and the position so it can update the entry and
                // refresh the row.
                if (!holder.ln_toupiao.isSelected()){
                    doItemListener.onTouPiao(danListList.get(position).getId(),position);
                }

            }
        });
        //是否滑动
        holder.setScroll(scrollEnable);


        // Rounds the goods image with a corner radius of 10 and loads it at 120 by 120 pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(120, 120);
        Glide.with(context)
                .asBitmap()
                .load(danListList.get(position).getPic())
                .apply(options)
                .into(holder.img_goods);

        Glide.with(context)
                .asBitmap()
                .load(danListList.get(position).getUserinfo().getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.user_img);

        // Each call looks up the view by id again inside the holder rather than using the cached
        // fields.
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
        //排序信息不完整或为0时不显示
        if (danListList.get(position).getSorttitle().isEmpty()||danListList.get(position).getSortvalue().isEmpty()||danListList.get(position).getSortdanwei().isEmpty()||danListList.get(position).getSortvalue().equals("0")){
            holder.setText(R.id.tv_zong_piao, "");
        }else {
            holder.setText(R.id.tv_zong_piao, danListList.get(position).getSorttitle()+danListList.get(position).getSortvalue()+danListList.get(position).getSortdanwei());
        }

        holder.setText(R.id.tv_toupiao, danListList.get(position).getPiao_count()+"票");


        // Tapping the content area reports the row index that was captured when the row was bound.
        holder.ln_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doItemListener.onItemClick(position);
            }
        });


        //设置排位样式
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
            if (danListList.get(position).getSort().length()>1){
                holder.tv_pos.setTextSize(10);
            }else {
                holder.tv_pos.setTextSize(14);
            }

            holder.tv_pos.setText(danListList.get(position).getSort());

        }

        // The listener is told about the move first; row 0 only shows a toast, and any other row
        // swaps with the previous one. Every row is then rebound so that each click listener
        // captures its new index.
        holder.tv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doItemListener.onUP(danListList.get(position).getId());
                   if (position==0){
                       ToastUtils.show(context,"已经在顶部,无法移动");
                   }else if (position>0&&position<=danListList.size()-1){
                       notifyItemMoved(position, position - 1);
                       Collections.swap(danListList,position,position-1);
                       notifyItemRangeChanged(0,danListList.size());
                   }

            }
        });
        // This mirrors the up button: the last row only shows a toast, and any other row swaps
        // with the next one before all rows are rebound.
        holder.tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doItemListener.onDown(danListList.get(position).getId());
                if (position==danListList.size()-1){
                    ToastUtils.show(context,"已经在底部,无法移动");
                }else if (position>=0&&position<danListList.size()-1){
                    notifyItemMoved(position, position + 1);
                    Collections.swap(danListList,position,position+1);
                    notifyItemRangeChanged(0,danListList.size());
                }
            }
        });

        // Opens UserActivity and passes the entry's uid under the "userId" key.
        holder.ln_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("userId", danListList.get(position).getUid());
                intent.putExtras(bundle3); //发送数据
                context.startActivity(intent); //启动Activity

            }
        });

        // The listener gets the id first, then the row is removed from both the view and the list.
        // The remaining rows are rebound so that their captured positions match the shorter list.
        holder.tv_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doItemListener.deleted(danListList.get(position).getId());

                notifyItemRemoved(position);
                danListList.remove(position);
                notifyItemRangeChanged(0,danListList.size());

            }
        });

    }


    @Override
    public int getItemCount() {
        return danListList.size();
    }




    /**
     * Converts dp to pixels by multiplying by the screen density and rounding to the nearest whole
     * pixel; for example, 240dp at a density of 1.5 gives 360.5, which becomes 360.
     */
    public static int dip2px(Context context, float dpValue) {
        // 不同屏幕像素密度 换算值不同
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * Caches the row's views, and through WeSwipeHelper's callback tells the helper how wide the
     * swipe is, which layout slides and which view stays on screen.
     */
    public class RecViewholder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {

        public RelativeLayout item_content;
        public LinearLayout slide;
        public TextView tv_goods_title;
        public LinearLayout ln_user_img;
        public TextView tv_content;
        public TextView tv_tag;
        public TextView tv_toupiao;
        public TextView tv_zong_piao;
        public TextView tv_nick;
        public LinearLayout ln_user;
        public TextView tv_touxian;
        public TextView tv_fensi;
        public TextView tv_totle;
        public TextView tv_zuren;
        public TextView tv_read_num;
        public TextView tv_piao_num;
        public TextView tv_comment_num;
        public NiceImageView img_goods;
        public NiceImageView user_img;
        public LinearLayout item_slid;
        public LinearLayout ln_slide;
        public LinearLayout ln_content;
        public LinearLayout ln_toupiao;
        public LinearLayout ln_zong;
        public LinearLayout tv_up;
        public LinearLayout tv_down;
        public LinearLayout tv_delet;
        public TextView tv_pos;
        public RelativeLayout rl_do;
        public View holderView;
        /**
         * Set from the adapter's scrollEnable on every bind, so a recycled holder always follows
         * the current setting.
         */
        private boolean scroll=false;

        public RecViewholder(View itemView) {
            super(itemView);
            this.holderView = itemView;
            //得到Item中的控件
            tv_goods_title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            ln_user_img = (LinearLayout) itemView.findViewById(R.id.ln_user_img);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_toupiao = (TextView) itemView.findViewById(R.id.tv_toupiao);
            tv_zong_piao = (TextView) itemView.findViewById(R.id.tv_zong_piao);
            tv_nick = (TextView) itemView.findViewById(R.id.tv_nick);
            ln_user = (LinearLayout) itemView.findViewById(R.id.ln_user);
            tv_touxian = (TextView) itemView.findViewById(R.id.tv_touxian);
            tv_fensi = (TextView) itemView.findViewById(R.id.tv_fensi);
            tv_totle = (TextView) itemView.findViewById(R.id.tv_totle);
            tv_zuren = (TextView) itemView.findViewById(R.id.tv_zuren);
            tv_read_num = (TextView) itemView.findViewById(R.id.tv_read_num);
            tv_piao_num = (TextView) itemView.findViewById(R.id.tv_piao_num);
            tv_comment_num = (TextView) itemView.findViewById(R.id.tv_comment_num);
            img_goods = (NiceImageView) itemView.findViewById(R.id.img_goods);
            user_img = (NiceImageView) itemView.findViewById(R.id.user_img);
            // The layout with id slide_itemView is the one handed to the swipe helper as the
            // sliding part.
            item_slid = (LinearLayout) itemView.findViewById(R.id.slide_itemView);
            ln_slide = (LinearLayout) itemView.findViewById(R.id.slide);
            ln_content = (LinearLayout) itemView.findViewById(R.id.ln_content);
            ln_toupiao = (LinearLayout) itemView.findViewById(R.id.ln_toupiao);
            ln_zong = (LinearLayout) itemView.findViewById(R.id.ln_zong);
            tv_up = (LinearLayout) itemView.findViewById(R.id.tv_up);
            tv_down = (LinearLayout) itemView.findViewById(R.id.tv_down);
            tv_delet = (LinearLayout) itemView.findViewById(R.id.tv_delet);
            tv_pos = (TextView) itemView.findViewById(R.id.tv_pos);
            rl_do = (RelativeLayout) itemView.findViewById(R.id.rl_do);

        }


        public View getView(){
            return holderView;
        }

        /**
         * The id must belong to a TextView in this row's layout, or the cast or the setText call
         * will fail.
         */
        public void setText(int id, String text) {
            TextView textView = (TextView) itemView.findViewById(id);
            textView.setText(text);
        }

        public void setScroll(boolean data){
            this.scroll=data;
        }

        @Override
        public float getSwipeWidth() {
            // Returns 0 when scrolling is disabled, so the row does not open; otherwise it returns
            // the pixel width of 240dp for this screen.
            return scroll?dip2px(context, 240):0;
        }

        @Override
        public View needSwipeLayout() {
            return item_slid;
        }

        @Override
        public View onScreenView() {
            // The content area is reported as the part that stays visible while the row is closed.
            return ln_content;
        }
    }

    /**
     * Callbacks for row taps, votes, moves and deletes; ids come from each entry's getId.
     */
    public interface DoItemListener {
        void onItemClick(int position);
        void onTouPiao(String id,int position);
        void onUP(String id);
        void onDown(String id);
        void deleted(String id);
    }

    /**
     * Moves the element at x to y and shifts the elements in between by one place; for example,
     * [a,b,c,d] with x=0 and y=2 gives [b,c,a,d]. Equal indexes leave the list unchanged, and a
     * null list throws IllegalStateException.
     */
    public static <T> void swap(List<T> arr, int x, int y) {
        if (arr == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        T tmp = arr.get(x);
        // 将x处元素移动到y处，中间元素依次平移
        if (x < y) {
            for (int i = x; i < y; i++) {
                arr.set(i, arr.get(i + 1));
            }
            arr.set(y, tmp);
        }
        // Moving backward, with x=3 and y=1 on [a,b,c,d], d is saved, c and b shift right one
        // place, and d lands at index 1, giving [a,d,b,c].
        if (x > y) {
            for (int i = x; i > y; i--) {
                arr.set(i, arr.get(i - 1));
            }
            arr.set(y, tmp);
        }

    }

}
