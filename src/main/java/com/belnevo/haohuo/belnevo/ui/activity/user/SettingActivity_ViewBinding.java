/*
 * Connects SettingActivity's annotated fields and its single onClick handler to the inflated
 * layout. The constructor finds each of the ten bound views under the source root and assigns it
 * to the matching activity field. Seven of those views are the clickable rows and the exit button.
 * Each of the seven gets a debouncing listener that forwards to onClick, which picks an action
 * from the view id. unbind nulls the activity's fields, removes the seven listeners and refuses a
 * second call.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These raw references let unbind detach each listener even after the activity fields are
   * nulled. Tap handling itself goes through the activity, not through these fields.
   */
  private View rlResetpasswordView;
  private View rlPhoneView;
  private View rlOpinionView;
  private View btExitView;
  private View rlAdressView;
  private View rlCacheView;
  private View rlPrivateView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if any id is missing from activity_setting, binding fails at once
    // and names the field.
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseBar.class);
    view = Utils.findRequiredView(source, R.id.rl_resetpassword, "field 'rl_resetpassword' and method 'onClick'");
    target.rl_resetpassword = Utils.castView(view, R.id.rl_resetpassword, "field 'rl_resetpassword'", RelativeLayout.class);
    rlResetpasswordView = view;
    // Each clickable view gets its own debouncing listener, all calling the same onClick.
    // ButterKnife's debouncing collapses rapid repeat taps, so a double tap does not open two
    // dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'onClick'");
    target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opinion, "field 'rl_opinion' and method 'onClick'");
    target.rl_opinion = Utils.castView(view, R.id.rl_opinion, "field 'rl_opinion'", RelativeLayout.class);
    rlOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "field 'bt_exit' and method 'onClick'");
    target.bt_exit = Utils.castView(view, R.id.bt_exit, "field 'bt_exit'", Button.class);
    btExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_adress, "field 'rl_adress' and method 'onClick'");
    target.rl_adress = Utils.castView(view, R.id.rl_adress, "field 'rl_adress'", RelativeLayout.class);
    rlAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_size is bound without a listener; the activity writes the cache size into it.
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rl_cache' and method 'onClick'");
    target.rl_cache = Utils.castView(view, R.id.rl_cache, "field 'rl_cache'", RelativeLayout.class);
    rlCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleBar has no listener; it is used only for ImmersionBar's top margin in initView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_private, "field 'rl_private' and method 'onClick'");
    target.rl_private = Utils.castView(view, R.id.rl_private, "field 'rl_private'", RelativeLayout.class);
    rlPrivateView = view;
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
    SettingActivity target = this.target;
    // Binding and unbinding pair up one-to-one; a second unbind throws instead of failing on
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.base_bar = null;
    target.rl_resetpassword = null;
    target.rl_phone = null;
    target.rl_opinion = null;
    target.bt_exit = null;
    target.rl_adress = null;
    target.tv_size = null;
    target.rl_cache = null;
    target.titleBar = null;
    target.rl_private = null;

    // Each listener removal matches one registration in the constructor, so a clickable view added
    // there needs a matching line here.
    rlResetpasswordView.setOnClickListener(null);
    rlResetpasswordView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlOpinionView.setOnClickListener(null);
    rlOpinionView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;
    rlAdressView.setOnClickListener(null);
    rlAdressView = null;
    rlCacheView.setOnClickListener(null);
    rlCacheView = null;
    rlPrivateView.setOnClickListener(null);
    rlPrivateView = null;
  }
}
