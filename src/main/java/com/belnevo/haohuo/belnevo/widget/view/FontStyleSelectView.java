package com.belnevo.haohuo.belnevo.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container for the font style choices of FontStylePanel.
 */
public class FontStyleSelectView extends LinearLayout {

    public FontStyleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
