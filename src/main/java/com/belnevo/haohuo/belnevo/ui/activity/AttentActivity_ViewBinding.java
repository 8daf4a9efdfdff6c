/*
 * Connects AttentActivity's annotated fields to views looked up by id and routes taps on ln_add
 * and ln_attent to the activity's onClick. Every lookup is required, so a missing id or a wrong
 * view type throws while the constructor runs. unbind undoes this by nulling the fields and
 * removing both click listeners, and calling it twice throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class AttentActivity_ViewBinding implements Unbinder {
  private AttentActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fields are
   * nulled.
   */
  private View viewLnAdd;

  private View viewLnAttent;

  @UiThread
  public AttentActivity_ViewBinding(AttentActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentActivity_ViewBinding(final AttentActivity target, View source) {
    this.target = target;

    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.rc_horizontal = Utils.findRequiredViewAsType(source, R.id.rc_horizontal, "field 'rc_horizontal'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ln_add, "field 'ln_add' and method 'onClick'");
    target.ln_add = Utils.castView(view, R.id.ln_add, "field 'ln_add'", LinearLayout.class);
    viewLnAdd = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which limits duplicate launches of AddAttentActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_attent, "field 'ln_attent' and method 'onClick'");
    target.ln_attent = Utils.castView(view, R.id.ln_attent, "field 'ln_attent'", LinearLayout.class);
    viewLnAttent = view;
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
    AttentActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.swipeTarget = null;
    target.springview = null;
    target.rc_horizontal = null;
    target.ln_add = null;
    target.tv_num = null;
    target.ln_attent = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    viewLnAdd.setOnClickListener(null);
    viewLnAdd = null;
    viewLnAttent.setOnClickListener(null);
    viewLnAttent = null;
  }
}
