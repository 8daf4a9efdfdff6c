// Stand-in for the RecyclerView adapter library's CommonAdapter (zhy baseAdapter): rows of one
// layout bound by convert(); delegates added with addItemViewDelegate choose other layouts for
// the items they take, and convert() still binds every row.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ? mLayoutId : super.getLayoutId(viewType);
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
