/*
 * Binds twelve OnlineTypeActivity fields to views found by id under a root view, and sends clicks
 * on both ln_left and ln_right to the activity's single onClick. Because both buttons share that
 * method, the activity must tell them apart by the clicked view's id. The one-argument constructor
 * uses the window's decor view as the root. unbind nulls every field, then removes both click
 * listeners through the views retained here, and throws if called twice.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;

public class OnlineTypeActivity_ViewBinding implements Unbinder {
  private OnlineTypeActivity target;

  /**
   * Kept so unbind can remove the left listener after the activity's lnLeft field is nulled.
   */
  private View lnLeftView;

  /**
   * Same role as lnLeftView for the right button.
   */
  private View lnRightView;

  @UiThread
  public OnlineTypeActivity_ViewBinding(OnlineTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTypeActivity_ViewBinding(final OnlineTypeActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the one instance is both cast into lnLeft and given a
    // listener; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'lnLeft' and method 'onClick'");
    target.lnLeft = Utils.castView(view, R.id.ln_left, "field 'lnLeft'", LinearLayout.class);
    lnLeftView = view;
    // Debouncing collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_right, "field 'lnRight' and method 'onClick'");
    target.lnRight = Utils.castView(view, R.id.ln_right, "field 'lnRight'", LinearLayout.class);
    lnRightView = view;
    // Routes to the same onClick as the left button; the passed view is how the two are
    // distinguished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ten views are assigned with type checks only and get no listeners.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.nestedScroollView = Utils.findRequiredViewAsType(source, R.id.nestedScroollView, "field 'nestedScroollView'", NestedScrollView.class);
    target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTypeActivity target = this.target;
    // A second unbind throws here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnLeft = null;
    target.lnRight = null;
    target.rl_title = null;
    target.recyclerView = null;
    target.springview = null;
    target.nestedScroollView = null;
    target.rl_img = null;
    target.img_type = null;
    target.tv_empty = null;
    target.img_left = null;
    target.img_right = null;
    target.tv_title = null;

    // Listeners are removed through the retained views because the activity's lnLeft and lnRight
    // fields were already nulled above.
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    lnRightView.setOnClickListener(null);
    lnRightView = null;
  }
}
