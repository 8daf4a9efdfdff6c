/*
 * Connects a DianPingFragment to its layout. The constructor finds the list, the SpringView and
 * the empty-state label in the source view, casts each one and stores it in the fragment's
 * annotated fields. unbind sets all three back to null. initView and the list callbacks use these
 * fields, so they work only between construction and unbind.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;

public class DianPingFragment_ViewBinding implements Unbinder {
  private DianPingFragment target;

  @UiThread
  public DianPingFragment_ViewBinding(DianPingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPingFragment target = this.target;
    // The first unbind clears target, so any later call throws here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springview = null;
    target.tv_empty = null;
  }
}
