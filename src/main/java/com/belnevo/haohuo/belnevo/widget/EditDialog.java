/*
 * Shows a dialog with one text field prefilled from a given TextView. On save, it writes the
 * edited text back into that TextView and reports it through a callback. builder() inflates the
 * layout, copies the TextView's text into the field with the cursor at its end, and sizes the
 * panel to 85% of the display width. It must run before setButton, setPositiveButton, getEdText or
 * show. The save button does nothing until setPositiveButton attaches its handler.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;

public class EditDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView  nick;
    private EditText txt_title;
    private Button bt_save;
    private Display display;
    public EditDialog(Context context,TextView nick) {
        this.context = context;
        this.nick=nick;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }
    public EditDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.edit_layout, null);
        txt_title = (EditText) view.findViewById(R.id.et_text);
        txt_title.setText(nick.getText().toString());
        // Puts the cursor after the last character, so typing adds to the end of the existing
        // text.
        txt_title.setSelection(nick.getText().toString().length());
        bt_save=(Button) view.findViewById(R.id.bt_save);
        lLayout_bg = (LinearLayout) view.findViewById(R.id.ln_dialog);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));//定义宽和高
        return this;
    }
    public String getEdText(){
        // This result is trimmed, but the text the save handler writes to nick and passes to the
        // callback keeps its surrounding spaces.
        String edText=txt_title.getText().toString().trim();
        return edText;
    }
    public EditDialog setButton(String type) {
        bt_save.setText(type);
        return this;

    }

    public EditDialog setPositiveButton(String pos, getUpdataText UpdataText) {
        bt_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The TextView is updated before the callback runs, so the callback sees nick
                // already showing the new text.
                nick.setText(txt_title.getText().toString().toString());
                UpdataText.getEdText(txt_title.getText().toString());
                dialog.dismiss();

            }

        });
        return this;
    }
    public interface getUpdataText{
        public void getEdText(String text);
    }
    public void show() {
        dialog.show();
    }

    public class Builder {
        public Builder(Context context) {
        }
    }
}
