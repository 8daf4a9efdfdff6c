/*
 * Binds a FontStylePanel's image button and its style, size and color selector views from the
 * layout, forwarding button clicks to btn_img_onClick. Only the button gets a listener; the three
 * selector views are just assigned to fields. unbind, allowed once, nulls all four fields and
 * removes the button's listener through the reference held in view2131297328.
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

public class FontStylePanel_ViewBinding implements Unbinder {
  private FontStylePanel target;

  private View view2131297328;

  @UiThread
  public FontStylePanel_ViewBinding(FontStylePanel target) {
    this(target, target);
  }

  @UiThread
  public FontStylePanel_ViewBinding(final FontStylePanel target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'btn_img_onClick'");
    target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", Button.class);
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_img_onClick();
      }
    });
    // Each lookup throws if the id is missing or the view is not of the given class, so the layout
    // must hold these exact custom views.
    target.cusView_fontStyle = Utils.findRequiredViewAsType(source, R.id.fontStyleSelectView, "field 'cusView_fontStyle'", FontStyleSelectView.class);
    target.cusView_fontSize = Utils.findRequiredViewAsType(source, R.id.fontSizeSelectView, "field 'cusView_fontSize'", FontSizeSelectView.class);
    target.cusView_fontColor = Utils.findRequiredViewAsType(source, R.id.fontColorSelectView, "field 'cusView_fontColor'", FontsColorSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontStylePanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_img = null;
    target.cusView_fontStyle = null;
    target.cusView_fontSize = null;
    target.cusView_fontColor = null;

    // The target field is already null here, so the kept view is the only way left to remove its
    // listener.
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
  }
}
