/*
 * Binds MyCommentActivity's title layout, left button, tab layout and pager to views found by id
 * under a root view. Clicks on the left button go to the activity's onClick through a debouncing
 * listener. The one-argument constructor uses the window's decor view as that root. unbind clears
 * the activity fields and the click listener, and a second unbind call throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's ln_left field has
   * been nulled.
   */
  private View lnLeftView;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", RelativeLayout.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // receive the listener; a missing id throws with this description in the message.
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    lnLeftView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated clicks, so onClick runs
    // once per burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // Reading and nulling target before anything else makes a repeated unbind fail fast instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_title = null;
    target.ln_left = null;
    target.tablayout = null;
    target.viewpager = null;

    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
  }
}
