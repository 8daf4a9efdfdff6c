/*
 * Assigns DiscoverFragment's eleven view fields by looking up each id inside the given root view,
 * then clears them again in unbind. The binder holds the fragment only between construction and
 * unbind. A second unbind call throws because the held reference is already null.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType throws, and the
    // quoted field description appears in the message.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.my_attent = Utils.findRequiredViewAsType(source, R.id.my_attent, "field 'my_attent'", RelativeLayout.class);
    target.rl_new_sy = Utils.findRequiredViewAsType(source, R.id.rl_new_sy, "field 'rl_new_sy'", RelativeLayout.class);
    target.rl_redPa = Utils.findRequiredViewAsType(source, R.id.rl_redPa, "field 'rl_redPa'", RelativeLayout.class);
    target.rl_message = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.tv_attent = Utils.findRequiredViewAsType(source, R.id.tv_attent, "field 'tv_attent'", TextView.class);
    target.tv_no_msg = Utils.findRequiredViewAsType(source, R.id.tv_no_msg, "field 'tv_no_msg'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tv_redpackget = Utils.findRequiredViewAsType(source, R.id.tv_redpackget, "field 'tv_redpackget'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the field be cleared before the views are released. A
    // null field means unbind already ran.
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views of the destroyed layout.
    target.baseBar = null;
    target.my_attent = null;
    target.rl_new_sy = null;
    target.rl_redPa = null;
    target.rl_message = null;
    target.rl_comment = null;
    target.tv_attent = null;
    target.tv_no_msg = null;
    target.tv_shouyi = null;
    target.tv_redpackget = null;
    target.tv_msg = null;
  }
}
