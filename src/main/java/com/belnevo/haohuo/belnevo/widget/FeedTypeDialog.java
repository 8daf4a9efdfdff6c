/*
 * Builds a dialog around a vertical list whose adapter the caller supplies and fills, sized to 85%
 * of the screen width. The constructor only keeps the context, the adapter and the default
 * display. builder() inflates the layout, attaches the adapter and creates the Dialog, and show()
 * and dismiss() forward to that Dialog.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.bean.FeedBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

/**
 * Lists the feedback types through the caller's adapter; the caller's item click picks one and
 * calls dismiss(). builder() must be called before show().
 */
public class FeedTypeDialog {
    private Context context;
    private Dialog dialog;
    private CommonAdapter<FeedBean> adapter;
    private Display display;

    public FeedTypeDialog(Context context, CommonAdapter<FeedBean> adapter) {
        this.context = context;
        this.adapter = adapter;
        // The display is read once here, and builder() uses it for the width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public FeedTypeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.feed_type_dialog, null);
        LinearLayout lLayout_bg = view.findViewById(R.id.ln_feed_type_dialog);
        RecyclerView recyclerView = view.findViewById(R.id.re_feed_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is shared as given, so its items and click handling stay with the caller;
        // the dialog adds neither.
        recyclerView.setAdapter(adapter);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The width goes on the inner layout after setContentView. A 1080-pixel-wide display gives
        // (int) (1080 × 0.85) = 918 pixels, and the height wraps the list.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
