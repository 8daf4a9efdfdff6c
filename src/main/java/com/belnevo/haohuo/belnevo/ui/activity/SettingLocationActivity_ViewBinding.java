/*
 * Binds the city-picker views from a root view onto fields of a SettingLocationActivity, and
 * unbind clears them. The one-argument constructor uses the window's decor view as that root.
 * unbind may be called only once, because it clears target and the next call then throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.azlist.AZWaveSideBarView;

public class SettingLocationActivity_ViewBinding implements Unbinder {
  private SettingLocationActivity target;

  @UiThread
  public SettingLocationActivity_ViewBinding(SettingLocationActivity target) {
    // The layout must already be inflated into the window; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingLocationActivity_ViewBinding(SettingLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text only
    // names the field in that error.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", RecyclerView.class);
    target.bar_list = Utils.findRequiredViewAsType(source, R.id.bar_list, "field 'bar_list'", AZWaveSideBarView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.recycler_search = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recycler_search'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingLocationActivity target = this.target;
    // Rejects a second unbind, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to its views.
    target.recycler_list = null;
    target.bar_list = null;
    target.title_bar = null;
    target.baseBar = null;
    target.recycler_search = null;
    target.edit_search = null;
    target.tv_empty = null;
  }
}
