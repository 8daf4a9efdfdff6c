/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them on unbind. The constructor must run before the fragment uses those fields.
 * findRequiredViewAsType throws an exception naming the field if a view is missing or has another
 * type.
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

public class TouPiaoragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; it is null once unbound.
   */
  private TouPiaoragment target;

  @UiThread
  public TouPiaoragment_ViewBinding(TouPiaoragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouPiaoragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be collected while the fragment
    // object lives on.
    target.recyclerView = null;
    target.springview = null;
    target.tv_empty = null;
  }
}
