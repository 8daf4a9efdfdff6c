/*
 * Builds the whole popup in the constructor: one chip per string, in list order, laid out by
 * WordWrapView; an empty-state text shown only when the list is empty; and a focusable PopupWindow
 * 40 dp narrower than the screen. show() dims the activity window to half alpha and centres the
 * popup over view. The dismiss listener sets alpha back to 1 whichever way the popup closes.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;

import java.util.List;

/**
 * Centred popup listing the user's interests as chips, with "去选择" (runs OnNextClick, then
 * closes) and "取消". The host window is dimmed while it shows.
 */
public class HobyPopWindows {
    private Activity activity;
    /**
     * Parent passed to showAtLocation; it supplies the window and is used only to place the popup.
     */
    private RelativeLayout view;
    private PopupWindow popupWindow;

    public HobyPopWindows(final Activity activity, RelativeLayout view, List<String> hobbies, final onItemClick onItemClick) {
        this.activity = activity;
        this.view = view;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.hoby_pop_windows, null);
        WordWrapView wordWrapView = contentView.findViewById(R.id.ww_hoby);
        // dp sizes below are converted to pixels by hand; at density 3, 10 dp of padding is 30 px.
        float density = activity.getResources().getDisplayMetrics().density;
        for (String hobby : hobbies) {
            TextView chip = new TextView(activity);
            chip.setText(hobby);
            chip.setTextColor(0xFF666666);
            chip.setBackgroundColor(0xFFF2F2F2);
            chip.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (5 * density), (int) (5 * density), (int) (5 * density), (int) (5 * density));
            wordWrapView.addView(chip, lp);
        }
        // An empty list adds no chips, so the hint text takes their place.
        contentView.findViewById(R.id.tv_hoby_empty).setVisibility(hobbies.isEmpty() ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.tv_hoby_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popupWindow is assigned further down, but clicks can only come after show(),
                // when the field is set.
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_hoby_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the popup closes. Closing then fires the dismiss
                // listener, which undoes the dimming.
                onItemClick.OnNextClick();
                popupWindow.dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen minus 40 dp, e.g. 1080 px at density 3 gives 1080 − 120 = 960 px.
        // Passing true makes the popup focusable, so it takes key events.
        popupWindow = new PopupWindow(contentView, dm.widthPixels - (int) (40 * density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable here lets outside touches and the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming done in show().
                setAlpha(1f);
            }
        });
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha fades the whole activity window, not only the area behind the popup.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void show() {
        // The window is dimmed before the popup appears. Only the dismiss listener restores it.
        setAlpha(0.5f);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public interface onItemClick {
        void OnNextClick();
    }
}
