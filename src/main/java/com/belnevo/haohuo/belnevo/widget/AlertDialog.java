/*
 * Builds a confirm dialog from the alert_dialog layout with chained setters. The constructor keeps
 * the default display. builder() inflates the views, creates the Dialog and sizes the card. The
 * setters then fill the title, message and buttons before show(). Until builder() runs, the views
 * and the dialog are null, so any setter or show() called earlier fails.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;

/**
 * Confirm dialog. builder() must be called first; a button shows only once it is set, and its
 * listener runs before the dialog closes.
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title, txt_msg, btn_neg, btn_pos;
    private View img_line;
    /**
     * Read only to size the dialog card.
     */
    private Display display;

    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
        lLayout_bg = view.findViewById(R.id.ln_alert_bg);
        txt_title = view.findViewById(R.id.tv_alert_title);
        txt_msg = view.findViewById(R.id.tv_alert_msg);
        btn_neg = view.findViewById(R.id.btn_alert_neg);
        btn_pos = view.findViewById(R.id.btn_alert_pos);
        img_line = view.findViewById(R.id.v_alert_line);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // On a 1080-pixel-wide display the card is (int)(1080 * 0.85) = 918 pixels wide; its
        // height wraps the content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        // Visibility is set only here, so a dialog with no setTitle keeps the title's visibility
        // from the layout.
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // The divider appears once both buttons are visible, on whichever setter runs second.
        if (btn_pos.getVisibility() == View.VISIBLE && btn_neg.getVisibility() == View.VISIBLE) {
            img_line.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        dialog.show();
    }
}
