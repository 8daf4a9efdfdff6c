/*
 * Binds the views of a CoinFragment's layout to the fragment's fields and wires its click
 * handling, then releases both on request. The constructor looks up each required view by resource
 * id under the given root, casts it to the field's type and stores it on the fragment. Six of
 * those views also get a debounced click listener that forwards to the fragment's single onClick
 * method, and this object keeps its own reference to each of them. unbind may be called at most
 * once after construction; it clears the fragment's fields before detaching those six listeners.
 */
package com.belnevo.haohuo.belnevo.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;

public class CoinFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CoinFragment target;

  /**
   * Each clickable view is also kept here because unbind clears the fragment's fields before
   * removing the listeners, so it needs its own references to reach them.
   */
  private View tvGlView;

  private View lnWallctView;

  private View rlYinpiaoView;

  private View rlDuihuanView;

  private View rlOpenView;

  private View lnUserView;

  /**
   * Must run on the main thread because it reads and changes views. Each required lookup throws
   * IllegalStateException naming the field when the id is absent under source, and the typed
   * lookups and castView throw when the view has another class, so a layout missing any of these
   * ids fails here instead of leaving a null field.
   */
  @UiThread
  public CoinFragment_ViewBinding(final CoinFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.tv_preson = Utils.findRequiredViewAsType(source, R.id.tv_preson, "field 'tv_preson'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_yinpiao = Utils.findRequiredViewAsType(source, R.id.tv_yinpiao, "field 'tv_yinpiao'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.tv_dui = Utils.findRequiredViewAsType(source, R.id.tv_dui, "field 'tv_dui'", TextView.class);
    target.recyclerView_qd = Utils.findRequiredViewAsType(source, R.id.recyclerView_qd, "field 'recyclerView_qd'", RecyclerView.class);
    target.tv_qd_num = Utils.findRequiredViewAsType(source, R.id.tv_qd_num, "field 'tv_qd_num'", TextView.class);
    target.ln_bt = Utils.findRequiredViewAsType(source, R.id.ln_bt, "field 'ln_bt'", LinearLayout.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.rb_yinpiao = Utils.findRequiredViewAsType(source, R.id.rb_yinpiao, "field 'rb_yinpiao'", RadioButton.class);
    target.rb_xianjin = Utils.findRequiredViewAsType(source, R.id.rb_xianjin, "field 'rb_xianjin'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ln_rb = Utils.findRequiredViewAsType(source, R.id.ln_rb, "field 'ln_rb'", LinearLayout.class);
    target.radiogroup_task = Utils.findRequiredViewAsType(source, R.id.radiogroup_task, "field 'radiogroup_task'", RadioGroup.class);
    target.tb_task_new = Utils.findRequiredViewAsType(source, R.id.tb_task_new, "field 'tb_task_new'", RadioButton.class);
    target.tb_task_share = Utils.findRequiredViewAsType(source, R.id.tb_task_share, "field 'tb_task_share'", RadioButton.class);
    target.rb_task_release = Utils.findRequiredViewAsType(source, R.id.rb_task_release, "field 'rb_task_release'", RadioButton.class);
    // The layout id is springview while the field is springView; the description string carries
    // the field name so a failed lookup reports the Java field.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    // For click targets the view is first found untyped, so one reference can be cast for the
    // field, remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_gl, "field 'tv_gl' and method 'onClick'");
    target.tv_gl = Utils.castView(view, R.id.tv_gl, "field 'tv_gl'", TextView.class);
    tvGlView = view;
    // ButterKnife's debouncing listener runs doClick only when no other debounced click has been
    // handled since its re-enable was posted to the main thread, so a fast double tap on any of
    // these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the fragment must tell the views apart by
        // the one it is passed, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_wallct, "field 'ln_wallct' and method 'onClick'");
    target.ln_wallct = Utils.castView(view, R.id.ln_wallct, "field 'ln_wallct'", LinearLayout.class);
    lnWallctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinpiao, "field 'rl_yinpiao' and method 'onClick'");
    target.rl_yinpiao = Utils.castView(view, R.id.rl_yinpiao, "field 'rl_yinpiao'", RelativeLayout.class);
    rlYinpiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_duihuan, "field 'rl_duihuan' and method 'onClick'");
    target.rl_duihuan = Utils.castView(view, R.id.rl_duihuan, "field 'rl_duihuan'", RelativeLayout.class);
    rlDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rl_open' and method 'onClick'");
    target.rl_open = Utils.castView(view, R.id.rl_open, "field 'rl_open'", RelativeLayout.class);
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_user, "field 'ln_user' and method 'onClick'");
    target.ln_user = Utils.castView(view, R.id.ln_user, "field 'ln_user'", LinearLayout.class);
    lnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The CallSuper annotation requires any subclass that overrides this to call it, so these fields
   * are still cleared and the listeners still removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoinFragment target = this.target;
    // A second call finds target already null and fails loudly here instead of hitting a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's link to the fragment is cleared first, so this object no longer holds the
    // fragment once unbind returns.
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment object lives on; any later
    // use of these fields sees null.
    target.tv_title = null;
    target.rl_title = null;
    target.user_img = null;
    target.tv_nick = null;
    target.tv_totle = null;
    target.tv_preson = null;
    target.tv_money = null;
    target.tv_yinpiao = null;
    target.tv_close = null;
    target.tv_dui = null;
    target.recyclerView_qd = null;
    target.tv_qd_num = null;
    target.ln_bt = null;
    target.radiogroup = null;
    target.rb_yinpiao = null;
    target.rb_xianjin = null;
    target.recyclerView = null;
    target.ln_rb = null;
    target.radiogroup_task = null;
    target.tb_task_new = null;
    target.tb_task_share = null;
    target.rb_task_release = null;
    target.springView = null;
    target.tv_gl = null;
    target.ln_wallct = null;
    target.rl_yinpiao = null;
    target.rl_duihuan = null;
    target.rl_open = null;
    target.ln_user = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment from
    // the view.
    tvGlView.setOnClickListener(null);
    tvGlView = null;
    lnWallctView.setOnClickListener(null);
    lnWallctView = null;
    rlYinpiaoView.setOnClickListener(null);
    rlYinpiaoView = null;
    rlDuihuanView.setOnClickListener(null);
    rlDuihuanView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    lnUserView.setOnClickListener(null);
    lnUserView = null;
  }
}
