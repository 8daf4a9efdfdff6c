/*
 * Supplies a RecyclerView with one row per AttentUserBean. Each row is inflated from the layout id
 * passed in and held in a ViewHolder that looks up a LinearLayout and a NiceImageView. The row
 * count follows the given list, and setMargins is a standalone helper for adjusting a view's
 * margins.
 */
package com.belnevo.haohuo.belnevo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.bean.AttentUserBean;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class AttentAdapter extends RecyclerView.Adapter<AttentAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private int layoutId;
    private Context context;
    /**
     * Kept as the same list object passed to the constructor, so items the caller adds or removes
     * change the count on the next getItemCount call.
     */
    private List<AttentUserBean> attentUserBeanList;

    public AttentAdapter(Context context, int layoutId, List<AttentUserBean> goodsBeanLists) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.attentUserBeanList = goodsBeanLists;
    }

    /**
     * Applies only when the view's layout params support margins; for any other params it does
     * nothing. requestLayout is needed so the new margins take effect on the next layout pass.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, but the parent is
        // still passed so the layout's own params are kept.
        View view = layoutInflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return attentUserBeanList.size();
    }


    /**
     * Looks up both child views once, when the row is created, so binding need not search the row
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        NiceImageView user_head;

        public ViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.linearlayout);
            user_head = view.findViewById(R.id.user_head);

        }
    }
}
