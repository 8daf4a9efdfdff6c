/*
 * Builds a confirm dialog from one card bean. builder() inflates the layout, fills in the title,
 * price and picture, wires the cancel and confirm buttons, and creates the Dialog at 85% of the
 * screen width. setCancelable and show forward to that Dialog.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.bean.CardInfoBean;
import com.bumptech.glide.Glide;

/**
 * Shows the goods card built from a link (picture, title, price) and asks to use it. builder()
 * must be called before the other methods; confirm runs the callback, then closes.
 */
public class GoodsDialog {
    private Context context;
    private Dialog dialog;
    private CardInfoBean cardInfoBean;
    /**
     * Takes no arguments, so the caller must already hold the card it wants to act on.
     */
    private onItemClick onItemClick;
    private Display display;

    public GoodsDialog(Context context, CardInfoBean cardInfoBean, onItemClick onItemClick) {
        this.context = context;
        this.cardInfoBean = cardInfoBean;
        this.onItemClick = onItemClick;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public GoodsDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_dialog, null);
        LinearLayout lLayout_bg = view.findViewById(R.id.ln_goods_dialog);
        ImageView img_goods = view.findViewById(R.id.img_goods_dialog);
        ((TextView) view.findViewById(R.id.tv_goods_dialog_title)).setText(cardInfoBean.getTitle());
        ((TextView) view.findViewById(R.id.tv_goods_dialog_price)).setText("￥ " + cardInfoBean.getZk_final_price());
        // Glide loads the picture asynchronously, so it may appear only after the dialog is
        // already showing.
        Glide.with(context).load(cardInfoBean.getPict_url()).into(img_goods);
        view.findViewById(R.id.tv_goods_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the callback.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_goods_dialog_conf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and the dialog closes after it, so if the callback
                // throws, the dialog stays open.
                onItemClick.getOnClick();
                dialog.dismiss();
            }
        });
        // The Dialog is created after the listeners are attached. They read the field only when
        // clicked, and by then it is set.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 85% of the display width, e.g. 1080 pixels gives 918 pixels; the height wraps the
        // content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Controls whether the back key cancels the dialog. It works on the Dialog made by builder().
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    /**
     * The confirm callback given to the constructor.
     */
    public interface onItemClick {
        void getOnClick();
    }
}
