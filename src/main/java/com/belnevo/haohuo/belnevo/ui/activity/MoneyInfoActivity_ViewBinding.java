/*
 * Finds MoneyInfoActivity's views by id, stores them in its fields, and routes taps on ln_type and
 * ln_time to the activity's single onClick. Each of those two views gets a debouncing listener, so
 * rapid repeat taps are dropped. unbind nulls every field it set and detaches both listeners, and
 * it can run only once before it starts throwing IllegalStateException.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class MoneyInfoActivity_ViewBinding implements Unbinder {
  private MoneyInfoActivity target;

  /**
   * The clickable views are kept in their own fields because unbind nulls the activity's ln_type
   * and ln_time before detaching the listeners.
   */
  private View lnTypeView;

  private View lnTimeView;

  @UiThread
  public MoneyInfoActivity_ViewBinding(MoneyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInfoActivity_ViewBinding(final MoneyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // findRequiredView followed by castView is used here because the same view is needed as a
    // plain View to attach the listener. The message names both the field and the method, so a
    // missing id points at both.
    view = Utils.findRequiredView(source, R.id.ln_type, "field 'ln_type' and method 'onClick'");
    target.ln_type = Utils.castView(view, R.id.ln_type, "field 'ln_type'", LinearLayout.class);
    lnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_time, "field 'ln_time' and method 'onClick'");
    target.ln_time = Utils.castView(view, R.id.ln_time, "field 'ln_time'", LinearLayout.class);
    lnTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.ln_type = null;
    target.ln_time = null;
    target.tv_empty = null;
    target.springview = null;
    target.recyclerView = null;
    target.tv_type = null;
    target.tv_time = null;

    // Detaching the listeners drops the anonymous listeners' references to target, along with the
    // views' references to those listeners.
    lnTypeView.setOnClickListener(null);
    lnTypeView = null;
    lnTimeView.setOnClickListener(null);
    lnTimeView = null;
  }
}
