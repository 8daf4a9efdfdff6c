/*
 * Shows a dropdown popup with two choices below a given LinearLayout; each choice starts another
 * activity and closes the popup. The popup is built once in the constructor and reused by each
 * show(). open() reads the host activity's "bid" extra at click time, so it follows the host's
 * current intent.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.ui.activity.AddLocationActivity;
import com.belnevo.haohuo.belnevo.ui.activity.AddYouHuiActivity;

/**
 * Popup under the anchor asking which tip to add: a discount tip (AddYouHuiActivity) or a
 * location tip (AddLocationActivity), both opened for a new tip (from=1) on the option whose id
 * is the host activity's "bid" extra.
 */
public class AddBaoLiao {
    private Activity activity;
    /**
     * Anchor the popup drops down from.
     */
    private LinearLayout view;
    private PopupWindow popupWindow;

    public AddBaoLiao(Activity activity, LinearLayout view) {
        this.activity = activity;
        this.view = view;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.add_bao_liao, null);
        contentView.findViewById(R.id.tv_add_youhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(AddYouHuiActivity.class);
            }
        });
        contentView.findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(AddLocationActivity.class);
            }
        });
        // The popup wraps its content, and the final true makes it focusable, so it takes clicks
        // and keys while it shows.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);
    }

    private void open(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // A missing "bid" extra is passed on as null.
        intent.putExtra("bid", activity.getIntent().getStringExtra("bid"));
        intent.putExtra("from", 1);
        activity.startActivity(intent);
        // Dismissed after starting the activity, so one tap both navigates and closes the popup.
        popupWindow.dismiss();
    }

    public void show() {
        popupWindow.showAsDropDown(view);
    }
}
