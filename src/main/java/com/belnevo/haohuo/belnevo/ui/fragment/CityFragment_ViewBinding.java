/*
 * Connects CityFragment's two lists, SpringView, city text and setting_city row to views in its
 * layout. Taps on setting_city go to the fragment's onClick. unbind clears the fields and removes
 * that tap listener, and it may run only once.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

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

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  /**
   * Holds the setting_city view after the field is cleared so unbind can still remove its
   * listener.
   */
  private View view2131299192;

  @UiThread
  public CityFragment_ViewBinding(final CityFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    View view;
    // The view is found first as a plain View so the click listener can be attached to it after
    // the cast to LinearLayout succeeds.
    view = Utils.findRequiredView(source, R.id.setting_city, "field 'setting_city' and method 'onClick'");
    target.setting_city = Utils.castView(view, R.id.setting_city, "field 'setting_city'", LinearLayout.class);
    view2131299192 = view;
    // A DebouncingOnClickListener turns a burst of rapid taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView_banner = Utils.findRequiredViewAsType(source, R.id.recyclerView_banner, "field 'recyclerView_banner'", RecyclerView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springview = null;
    target.setting_city = null;
    target.recyclerView_banner = null;
    target.tv_city = null;

    // Removing the listener means the view no longer reaches the fragment through it after
    // unbinding.
    view2131299192.setOnClickListener(null);
    view2131299192 = null;
  }
}
