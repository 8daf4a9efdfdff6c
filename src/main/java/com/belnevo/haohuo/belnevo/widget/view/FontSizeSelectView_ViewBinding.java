/*
 * Wires the three font-size buttons of a FontSizeSelectView to its fields and click methods, and
 * undoes that wiring on unbind. The constructor finds each button under the source view, stores it
 * on the target, keeps its own reference to it, and installs a listener that forwards clicks to
 * the matching target method. unbind may run only once after construction; it clears the target
 * fields, then detaches each listener through the references the constructor kept.
 */
package com.belnevo.haohuo.belnevo.widget.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class FontSizeSelectView_ViewBinding implements Unbinder {
  private FontSizeSelectView target;

  private View view2131297326;

  private View view2131297325;

  private View view2131297324;

  @UiThread
  public FontSizeSelectView_ViewBinding(FontSizeSelectView target) {
    // Passing the target as its own source means the buttons are searched for inside this view
    // itself.
    this(target, target);
  }

  @UiThread
  public FontSizeSelectView_ViewBinding(final FontSizeSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain all three buttons or
    // construction fails.
    view = Utils.findRequiredView(source, R.id.btn_font_size_small, "field 'btn_font_size_small' and method 'btn_font_size_small_onClick'");
    target.btn_font_size_small = Utils.castView(view, R.id.btn_font_size_small, "field 'btn_font_size_small'", Button.class);
    // Kept here so unbind can still reach the button after the target field has been nulled.
    view2131297326 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches the
    // target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_font_size_small_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_size_normal, "field 'btn_font_size_normal' and method 'btn_font_size_normal_onClick'");
    target.btn_font_size_normal = Utils.castView(view, R.id.btn_font_size_normal, "field 'btn_font_size_normal'", Button.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_font_size_normal_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_font_size_big, "field 'btn_font_size_big' and method 'btn_font_size_big_onClick'");
    target.btn_font_size_big = Utils.castView(view, R.id.btn_font_size_big, "field 'btn_font_size_big'", Button.class);
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_font_size_big_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSizeSelectView target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_font_size_small = null;
    target.btn_font_size_normal = null;
    target.btn_font_size_big = null;

    view2131297326.setOnClickListener(null);
    view2131297326 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
  }
}
