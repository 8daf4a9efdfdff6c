/*
 * Binds the search screen's views from a root view onto fields of a SearchActivity, and sends
 * clicks on the cancel text and the delete row to the activity's onClick. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every bound field and both
 * click listeners, and it may be called only once.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.ClearEditText;
import com.belnevo.haohuo.belnevo.widget.WordWrapView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the view bound to R.id.tv_cancle so that unbind can detach its click listener later.
   */
  private View view2131299532;

  /**
   * Keeps the view bound to R.id.ln_delet so that unbind can detach its click listener later.
   */
  private View view2131298233;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window, so the layout must already be inflated into it; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted text only names the field in that error message.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ln_his = Utils.findRequiredViewAsType(source, R.id.ln_his, "field 'ln_his'", LinearLayout.class);
    target.ln_cont = Utils.findRequiredViewAsType(source, R.id.ln_cont, "field 'ln_cont'", LinearLayout.class);
    target.ed_serach = Utils.findRequiredViewAsType(source, R.id.ed_serach, "field 'ed_serach'", ClearEditText.class);
    target.wordwrapview_his = Utils.findRequiredViewAsType(source, R.id.wordwrapview_his, "field 'wordwrapview_his'", WordWrapView.class);
    target.wordwrapview_hot = Utils.findRequiredViewAsType(source, R.id.wordwrapview_hot, "field 'wordwrapview_hot'", WordWrapView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    view2131299532 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity has to tell the two views apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_delet, "field 'ln_delet' and method 'onClick'");
    target.ln_delet = Utils.castView(view, R.id.ln_delet, "field 'ln_delet'", LinearLayout.class);
    view2131298233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ln_user_his = Utils.findRequiredViewAsType(source, R.id.ln_user_his, "field 'ln_user_his'", LinearLayout.class);
    target.ln_addView = Utils.findRequiredViewAsType(source, R.id.ln_addView, "field 'ln_addView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.ln_his = null;
    target.ln_cont = null;
    target.ed_serach = null;
    target.wordwrapview_his = null;
    target.wordwrapview_hot = null;
    target.viewpager = null;
    target.tablayout = null;
    target.tv_cancle = null;
    target.ln_delet = null;
    target.ln_user_his = null;
    target.ln_addView = null;

    // Removes the listeners, which capture target, so the views no longer keep the activity
    // reachable.
    view2131299532.setOnClickListener(null);
    view2131299532 = null;
    view2131298233.setOnClickListener(null);
    view2131298233 = null;
  }
}
