/*
 * Connects CodeActivity to its layout. The constructor finds each view by id, casts it and stores
 * it in the activity's fields, and it routes clicks on ln_left and tv_time to CodeActivity.onClick
 * through debouncing listeners. unbind reverses this by clearing the fields and both listeners,
 * and it may run only once.
 */
package com.belnevo.haohuo.belnevo.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.VerificationCodeView;

public class CodeActivity_ViewBinding implements Unbinder {
    private CodeActivity target;

    private View lnLeftView;
    private View tvTimeView;

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeActivity_ViewBinding(final CodeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is not found.
        target.ln_title = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'ln_title'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
        target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
        // The view is kept so unbind can remove the click listener later.
        lnLeftView = view;
        // Debouncing ignores a click that arrives while the previous one is still being handled,
        // so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", VerificationCodeView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ln_title = null;
        target.ln_left = null;
        target.tv_code = null;
        target.tv_msg = null;
        target.tv_time = null;

        // Removing the listeners drops the views' references back to the activity.
        lnLeftView.setOnClickListener(null);
        lnLeftView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
    }
}
