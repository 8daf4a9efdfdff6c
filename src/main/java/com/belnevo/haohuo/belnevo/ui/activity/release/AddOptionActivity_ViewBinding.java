/*
 * Wires AddOptionActivity's annotated fields to views looked up by id, and routes clicks on bt_get
 * and ln_left to target.onClick through debouncing listeners. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind also nulls the target's view fields and may
 * run only once; a second call throws IllegalStateException.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class AddOptionActivity_ViewBinding implements Unbinder {
  private AddOptionActivity target;

  private View btGetView;
  private View lnLeftView;

  @UiThread
  public AddOptionActivity_ViewBinding(AddOptionActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOptionActivity_ViewBinding(final AddOptionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText; the quoted text names the field
    // in that error message.
    target.ed_goods_url = Utils.findRequiredViewAsType(source, R.id.ed_goods_url, "field 'ed_goods_url'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get, "field 'bt_get' and method 'onClick'");
    target.bt_get = Utils.castView(view, R.id.bt_get, "field 'bt_get'", Button.class);
    // Kept so unbind can remove this listener later.
    btGetView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    lnLeftView = view;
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
    AddOptionActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_goods_url = null;
    target.bt_get = null;
    target.rl_title = null;
    target.ln_left = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reach it.
    btGetView.setOnClickListener(null);
    btGetView = null;
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
  }
}
