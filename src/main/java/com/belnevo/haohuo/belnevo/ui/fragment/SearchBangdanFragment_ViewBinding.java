/*
 * Looks up the fragment's springview, recyclerView and tv_empty by id in the given root view and
 * assigns them to its fields, failing if any view is missing or of another type. unbind clears
 * those fields and drops the fragment reference.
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

public class SearchBangdanFragment_ViewBinding implements Unbinder {
  private SearchBangdanFragment target;

  @UiThread
  public SearchBangdanFragment_ViewBinding(SearchBangdanFragment target, View source) {
    this.target = target;

    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchBangdanFragment target = this.target;
    // target doubles as the bound flag: it is nulled just below, so only the first unbind succeeds
    // and a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springview = null;
    target.recyclerView = null;
    target.tv_empty = null;
  }
}
