/*
 * ButterKnife binding: the constructor looks up each bound id in the source view, the window's
 * decor view by default, and assigns the typed view to the activity's field. unbind clears those
 * fields.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class AddAttentActivity_ViewBinding implements Unbinder {
  private AddAttentActivity target;

  @UiThread
  public AddAttentActivity_ViewBinding(AddAttentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAttentActivity_ViewBinding(AddAttentActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType throws, and the
    // quoted field name goes into the message.
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.ln_cont = Utils.findRequiredViewAsType(source, R.id.ln_cont, "field 'ln_cont'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAttentActivity target = this.target;
    // unbind may run only once per binding, since target is set to null here. A second call throws
    // IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.titleBar = null;
    target.springview = null;
    target.swipe_target = null;
    target.ln_cont = null;
  }
}
