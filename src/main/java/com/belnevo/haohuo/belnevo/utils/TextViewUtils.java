package com.belnevo.haohuo.belnevo.utils;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;

public class TextViewUtils {

    /**
     * For a TextView in a recycled list row: the first call keeps the colours the layout gave it,
     * later calls put them back, so a colour set for an earlier row doesn't stay on this one. The
     * colours are kept as a tag under an existing id (new ids would renumber the bindings' ids).
     */
    public static void restoreDefaultColor(TextView textView) {
        Object defaultColor = textView.getTag(R.id.tv_toupiao_num);
        if (defaultColor == null) {
            textView.setTag(R.id.tv_toupiao_num, textView.getTextColors());
        } else {
            textView.setTextColor((ColorStateList) defaultColor);
        }
    }
}
