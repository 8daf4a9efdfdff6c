package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView in the route result layout (rv).
 */
public class BNRecyclerView extends RecyclerView {

    public BNRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
