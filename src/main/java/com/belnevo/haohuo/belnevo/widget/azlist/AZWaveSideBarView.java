/*
 * Draws the strings in letters as equal-height rows down the padded height of the view, and maps
 * touches back onto those same rows. setLetters and setSelect replace the shared state and call
 * invalidate so onDraw repaints. onTouchEvent finds the row under the finger with the same height
 * formula onDraw uses, marks it through setSelect and passes its string to the listener. A select
 * of -1 highlights no row.
 */
package com.belnevo.haohuo.belnevo.widget.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar: letters evenly spaced top to bottom, the selected one highlighted. Touching
 * or dragging over a letter selects it and reports it to the OnLetterChangeListener.
 */
public class AZWaveSideBarView extends View {
    /**
     * The list given to setLetters is kept by reference, not copied, so later edits to it show up
     * at the next draw or touch.
     */
    private List<String> letters = new ArrayList<>();
    /**
     * The default of -1 matches no row index, so nothing is drawn in the highlight colour until a
     * touch or setSelect sets it.
     */
    private int select = -1;
    private OnLetterChangeListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 11-unit size follow the user's font scale as well as the screen
        // density.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setSelect(int select) {
        this.select = select;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        // Each row gets an equal share of the height inside the padding. For example, a height of
        // 540 with 10 px padding top and bottom and 26 letters gives 20 px per row.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == select ? 0xFFFF5A3C : 0xFF666666);
            // This is the row's vertical centre. With 20 px rows and a top padding of 10, row 0
            // centres at 20 and row 1 at 40.
            float centerY = getPaddingTop() + itemHeight * (i + 0.5f);
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline until the glyph box is centred on centerY.
            canvas.drawText(letters.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // With nothing to pick, the touch is declined so it can go to other views.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.size();
            // This uses the same formula as onDraw, so the touched row is the drawn row. For
            // example, y = 55 with a top padding of 10 and 20 px rows gives 45 / 20 = 2.25, which
            // becomes row 2.
            int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
            // The clamp turns drags above or below the bar into the first or last letter instead
            // of an out-of-range index.
            index = Math.max(0, Math.min(letters.size() - 1, index));
            // A move within the same row does not notify again, but a fresh press notifies even
            // when its row is already selected.
            if (index != select || action == MotionEvent.ACTION_DOWN) {
                setSelect(index);
                if (listener != null) {
                    listener.onLetterChange(letters.get(index));
                }
            }
        }
        // Consuming every event while letters exist keeps the later MOVE events of the gesture
        // coming to this view.
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }
}
