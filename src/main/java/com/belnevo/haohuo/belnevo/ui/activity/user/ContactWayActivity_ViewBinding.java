/*
 * Connects ContactWayActivity's annotated fields and its click handler to views in the layout, and
 * later undoes those links. The constructor looks up each view by id and casts it to the field's
 * type. For the three rows it also attaches a debouncing listener that calls target.onClick, and
 * it keeps those row views in its own fields. unbind nulls the activity's fields and removes the
 * listeners, and it can succeed only once.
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

public class ContactWayActivity_ViewBinding implements Unbinder {
  private ContactWayActivity target;

  /**
   * Kept so unbind can detach the listener from the QQ row; the next two fields do the same for
   * the WeChat and QQ group rows.
   */
  private View view2131299041;

  private View view2131299059;

  private View view2131299042;

  @UiThread
  public ContactWayActivity_ViewBinding(ContactWayActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactWayActivity_ViewBinding(final ContactWayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    // The row is first fetched as a plain View because the same reference is cast into the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onClick'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    view2131299041 = view;
    // The debouncing listener collapses rapid repeated taps, so one quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    view2131299059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQqGroup = Utils.findRequiredViewAsType(source, R.id.tv_qq_group, "field 'tvQqGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq_group, "field 'rlQqGroup' and method 'onClick'");
    target.rlQqGroup = Utils.castView(view, R.id.rl_qq_group, "field 'rlQqGroup'", RelativeLayout.class);
    view2131299042 = view;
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
    ContactWayActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.baseBar = null;
    target.tvQq = null;
    target.rlQq = null;
    target.tvWx = null;
    target.rlWx = null;
    target.tvQqGroup = null;
    target.rlQqGroup = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    view2131299041.setOnClickListener(null);
    view2131299041 = null;
    view2131299059.setOnClickListener(null);
    view2131299059 = null;
    view2131299042.setOnClickListener(null);
    view2131299042 = null;
  }
}
