/*
 * Binds MapSearchActivity's views from a root view into the activity's fields and sends taps on
 * the search text to the activity's onClick through a debouncing listener. The constructor must
 * run before those fields are used. unbind clears every field it set and detaches the listener,
 * and a second unbind throws IllegalStateException.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.MaxHeightRecyclerView;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  /**
   * The search view is kept in its own field so unbind can still detach its listener after the
   * activity's tv_search field has been nulled.
   */
  private View tvSearchView;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // With no explicit root, the activity's decor view is searched, so every id in its window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxHeightRecyclerView.class);
    target.ln_search = Utils.findRequiredViewAsType(source, R.id.ln_search, "field 'ln_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchActivity target = this.target;
    // Nulling target before the cleanup makes unbind one-shot, because a repeat call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.tv_search = null;
    target.recyclerView = null;
    target.ln_search = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
