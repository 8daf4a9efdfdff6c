/*
 * Wires the views of a ReleaseOptionActivity layout into that activity's fields and sends clicks
 * on five of them to its onClick. The constructor finds each view by id under a root view and
 * casts it to the field's type. For each clickable view it installs a debouncing listener that
 * passes the clicked view to target.onClick, where a switch on the view id picks the action.
 * unbind reverses this once: it clears the fields, detaches the five listeners and drops the
 * activity, and a second call throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.WordWrapView;

public class ReleaseOptionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ReleaseOptionActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind can detach them after the
   * activity's fields are cleared.
   */
  private View lnLeftView;
  private View lnAddTagView;
  private View tvReleaseView;
  private View tvGetInfoView;
  private View rlSortView;

  @UiThread
  public ReleaseOptionActivity_ViewBinding(ReleaseOptionActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseOptionActivity_ViewBinding(final ReleaseOptionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is missing or the view is
    // not of the given class, so a layout mismatch fails here at bind time instead of leaving a
    // null field.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ln_left, "field 'ln_left' and method 'onClick'");
    target.ln_left = Utils.castView(view, R.id.ln_left, "field 'ln_left'", LinearLayout.class);
    lnLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. All five listeners call the same onClick, so a new clickable id bound here also
    // needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ln_add_tag, "field 'ln_add_tag' and method 'onClick'");
    target.ln_add_tag = Utils.castView(view, R.id.ln_add_tag, "field 'ln_add_tag'", LinearLayout.class);
    lnAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.wordwrapview = Utils.findRequiredViewAsType(source, R.id.wordwrapview, "field 'wordwrapview'", WordWrapView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_info, "field 'tv_get_info' and method 'onClick'");
    target.tv_get_info = Utils.castView(view, R.id.tv_get_info, "field 'tv_get_info'", TextView.class);
    tvGetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rl_sort' and method 'onClick'");
    target.rl_sort = Utils.castView(view, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_srot = Utils.findRequiredViewAsType(source, R.id.tv_srot, "field 'tv_srot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseOptionActivity target = this.target;
    // target doubles as the bound flag; it is nulled before anything is cleared, so a second
    // unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.ln_left = null;
    target.ed_title = null;
    target.ln_add_tag = null;
    target.recyclerView = null;
    target.wordwrapview = null;
    target.tv_release = null;
    target.tv_get_info = null;
    target.ed_content = null;
    target.rl_sort = null;
    target.tv_srot = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    lnLeftView.setOnClickListener(null);
    lnLeftView = null;
    lnAddTagView.setOnClickListener(null);
    lnAddTagView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvGetInfoView.setOnClickListener(null);
    tvGetInfoView = null;
    rlSortView.setOnClickListener(null);
    rlSortView = null;
  }
}
