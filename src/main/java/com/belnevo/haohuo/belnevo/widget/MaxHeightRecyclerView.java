/*
 * RecyclerView that can cap its height: a maximum read from the MaxHeightRecyclerView styleable
 * becomes an AT_MOST limit in onMeasure, so the list wraps its content up to that height.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.belnevo.haohuo.belnevo.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * With no attributes nothing is read, so mMaxHeight stays 0 and measuring is left unchanged.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private int mMaxHeight;

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // first attribute of the styleable: the maximum height
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // Replaces the parent's spec entirely. For example, a maximum of 300px gives AT_MOST
            // 300 even when the parent offered EXACTLY 500.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);

        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
