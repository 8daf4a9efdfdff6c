/*
 * Connects AddYouHuiActivity's annotated view fields to views found by id, and sends clicks on
 * ln_left, ln_right and tv_do to its onClick. The two-argument constructor finds each required
 * view, casts it to the field's type, and assigns it into the activity. Each clickable view gets a
 * debouncing listener, and the view is also kept in a field here. unbind reverses this: it nulls
 * every activity field and removes the three listeners, and it can run only once.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class AddYouHuiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is the guard against a second unbind.
   */
  private AddYouHuiActivity target;

  private View lnLeftView;

  private View lnRightView;

  private View tvDoView;

  @UiThread
  public AddYouHuiActivity_ViewBinding(AddYouHuiActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYouHuiActivity_ViewBinding(final AddYouHuiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description when the id is missing or the view's
    // type does not match the field.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    // The view is stored separately so unbind can still reach it after target.ln_left is nulled.
    lnLeftView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, which keeps
    // a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onClick branches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_right, "field 'ln_right' and method 'onClick'");
    target.ln_right = Utils.castView(view, R.id.ln_right, "field 'ln_right'", LinearLayout.class);
    lnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.ln_address = Utils.findRequiredViewAsType(source, R.id.ln_address, "field 'ln_address'", LinearLayout.class);
    target.rl_info = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    // tv_do is both a label the activity rewrites and a click target. It is therefore bound with a
    // listener, unlike the other text views.
    view = Utils.findRequiredView(source, R.id.tv_do, "field 'tv_do' and method 'onClick'");
    target.tv_do = Utils.castView(view, R.id.tv_do, "field 'tv_do'", TextView.class);
    tvDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These card views are filled by getInfo and need no listener.
    target.im_label = Utils.findRequiredViewAsType(source, R.id.im_label, "field 'im_label'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_zk_final_price = Utils.findRequiredViewAsType(source, R.id.tv_zk_final_price, "field 'tv_zk_final_price'", TextView.class);
    target.tv_reserve_price = Utils.findRequiredViewAsType(source, R.id.tv_reserve_price, "field 'tv_reserve_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYouHuiActivity target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup so the binding is spent even if a later step fails.
    this.target = null;

    // Clearing the fields lets the activity stop holding views after unbinding.
    target.rl_title = null;
    target.ln_left = null;
    target.ln_right = null;
    target.ed_title = null;
    target.ed_address = null;
    target.ln_address = null;
    target.rl_info = null;
    target.tv_do = null;
    target.im_label = null;
    target.tv_title = null;
    target.img_goods = null;
    target.tv_good_name = null;
    target.tv_zk_final_price = null;
    target.tv_reserve_price = null;

    // Detaching each listener releases the anonymous class's reference to the activity.
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    lnRightView.setOnClickListener(null);
    lnRightView = null;
    tvDoView.setOnClickListener(null);
    tvDoView = null;
  }
}
