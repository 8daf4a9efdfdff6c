/*
 * Binds LableActivity's view fields and the rl_back click for Butter Knife, and clears them again
 * in unbind. The constructor looks up each view by id under source and fails if a required view is
 * missing. unbind may run only once per binding.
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

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;

public class LableActivity_ViewBinding implements Unbinder {
  private LableActivity target;

  private View rlBackView;

  @UiThread
  public LableActivity_ViewBinding(LableActivity target) {
    // Uses the window's decor view as the root that views are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LableActivity_ViewBinding(final LableActivity target, View source) {
    this.target = target;

    View view;
    target.ln_top = Utils.findRequiredViewAsType(source, R.id.ln_top, "field 'ln_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // A debounced listener passes back-button clicks on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LableActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_top = null;
    target.rl_back = null;
    target.springView = null;
    target.recyclerView = null;
    target.tv_title = null;

    // Removes the click listener so the view no longer points back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
