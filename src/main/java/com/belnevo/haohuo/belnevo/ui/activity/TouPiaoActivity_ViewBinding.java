/*
 * Binds the five @BindView fields of TouPiaoActivity (the title bar, the count text, the
 * SpringView and the RecyclerView) to views found under a root view. No click listeners are
 * attached here, so unbind only nulls those fields. Each required lookup throws if its id is
 * missing or the view has a different class. The target field is cleared on unbind, so a second
 * call throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class TouPiaoActivity_ViewBinding implements Unbinder {
  private TouPiaoActivity target;

  @UiThread
  public TouPiaoActivity_ViewBinding(TouPiaoActivity target) {
    // The window's decor view is the search root, so the content layout must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouPiaoActivity_ViewBinding(TouPiaoActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouPiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, and code that still uses them gets null.
    target.baseBar = null;
    target.titleBar = null;
    target.tv_count = null;
    target.springview = null;
    target.recyclerView = null;
  }
}
