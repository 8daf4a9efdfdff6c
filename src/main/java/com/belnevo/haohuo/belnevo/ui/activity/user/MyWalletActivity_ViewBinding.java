/*
 * Connects a MyWalletActivity to the views of its layout and routes six clickable rows to the
 * activity's onClick handler. The constructor looks up each view under a root view and stores it
 * in the activity's fields. It also keeps its own references to the six clickable views. unbind
 * must be called at most once: it clears the activity's fields and removes the click listeners.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private MyWalletActivity target;

  /**
   * Kept only so that unbind can detach the click listeners from these six views.
   */
  private View lnCzView;
  private View lnTxView;
  private View lnInfoView;
  private View lnTaskView;
  private View lnBangzuView;
  private View lnTotleView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing under source or the view is not of the
    // given class, so the activity never gets a null field here.
    target.lnLeft = Utils.findRequiredViewAsType(source, R.id.ln_left, "field 'lnLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lnRight = Utils.findRequiredViewAsType(source, R.id.ln_right, "field 'lnRight'", LinearLayout.class);
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    target.tv_bangzu_num = Utils.findRequiredViewAsType(source, R.id.tv_bangzu_num, "field 'tv_bangzu_num'", TextView.class);
    target.tv_totle_num = Utils.findRequiredViewAsType(source, R.id.tv_totle_num, "field 'tv_totle_num'", TextView.class);
    target.tv_zuo_num = Utils.findRequiredViewAsType(source, R.id.tv_zuo_num, "field 'tv_zuo_num'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Each clickable row is found once as a plain View. The same object is then cast into the
    // activity's field and stored locally for unbind.
    view = Utils.findRequiredView(source, R.id.ln_cz, "field 'ln_cz' and method 'onClick'");
    // The cast has to match the layout's widget. ln_cz, ln_tx and ln_info are cast to
    // RelativeLayout, while ln_task, ln_bangzu and ln_totle are cast to LinearLayout.
    target.ln_cz = Utils.castView(view, R.id.ln_cz, "field 'ln_cz'", RelativeLayout.class);
    lnCzView = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler and differ only in the view v they pass.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_tx, "field 'ln_tx' and method 'onClick'");
    target.ln_tx = Utils.castView(view, R.id.ln_tx, "field 'ln_tx'", RelativeLayout.class);
    lnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_info, "field 'ln_info' and method 'onClick'");
    target.ln_info = Utils.castView(view, R.id.ln_info, "field 'ln_info'", RelativeLayout.class);
    lnInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_task, "field 'ln_task' and method 'onClick'");
    target.ln_task = Utils.castView(view, R.id.ln_task, "field 'ln_task'", LinearLayout.class);
    lnTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_bangzu, "field 'ln_bangzu' and method 'onClick'");
    target.ln_bangzu = Utils.castView(view, R.id.ln_bangzu, "field 'ln_bangzu'", LinearLayout.class);
    lnBangzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_totle, "field 'ln_totle' and method 'onClick'");
    target.ln_totle = Utils.castView(view, R.id.ln_totle, "field 'ln_totle'", LinearLayout.class);
    lnTotleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the activity's views can still be
    // nulled after this.field is reset.
    MyWalletActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnLeft = null;
    target.tvTitle = null;
    target.lnRight = null;
    target.baseBar = null;
    target.titleBar = null;
    target.tv_money = null;
    target.tv_task_num = null;
    target.tv_bangzu_num = null;
    target.tv_totle_num = null;
    target.tv_zuo_num = null;
    target.tv_count = null;
    target.ln_cz = null;
    target.ln_tx = null;
    target.ln_info = null;
    target.ln_task = null;
    target.ln_bangzu = null;
    target.ln_totle = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds through target. Only after that is the local reference dropped.
    lnCzView.setOnClickListener(null);
    lnCzView = null;
    lnTxView.setOnClickListener(null);
    lnTxView = null;
    lnInfoView.setOnClickListener(null);
    lnInfoView = null;
    lnTaskView.setOnClickListener(null);
    lnTaskView = null;
    lnBangzuView.setOnClickListener(null);
    lnBangzuView = null;
    lnTotleView.setOnClickListener(null);
    lnTotleView = null;
  }
}
