/*
 * Fills the list screen's five annotated view fields by looking each id up in a source view, and
 * sets them back to null in unbind. The one-argument constructor uses the activity window's decor
 * view as the source.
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

public class BangDanTypeListActivity_ViewBinding implements Unbinder {
  private BangDanTypeListActivity target;

  @UiThread
  public BangDanTypeListActivity_ViewBinding(BangDanTypeListActivity target) {
    // Binding against the decor view means the activity's content must already be set, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangDanTypeListActivity_ViewBinding(BangDanTypeListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class stops binding instead
    // of leaving the field null.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDanTypeListActivity target = this.target;
    // target is cleared below, so a second unbind call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.springview = null;
    target.swipe_target = null;
    target.tv_empty = null;
  }
}
