package com.belnevo.haohuo.belnevo.widget;

import android.content.Context;
import android.view.View;

/**
 * Year-and-month picker: a CustomDatePicker without the day wheel. The result keeps the
 * "yyyy-MM-dd HH:mm" form, so its first two "-" parts are year and month.
 */
public class TimeSelectPicker extends CustomDatePicker {

    public TimeSelectPicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        super(context, resultHandler, startDate, endDate);
        pickers[2].setVisibility(View.GONE);
    }

    public interface ResultHandler extends CustomDatePicker.ResultHandler {
    }
}
