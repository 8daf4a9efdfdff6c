// Stand-in for the pull-to-refresh library's SpringView (liaoinstan): lays out its first child as
// content, pulls a header down / a footer up when the content can't scroll further, and calls
// OnFreshListener.onRefresh / onLoadmore when released past the limit, until onFinishFreshAndLoad().
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.liaoinstan.springview.container.BaseFooter;
import com.liaoinstan.springview.container.BaseHeader;
import com.liaoinstan.springview.container.DragContainer;

/**
 * Tracks one pull at a time through state. detect(), called from both intercept and touch
 * handling, moves from IDLE to DRAG_DOWN or DRAG_UP once the finger passes touchSlop and the
 * scroll target can't scroll further that way. onTouchEvent then sets offset to half the finger
 * travel, clamped to the pull's sign, and translates every child by it. Releasing past
 * getDragLimitHeight parks the offset at the limit and enters REFRESHING or LOADING. In those
 * states touches are ignored until onFinishFreshAndLoad animates back to 0. The header and footer
 * boxes are laid out just outside the content, so the translation brings them into view.
 */
public class SpringView extends ViewGroup {

    public enum Type {FOLLOW}

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int IDLE = 0, DRAG_DOWN = 1, DRAG_UP = 2, REFRESHING = 3, LOADING = 4;
    private View content;
    private FrameLayout headerBox, footerBox;
    private View headerView, footerView;
    private BaseHeader header;
    private BaseFooter footer;
    private OnFreshListener listener;
    private Type type = Type.FOLLOW;
    private boolean enable = true, beyond;
    private int state = IDLE, offset;
    private float downY, startY;
    private final int touchSlop;
    private ValueAnimator animator;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeader(BaseHeader header) {
        if (headerBox != null) removeView(headerBox);
        this.header = header;
        headerBox = new FrameLayout(getContext());
        headerView = attach(header, headerBox);
        addView(headerBox);
    }

    public void setFooter(BaseFooter footer) {
        if (footerBox != null) removeView(footerBox);
        this.footer = footer;
        footerBox = new FrameLayout(getContext());
        footerView = attach(footer, footerBox);
        addView(footerBox);
    }

    private View attach(DragContainer container, FrameLayout box) {
        View view = container.getView(LayoutInflater.from(getContext()), box);
        if (view != null && view != box && view.getParent() == null) box.addView(view);
        return view == null ? box : view;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value and no code reads it, so every pull moves all children together,
     * unlike the library, where the type changes how header, footer and content move.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void onFinishFreshAndLoad() {
        if (state == REFRESHING && header != null) header.onFinishAnim();
        if (state == LOADING && footer != null) footer.onFinishAnim();
        state = IDLE;
        moveTo(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) content = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (content == null && getChildCount() > 0) content = getChildAt(0);
        int w = 0, h = 0;
        if (content != null) {
            measureChildWithMargins(content, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            w = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
        int boxWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int boxHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (headerBox != null) headerBox.measure(boxWidth, boxHeight);
        if (footerBox != null) footerBox.measure(boxWidth, boxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            content.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + content.getMeasuredWidth(),
                    lp.topMargin + content.getMeasuredHeight());
        }
        if (headerBox != null) headerBox.layout(0, -headerBox.getMeasuredHeight(), w, 0);
        if (footerBox != null) footerBox.layout(0, h, w, h + footerBox.getMeasuredHeight());
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return detect(ev);
    }

    // Watches a gesture that no pull has taken yet; true once a pull starts.
    private boolean detect(MotionEvent ev) {
        if (!enable || content == null || state == REFRESHING || state == LOADING) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state != IDLE || Math.abs(dy) < touchSlop) break;
                View target = scrollTarget(content);
                if (dy > 0 && header != null && !target.canScrollVertically(-1)) {
                    startDrag(DRAG_DOWN, header, headerView, ev.getY());
                } else if (dy < 0 && footer != null && !target.canScrollVertically(1)) {
                    startDrag(DRAG_UP, footer, footerView, ev.getY());
                }
                break;
        }
        return state == DRAG_DOWN || state == DRAG_UP;
    }

    private void startDrag(int drag, DragContainer container, View view, float y) {
        if (animator != null) animator.cancel();
        state = drag;
        beyond = false;
        startY = y;
        container.onPreDrag(view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != DRAG_DOWN && state != DRAG_UP) {
            detect(ev);
            return enable && content != null;
        }
        boolean down = state == DRAG_DOWN;
        DragContainer container = down ? header : footer;
        View view = down ? headerView : footerView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = (int) ((ev.getY() - startY) / 2);
                offset = down ? Math.max(0, offset) : Math.min(0, offset);
                applyOffset();
                container.onDropAnim(view, Math.abs(offset));
                boolean now = Math.abs(offset) >= container.getDragLimitHeight(view);
                if (now != beyond) {
                    beyond = now;
                    container.onLimitDes(view, down != now);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int limit = container.getDragLimitHeight(view);
                if (Math.abs(offset) >= limit && offset != 0) {
                    state = down ? REFRESHING : LOADING;
                    moveTo(down ? limit : -limit);
                    container.onStartAnim();
                    if (listener != null) {
                        if (down) listener.onRefresh();
                        else listener.onLoadmore();
                    }
                } else {
                    state = IDLE;
                    moveTo(0);
                }
                return true;
        }
        return true;
    }

    // The view whose scrolling decides whether a pull may start: the content itself, or the first
    // scrollable view inside it.
    private View scrollTarget(View view) {
        if (isScrollable(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollTarget(group.getChildAt(i));
                if (isScrollable(found)) return found;
            }
        }
        return view;
    }

    private static boolean isScrollable(View view) {
        return view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView;
    }

    private void moveTo(int target) {
        if (animator != null) animator.cancel();
        if (offset == target) return;
        animator = ValueAnimator.ofInt(offset, target).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.start();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
