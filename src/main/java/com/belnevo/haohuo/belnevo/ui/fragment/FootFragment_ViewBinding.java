/*
 * Binds FootFragment's seven view fields from the root view and routes clicks on the delete text
 * view to the fragment's onClick through a debouncing listener. The raw delete view is also kept
 * in this binder, so unbind can detach that listener after the fragment's fields are nulled.
 * Calling unbind twice throws.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;

public class FootFragment_ViewBinding implements Unbinder {
  private FootFragment target;

  /**
   * This is a separate reference because the target's tv_delet field is nulled in unbind before
   * the listener is removed.
   */
  private View deletView;

  @UiThread
  public FootFragment_ViewBinding(final FootFragment target, View source) {
    this.target = target;

    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_bt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rl_bt'", RelativeLayout.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    View view;
    // The plain lookup is followed by a cast, because the untyped view is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_delet, "field 'tv_delet' and method 'onClick'");
    target.tv_delet = Utils.castView(view, R.id.tv_delet, "field 'tv_delet'", TextView.class);
    deletView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on a later
    // main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can capture it. The clicked view is passed
        // through so onClick can check its id.
        target.onClick(clicked);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springview = null;
    target.recyclerView = null;
    target.rl_bt = null;
    target.cb_all = null;
    target.tv_sum = null;
    target.tv_delet = null;
    target.tv_empty = null;

    // Detaching the listener drops the anonymous class that still holds the fragment, even after
    // this.target was cleared.
    deletView.setOnClickListener(null);
    deletView = null;
  }
}
