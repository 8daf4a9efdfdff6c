/*
 * Connects a ReleaseActivity to the views under a given root view. It stores each view in the
 * matching activity field, cast to its declared type. Five of those views (ln_left, ln_add_tag,
 * img_goods, rl_add, ln_right) also get a click listener that forwards the clicked view to the
 * activity's onClick. The binder keeps its own reference to each of those five views. unbind then
 * clears every activity field, detaches the five listeners and drops the target, so a second
 * unbind throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.WordWrapView;

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the matching activity field has
   * been nulled. lnAddTagView, imgGoodsView, rlAddView and lnRightView do the same for their
   * views.
   */
  private View lnLeftView;

  private View lnAddTagView;

  private View imgGoodsView;

  private View rlAddView;

  private View lnRightView;

  @UiThread
  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or its view is not of the requested type,
    // and the message names the field. Binding therefore stops at the first failure and leaves the
    // later fields unset.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    lnLeftView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread. It passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    target.radiogroup_model = Utils.findRequiredViewAsType(source, R.id.radiogroup_model, "field 'radiogroup_model'", RadioGroup.class);
    target.rb_goods = Utils.findRequiredViewAsType(source, R.id.rb_goods, "field 'rb_goods'", RadioButton.class);
    target.rb_img = Utils.findRequiredViewAsType(source, R.id.rb_img, "field 'rb_img'", RadioButton.class);
    target.rb_eazy = Utils.findRequiredViewAsType(source, R.id.rb_eazy, "field 'rb_eazy'", RadioButton.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.wordwrapview = Utils.findRequiredViewAsType(source, R.id.wordwrapview, "field 'wordwrapview'", WordWrapView.class);
    view = Utils.findRequiredView(source, R.id.ln_add_tag, "field 'ln_add_tag' and method 'onClick'");
    target.ln_add_tag = Utils.castView(view, R.id.ln_add_tag, "field 'ln_add_tag'", LinearLayout.class);
    lnAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_goods, "field 'img_goods' and method 'onClick'");
    target.img_goods = Utils.castView(view, R.id.img_goods, "field 'img_goods'", ImageView.class);
    imgGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switch_tp = Utils.findRequiredViewAsType(source, R.id.switch_tp, "field 'switch_tp'", CheckBox.class);
    target.switch_xx = Utils.findRequiredViewAsType(source, R.id.switch_xx, "field 'switch_xx'", CheckBox.class);
    target.radiogroup_type = Utils.findRequiredViewAsType(source, R.id.radiogroup_type, "field 'radiogroup_type'", RadioGroup.class);
    target.rb_ds = Utils.findRequiredViewAsType(source, R.id.rb_ds, "field 'rb_ds'", RadioButton.class);
    target.rb_local = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rb_local'", RadioButton.class);
    target.rb_zh = Utils.findRequiredViewAsType(source, R.id.rb_zh, "field 'rb_zh'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rl_add' and method 'onClick'");
    target.rl_add = Utils.castView(view, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_right, "field 'ln_right' and method 'onClick'");
    target.ln_right = Utils.castView(view, R.id.ln_right, "field 'ln_right'", LinearLayout.class);
    lnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the clearing work makes a second call throw instead of clearing
    // twice.
    ReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object lives on. The
    // activity must not use these fields after unbind.
    target.rl_title = null;
    target.ln_left = null;
    target.ed_title = null;
    target.radiogroup_model = null;
    target.rb_goods = null;
    target.rb_img = null;
    target.rb_eazy = null;
    target.ed_content = null;
    target.tv_num = null;
    target.wordwrapview = null;
    target.ln_add_tag = null;
    target.img_goods = null;
    target.switch_tp = null;
    target.switch_xx = null;
    target.radiogroup_type = null;
    target.rb_ds = null;
    target.rb_local = null;
    target.rb_zh = null;
    target.rl_add = null;
    target.img_bg = null;
    target.tv_address = null;
    target.ln_right = null;

    // Listeners are removed through the kept views, because the activity fields are already null
    // by this point. This breaks the link from each view back to the activity.
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    lnAddTagView.setOnClickListener(null);
    lnAddTagView = null;
    imgGoodsView.setOnClickListener(null);
    imgGoodsView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
    lnRightView.setOnClickListener(null);
    lnRightView = null;
  }
}
