package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Refresh header view placed in a layout (swipe_refresh_header of the swipe-to-load list).
 */
public class HeaderView extends TextView {

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }
}
