/*
 * Binds the views of the phone-binding screen into a BindPhoneActivity's fields and sends clicks
 * on four of them to that activity's onClick. The constructor looks up every view under one root
 * and casts each one to its declared type. It keeps the four clickable views so unbind can detach
 * their listeners later. unbind may run only once: it clears the activity's fields and listeners
 * so the views no longer hold the activity.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three View fields
   * below serve the same purpose for their views.
   */
  private View tvOldYamView;

  private View btYanzhengView;

  private View tvYzmView;

  private View btLoginView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // requested class, and the quoted text names the field in the message.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseBar.class);
    view = Utils.findRequiredView(source, R.id.tv_old_yam, "field 'tv_old_yam' and method 'onClick'");
    target.tv_old_yam = Utils.castView(view, R.id.tv_old_yam, "field 'tv_old_yam'", TextView.class);
    tvOldYamView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onClick once; the activity's onClick tells the four views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_yanzheng, "field 'bt_yanzheng' and method 'onClick'");
    target.bt_yanzheng = Utils.castView(view, R.id.bt_yanzheng, "field 'bt_yanzheng'", Button.class);
    btYanzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_yzm = Utils.findRequiredViewAsType(source, R.id.ed_yzm, "field 'ed_yzm'", EditText.class);
    target.ln_login = Utils.findRequiredViewAsType(source, R.id.ln_login, "field 'ln_login'", LinearLayout.class);
    target.ln_reset = Utils.findRequiredViewAsType(source, R.id.ln_reset, "field 'ln_reset'", LinearLayout.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_new_yzm = Utils.findRequiredViewAsType(source, R.id.ed_new_yzm, "field 'ed_new_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'onClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    tvYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'onClick'");
    target.bt_login = Utils.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These remaining views get no listener here, so taps on them never reach onClick through this
    // class.
    target.cb_1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb_1'", CheckBox.class);
    target.tv_old = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tv_old'", TextView.class);
    target.cb_2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb_2'", CheckBox.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails here rather than running on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_bar = null;
    target.tv_old_yam = null;
    target.tv_phone = null;
    target.bt_yanzheng = null;
    target.ed_yzm = null;
    target.ln_login = null;
    target.ln_reset = null;
    target.ed_phone = null;
    target.ed_new_yzm = null;
    target.tv_yzm = null;
    target.bt_login = null;
    target.cb_1 = null;
    target.tv_old = null;
    target.cb_2 = null;
    target.tv_new = null;
    target.titleBar = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well as
    // the fields being cleared; otherwise a view that outlives the activity would still hold it.
    tvOldYamView.setOnClickListener(null);
    tvOldYamView = null;
    btYanzhengView.setOnClickListener(null);
    btYanzhengView = null;
    tvYzmView.setOnClickListener(null);
    tvYzmView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
