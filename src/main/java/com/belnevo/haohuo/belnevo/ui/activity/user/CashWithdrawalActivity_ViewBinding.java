/*
 * Binds the withdrawal screen's views into a CashWithdrawalActivity and sends clicks on the
 * payment row, the all-amount text and the withdraw button to its onClick. The three clickable
 * views are kept in fields so unbind can remove their listeners. unbind also clears every bound
 * field and may be called only once.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private CashWithdrawalActivity target;

  /**
   * Held only for unbind, which detaches the listener from this view; tvAllView and btTxView serve
   * the same purpose.
   */
  private View rlPayView;

  private View tvAllView;

  private View btTxView;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Looks views up from the window's decor view, so all ids are resolved within the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes this lookup throw with the field named in
    // the message.
    target.lnLeft = Utils.findRequiredViewAsType(source, R.id.ln_left, "field 'lnLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lnRight = Utils.findRequiredViewAsType(source, R.id.ln_right, "field 'lnRight'", LinearLayout.class);
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rl_pay' and method 'onClick'");
    target.rl_pay = Utils.castView(view, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    rlPayView = view;
    // The debouncing listener ignores a click that comes too soon after another, so rapid repeated
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_number, "field 'edNumber'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tx, "field 'btTx' and method 'onClick'");
    target.btTx = Utils.castView(view, R.id.bt_tx, "field 'btTx'", Button.class);
    btTxView = view;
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
    CashWithdrawalActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnLeft = null;
    target.tvTitle = null;
    target.lnRight = null;
    target.baseBar = null;
    target.titleBar = null;
    target.tv_pay = null;
    target.rl_pay = null;
    target.edNumber = null;
    target.tvCount = null;
    target.tvAll = null;
    target.btTx = null;

    // The listeners hold the activity, so they are removed as well, and the views stop referencing
    // it after unbind.
    rlPayView.setOnClickListener(null);
    rlPayView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    btTxView.setOnClickListener(null);
    btTxView = null;
  }
}
