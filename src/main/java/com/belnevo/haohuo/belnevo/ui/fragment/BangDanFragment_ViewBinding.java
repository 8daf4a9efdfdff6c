/*
 * Connects BangDanFragment's seven annotated view fields to views found by id in the given source
 * view, and sets them back to null in unbind. unbind can succeed only once per binding, because it
 * drops the target reference first.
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

public class BangDanFragment_ViewBinding implements Unbinder {
  private BangDanFragment target;

  @UiThread
  public BangDanFragment_ViewBinding(BangDanFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name is used in that error message.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_fb = Utils.findRequiredViewAsType(source, R.id.rb_fb, "field 'rb_fb'", RadioButton.class);
    target.rb_dfb = Utils.findRequiredViewAsType(source, R.id.rb_dfb, "field 'rb_dfb'", RadioButton.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangDanFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radiogroup = null;
    target.recyclerView = null;
    target.springview = null;
    target.rb_all = null;
    target.rb_fb = null;
    target.rb_dfb = null;
    target.tv_empty = null;
  }
}
