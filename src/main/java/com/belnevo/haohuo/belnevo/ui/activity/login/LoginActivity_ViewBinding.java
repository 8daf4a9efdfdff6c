/*
 * Finds LoginActivity's seven views, assigns them to its fields and attaches debounced click
 * listeners that forward to its onClick. The required lookups throw if a view is missing or has
 * the wrong type. The five clickable views are kept so that unbind can detach their listeners and
 * clear every field. The constructor taking only the activity uses its window's decor view as the
 * search root.
 */
package com.belnevo.haohuo.belnevo.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * One field for each clickable view, kept only so unbind can remove its listener.
     */
    private View view2131299747;
    private View view2131299615;
    private View view2131299737;
    private View view2131299738;
    private View view2131299586;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field in its message, if the id is absent or the view is not a
        // ClearEditText.
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", ClearEditText.class);
        target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", ClearEditText.class);
        // Found once and then cast, since the same view is stored in a field and also given the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        view2131299615 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs on the
        // main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onClick'");
        target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
        view2131299747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tv_forgetpassword' and method 'onClick'");
        target.tv_forgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tv_forgetpassword'", TextView.class);
        view2131299586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi_1, "field 'tv_xieyi_1' and method 'onClick'");
        target.tv_xieyi_1 = Utils.castView(view, R.id.tv_xieyi_1, "field 'tv_xieyi_1'", TextView.class);
        view2131299737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi_2, "field 'tv_xieyi_2' and method 'onClick'");
        target.tv_xieyi_2 = Utils.castView(view, R.id.tv_xieyi_2, "field 'tv_xieyi_2'", TextView.class);
        view2131299738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of running on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_phone = null;
        target.ed_password = null;
        target.tv_login = null;
        target.tv_yzm = null;
        target.tv_forgetpassword = null;
        target.tv_xieyi_1 = null;
        target.tv_xieyi_2 = null;

        // Listeners are removed so the views no longer call back into the activity.
        view2131299747.setOnClickListener(null);
        view2131299747 = null;
        view2131299615.setOnClickListener(null);
        view2131299615 = null;
        view2131299737.setOnClickListener(null);
        view2131299737 = null;
        view2131299738.setOnClickListener(null);
        view2131299738 = null;
        view2131299586.setOnClickListener(null);
        view2131299586 = null;
    }
}
