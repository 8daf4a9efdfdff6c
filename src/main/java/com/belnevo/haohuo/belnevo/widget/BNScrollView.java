package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView in the route result layout (content_scroll).
 */
public class BNScrollView extends ScrollView {

    public BNScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
