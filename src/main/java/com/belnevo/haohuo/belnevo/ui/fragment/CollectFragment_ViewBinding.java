/*
 * Binds CollectFragment's refresh container, list, bottom bar, select-all box, count and
 * empty-state views to its fields by resource id. It also routes clicks on the delete text to the
 * fragment's onClick through a debounced listener. unbind reverses this once: it clears the
 * fragment's fields, then detaches the listener through the reference kept in tvDeletView.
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

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * The only clickable view, kept here so unbind can still detach its listener after
   * target.tv_delet has been nulled.
   */
  private View tvDeletView;

  /**
   * Must run on the main thread; every lookup throws IllegalStateException naming the field when
   * its id is missing under source.
   */
  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_bt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rl_bt'", RelativeLayout.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.tv_sum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delet, "field 'tv_delet' and method 'onClick'");
    target.tv_delet = Utils.castView(view, R.id.tv_delet, "field 'tv_delet'", TextView.class);
    tvDeletView = view;
    // The debounced listener skips clicks that arrive before its re-enable has run on the main
    // thread, so a double tap triggers one delete click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // Calling unbind twice throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springview = null;
    target.recyclerView = null;
    target.rl_bt = null;
    target.cb_all = null;
    target.tv_sum = null;
    target.tv_delet = null;
    target.tv_empty = null;

    // Detaching the listener drops the view's hold on the fragment through the anonymous class.
    tvDeletView.setOnClickListener(null);
    tvDeletView = null;
  }
}
