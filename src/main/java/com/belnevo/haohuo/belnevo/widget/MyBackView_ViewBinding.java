/*
 * Connects a MyBackView to its children. The constructor finds each required id, casts it into the
 * matching field and gives rl_back a debouncing click listener that forwards to
 * MyBackView.onClick; unbind() reverses all of this. Lookups throw when an id is missing or has
 * the wrong type.
 */
package com.belnevo.haohuo.belnevo.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class MyBackView_ViewBinding implements Unbinder {
  private MyBackView target;

  private View rlBackView;

  @UiThread
  public MyBackView_ViewBinding(MyBackView target) {
    // The view itself is the source because MyBackView inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public MyBackView_ViewBinding(final MyBackView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener later.
    rlBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tv_tile_2 = Utils.findRequiredViewAsType(source, R.id.tv_tile_2, "field 'tv_tile_2'", TextView.class);
    target.ln_backview = Utils.findRequiredViewAsType(source, R.id.ln_backview, "field 'ln_backview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBackView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tx_title = null;
    target.tv_tile_2 = null;
    target.ln_backview = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
