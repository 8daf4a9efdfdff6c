package com.belnevo.haohuo.belnevo.widget.azlist;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over an A-Z list whose rows are already grouped by letter; the list passed in is used
 * as is, so changes to it show after notifyDataSetChanged.
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Position of the first row sorted under letter, or -1 when there is none.
     */
    public int getSortLettersFirstPosition(String letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (letter.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }
}
