/*
 * Arranges visible children in rows from left to right, wrapping a child onto a new row when it
 * does not fit in the width left on the current row. onMeasure measures every child against the
 * parent's own specs, then, for AT_MOST or UNSPECIFIED height, asks getDesiredHeight for the
 * height. onLayout then positions the children with the same wrap rule, so the two methods must
 * stay in step. Child margins are not read; children sit edge to edge.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签布局
 */
public class TagLayout extends ViewGroup {

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r, b bounds are ignored; every position comes from the measured sizes and this
        // view's own padding.
        layoutHorizontal();
    }


    private void layoutHorizontal() {
        // Usable row width is the measured width minus the left and right padding; children never
        // wrap on the padding.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        int top = getPaddingTop(), left = getPaddingLeft(), lineHeight = 0;
        int remain = width;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) continue;

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Wrap when the child is wider than what is left. A child wider than a whole row on a
            // fresh row does not wrap, because remain equals width and lineHeight is 0. It is
            // placed anyway and overflows, and the next child then wraps.
            if (remain < childWidth) {
                // 需要换行了
                top += lineHeight;
                left = getPaddingLeft();
                remain = width;
                lineHeight = 0;
            }

            setChildFrame(child, left, top, childWidth, childHeight);

            left += childWidth;
            remain -= childWidth;
            // A row is as tall as its tallest child, and the next row starts that far below.
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    private void setChildFrame(View child, int left, int top, int w, int h) {
        child.layout(left, top, left + w, top + h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 测量所有子view的宽高
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Height becomes exactly the wrapped content height. Example: usable width 300,
                // children 120x40, 120x50, 100x30. After two children remain is 60 < 100, so the
                // third wraps, and the height is 50 + 30 plus the vertical padding.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getDesiredHeight(MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.EXACTLY));
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }


    /**
     * Repeats the wrap rule of layoutHorizontal without placing anything, so the height it returns
     * matches the rows onLayout will build.
     */
    private int getDesiredHeight(int width) {
        width = width - getPaddingLeft() - getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();

        int remain = width;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() == GONE) continue;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (remain < childWidth) {
                // 需要换行
                height += lineHeight;
                remain = width;
                lineHeight = 0;
            }

            remain -= childWidth;
            lineHeight = Math.max(childHeight, lineHeight);
        }

        // The last row is added after the loop. With no visible children the result is only the
        // top and bottom padding.
        height += lineHeight;

        return height;
    }
}
