package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnevo.haohuo.belnevo.R;

/**
 * Asks for an option's sort value as name, number and unit (e.g. 价格 99 元). builder() must be
 * called first; confirm passes the three trimmed texts to the callback, then closes.
 */
public class ValuesDialog {
    private Context context;
    private Dialog dialog;
    private onItemClick onItemClick;
    private Display display;

    public ValuesDialog(Context context, onItemClick onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ValuesDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.values_dialog, null);
        LinearLayout lLayout_bg = view.findViewById(R.id.ln_values_dialog);
        final EditText ed_title = view.findViewById(R.id.ed_values_title);
        final EditText ed_value = view.findViewById(R.id.ed_values_value);
        final EditText ed_unit = view.findViewById(R.id.ed_values_unit);
        view.findViewById(R.id.tv_values_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_values_conf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.getOnClick(ed_title.getText().toString().trim(), ed_value.getText().toString().trim(),
                        ed_unit.getText().toString().trim());
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public interface onItemClick {
        void getOnClick(String title, String value, String unit);
    }
}
