/*
 * Assigns NewRedPackageActivity's five @BindView fields from views found by id under a root view.
 * A missing id or wrong view type throws with the quoted field description. The one-argument
 * constructor takes the root from the activity window's decor view. unbind nulls all five fields
 * and throws if the bindings were already cleared.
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

public class NewRedPackageActivity_ViewBinding implements Unbinder {
  private NewRedPackageActivity target;

  @UiThread
  public NewRedPackageActivity_ViewBinding(NewRedPackageActivity target) {
    // The decor view covers the whole window, so the ids are looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRedPackageActivity_ViewBinding(NewRedPackageActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRedPackageActivity target = this.target;
    // Because target is nulled first, any second unbind call throws here rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.swipeTarget = null;
    target.springview = null;
    target.tv_empty = null;
  }
}
