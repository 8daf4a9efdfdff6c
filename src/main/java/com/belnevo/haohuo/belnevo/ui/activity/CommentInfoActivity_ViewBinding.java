/*
 * Binds CommentInfoActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on tv_huifu to the activity's onClick. Each lookup requires the view to exist and
 * to have the declared type, so a changed layout fails when the binding is built rather than
 * later. unbind reverses the work: it nulls every field, removes the click listener and refuses a
 * second call.
 */
package com.belnevo.haohuo.belnevo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;

public class CommentInfoActivity_ViewBinding implements Unbinder {
  private CommentInfoActivity target;

  private View tvHuifuView;

  @UiThread
  public CommentInfoActivity_ViewBinding(CommentInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentInfoActivity_ViewBinding(final CommentInfoActivity target, View source) {
    this.target = target;

    target.baseBar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'baseBar'", BaseBar.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.commentImg = Utils.findRequiredViewAsType(source, R.id.comment_img, "field 'commentImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCtime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view is looked up once and kept in tvHuifuView, because it serves as both the tvHuifu
    // field and the owner of the click listener that unbind must remove.
    View view = Utils.findRequiredView(source, R.id.tv_huifu, "field 'tvHuifu' and method 'onClick'");
    target.tvHuifu = Utils.castView(view, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
    tvHuifuView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap opens a single reply window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbZan = Utils.findRequiredViewAsType(source, R.id.cb_zan, "field 'cbZan'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInfoActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseBar = null;
    target.title_bar = null;
    target.commentImg = null;
    target.tvName = null;
    target.tvCtime = null;
    target.tvContent = null;
    target.tvHuifu = null;
    target.cbZan = null;
    target.recyclerView = null;
    target.springview = null;

    // Detaches the listener so the view no longer holds a reference to the activity through it.
    tvHuifuView.setOnClickListener(null);
    tvHuifuView = null;
  }
}
