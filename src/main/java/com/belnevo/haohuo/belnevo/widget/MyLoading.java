/*
 * A loading dialog: once created, its window drops the title bar and shows the my_loading layout;
 * the three constructors only pass the context, theme or cancel settings up to Dialog.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;

import com.belnevo.haohuo.belnevo.R;

public class MyLoading extends Dialog {

    public MyLoading(@NonNull Context context) {
        super(context);
    }

    public MyLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyLoading(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_loading);
    }
}
