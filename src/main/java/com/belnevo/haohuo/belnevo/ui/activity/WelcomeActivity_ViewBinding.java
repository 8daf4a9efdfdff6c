/*
 * Connects WelcomeActivity's five view fields to views found by id under a root view. The three
 * image buttons get debounced click listeners that all call the activity's single onClick. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once. The
 * one-argument constructor uses the activity's window decor view as the root.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private WelcomeActivity target;

  /**
   * The clickable views are held here so that unbind can still detach their listeners after the
   * activity's fields have been nulled.
   */
  private View view2131297969;

  private View view2131297975;

  private View view2131297973;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the whole window, so every id looked up below must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view is not a ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // A single lookup serves both the field and the click listener, so both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.img_jump, "field 'img_jump' and method 'onClick'");
    target.img_jump = Utils.castView(view, R.id.img_jump, "field 'img_jump'", ImageView.class);
    view2131297969 = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ln_login = Utils.findRequiredViewAsType(source, R.id.ln_login, "field 'ln_login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_no_login, "field 'img_no_login' and method 'onClick'");
    target.img_no_login = Utils.castView(view, R.id.img_no_login, "field 'img_no_login'", ImageView.class);
    view2131297975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login, "field 'img_login' and method 'onClick'");
    target.img_login = Utils.castView(view, R.id.img_login, "field 'img_login'", ImageView.class);
    view2131297973 = view;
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
    WelcomeActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.img_jump = null;
    target.ln_login = null;
    target.img_no_login = null;
    target.img_login = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // listener objects.
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
  }
}
