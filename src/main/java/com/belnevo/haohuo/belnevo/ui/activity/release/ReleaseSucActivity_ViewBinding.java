/*
 * Binds the four views of a ReleaseSucActivity layout into its fields and routes clicks on three
 * of them to the activity's onClick. The constructor finds each view by id, casts it and, for
 * clickable ones, attaches a debouncing listener that forwards the clicked view. unbind clears the
 * fields, detaches those listeners and drops the activity, and it may run only once.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class ReleaseSucActivity_ViewBinding implements Unbinder {
  private ReleaseSucActivity target;

  /**
   * Only the three clickable views are kept, so unbind can remove their listeners.
   */
  private View lnLeftView;
  private View btDangdanView;
  private View btHomeView;

  @UiThread
  public ReleaseSucActivity_ViewBinding(ReleaseSucActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSucActivity_ViewBinding(final ReleaseSucActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // A missing id or a view of the wrong class throws here with the quoted description, not later
    // as a null field.
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    lnLeftView = view;
    // The debouncing listener ignores a click that arrives while one is still being handled. All
    // three listeners call onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dangdan, "field 'bt_dangdan' and method 'onClick'");
    target.bt_dangdan = Utils.castView(view, R.id.bt_dangdan, "field 'bt_dangdan'", Button.class);
    btDangdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_home, "field 'bt_home' and method 'onClick'");
    target.bt_home = Utils.castView(view, R.id.bt_home, "field 'bt_home'", Button.class);
    btHomeView = view;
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
    ReleaseSucActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.ln_left = null;
    target.bt_dangdan = null;
    target.bt_home = null;

    // Detaching the listeners releases the anonymous listeners that hold the activity.
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    btDangdanView.setOnClickListener(null);
    btDangdanView = null;
    btHomeView.setOnClickListener(null);
    btHomeView = null;
  }
}
