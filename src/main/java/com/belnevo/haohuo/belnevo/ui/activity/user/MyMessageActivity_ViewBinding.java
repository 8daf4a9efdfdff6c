/*
 * Fills MyMessageActivity's annotated view fields from the given root. Clicks on the three
 * category rows (rl_toupiao, rl_bangdan, rl_sys) all go to its single onClick, which tells them
 * apart by view id. Every lookup is required, so a missing id or a view of the wrong type stops
 * construction with an exception. unbind reverses all of this: it clears the fields and detaches
 * the three listeners.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Each clickable view is held separately so that unbind can remove the listener set on it.
   */
  private View rlToupiaoClickView;

  private View rlBangdanClickView;

  private View rlSysClickView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // Fields that have no click handler are looked up and typed in one step.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.tv_bangdan = Utils.findRequiredViewAsType(source, R.id.tv_bangdan, "field 'tv_bangdan'", TextView.class);
    target.tv_toupiao = Utils.findRequiredViewAsType(source, R.id.tv_toupiao, "field 'tv_toupiao'", TextView.class);
    target.tv_sys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tv_sys'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable rows are first found as plain views and then cast, because the same view object
    // also receives the listener below.
    view = Utils.findRequiredView(source, R.id.rl_toupiao, "field 'rl_toupiao' and method 'onClick'");
    target.rl_toupiao = Utils.castView(view, R.id.rl_toupiao, "field 'rl_toupiao'", RelativeLayout.class);
    rlToupiaoClickView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous click, so a rapid double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bangdan, "field 'rl_bangdan' and method 'onClick'");
    target.rl_bangdan = Utils.castView(view, R.id.rl_bangdan, "field 'rl_bangdan'", RelativeLayout.class);
    rlBangdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sys, "field 'rl_sys' and method 'onClick'");
    target.rl_sys = Utils.castView(view, R.id.rl_sys, "field 'rl_sys'", RelativeLayout.class);
    rlSysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.baseBar = null;
    target.titleBar = null;
    target.tv_bangdan = null;
    target.tv_toupiao = null;
    target.tv_sys = null;
    target.recyclerView = null;
    target.rl_toupiao = null;
    target.rl_bangdan = null;
    target.rl_sys = null;

    // The listeners are removed so that the row views no longer hold the anonymous listeners,
    // which reference the activity.
    rlToupiaoClickView.setOnClickListener(null);
    rlToupiaoClickView = null;
    rlBangdanClickView.setOnClickListener(null);
    rlBangdanClickView = null;
    rlSysClickView.setOnClickListener(null);
    rlSysClickView = null;
  }
}
