/*
 * Shows the string value of each AZItemEntity as one text row and forwards taps and long presses
 * to an optional OnItemClickListener. The listeners are attached once, when each holder is
 * created. They read the holder's adapter position at click time, so they stay correct after rows
 * move.
 */
package com.belnevo.haohuo.belnevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.azlist.AZBaseAdapter;
import com.belnevo.haohuo.belnevo.widget.azlist.AZItemEntity;

import java.util.List;

public class ItemAdapter extends AZBaseAdapter<String, ItemAdapter.ItemHolder> {
    private OnItemClickListener mOnItemClickListener;

    public ItemAdapter(List<AZItemEntity<String>> dataList) {
        super(dataList);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder viewHolder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter,parent,false));
        setListener(parent, viewHolder, viewType);
        return viewHolder;
    }

    /**
     * Always true here, so setListener always wires both listeners. A subclass may override it to
     * leave some view types without them.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // mDataList comes from AZBaseAdapter, and each row shows only the entry's value.
        String name = mDataList.get(position).getValue();
        holder.mTextName.setText(name);
    }

    public interface OnItemClickListener{
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
    protected void setListener(final ViewGroup parent, final ItemHolder viewHolder, int viewType)
    {
        if (!isEnabled(viewType))
            return;

        // getView returns the name TextView, so only taps on the text reach these listeners, not
        // taps on the rest of the row.
        viewHolder.getView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mOnItemClickListener != null)
                {
                    // Read at click time rather than captured at creation. While the holder is
                    // pending layout, RecyclerView gives NO_POSITION (-1), and that value is
                    // passed on unchanged.
                    int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }

            }
        });

        viewHolder.getView().setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Returns the listener's result, so the listener decides whether the long press is
                // consumed. With no listener, false is returned and the event passes on.
                if (mOnItemClickListener != null)
                {
                    int position = viewHolder.getAdapterPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                return false;
            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class ItemHolder extends RecyclerView.ViewHolder{
        TextView mTextName;

        ItemHolder(View itemView) {
            super(itemView);
            mTextName = (TextView) itemView.findViewById(R.id.text_item_name);
        }
        private View getView()
        {
            return mTextName;
        }

    }
}
