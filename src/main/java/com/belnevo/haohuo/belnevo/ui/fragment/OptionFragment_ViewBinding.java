/*
 * Looks up each @BindView view of OptionFragment in the given root by id, assigns it to the
 * matching fragment field, and clears those fields again on unbind.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;

public class OptionFragment_ViewBinding implements Unbinder {
  private OptionFragment target;

  @UiThread
  public OptionFragment_ViewBinding(OptionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different class. The quoted field name is used in that error message.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbFb = Utils.findRequiredViewAsType(source, R.id.rb_fb, "field 'rbFb'", RadioButton.class);
    target.rbDfb = Utils.findRequiredViewAsType(source, R.id.rb_dfb, "field 'rbDfb'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on these views while the fragment itself
    // stays alive.
    target.rbAll = null;
    target.rbFb = null;
    target.rbDfb = null;
    target.radiogroup = null;
    target.recyclerView = null;
    target.springview = null;
    target.tv_empty = null;
  }
}
