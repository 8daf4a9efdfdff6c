/*
 * Binds IMActivity's views by id, throwing if a required view is missing or has the wrong type,
 * and routes clicks on ln_left and ed_comment to IMActivity.onClick, which switches on the view
 * id. unbind clears those fields and listeners and may run only once.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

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

public class IMActivity_ViewBinding implements Unbinder {
  private IMActivity target;

  private View view2131298250;

  private View view2131297664;

  @UiThread
  public IMActivity_ViewBinding(IMActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMActivity_ViewBinding(final IMActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    // Kept so unbind can detach the listener.
    view2131298250 = view;
    // Debounced listener; IMActivity.onClick tells ln_left and ed_comment apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ed_comment, "field 'ed_comment' and method 'onClick'");
    target.ed_comment = Utils.castView(view, R.id.ed_comment, "field 'ed_comment'", TextView.class);
    view2131297664 = view;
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
    IMActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_title = null;
    target.ln_left = null;
    target.recyclerView = null;
    target.ed_comment = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
  }
}
