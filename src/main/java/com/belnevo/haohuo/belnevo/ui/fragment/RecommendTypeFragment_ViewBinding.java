/*
 * Binds the recyclerView field of a RecommendTypeFragment through ButterKnife. The constructor
 * looks the view up in the source and assigns it. unbind clears both the field and the kept
 * target, and may run only once.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class RecommendTypeFragment_ViewBinding implements Unbinder {
  private RecommendTypeFragment target;

  @UiThread
  public RecommendTypeFragment_ViewBinding(RecommendTypeFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTypeFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
