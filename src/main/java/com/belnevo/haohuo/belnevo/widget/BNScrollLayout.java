package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container in the route result layout (layout_scroll).
 */
public class BNScrollLayout extends FrameLayout {

    public BNScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
