/*
 * Connects UserActivity to its layout: it looks up each annotated view by id, stores it in the
 * activity field and, for the seven clickable views, adds a debouncing click listener that
 * forwards to UserActivity.onClick. References to those seven views are kept in this object so
 * unbind can remove their listeners after clearing the activity fields. unbind may run only once;
 * a second call throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private UserActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners.
   */
  private View rlBackView;

  private View btAttentView;

  private View btConnectView;

  private View btEditView;

  private View lnAttentView;

  private View lnFensiView;

  private View lnBangzuView;

  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    // With no root view given, the window's decor view is the search root, so every bound id must
    // be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the given field if the id is missing or
    // the view has another type.
    target.ln_top = Utils.findRequiredViewAsType(source, R.id.ln_top, "field 'ln_top'", LinearLayout.class);
    // Each clickable view is found once as a plain View, cast for the field, saved for unbind and
    // given a listener that calls the same onClick.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_touxian = Utils.findRequiredViewAsType(source, R.id.tv_touxian, "field 'tv_touxian'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_shoucang_num = Utils.findRequiredViewAsType(source, R.id.tv_shoucang_num, "field 'tv_shoucang_num'", TextView.class);
    target.tv_fensi_num = Utils.findRequiredViewAsType(source, R.id.tv_fensi_num, "field 'tv_fensi_num'", TextView.class);
    target.tv_bz_num = Utils.findRequiredViewAsType(source, R.id.tv_bz_num, "field 'tv_bz_num'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_attent, "field 'bt_attent' and method 'onClick'");
    target.bt_attent = Utils.castView(view, R.id.bt_attent, "field 'bt_attent'", Button.class);
    btAttentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_connect, "field 'bt_connect' and method 'onClick'");
    target.bt_connect = Utils.castView(view, R.id.bt_connect, "field 'bt_connect'", Button.class);
    btConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_edit, "field 'bt_edit' and method 'onClick'");
    target.bt_edit = Utils.castView(view, R.id.bt_edit, "field 'bt_edit'", Button.class);
    btEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_attent, "field 'ln_attent' and method 'onClick'");
    target.ln_attent = Utils.castView(view, R.id.ln_attent, "field 'ln_attent'", LinearLayout.class);
    lnAttentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_fensi, "field 'ln_fensi' and method 'onClick'");
    target.ln_fensi = Utils.castView(view, R.id.ln_fensi, "field 'ln_fensi'", LinearLayout.class);
    lnFensiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_bangzu, "field 'ln_bangzu' and method 'onClick'");
    target.ln_bangzu = Utils.castView(view, R.id.ln_bangzu, "field 'ln_bangzu'", LinearLayout.class);
    lnBangzuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_top = null;
    target.rl_back = null;
    target.user_img = null;
    target.tv_nick = null;
    target.tv_touxian = null;
    target.tv_city = null;
    target.tv_shoucang_num = null;
    target.tv_fensi_num = null;
    target.tv_bz_num = null;
    target.springView = null;
    target.recyclerView = null;
    target.bt_attent = null;
    target.bt_connect = null;
    target.bt_edit = null;
    target.ln_attent = null;
    target.ln_fensi = null;
    target.ln_bangzu = null;
    target.tv_intro = null;

    // Removing the listeners drops the listeners' references to the activity held by these views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btAttentView.setOnClickListener(null);
    btAttentView = null;
    btConnectView.setOnClickListener(null);
    btConnectView = null;
    btEditView.setOnClickListener(null);
    btEditView = null;
    lnAttentView.setOnClickListener(null);
    lnAttentView = null;
    lnFensiView.setOnClickListener(null);
    lnFensiView = null;
    lnBangzuView.setOnClickListener(null);
    lnBangzuView = null;
  }
}
