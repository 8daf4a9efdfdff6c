/*
 * Binds views found in a layout to a ForgetPWActivity's fields, and sends clicks on the bt_login
 * button and the tv_yzm text view to the activity's onClick. The two-argument constructor does
 * every lookup against the source view it is given. The one-argument form passes the activity
 * window's decor view as that source. unbind clears the activity's fields and detaches both click
 * listeners, and it may succeed only once per binding.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class ForgetPWActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ForgetPWActivity target;

  /**
   * Kept only so unbind can remove the click listeners installed on these views.
   */
  private View btLoginClick;
  private View tvYzmClick;

  @UiThread
  public ForgetPWActivity_ViewBinding(ForgetPWActivity target) {
    // Lookups search the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPWActivity_ViewBinding(final ForgetPWActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.edUsername = Utils.findRequiredViewAsType(source, R.id.ed_username, "field 'edUsername'", EditText.class);
    target.edYzm = Utils.findRequiredViewAsType(source, R.id.ed_yzm, "field 'edYzm'", EditText.class);
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    target.edCofPass = Utils.findRequiredViewAsType(source, R.id.ed_cof_pass, "field 'edCofPass'", EditText.class);
    // This view is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginClick = view;
    // The debouncing listener ignores further clicks until its reset is posted to the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same onClick, which must tell the views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    tvYzmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the activity's fields can still be
    // nulled.
    ForgetPWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.edUsername = null;
    target.edYzm = null;
    target.edPass = null;
    target.edCofPass = null;
    target.btLogin = null;
    target.tv_yzm = null;
    target.titleBar = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    btLoginClick.setOnClickListener(null);
    btLoginClick = null;
    tvYzmClick.setOnClickListener(null);
    tvYzmClick = null;
  }
}
