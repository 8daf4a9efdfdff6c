/*
 * Connects YouHuiActivity's four view fields to views found by id under a root view: the title bar
 * widget, the title container, the spring view and the recycler view. Each lookup is required and
 * throws with the quoted field description if the id is missing or the type does not match. The
 * one-argument constructor searches the window decor view. unbind nulls the fields and may run
 * only once.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class YouHuiActivity_ViewBinding implements Unbinder {
  private YouHuiActivity target;

  @UiThread
  public YouHuiActivity_ViewBinding(YouHuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouHuiActivity_ViewBinding(YouHuiActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouHuiActivity target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.springview = null;
    target.recyclerView = null;
  }
}
