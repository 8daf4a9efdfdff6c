/*
 * Binds baseBar, rl_select, ed_ider, tv_hint, tv_type and titleBar from a layout into an
 * IdeActivity. It sends clicks on rl_select to the activity's onClick. The one-argument
 * constructor searches the activity window's decor view. unbind clears those six fields and the
 * listener, and throws if called a second time.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class IdeActivity_ViewBinding implements Unbinder {
  private IdeActivity target;

  private View rlSelectClick;

  @UiThread
  public IdeActivity_ViewBinding(IdeActivity target) {
    // The activity's content view must already be set, since each required lookup throws when its
    // id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdeActivity_ViewBinding(final IdeActivity target, View source) {
    this.target = target;

    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    // rl_select is both a field and the click source, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rl_select' and method 'onClick'");
    target.rl_select = Utils.castView(view, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    rlSelectClick = view;
    // Debouncing means a rapid double tap opens the type dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_ider = Utils.findRequiredViewAsType(source, R.id.ed_ider, "field 'ed_ider'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdeActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.rl_select = null;
    target.ed_ider = null;
    target.tv_hint = null;
    target.tv_type = null;
    target.titleBar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlSelectClick.setOnClickListener(null);
    rlSelectClick = null;
  }
}
