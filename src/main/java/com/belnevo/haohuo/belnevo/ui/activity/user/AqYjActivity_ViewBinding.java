/*
 * Connects AqYjActivity's annotated fields to views in its layout by id and routes taps on tv_more
 * and bt_shape to its onClick. The constructor finds each required view, failing if one is missing
 * or of the wrong type. It keeps the two clickable views so their listeners can be detached later.
 * unbind nulls every bound field and may be called only once per binding.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;

public class AqYjActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a repeat call.
   */
  private AqYjActivity target;

  private View view2131299620;

  private View view2131297303;

  @UiThread
  public AqYjActivity_ViewBinding(AqYjActivity target) {
    // Uses the decor view as root so all ids in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AqYjActivity_ViewBinding(final AqYjActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fails with this description if tv_more is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131299620 = view;
    // The debouncing listener ignores taps that arrive right after one it has passed on, then
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shape, "field 'bt_shape' and method 'onClick'");
    target.bt_shape = Utils.castView(view, R.id.bt_shape, "field 'bt_shape'", Button.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnLeft = Utils.findRequiredViewAsType(source, R.id.ln_left, "field 'lnLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lnRight = Utils.findRequiredViewAsType(source, R.id.ln_right, "field 'lnRight'", LinearLayout.class);
    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
    // The view with this id must be a SpringView, or the cast check fails.
    target.springview = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springview'", SpringView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AqYjActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_more = null;
    target.bt_shape = null;
    target.lnLeft = null;
    target.tvTitle = null;
    target.lnRight = null;
    target.baseBar = null;
    target.titleBar = null;
    target.springview = null;
    target.tv_empty = null;

    // Removing the listeners releases their references to the activity.
    view2131299620.setOnClickListener(null);
    view2131299620 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}
