/*
 * Connects YinKuActivity's twelve annotated fields to views in its layout. Clicks on the four
 * clickable views (ln_info, ln_open, ln_task, rl_duihuan) go to YinKuActivity.onClick, which
 * dispatches by view id. The constructor does every lookup. unbind nulls the twelve fields and
 * removes the four listeners, and it may run only once.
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

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class YinKuActivity_ViewBinding implements Unbinder {
  private YinKuActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can detach its listener. They are
   * assigned in the order ln_info, ln_open, ln_task, rl_duihuan.
   */
  private View view2131298244;

  private View view2131298260;

  private View view2131298275;

  private View view2131299014;

  @UiThread
  public YinKuActivity_ViewBinding(YinKuActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinKuActivity_ViewBinding(final YinKuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. All twelve
    // views must therefore exist in the layout for binding to succeed.
    target.lnLeft = Utils.findRequiredViewAsType(source, R.id.ln_left, "field 'lnLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lnRight = Utils.findRequiredViewAsType(source, R.id.ln_right, "field 'lnRight'", LinearLayout.class);
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The clickable view is fetched as a plain View first, so one reference both fills the typed
    // field and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ln_info, "field 'ln_info' and method 'onClick'");
    target.ln_info = Utils.castView(view, R.id.ln_info, "field 'ln_info'", LinearLayout.class);
    view2131298244 = view;
    // Debounced, so rapid repeat taps reach onClick once and don't open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as ln_info: cast into the field, keep the reference, attach a debounced click
    // forwarder.
    view = Utils.findRequiredView(source, R.id.ln_open, "field 'ln_open' and method 'onClick'");
    target.ln_open = Utils.castView(view, R.id.ln_open, "field 'ln_open'", LinearLayout.class);
    view2131298260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for ln_task, whose click finishes the other tracked activities.
    view = Utils.findRequiredView(source, R.id.ln_task, "field 'ln_task' and method 'onClick'");
    target.ln_task = Utils.castView(view, R.id.ln_task, "field 'ln_task'", LinearLayout.class);
    view2131298275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Same pattern for rl_duihuan; it is a RelativeLayout, unlike the three LinearLayout click
    // targets.
    view = Utils.findRequiredView(source, R.id.rl_duihuan, "field 'rl_duihuan' and method 'onClick'");
    target.rl_duihuan = Utils.castView(view, R.id.rl_duihuan, "field 'rl_duihuan'", RelativeLayout.class);
    view2131299014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinKuActivity target = this.target;
    // A second call fails fast, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.lnLeft = null;
    target.tvTitle = null;
    target.lnRight = null;
    target.baseBar = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.ln_info = null;
    target.ln_open = null;
    target.ln_task = null;
    target.tv_money = null;
    target.rl_duihuan = null;
    target.springview = null;

    // Detaching the listeners stops these views from calling back into the released activity, and
    // nulling the fields drops the view references.
    view2131298244.setOnClickListener(null);
    view2131298244 = null;
    view2131298260.setOnClickListener(null);
    view2131298260 = null;
    view2131298275.setOnClickListener(null);
    view2131298275 = null;
    view2131299014.setOnClickListener(null);
    view2131299014 = null;
  }
}
