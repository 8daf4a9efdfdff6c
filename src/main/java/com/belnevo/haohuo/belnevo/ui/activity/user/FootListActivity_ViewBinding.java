/*
 * Fills FootListActivity's four annotated view fields from its layout by id and clears them again
 * on unbind. When only the activity is given, lookups go through the window's decor view. A lookup
 * throws if a view is missing or has the wrong type. No click listeners are attached, and a second
 * call to unbind throws because target is already null.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CustomViewPager;

public class FootListActivity_ViewBinding implements Unbinder {
  private FootListActivity target;

  @UiThread
  public FootListActivity_ViewBinding(FootListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootListActivity_ViewBinding(FootListActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
