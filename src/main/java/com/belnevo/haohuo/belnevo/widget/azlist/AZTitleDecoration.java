package com.belnevo.haohuo.belnevo.widget.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a title bar with the group letter above the first row of each group of an AZBaseAdapter
 * list.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private TitleAttributes attributes;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        this.attributes = attributes;
        paint.setTextSize(attributes.textSize);
    }

    private String titleOf(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof AZBaseAdapter) || position < 0) {
            return null;
        }
        AZBaseAdapter<?, ?> adapter = (AZBaseAdapter<?, ?>) parent.getAdapter();
        if (position >= adapter.getItemCount()) {
            return null;
        }
        String letter = adapter.mDataList.get(position).getSortLetters();
        if (position == 0 || letter == null || !letter.equals(adapter.mDataList.get(position - 1).getSortLetters())) {
            return letter;
        }
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (titleOf(parent, parent.getChildAdapterPosition(view)) != null) {
            outRect.set(0, attributes.titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleOf(parent, parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            int bottom = child.getTop();
            paint.setColor(attributes.backgroundColor);
            c.drawRect(parent.getPaddingLeft(), bottom - attributes.titleHeight, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
            paint.setColor(attributes.textColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = bottom - attributes.titleHeight / 2f - (fm.ascent + fm.descent) / 2f;
            c.drawText(title, parent.getPaddingLeft() + attributes.textPadding, baseline, paint);
        }
    }

    /**
     * Look of the titles: height, background, text colour, size and left padding.
     */
    public static class TitleAttributes {
        int titleHeight;
        int backgroundColor = 0xFFF2F2F2;
        int textColor = 0xFF666666;
        float textSize;
        int textPadding;

        public TitleAttributes(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            titleHeight = (int) (30 * density);
            textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
            textPadding = (int) (15 * density);
        }
    }
}
