/*
 * Shows a dialog that holds only a ProgressBar spinner and uses no layout file. The constructor
 * sets whether the user may cancel it. onCreate builds the view tree when the dialog is first
 * created.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class RLoadingDialog extends Dialog {

    public RLoadingDialog(Context context,boolean isShow) {
        super(context);
        setCancelable(isShow);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView below, because asking for a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout ll = new LinearLayout(getContext());

        ProgressBar loading = new ProgressBar(getContext());

        // Sizes are raw pixels, not dp. The spinner is 125 by 125 px with 100 px side margins and
        // 20 px top and bottom margins, so the content is about 325 by 165 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(125,125);
        lp.setMargins(100, 20, 100, 20);


        loading.setLayoutParams(lp);

        ll.addView(loading);

        setContentView(ll);
    }
}
