/*
 * Binds UserPhotoActivity's title bar, base bar and avatar view from the activity's window, and
 * sends clicks on the avatar to the activity's onClick. unbind clears those fields and the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.belnevo.haohuo.belnevo.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevo.haohuo.belnevo.R;
import com.belnevo.haohuo.belnevo.widget.BaseBar;
import com.belnevo.haohuo.belnevo.widget.CircleImageView;

public class UserPhotoActivity_ViewBinding implements Unbinder {
  private UserPhotoActivity target;

  /**
   * Kept so unbind can detach the listener after the target's field has been nulled.
   */
  private View view2131297509;

  @UiThread
  public UserPhotoActivity_ViewBinding(UserPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoActivity_ViewBinding(final UserPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.base_bar = Utils.findRequiredViewAsType(source, R.id.base_bar, "field 'base_bar'", BaseBar.class);
    // Fails here if the layout lacks user_photo or that view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.user_photo, "field 'user_photo' and method 'onClick'");
    target.user_photo = Utils.castView(view, R.id.user_photo, "field 'user_photo'", CircleImageView.class);
    view2131297509 = view;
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
    UserPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.base_bar = null;
    target.user_photo = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
  }
}
