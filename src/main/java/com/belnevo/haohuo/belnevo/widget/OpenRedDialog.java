/*
 * Builds a dialog that shows a count and a confirm button. builder must run before show, because
 * the Dialog is only created there. Pressing the button runs the caller's upInfo callback and then
 * closes the dialog.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;

public class OpenRedDialog {


    private Context context;

    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private Button bt_cof;
    private TextView tv_num;
    private int counts;
    private Display display;
   private   upInfo upInfo;
    public OpenRedDialog(Context context,int counts ,upInfo upInfo) {
        this.context = context;
        this.upInfo=upInfo;
        this.counts=counts;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The default display is kept so that builder can size the dialog panel from its width.
        display = windowManager.getDefaultDisplay();
    }

    public OpenRedDialog builder() {
        // 获取Dialog布局
        View view =  LayoutInflater.from(context).inflate(R.layout.open_red_dialog, null);
         tv_num=(TextView) view.findViewById(R.id.tv_num);
         bt_cof=(Button)view.findViewById(R.id.bt_cof);
        // counts is shown as plain decimal text; for example, 5 becomes "5".
        tv_num.setText(counts+"");
        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.ln_dialog);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        bt_cof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the caller acts while the dialog is still
                // showing.
                upInfo.upData();
                dialog.dismiss();
            }
        });
        return this;
    }
    public interface upInfo{
        void upData();
    }
    public void show() {
        dialog.show();
    }

}
