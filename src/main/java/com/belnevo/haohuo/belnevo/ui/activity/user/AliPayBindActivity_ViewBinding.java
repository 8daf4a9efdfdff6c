/*
 * Connects AliPayBindActivity's annotated fields to views in its layout and routes taps on tv_yzm
 * and bt_submit to its onClick. The constructor looks up each view by id, failing if one is
 * missing or of the wrong type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind nulls the activity's fields and may run only once.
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

public class AliPayBindActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AliPayBindActivity target;

  private View view2131299747;

  private View view2131297305;

  @UiThread
  public AliPayBindActivity_ViewBinding(AliPayBindActivity target) {
    // Uses the window's decor view as root so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliPayBindActivity_ViewBinding(final AliPayBindActivity target, View source) {
    this.target = target;

    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    // findRequiredView throws with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131299747 = view;
    // The debouncing listener ignores taps that arrive right after one it has passed on, then
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNewYzm = Utils.findRequiredViewAsType(source, R.id.ed_new_yzm, "field 'edNewYzm'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_idcrad = Utils.findRequiredViewAsType(source, R.id.ed_idcrad, "field 'ed_idcrad'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ed_nick = Utils.findRequiredViewAsType(source, R.id.ed_nick, "field 'ed_nick'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliPayBindActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.tv_yzm = null;
    target.edNewYzm = null;
    target.titleBar = null;
    target.btSubmit = null;
    target.ed_idcrad = null;
    target.tv_phone = null;
    target.ed_nick = null;

    // Detaching the listeners drops their references to the activity.
    view2131299747.setOnClickListener(null);
    view2131299747 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
