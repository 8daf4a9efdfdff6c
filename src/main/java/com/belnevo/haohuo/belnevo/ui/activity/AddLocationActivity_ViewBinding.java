/*
 * Connects AddLocationActivity's annotated view fields to views found by id, and routes clicks on
 * ln_left, ln_right and rl_add to its onClick. The two-argument constructor looks up each required
 * view, casts it to the field's type, and assigns it into the activity. It keeps the three
 * clickable views in its own fields so unbind can detach their listeners. unbind clears every
 * assigned field and listener, and works once per binding.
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

public class AddLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; its null state is what blocks a second unbind.
   */
  private AddLocationActivity target;

  private View lnLeftView;

  private View lnRightView;

  private View rlAddView;

  @UiThread
  public AddLocationActivity_ViewBinding(AddLocationActivity target) {
    // Searches the whole window through the decor view, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLocationActivity_ViewBinding(final AddLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    // The raw view is kept so unbind can remove its listener after the activity field is nulled.
    lnLeftView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a posted
    // runnable, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, because onClick tells the three targets apart with a
        // switch on its id.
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
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rl_add' and method 'onClick'");
    target.rl_add = Utils.castView(view, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only read or written by the activity and get no listener.
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLocationActivity target = this.target;
    // A second unbind fails loudly here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the cleanup makes the binding unusable even if a later step
    // throws.
    this.target = null;

    target.rl_title = null;
    target.ln_left = null;
    target.ln_right = null;
    target.rl_add = null;
    target.ed_title = null;
    target.img_bg = null;
    target.tv_address = null;

    // Removing each listener drops its reference to the activity held by the anonymous class.
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    lnRightView.setOnClickListener(null);
    lnRightView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
