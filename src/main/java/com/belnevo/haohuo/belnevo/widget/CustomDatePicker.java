/*
 * Builds a dialog at the bottom of the screen in code, with cancel and confirm above five
 * NumberPicker wheels. The year wheel covers the years of the start and end times. show() parses a
 * time, clamps it to the range and sets the wheels from it. Confirm turns the wheels back into a
 * Calendar, clamps it again and formats it for the handler.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (and optionally time) picker dialog with year, month, day, hour and minute wheels. Times
 * are "yyyy-MM-dd HH:mm" strings (show also takes "yyyy-MM-dd"); the pick is kept within the
 * start and end given to the constructor and handed to the ResultHandler on confirm.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    private ResultHandler handler;
    private Calendar startTime = Calendar.getInstance(), endTime = Calendar.getInstance();
    private Dialog dialog;
    /**
     * Wheel order: year, month (1 to 12), day, hour, minute.
     */
    protected NumberPicker[] pickers = new NumberPicker[5];

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        // A start or end that fits neither format falls back to the current time.
        startTime.setTime(parse(startDate));
        endTime.setTime(parse(endDate));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView confirm = button(context, "确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        LinearLayout wheels = new LinearLayout(context);
        // The year wheel limits only whole years, and clamp enforces the exact bounds. The day
        // range starts at 1 to 31 and is narrowed by updateDays.
        int[][] ranges = {{startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            pickers[i].setMinValue(ranges[i][0]);
            pickers[i].setMaxValue(ranges[i][1]);
            // Every wheel triggers updateDays, though only year and month change its result.
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays();
                }
            });
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes seconds and milliseconds, so the pick compares exactly with range
                // ends parsed to the minute.
                picked.clear();
                picked.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                        pickers[3].getValue(), pickers[4].getValue());
                dialog.dismiss();
                // clamp can return startTime or endTime itself, so a pick outside the range is
                // reported as that end of the range.
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(clamp(picked).getTime()));
            }
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    /**
     * Tries the full format, then date only (midnight), then falls back to now. parse reads only a
     * leading match, so trailing text such as seconds is ignored.
     */
    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            } catch (ParseException e1) {
                return new Date();
            }
        }
    }

    private Calendar clamp(Calendar time) {
        // If the range ends at 18:00 on some day, a pick of 18:30 that day returns endTime.
        return time.before(startTime) ? startTime : time.after(endTime) ? endTime : time;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Uses day 1 of the chosen month, so getActualMaximum gives 28 or 29 for February
        // depending on the year and 30 or 31 for other months.
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        // If the day wheel was above the new maximum, its value drops to it, so 31 becomes 30.
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * false hides the hour and minute wheels (the date only is picked).
     */
    public void showSpecificTime(boolean show) {
        pickers[3].setVisibility(show ? View.VISIBLE : View.GONE);
        pickers[4].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        for (NumberPicker picker : pickers) {
            // With true, each wheel wraps past its maximum back to its minimum.
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Opens the dialog on the given time (moved into the allowed range).
     */
    public void show(String time) {
        Calendar current = Calendar.getInstance();
        current.setTime(parse(time));
        current = clamp(current);
        pickers[0].setValue(current.get(Calendar.YEAR));
        pickers[1].setValue(current.get(Calendar.MONTH) + 1);
        // Days are narrowed before the day is set. Setting the day first against the previous
        // month's maximum could cut a 31 down to 30.
        updateDays();
        pickers[2].setValue(current.get(Calendar.DAY_OF_MONTH));
        pickers[3].setValue(current.get(Calendar.HOUR_OF_DAY));
        pickers[4].setValue(current.get(Calendar.MINUTE));
        dialog.show();
    }

    public interface ResultHandler {
        void handle(String time);
    }
}
