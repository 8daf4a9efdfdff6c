/*
 * Binds recyclerView, lnRes, btSave and ln_next from a layout into a HobyActivity. It sends clicks
 * on ln_res and bt_save to the activity's onClick, which tells them apart by view id. The
 * one-argument constructor searches the activity window's decor view. unbind clears those fields
 * and both listeners, and throws if called again.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class HobyActivity_ViewBinding implements Unbinder {
  private HobyActivity target;

  private View lnResClick;
  private View btSaveClick;

  @UiThread
  public HobyActivity_ViewBinding(HobyActivity target) {
    // The activity's content view must be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobyActivity_ViewBinding(final HobyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found once and used as both the field and the click source; the view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ln_res, "field 'lnRes' and method 'onClick'");
    target.lnRes = Utils.castView(view, R.id.ln_res, "field 'lnRes'", LinearLayout.class);
    lnResClick = view;
    // Debouncing drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ln_next = Utils.findRequiredViewAsType(source, R.id.ln_next, "field 'ln_next'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HobyActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lnRes = null;
    target.btSave = null;
    target.ln_next = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    lnResClick.setOnClickListener(null);
    lnResClick = null;
    btSaveClick.setOnClickListener(null);
    btSaveClick = null;
  }
}
