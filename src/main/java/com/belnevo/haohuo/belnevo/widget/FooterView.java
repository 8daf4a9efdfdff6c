package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Load-more footer view placed in a layout (swipe_load_more_footer of the swipe-to-load list).
 */
public class FooterView extends TextView {

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("上拉加载...");
    }
}
