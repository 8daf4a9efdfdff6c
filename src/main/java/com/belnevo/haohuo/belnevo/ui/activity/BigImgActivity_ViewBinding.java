/*
 * Fills the image viewer's four view fields from a source view and links the back area's clicks to
 * the activity's onClick. unbind clears the fields and removes that click listener.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class BigImgActivity_ViewBinding implements Unbinder {
  private BigImgActivity target;

  /**
   * The back view is kept so unbind can still reach it and detach its listener after the target's
   * fields have been cleared.
   */
  private View rlBackView;

  @UiThread
  public BigImgActivity_ViewBinding(BigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImgActivity_ViewBinding(final BigImgActivity target, View source) {
    this.target = target;

    target.ln_title = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'ln_title'", RelativeLayout.class);
    View view;
    // The description names both the field and the method, so a missing rl_back view reports both
    // bindings at once.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops quick repeat taps before passing the click to target.onClick,
    // so a double tap cannot finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.viewpager_img = Utils.findRequiredViewAsType(source, R.id.viewpager_img, "field 'viewpager_img'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgActivity target = this.target;
    // target is cleared below, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_title = null;
    target.rl_back = null;
    target.tx_title = null;
    target.viewpager_img = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // finished screen alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
