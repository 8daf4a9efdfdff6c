/*
 * Connects RedPacketActivity's annotated fields to views found in a layout and routes clicks on
 * the open button and the coin-shop view to the activity's onClick. unbind releases all of it. The
 * constructor must run once per layout, and unbind only once afterward.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class RedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. unbind treats null as a sign that it already
   * ran.
   */
  private RedPacketActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View btOpenView;
  private View tvJbShopView;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // The one-argument form looks views up in the activity's decor view, so it only works after
    // the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text names the field in that error.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'btOpen' and method 'onClick'");
    target.btOpen = Utils.castView(view, R.id.bt_open, "field 'btOpen'", Button.class);
    btOpenView = view;
    // The debouncing listener ignores a click that arrives too soon after another, so quick double
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noNum = Utils.findRequiredViewAsType(source, R.id.no_num, "field 'noNum'", TextView.class);
    target.jbNum = Utils.findRequiredViewAsType(source, R.id.jb_num, "field 'jbNum'", TextView.class);
    target.rcRedpack = Utils.findRequiredViewAsType(source, R.id.rc_redpack, "field 'rcRedpack'", RecyclerView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // tv_jb_shop has no field in the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_jb_shop, "method 'onClick'");
    tvJbShopView = view;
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
    RedPacketActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.btOpen = null;
    target.noNum = null;
    target.jbNum = null;
    target.rcRedpack = null;
    target.swipeTarget = null;
    target.springView = null;
    target.tv_empty = null;
    target.titleBar = null;

    // The listeners are removed so these views no longer hold a reference to the activity.
    btOpenView.setOnClickListener(null);
    btOpenView = null;
    tvJbShopView.setOnClickListener(null);
    tvJbShopView = null;
  }
}
