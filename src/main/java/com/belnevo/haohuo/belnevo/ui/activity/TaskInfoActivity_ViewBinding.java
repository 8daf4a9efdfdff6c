/*
 * Binds TaskInfoActivity's view fields to views found under a root view and routes clicks on the
 * collect checkbox and the back layout to the activity's onClick. The constructor does every
 * lookup up front, and unbind later undoes it by nulling those fields and removing the two click
 * listeners. The target and the two listener views are the state that the two methods share. Call
 * unbind at most once, because a second call finds the target already cleared and throws.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;

public class TaskInfoActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind runs. Once it is null, the bindings count as cleared, and
   * a further unbind throws.
   */
  private TaskInfoActivity target;

  /**
   * This view is kept so that unbind can remove its click listener without looking the view up
   * again.
   */
  private View rbCollectListenerView;

  private View rlBackListenerView;

  @UiThread
  public TaskInfoActivity_ViewBinding(TaskInfoActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set on the
    // activity before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskInfoActivity_ViewBinding(final TaskInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the tree or the view is not of the
    // given class. The quoted text names the field in that error.
    target.ln_title = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'ln_title'", RelativeLayout.class);
    target.task_img = Utils.findRequiredViewAsType(source, R.id.task_img, "field 'task_img'", ImageView.class);
    target.tv_task_title = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tv_task_title'", TextView.class);
    target.tv_rec_reason = Utils.findRequiredViewAsType(source, R.id.tv_rec_reason, "field 'tv_rec_reason'", TextView.class);
    target.firstBar = Utils.findRequiredViewAsType(source, R.id.firstBar, "field 'firstBar'", ProgressBar.class);
    target.textview_bf = Utils.findRequiredViewAsType(source, R.id.textview_bf, "field 'textview_bf'", TextView.class);
    target.tv_taskprice = Utils.findRequiredViewAsType(source, R.id.tv_taskprice, "field 'tv_taskprice'", TextView.class);
    target.task_time = Utils.findRequiredViewAsType(source, R.id.task_time, "field 'task_time'", TextView.class);
    // The field list_step is bound to the view with id rc_step, so the layout must define rc_step
    // rather than an id named after the field.
    target.list_step = Utils.findRequiredViewAsType(source, R.id.rc_step, "field 'list_step'", RecyclerView.class);
    target.ln_step = Utils.findRequiredViewAsType(source, R.id.ln_step, "field 'ln_step'", LinearLayout.class);
    target.im_task_sc = Utils.findRequiredViewAsType(source, R.id.im_task_sc, "field 'im_task_sc'", ImageView.class);
    target.ln_taskcontent = Utils.findRequiredViewAsType(source, R.id.ln_taskcontent, "field 'ln_taskcontent'", LinearLayout.class);
    target.rc_sljietu = Utils.findRequiredViewAsType(source, R.id.rc_sljietu, "field 'rc_sljietu'", RecyclerView.class);
    // Views that get a listener are fetched as plain Views first and then cast. The raw View is
    // kept for attaching and later removing the listener.
    view = Utils.findRequiredView(source, R.id.rb_collect, "field 'rb_collect' and method 'onClick'");
    target.rb_collect = Utils.castView(view, R.id.rb_collect, "field 'rb_collect'", CheckBox.class);
    rbCollectListenerView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views forward to the same activity method with the clicked view, so the
        // activity must tell them apart by id.
        target.onClick(p0);
      }
    });
    target.bt_subtask = Utils.findRequiredViewAsType(source, R.id.bt_subtask, "field 'bt_subtask'", Button.class);
    target.rc_child = Utils.findRequiredViewAsType(source, R.id.rc_child, "field 'rc_child'", RecyclerView.class);
    target.ln_child = Utils.findRequiredViewAsType(source, R.id.ln_child, "field 'ln_child'", RelativeLayout.class);
    target.ln_buchong = Utils.findRequiredViewAsType(source, R.id.ln_buchong, "field 'ln_buchong'", LinearLayout.class);
    target.tv_buchong = Utils.findRequiredViewAsType(source, R.id.tv_buchong, "field 'tv_buchong'", TextView.class);
    target.ln_img = Utils.findRequiredViewAsType(source, R.id.ln_img, "field 'ln_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoActivity target = this.target;
    // This guard makes unbind fail fast when it is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, and any later
    // use of these fields in the activity gets null.
    target.ln_title = null;
    target.task_img = null;
    target.tv_task_title = null;
    target.tv_rec_reason = null;
    target.firstBar = null;
    target.textview_bf = null;
    target.tv_taskprice = null;
    target.task_time = null;
    target.list_step = null;
    target.ln_step = null;
    target.im_task_sc = null;
    target.ln_taskcontent = null;
    target.rc_sljietu = null;
    target.rb_collect = null;
    target.bt_subtask = null;
    target.rc_child = null;
    target.ln_child = null;
    target.ln_buchong = null;
    target.tv_buchong = null;
    target.ln_img = null;
    target.rl_back = null;
    target.webView = null;

    // The anonymous listeners hold the activity, so removing them breaks the views' link back to
    // it.
    rbCollectListenerView.setOnClickListener(null);
    rbCollectListenerView = null;
    rlBackListenerView.setOnClickListener(null);
    rlBackListenerView = null;
  }
}
