/*
 * Connects WayActivity's annotated fields to the views in its layout and sends clicks on the call
 * button to WayActivity.onClick. The constructor looks up every view by id. unbind later drops
 * those references and the click listener, and it may run only once per binding.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class WayActivity_ViewBinding implements Unbinder {
  private WayActivity target;

  private View view2131297287;

  @UiThread
  public WayActivity_ViewBinding(WayActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayActivity_ViewBinding(final WayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type. A layout
    // change therefore fails at bind time rather than showing up later as a null field.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.tvPhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ph_title, "field 'tvPhTitle'", TextView.class);
    target.tvPhCont = Utils.findRequiredViewAsType(source, R.id.tv_ph_cont, "field 'tvPhCont'", TextView.class);
    target.tvWxTitle = Utils.findRequiredViewAsType(source, R.id.tv_wx_title, "field 'tvWxTitle'", TextView.class);
    target.tvWxCont = Utils.findRequiredViewAsType(source, R.id.tv_wx_cont, "field 'tvWxCont'", TextView.class);
    target.tvQqTitle = Utils.findRequiredViewAsType(source, R.id.tv_qq_title, "field 'tvQqTitle'", TextView.class);
    target.tvQqCont = Utils.findRequiredViewAsType(source, R.id.tv_qq_cont, "field 'tvQqCont'", TextView.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_call, "field 'btCall' and method 'onClick'");
    target.btCall = Utils.castView(view, R.id.bt_call, "field 'btCall'", Button.class);
    // Kept so unbind can remove the listener from this same view.
    view2131297287 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayActivity target = this.target;
    // A second call fails fast, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.tvPhTitle = null;
    target.tvPhCont = null;
    target.tvWxTitle = null;
    target.tvWxCont = null;
    target.tvQqTitle = null;
    target.tvQqCont = null;
    target.btCall = null;
    target.titleBar = null;

    // Detaching the listener stops the button from calling back into the released activity.
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
  }
}
