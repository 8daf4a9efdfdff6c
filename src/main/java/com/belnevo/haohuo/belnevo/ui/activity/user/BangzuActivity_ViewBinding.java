/*
 * Connects BangzuActivity's annotated fields to the views in its layout and routes taps on four of
 * them to its onClick. The constructor looks up each view by id and type and stores it in the
 * activity's field. unbind later clears those fields and click listeners so the binding no longer
 * holds the views. A binding is meant to be unbound once, and a second unbind throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.shehuan.niv.NiceImageView;

public class BangzuActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BangzuActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View lnLeftView;

  private View lnOpenView;

  private View rlTreachView;

  private View tvYqView;

  @UiThread
  public BangzuActivity_ViewBinding(BangzuActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id,
    // so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangzuActivity_ViewBinding(final BangzuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change that drops a view fails at binding time.
    target.rl_native = Utils.findRequiredViewAsType(source, R.id.rl_native, "field 'rl_native'", RelativeLayout.class);
    target.nestedScroollView = Utils.findRequiredViewAsType(source, R.id.nestedScroollView, "field 'nestedScroollView'", NestedScrollView.class);
    // Clickable views are found first as plain views and then cast, so one reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    lnLeftView = view;
    // The debouncing listener drops clicks that follow too closely, then hands the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_new_num = Utils.findRequiredViewAsType(source, R.id.tv_new_num, "field 'tv_new_num'", TextView.class);
    target.tv_count_num = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tv_count_num'", TextView.class);
    target.tv_red_num = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tv_red_num'", TextView.class);
    target.img_teacher = Utils.findRequiredViewAsType(source, R.id.img_teacher, "field 'img_teacher'", NiceImageView.class);
    target.tv_teacher_nick = Utils.findRequiredViewAsType(source, R.id.tv_teacher_nick, "field 'tv_teacher_nick'", TextView.class);
    target.tv_teacher_sumnum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_sumnum, "field 'tv_teacher_sumnum'", TextView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ln_open, "field 'ln_open' and method 'onClick'");
    target.ln_open = Utils.castView(view, R.id.ln_open, "field 'ln_open'", LinearLayout.class);
    lnOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_treach, "field 'rl_treach' and method 'onClick'");
    target.rl_treach = Utils.castView(view, R.id.rl_treach, "field 'rl_treach'", RelativeLayout.class);
    rlTreachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yq, "field 'tv_yq' and method 'onClick'");
    target.tv_yq = Utils.castView(view, R.id.tv_yq, "field 'tv_yq'", TextView.class);
    tvYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_go = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'img_go'", ImageView.class);
    target.tv_red_name = Utils.findRequiredViewAsType(source, R.id.tv_red_name, "field 'tv_red_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangzuActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of writing to the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_native = null;
    target.nestedScroollView = null;
    target.ln_left = null;
    target.tv_new_num = null;
    target.tv_count_num = null;
    target.tv_red_num = null;
    target.img_teacher = null;
    target.tv_teacher_nick = null;
    target.tv_teacher_sumnum = null;
    target.springview = null;
    target.tv_totle = null;
    target.recyclerView = null;
    target.ln_open = null;
    target.rl_treach = null;
    target.tv_yq = null;
    target.img_go = null;
    target.tv_red_name = null;

    // Removing the listeners drops their references to the activity, because each anonymous
    // listener holds target.
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    lnOpenView.setOnClickListener(null);
    lnOpenView = null;
    rlTreachView.setOnClickListener(null);
    rlTreachView = null;
    tvYqView.setOnClickListener(null);
    tvYqView = null;
  }
}
