package com.belnevo.haohuo.belnevo.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container for the font colour choices of FontStylePanel.
 */
public class FontsColorSelectView extends LinearLayout {

    public FontsColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
