/*
 * Connects ResetPasswordsActivity's annotated fields and click handler to its inflated layout. The
 * constructor finds each view by id under the source root and assigns it to the activity's field.
 * It routes taps on bt_login and tv_forgetpasswoed to the activity's onClick. unbind undoes all of
 * this once; calling it a second time throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.ClearEditText;

public class ResetPasswordsActivity_ViewBinding implements Unbinder {
  private ResetPasswordsActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View btLoginView;
  private View tvForgetpasswoedView;

  @UiThread
  public ResetPasswordsActivity_ViewBinding(ResetPasswordsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordsActivity_ViewBinding(final ResetPasswordsActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this lookup fail at once, with the quoted field name in
    // the message.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.edOldPassword = Utils.findRequiredViewAsType(source, R.id.ed_old_password, "field 'edOldPassword'", ClearEditText.class);
    target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.ed_new_password, "field 'edNewPassword'", ClearEditText.class);
    target.edAffirmPassword = Utils.findRequiredViewAsType(source, R.id.ed_affirm_password, "field 'edAffirmPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a double tap cannot
    // submit the reset request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpasswoed, "field 'tvForgetpasswoed' and method 'onClick'");
    target.tvForgetpasswoed = Utils.castView(view, R.id.tv_forgetpasswoed, "field 'tvForgetpasswoed'", TextView.class);
    tvForgetpasswoedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleBar is bound last; initView passes it to ImmersionBar for the top margin.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordsActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.edOldPassword = null;
    target.edNewPassword = null;
    target.edAffirmPassword = null;
    target.btLogin = null;
    target.tvForgetpasswoed = null;
    target.titleBar = null;

    // Listeners are removed so the views no longer reference the finished activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvForgetpasswoedView.setOnClickListener(null);
    tvForgetpasswoedView = null;
  }
}
