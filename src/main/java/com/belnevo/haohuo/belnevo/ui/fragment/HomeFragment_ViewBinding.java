/*
 * Fills HomeFragment's twelve annotated view fields from a root view and routes clicks on
 * img_right and ln_search to HomeFragment.onClick. The constructor does all the lookups, and each
 * one throws if the id is missing or the view has the wrong type. unbind reverses the work once:
 * it nulls the fields and detaches both click listeners, and a second call throws.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.MainActionBar;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can detach the listeners after the fragment's own fields have been nulled.
   */
  private View imgRightView;
  private View lnSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.main_bar = Utils.findRequiredViewAsType(source, R.id.main_bar, "field 'main_bar'", MainActionBar.class);
    target.radio_top = Utils.findRequiredViewAsType(source, R.id.radio_top, "field 'radio_top'", RadioGroup.class);
    target.rb_tj = Utils.findRequiredViewAsType(source, R.id.rb_tj, "field 'rb_tj'", RadioButton.class);
    target.rb_ds = Utils.findRequiredViewAsType(source, R.id.rb_ds, "field 'rb_ds'", RadioButton.class);
    target.rb_city = Utils.findRequiredViewAsType(source, R.id.rb_city, "field 'rb_city'", RadioButton.class);
    target.rb_zh = Utils.findRequiredViewAsType(source, R.id.rb_zh, "field 'rb_zh'", RadioButton.class);
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    // The lookup and the cast are separate because the raw view is also needed for the listener
    // and for unbind.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    imgRightView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_search, "field 'ln_search' and method 'onClick'");
    target.ln_search = Utils.castView(view, R.id.ln_search, "field 'ln_search'", LinearLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ln_bar = Utils.findRequiredViewAsType(source, R.id.ln_bar, "field 'ln_bar'", LinearLayout.class);
    target.ln_bg = Utils.findRequiredViewAsType(source, R.id.ln_bg, "field 'ln_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind again, after target was cleared, is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_bar = null;
    target.radio_top = null;
    target.rb_tj = null;
    target.rb_ds = null;
    target.rb_city = null;
    target.rb_zh = null;
    target.img_left = null;
    target.img_right = null;
    target.ln_search = null;
    target.viewPager = null;
    target.ln_bar = null;
    target.ln_bg = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding
    // on to the fragment.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
  }
}
