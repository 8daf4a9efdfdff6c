// Stand-in for the RecyclerView adapter library's MultiItemTypeAdapter (zhy baseAdapter): rows of
// several types, each inflated and bound by the ItemViewDelegate registered for its type; reports
// row clicks.
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    protected Context mContext;
    protected List<T> mDatas;
    private final Map<Integer, ItemViewDelegate<T>> delegates = new LinkedHashMap<>();
    private OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> delegate) {
        // A repeated viewType silently replaces the earlier delegate in this stub, unlike the
        // library's delegate manager, which throws IllegalArgumentException when a type is
        // registered twice.
        delegates.put(viewType, delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // The key of the first registered delegate that takes the item; 0 when none does.
    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (Map.Entry<Integer, ItemViewDelegate<T>> entry : delegates.entrySet()) {
            if (entry.getValue().isForViewType(item, position)) return entry.getKey();
        }
        // Here an item that no delegate takes gets type 0, which CommonAdapter maps to its own
        // layout; the library instead throws IllegalArgumentException when delegates are
        // registered and none matches.
        return 0;
    }

    protected int getLayoutId(int viewType) {
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) throw new IllegalStateException("no ItemViewDelegate for view type " + viewType);
        return delegate.getItemViewLayoutId();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return onItemClickListener != null && position != RecyclerView.NO_POSITION
                        && onItemClickListener.onItemLongClick(v, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        ItemViewDelegate<T> delegate = delegates.get(holder.getItemViewType());
        if (delegate != null) delegate.convert(holder, item, position);
        convert(holder, item, position);
    }

    // Binding shared by every row type, after the delegate's own; CommonAdapter puts its rows here.
    protected void convert(ViewHolder holder, T t, int position) {
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
