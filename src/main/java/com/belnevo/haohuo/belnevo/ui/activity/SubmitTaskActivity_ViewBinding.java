/*
 * Links SubmitTaskActivity's annotated view fields to views found by id under a root view, and
 * sends clicks on the submit button and the back area to the activity's onClick. unbind undoes
 * both the field links and the click wiring.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class SubmitTaskActivity_ViewBinding implements Unbinder {
  private SubmitTaskActivity target;

  private View btSubClickView;
  private View rlBackClickView;

  @UiThread
  public SubmitTaskActivity_ViewBinding(SubmitTaskActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitTaskActivity_ViewBinding(final SubmitTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing from the layout or the view
    // has another type.
    target.ln_sub_cont = Utils.findRequiredViewAsType(source, R.id.ln_sub_cont, "field 'ln_sub_cont'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.rc_sub = Utils.findRequiredViewAsType(source, R.id.rc_sub, "field 'rc_sub'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_sub, "field 'bt_sub' and method 'onClick'");
    target.bt_sub = Utils.castView(view, R.id.bt_sub, "field 'bt_sub'", Button.class);
    // Kept so unbind can detach the listener later.
    btSubClickView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap on submit
    // triggers a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ln_title = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'ln_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitTaskActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ln_sub_cont = null;
    target.editText = null;
    target.rc_sub = null;
    target.bt_sub = null;
    target.ln_title = null;
    target.rl_back = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    btSubClickView.setOnClickListener(null);
    btSubClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
