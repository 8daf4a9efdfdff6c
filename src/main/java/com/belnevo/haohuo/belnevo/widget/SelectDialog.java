/*
 * Wraps a Dialog that shows a caller's adapter as a list with dividers and a confirm button, sized
 * to 85% of the screen width. Calls must come in order: construct, then builder() to inflate the
 * layout and create the dialog, then setPositiveButton and show. Both of those use fields that
 * only builder() sets. The confirm button runs the caller's listener and then dismisses the
 * dialog.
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
import android.widget.TextView;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.bean.Codebean;
import com.belnevo.haohuo.belnevo.utils.DividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class SelectDialog {
    private RecyclerView recyclerView;
    private Context context;//全局变量 context
    private Display display;//屏幕方面的管理类，可以用来获取屏幕的高和宽大小等
    private LinearLayout lLayout_bg; //弹出窗口的最外层视图的父视图
    private Dialog dialog;
    private TextView bt_save;

    private CommonAdapter<Codebean> commonAdapter;

    private TextView nick;

    /**
     * Only stores its arguments and looks up the default display. The views are not built until
     * builder().
     */
    public SelectDialog(Context context, TextView nick, CommonAdapter<Codebean> adapter) {
        this.context = context;
        this.nick = nick;
        this.commonAdapter = adapter;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();//获取屏幕
    }

    public SelectDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.job_list_layout, null);//自定义视图
        recyclerView = view.findViewById(R.id.re_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context,1));

        recyclerView.setAdapter(commonAdapter);
        bt_save = view.findViewById(R.id.tv_conf);

        lLayout_bg = view.findViewById(R.id.ln_layout);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * The caller's listener runs first and the dialog is dismissed after it. A null listener
     * throws when the button is clicked.
     */
    public SelectDialog setPositiveButton(final View.OnClickListener listener) {
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
